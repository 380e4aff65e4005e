package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.SyncFavourites;

import provider.ConstraintsFactory;

import scheduling.OneTimeRequest;
import scheduling.OneTimeRequestBuilder;
import scheduling.RequestBuilder;
import scheduling.TaskConstraints;
import scheduling.TaskScheduler;

import schedulingimpl.DefaultTaskScheduler;

public final class SyncFavouritesEnqueuer {
    public final TaskScheduler scheduler;
    /**
     * One shared factory; each request gets its own constraints object from create().
     */
    public static final ConstraintsFactory constraints = new ConstraintsFactory(15, 0);
    public SyncFavouritesEnqueuer(DefaultTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final void enqueueSyncFavourites() {
        RequestBuilder builder = new OneTimeRequestBuilder(SyncFavourites.class);
        builder.tags.add("sync-favourite-task");
        TaskConstraints taskConstraints = constraints.create();
        builder.spec.constraints = taskConstraints;
        OneTimeRequest syncFavourites = (OneTimeRequest) builder.build();
        // The same string serves as tag and as enqueue name, so the request can be found by
        // either.
        scheduler.enqueue("sync-favourite-task", syncFavourites);
    }
}
