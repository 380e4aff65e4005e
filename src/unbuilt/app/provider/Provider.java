/*
 * Single-method supplier whose provide() returns an untyped object.
 */
package app.provider;

public interface Provider {
    Object provide();
}
