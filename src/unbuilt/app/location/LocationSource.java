/*
 * Contract for a location source. start and stop are suspending calls, with start yielding a
 * Boolean, and getLastLocation returns a Location. Handlers register through subscribe and
 * unsubscribe.
 */
package app.location;

import G7.E_2;

import L7.e_2;

import android.location.Location;

import com.onesignal.common.events.i_2;

public interface LocationSource extends i_2 {
    Object start(e_2<? super Boolean> continuation);

    Object stop(e_2<? super E_2> continuation);

    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
