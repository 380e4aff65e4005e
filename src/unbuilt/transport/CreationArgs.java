/*
 * Groups a Context with wall and uptime clocks, which BackendRegistry copies into each
 * CreationContext it builds.
 */
package transport;

import C3.Clock;

import android.content.Context;

public final class CreationArgs {

    public final Context context;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public CreationArgs(Context context1, Clock w, Clock u) {
        context = context1;
        wallClock = w;
        uptimeClock = u;
    }
}
