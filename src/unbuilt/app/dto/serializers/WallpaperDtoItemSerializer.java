/*
 * Converts WallpaperDtoItem, with seven fields, to and from an encoded form. The category field is
 * nested and goes through CategoryDtoSerializer.INSTANCE in both c and d, so this serializer
 * depends on that one. Encoding opens output with the descriptor and leaves the field writes to
 * WallpaperDtoItem, and decoding loops over indices until -1 and then builds the object from the
 * collected values and a bit mask.
 */
package app.dto.serializers;

import com.garritor.wallpapersidtr.api.dto.CategoryDto;
import com.garritor.wallpapersidtr.api.dto.WallpaperDtoItem;

import r8.C_2;
import r8.b0_2;
import r8.n0_2;

public final class WallpaperDtoItemSerializer implements C_2 {
    public static final WallpaperDtoItemSerializer INSTANCE;
    public static final b0_2 descriptor;

    static {
        WallpaperDtoItemSerializer wallpaperDtoItemSerializer = new WallpaperDtoItemSerializer();
        INSTANCE = wallpaperDtoItemSerializer;
        b0_2 serialDescriptor = new b0_2("com.garritor.wallpapersidtr.api.dto.WallpaperDtoItem", wallpaperDtoItemSerializer, 7);
        // The cases 0 to 6 in d and the array in c follow this name order by position, so category
        // must stay at index 2.
        serialDescriptor.k("id", false);
        serialDescriptor.k("title", false);
        serialDescriptor.k("category", false);
        serialDescriptor.k("thumbnail", false);
        serialDescriptor.k("image", false);
        serialDescriptor.k("designer", false);
        serialDescriptor.k("created", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p8.h_2 a() {
        return descriptor;
    }

    @Override
    public final void b(q8.d_2 encoder, Object obj) {
        WallpaperDtoItem value = (WallpaperDtoItem) obj;
        x7.b_2.D(encoder, "encoder");
        x7.b_2.D(value, "value");
        b0_2 serialDesc = descriptor;
        q8.b_2 output = encoder.a(serialDesc);
        WallpaperDtoItem.write$Self$app_release(value, output, serialDesc);
        output.b(serialDesc);
    }

    @Override
    public final o8.b_2[] c() {
        n0_2 stringSerializer = n0_2.a;
        // Every entry but the third is n0_2.a; the third matches category at index 2.
        return new o8.b_2[]{stringSerializer, stringSerializer, CategoryDtoSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object d(q8.c_2 decoder) {
        x7.b_2.D(decoder, "decoder");
        b0_2 serialDesc = descriptor;
        q8.a_2 input = decoder.a(serialDesc);
        // Seven bits, 1 through 64, one per index; a decode that reads every field ends with 127,
        // and one that reads only id and category ends with 1 | 4 = 5.
        int fieldMask = 0;
        boolean reading = true;
        Object id = null;
        Object title = null;
        Object category = null;
        Object thumbnail = null;
        Object image = null;
        Object designer = null;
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
                    title = input.u(serialDesc, 1);
                    fieldMask |= 2;
                    break;
                case 2:
                    // The earlier category value is passed back in, unlike the other fields, which
                    // u reads afresh.
                    category = input.D(serialDesc, 2, CategoryDtoSerializer.INSTANCE, category);
                    fieldMask |= 4;
                    break;
                case 3:
                    thumbnail = input.u(serialDesc, 3);
                    fieldMask |= 8;
                    break;
                case 4:
                    image = input.u(serialDesc, 4);
                    fieldMask |= 16;
                    break;
                case 5:
                    designer = input.u(serialDesc, 5);
                    fieldMask |= 32;
                    break;
                case 6:
                    created = input.u(serialDesc, 6);
                    fieldMask |= 64;
                    break;
                default:
                    // Any index other than -1 to 6 stops decoding with o8.j_2 carrying that index.
                    throw new o8.j_2(index);
            }
        }
        input.b(serialDesc);
        // Fields never read are passed on as null, with the mask showing which ones were present.
        return new WallpaperDtoItem(fieldMask, (String) id, (String) title, (CategoryDto) category, (String) thumbnail, (String) image, (String) designer, (String) created, null);
    }
}
