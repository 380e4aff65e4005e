/*
 * Supplies the two converters. a looks up a serializer for the given type in the b field of the
 * held s8.c_2 and wraps it, with mediaType, in a KotlinxRequestConverter. b does the same lookup
 * for a KotlinxResponseConverter. Only type drives the lookup; the annotation arrays and the
 * retrofit argument are checked but otherwise unused.
 */
package app.serialization;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;

import z8.e0_2;
import z8.p_2;
import z8.q_2;

public final class KotlinxConverterFactory extends p_2 {
    public final MediaType mediaType;
    public final JsonHolder json;

    public KotlinxConverterFactory(MediaType mediaType, JsonHolder json) {
        this.mediaType = mediaType;
        this.json = json;
    }

    @Override
    public final q_2 a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, e0_2 retrofit) {
        x7.b_2.D(type, "type");
        x7.b_2.D(methodAnnotations, "methodAnnotations");
        x7.b_2.D(retrofit, "retrofit");
        JsonHolder serializer = json;
        serializer.getClass();
        o8.b_2 serializerForType = x7.b_2.m1(((s8.c_2) serializer.json).b, type);

        // The same JsonHolder goes to every converter built here, so all of them share one s8.c_2.
        return new KotlinxRequestConverter(mediaType, serializerForType, serializer);
    }

    @Override
    public final q_2 b(Type type, Annotation[] annotations, e0_2 retrofit) {
        x7.b_2.D(type, "type");
        x7.b_2.D(annotations, "annotations");
        x7.b_2.D(retrofit, "retrofit");

        JsonHolder serializer = json;
        serializer.getClass();
        o8.b_2 serializerForType = x7.b_2.m1(((s8.c_2) serializer.json).b, type);

        return new KotlinxResponseConverter(serializerForType, serializer);
    }
}
