/*
 * Saved frame for the SyncFavourites worker's suspending doWork. Its fields keep an iterator, a
 * pending value and two collections across suspensions. Each resume stores the result, sets the
 * sign bit of label and re-enters doWork with this frame.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.SyncFavourites;

import coroutine.SuspendFrame;

import java.util.Collection;
import java.util.Iterator;

public final class SyncFavouritesContinuation extends SuspendFrame {
    public Iterator iterator;
    public int label;
    public Object pending;
    public SyncFavourites favourites;
    public Collection remaining;
    public Collection collected;
    public final SyncFavourites worker;
    public Object result;
    public SyncFavouritesContinuation(SyncFavourites favourites, L7.e_2 continuation) {
        super(continuation);
        this.worker = favourites;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return worker.doWork(this);
    }
}
