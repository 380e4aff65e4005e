/*
 * Routes on msg.what: 0 and 1 both demand a non-null msg.obj and then throw, while every other
 * code returns false.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import common.Checks;

/**
 * A {@link Handler.Callback} for messages 0 and 1; any other message is left unhandled.
 */
public final class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            Checks.checkNotNull(msg.obj);
            throw null;
        } else {
            boolean result;
            if (msg.what == 1) {
                Checks.checkNotNull(msg.obj);
                throw null;
            } else {
                // Returning false lets the Handler fall back to its own handleMessage.
                result = false;
            }

            return result;
        }
    }
}
