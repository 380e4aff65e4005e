/*
 * Converts PapersResponse, with count, next, previous and results, to and from an encoded form.
 * The serializer for results is not built here but taken from PapersResponse.$childSerializers at
 * index 3, both in c and in d, so that array and this descriptor must agree on positions.
 */
package app.dto.serializers;

import com.garritor.wallpapersidtr.api.dto.PapersResponse;

import java.util.List;

import r8.C_2;
import r8.H_2;
import r8.Y_2;
import r8.b0_2;

public final class PapersResponseSerializer implements C_2 {
    public static final PapersResponseSerializer INSTANCE;
    public static final b0_2 descriptor;

    static {
        PapersResponseSerializer papersResponseSerializer = new PapersResponseSerializer();
        INSTANCE = papersResponseSerializer;
        b0_2 serialDescriptor = new b0_2("com.garritor.wallpapersidtr.api.dto.PapersResponse", papersResponseSerializer, 4);
        serialDescriptor.k("count", false);
        serialDescriptor.k("next", false);
        serialDescriptor.k("previous", false);
        serialDescriptor.k("results", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p8.h_2 a() {
        return descriptor;
    }

    @Override
    public final void b(q8.d_2 encoder, Object obj) {
        PapersResponse value = (PapersResponse) obj;
        x7.b_2.D(encoder, "encoder");
        x7.b_2.D(value, "value");
        b0_2 serialDesc = descriptor;
        q8.b_2 output = encoder.a(serialDesc);
        PapersResponse.write$Self$app_release(value, output, serialDesc);
        output.b(serialDesc);
    }

    @Override
    public final o8.b_2[] c() {
        o8.b_2[] childSerializers = PapersResponse.$childSerializers;
        // Entries follow the name order: H_2.a for count, a fresh Y_2 for next and for previous on
        // each call, and the results entry from PapersResponse.
        return new o8.b_2[]{H_2.a, new Y_2(), new Y_2(), childSerializers[3]};
    }

    @Override
    public final Object d(q8.c_2 decoder) {
        x7.b_2.D(decoder, "decoder");
        b0_2 serialDesc = descriptor;
        q8.a_2 input = decoder.a(serialDesc);
        o8.b_2[] childSerializers = PapersResponse.$childSerializers;
        Object next = null;
        Object previous = null;
        Object results = null;
        int fieldMask = 0;
        boolean reading = true;
        // count starts at 0 and keeps that value if index 0 never appears; next, previous and
        // results stay null in the same case.
        int count = 0;
        while (reading) {
            int index = input.s(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                count = input.y(serialDesc, 0);
                fieldMask |= 1;
            } else if (index == 1) {
                // next and previous are read through q with their earlier values passed back in,
                // and are then cast to String.
                next = input.q(serialDesc, 1, next);
                fieldMask |= 2;
            } else if (index == 2) {
                previous = input.q(serialDesc, 2, previous);
                fieldMask |= 4;
            } else {
                if (index != 3) {
                    // Any index other than -1 to 3 stops decoding with o8.j_2.
                    throw new o8.j_2(index);
                }
                results = (List) input.D(serialDesc, 3, childSerializers[3], results);
                // Bits are 1, 2, 4 and 8 by index; reading only count and results gives 1 | 8 = 9.
                fieldMask |= 8;
            }
        }
        input.b(serialDesc);
        return new PapersResponse(fieldMask, count, (String) next, (String) previous, (List) results, null);
    }
}
