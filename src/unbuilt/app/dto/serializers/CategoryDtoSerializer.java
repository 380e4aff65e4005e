/*
 * Converts CategoryDto to and from an encoded form through one shared instance and a five-name
 * descriptor built once here. b opens output with that descriptor and leaves field writing to
 * CategoryDto, while d reads indexed fields in a loop and rebuilds the object.
 */
package app.dto.serializers;

import com.garritor.wallpapersidtr.api.dto.CategoryDto;

import r8.C_2;
import r8.b0_2;
import r8.n0_2;

public final class CategoryDtoSerializer implements C_2 {
    public static final CategoryDtoSerializer INSTANCE;
    public static final b0_2 descriptor;

    static {
        // INSTANCE is assigned first because the descriptor constructor takes this same instance.
        CategoryDtoSerializer categoryDtoSerializer = new CategoryDtoSerializer();
        INSTANCE = categoryDtoSerializer;
        b0_2 serialDescriptor = new b0_2("com.garritor.wallpapersidtr.api.dto.CategoryDto", categoryDtoSerializer, 5);
        // Keep this name order in step with the cases in d and the array in c, which both rely on
        // it by position.
        serialDescriptor.k("id", false);
        serialDescriptor.k("name", false);
        serialDescriptor.k("thumbnail", false);
        serialDescriptor.k("updated", false);
        serialDescriptor.k("created", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p8.h_2 a() {
        return descriptor;
    }

    @Override
    public final void b(q8.d_2 encoder, Object obj) {
        CategoryDto value = (CategoryDto) obj;
        x7.b_2.D(encoder, "encoder");
        x7.b_2.D(value, "value");
        b0_2 serialDesc = descriptor;
        q8.b_2 output = encoder.a(serialDesc);
        CategoryDto.write$Self$app_release(value, output, serialDesc);
        // Runs only after write$Self$app_release has written the fields, with the same descriptor
        // that opened output.
        output.b(serialDesc);
    }

    @Override
    public final o8.b_2[] c() {
        // One n0_2.a entry per field, in the same order as the names.
        n0_2 stringSerializer = n0_2.a;
        return new o8.b_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object d(q8.c_2 decoder) {
        x7.b_2.D(decoder, "decoder");
        b0_2 serialDesc = descriptor;
        q8.a_2 input = decoder.a(serialDesc);
        // Each field read sets its own bit; reading only id and created gives 1 | 16 = 17, and
        // fields never read stay null.
        int fieldMask = 0;
        boolean reading = true;
        Object id = null;
        Object name = null;
        Object thumbnail = null;
        Object updated = null;
        Object created = null;
        while (reading) {
            int index = input.s(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.u(serialDesc, 0);
                    fieldMask |= 1;
                    break;
                case 1:
                    name = input.u(serialDesc, 1);
                    fieldMask |= 2;
                    break;
                case 2:
                    thumbnail = input.u(serialDesc, 2);
                    fieldMask |= 4;
                    break;
                case 3:
                    updated = input.u(serialDesc, 3);
                    fieldMask |= 8;
                    break;
                case 4:
                    created = input.u(serialDesc, 4);
                    fieldMask |= 16;
                    break;
                default:
                    // Any index other than -1 to 4 stops decoding with o8.j_2 carrying that index.
                    throw new o8.j_2(index);
            }
        }
        // Reached only after s returns -1, with the same descriptor that opened input.
        input.b(serialDesc);
        return new CategoryDto(fieldMask, (String) id, (String) name, (String) thumbnail, (String) updated, (String) created, null);
    }
}
