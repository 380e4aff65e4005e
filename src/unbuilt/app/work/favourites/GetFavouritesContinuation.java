/*
 * Holds the suspended state of the GetFavourites worker's doWork. Each resume stores the result,
 * sets the sign bit of label and calls doWork again, passing this frame back in.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.GetFavourites;

import coroutine.SuspendFrame;

public final class GetFavouritesContinuation extends SuspendFrame {
    public GetFavourites favourites;
    public int label;
    public final GetFavourites worker;
    public Object result;

    public GetFavouritesContinuation(GetFavourites favourites, L7.e_2 continuation) {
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
