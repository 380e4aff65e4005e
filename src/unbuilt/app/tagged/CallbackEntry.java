/*
 * Immutable holder tying a session and a position to a menu; scheduleDispatch finds entries by
 * comparing their listener field against a menu.
 */
package app.tagged;

import widget.Session;

public final class CallbackEntry {
    public final Session session;
    public final MenuBuilder listener;
    public final int position;

    public CallbackEntry(Session session, MenuBuilder listener, int position) {
        this.session = session;
        this.listener = listener;
        this.position = position;
    }
}
