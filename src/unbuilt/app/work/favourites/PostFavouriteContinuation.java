/*
 * Saved frame for the PostFavourite worker's suspending doWork. Besides the label and the resume
 * result, it keeps a paper id, a data string and a start time across suspensions. Each resume
 * re-enters doWork with this frame.
 */
package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;

import coroutine.SuspendFrame;

public final class PostFavouriteContinuation extends SuspendFrame {
    public PostFavourite favourite;
    public long startTime;
    public int label;
    public String paperId, data;
    public final PostFavourite worker;
    public Object result;
    public PostFavouriteContinuation(PostFavourite favourite, L7.e_2 continuation) {
        super(continuation);
        this.worker = favourite;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return worker.doWork(this);
    }
}
