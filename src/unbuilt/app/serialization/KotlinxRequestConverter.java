/*
 * Encodes a value to JSON text with the held s8.c_2 and the serializer saver, writing into a
 * t8.r_2 buffer. The text is then wrapped in an OkHttp RequestBody tagged with contentType.
 */
package app.serialization;

import o8.h_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import t8.r_2;

import z8.q_2;

public final class KotlinxRequestConverter implements q_2 {
    public final JsonHolder serializer;
    public final MediaType contentType;
    public final h_2 saver;

    public KotlinxRequestConverter(MediaType contentType, o8.b_2 saver, JsonHolder serializer) {
        x7.b_2.D(contentType, "contentType");
        x7.b_2.D(serializer, "serializer");
        this.contentType = contentType;
        this.saver = saver;
        this.serializer = serializer;
    }

    @Override
    public final Object a(Object value) {
        JsonHolder serializer = this.serializer;
        serializer.getClass();
        MediaType contentType = this.contentType;
        x7.b_2.D(contentType, "contentType");
        h_2 saver = this.saver;
        x7.b_2.D(saver, "saver");
        s8.c_2 json = (s8.c_2) serializer.json;
        json.getClass();
        r_2 writer = new r_2();
        String encode;
        // writer.b() runs in finally, so the writer is released even when encoding throws; in that
        // case no body is built.
        try {
            C0.d_2.d1(json, writer, saver, value);
            encode = writer.toString();
        } finally {
            writer.b();
        }
        RequestBody.a.getClass();

        return RequestBody.Companion.a(encode, contentType);
    }
}
