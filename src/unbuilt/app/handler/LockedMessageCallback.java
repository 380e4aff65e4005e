/*
 * Handles only message 0. It requires a non-null message object, then takes the owner's lock and
 * requires the owner's pending field. It ends by throwing, so it never returns true.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import common.Checks;
import messaging.Owner;

/**
 * A {@link Handler.Callback} that handles message 0 while holding the lock of its {@link Owner}.
 */
public final class LockedMessageCallback implements Handler.Callback {
    public final Owner owner;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what != 0) {
            // Returning false lets the Handler pass other messages to its own handleMessage.
            return false;
        } else {
            Owner current = this.owner;
            Checks.checkNotNull(msg.obj);
            Owner target = current;
            synchronized(current.lock) {
                Checks.checkNotNull(target.pending);
                throw null;
            }
        }
    }

    public LockedMessageCallback(Owner owner) {
        this.owner = owner;
    }
}
