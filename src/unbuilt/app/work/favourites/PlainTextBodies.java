/*
 * Wraps a string as an OkHttp request body with the text/plain media type, in the same way as the
 * favourite request helpers.
 */
package app.work.favourites;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$2;

public final class PlainTextBodies {
    public static final RequestBody$Companion$toRequestBody$2 toPlainTextBody(String string) {
        RequestBody.Companion companion = RequestBody.a;
        MediaType.d.getClass();
        MediaType type = MediaType.Companion.b("text/plain");
        companion.getClass();
        return RequestBody.Companion.a(string, type);
    }
}
