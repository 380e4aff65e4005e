/*
 * Builds what the favourite workers need: a plain-text request body from a string, and task data
 * carrying a paper id.
 */
package app.work.favourites;

import checks.ActivityResultContractBase;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$2;

import scheduling.TaskData;

public final class FavouriteRequests {
    public static final RequestBody$Companion$toRequestBody$2 plainTextRequestBody(String string) {
        RequestBody.Companion companion = RequestBody.a;
        MediaType.d.getClass();
        MediaType type = MediaType.Companion.b("text/plain");
        companion.getClass();
        return RequestBody.Companion.a(string, type);
    }

    public static TaskData buildPostFavouriteData(String paperId){
        ActivityResultContractBase.D(paperId, "paperId");
        HashMap<String, Object> map = new HashMap<>();
        // The paper id is stored under this single key, so anything reading the task data must use
        // the same key.
        map.put("post-favourite-task-data", paperId);
        TaskData data = new TaskData(map);
        TaskData.validate(data);
        return data;
    }
}
