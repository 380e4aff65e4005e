/*
 * Converts GenericResponse, which has the single field response, to and from an encoded form. The
 * static block builds the descriptor once, b leaves field writing to GenericResponse, and d loops
 * until index -1, accepting only index 0.
 */
package app.dto.serializers;

import com.garritor.wallpapersidtr.api.dto.GenericResponse;

import r8.C_2;
import r8.b0_2;
import r8.n0_2;

public final class GenericResponseSerializer implements C_2 {
    public static final GenericResponseSerializer INSTANCE;
    public static final b0_2 descriptor;

    static {
        GenericResponseSerializer genericResponseSerializer = new GenericResponseSerializer();
        INSTANCE = genericResponseSerializer;
        b0_2 serialDescriptor = new b0_2("com.garritor.wallpapersidtr.api.dto.GenericResponse", genericResponseSerializer, 1);
        serialDescriptor.k("response", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p8.h_2 a() {
        return descriptor;
    }

    @Override
    public final void b(q8.d_2 encoder, Object obj) {
        GenericResponse value = (GenericResponse) obj;
        x7.b_2.D(encoder, "encoder");
        x7.b_2.D(value, "value");
        b0_2 serialDesc = descriptor;
        q8.b_2 output = encoder.a(serialDesc);
        GenericResponse.write$Self$app_release(value, output, serialDesc);
        output.b(serialDesc);
    }

    @Override
    public final o8.b_2[] c() {
        // A single entry, matching the one name in the descriptor.
        return new o8.b_2[]{n0_2.a};
    }

    @Override
    public final Object d(q8.c_2 decoder) {
        x7.b_2.D(decoder, "decoder");
        b0_2 serialDesc = descriptor;
        q8.a_2 input = decoder.a(serialDesc);
        String str = null;
        int fieldMask = 0;
        boolean reading = true;
        while (reading) {
            int index = input.s(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than -1 or 0 stops decoding with o8.j_2.
                    throw new o8.j_2(index);
                }
                str = input.u(serialDesc, 0);
                // Assigned rather than OR'd, which gives the same result as there is only one
                // field: mask 1 if response was read, 0 if not.
                fieldMask = 1;
            }
        }
        input.b(serialDesc);
        return new GenericResponse(fieldMask, str, null);
    }
}
