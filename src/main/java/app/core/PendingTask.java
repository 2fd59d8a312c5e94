package app.core;

/**
 * A task kept in TaskRegistry until it is dispatched.
 */
public class PendingTask {
}
