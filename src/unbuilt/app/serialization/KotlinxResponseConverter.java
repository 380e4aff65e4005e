/*
 * Decodes an OkHttp response body into an object. It picks a charset, reads the whole body into
 * one string and closes the source. It then parses the string with the held s8.c_2 and the loader
 * deserializer, and rejects any text left after the value.
 */
package app.serialization;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import t8.B_2;
import t8.E_2;
import t8.y_2;

import x8.k_2;

import z8.q_2;

public final class KotlinxResponseConverter implements q_2 {
    public final JsonHolder serializer;
    public final o8.a_2 loader;

    public KotlinxResponseConverter(o8.b_2 loader, JsonHolder serializer) {
        x7.b_2.D(serializer, "serializer");
        this.loader = loader;
        this.serializer = serializer;
    }

    @Override
    public final Object a(Object value) {
        ResponseBody value2 = (ResponseBody) value;
        x7.b_2.D(value2, "value");
        JsonHolder serializer = this.serializer;
        serializer.getClass();
        o8.a_2 loader = this.loader;
        x7.b_2.D(loader, "loader");
        k_2 source = value2.o();
        String string;
        try {
            MediaType type = value2.d();
            Charset charset;
            // The charset named in the content type is used when present. A body with no content
            // type, or one lacking a charset, reads as c8.a_2.a unless a byte order mark follows.
            if (type == null || (charset = type.a(c8.a_2.a)) == null) {
                charset = c8.a_2.a;
            }
            byte[] emptyBytes = Util.a;
            x7.b_2.D(source, "<this>");
            x7.b_2.D(charset, "default");
            // Byte order mark, if any, decides the charset
            int bomIndex = source.R(Util.d);
            // -1 means no mark matched, so the charset chosen above stays. Indexes 0, 1 and 2
            // select UTF-8, UTF-16BE and UTF-16LE, 3 and 4 take charsets from c8.a_2, and any
            // other index raises AssertionError.
            if (bomIndex != -1) {
                String charsetName;
                if (bomIndex != 0) {
                    if (bomIndex != 1) {
                        if (bomIndex != 2) {
                            if (bomIndex != 3) {
                                if (bomIndex != 4) {
                                    throw new AssertionError();
                                }
                                charset = c8.a_2.b();
                            } else {
                                charset = c8.a_2.a();
                            }
                        } else {
                            charset = StandardCharsets.UTF_16LE;
                            charsetName = "UTF_16LE";
                            x7.b_2.C(charset, charsetName);
                        }
                    } else {
                        charset = StandardCharsets.UTF_16BE;
                        charsetName = "UTF_16BE";
                        x7.b_2.C(charset, charsetName);
                    }
                } else {
                    charset = StandardCharsets.UTF_8;
                    charsetName = "UTF_8";
                    x7.b_2.C(charset, charsetName);
                }
            }
            // Reads the entire remaining source into memory as one string before any parsing
            // starts.
            string = source.Z(charset);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                x7.b_2.F(source, e);
            }
        }
        x7.b_2.F(source, null);
        s8.c_2 json = (s8.c_2) serializer.json;
        json.getClass();
        B_2 reader = Y3.b_2.f(json, string);
        Object result = new y_2(json, E_2.OBJ, reader, loader.a(), null).A(loader);
        // After the value is decoded, e() must return 10. Otherwise the character just before
        // position a is quoted in the error reported through B_2.n, so trailing text fails the
        // whole body.
        if (reader.e() != 10) {
            int position = reader.a - 1;
            B_2.n(reader, "Expected EOF after parsing, but had " + reader.e.charAt(position) + " instead", 0, null, 6);
            throw null;
        }
        return result;
    }
}
