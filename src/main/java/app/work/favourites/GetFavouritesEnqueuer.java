package app.work.favourites;

import com.garritor.wallpapersidtr.api.worker.GetFavourites;

import provider.ConstraintsFactory;

import scheduling.OneTimeRequest;
import scheduling.OneTimeRequestBuilder;
import scheduling.RequestBuilder;
import scheduling.TaskConstraints;
import scheduling.TaskScheduler;

import schedulingimpl.DefaultTaskScheduler;

public final class GetFavouritesEnqueuer {
    public final TaskScheduler scheduler;

    /**
     * One shared factory; each request gets its own constraints object from create().
     */
    public static final ConstraintsFactory constraints = new ConstraintsFactory(13, 0);

    public GetFavouritesEnqueuer(DefaultTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final void enqueueGetFavourites() {
        RequestBuilder builder = new OneTimeRequestBuilder(GetFavourites.class);
        builder.tags.add("get-favourite-task");
        TaskConstraints taskConstraints = constraints.create();
        builder.spec.constraints = taskConstraints;
        OneTimeRequest getFavourites = (OneTimeRequest) builder.build();

        // The same string serves as tag and as enqueue name, so the request can be found by
        // either.
        scheduler.enqueue("get-favourite-task", getFavourites);
    }
}
