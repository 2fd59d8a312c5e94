package app.logging;

/**
 * Same logger as logging.ErrorLogger.
 */
public class ErrorLogger extends logging.ErrorLogger {
}
