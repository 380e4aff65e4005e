/*
 * Wraps a s8.c_2 instance, which the converters cast back out of the i_2 field.
 */
package app.serialization;

import o8.i_2;

public final class JsonHolder {
    public final i_2 json;

    public JsonHolder(s8.c_2 json) {
        this.json = json;
    }
}
