/*
 * Marks a Config as mutable; it declares no members beyond Config's.
 */
package app.core;

public interface MutableConfig extends Config {
}
