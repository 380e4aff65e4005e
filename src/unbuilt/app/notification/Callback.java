/*
 * A single action with no arguments, run only for its effects.
 */
package app.notification;

public interface Callback {

    void run();
}
