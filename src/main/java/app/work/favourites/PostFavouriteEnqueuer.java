package app.work.favourites;

import checks.ActivityResultContractBase;

import com.garritor.wallpapersidtr.api.worker.PostFavourite;

import java.util.UUID;

import provider.ConstraintsFactory;

import scheduling.OneTimeRequest;
import scheduling.OneTimeRequestBuilder;
import scheduling.RequestBuilder;
import scheduling.TaskConstraints;
import scheduling.TaskData;
import scheduling.TaskScheduler;

import schedulingimpl.DefaultTaskScheduler;

public final class PostFavouriteEnqueuer {
    public final TaskScheduler scheduler;

    public static final ConstraintsFactory constraints = new ConstraintsFactory(14, 0);

    public PostFavouriteEnqueuer(DefaultTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final UUID enqueuePostFavourite(String paperId) {
        // paperId passes through ActivityResultContractBase.D here and again inside
        // buildPostFavouriteData.
        ActivityResultContractBase.D(paperId, "data");
        RequestBuilder builder = new OneTimeRequestBuilder(PostFavourite.class);
        builder.tags.add("post-favourite-task");
        // Input and constraints must be set on the builder before build(), or the request lacks
        // them.
        TaskData input = FavouriteRequests.buildPostFavouriteData(paperId);
        builder.spec.input = input;
        TaskConstraints taskConstraints = constraints.create();
        builder.spec.constraints = taskConstraints;
        OneTimeRequest postFavourite = (OneTimeRequest) builder.build();

        scheduler.enqueue("post-favourite-task", postFavourite);
        // Every post shares one name, so the returned id is what identifies this particular
        // request.
        return postFavourite.id;
    }
}
