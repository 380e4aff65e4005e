/*
 * Converts FavouriteDto to and from an encoded form with a two-name descriptor, nesting
 * WallpaperDtoItemSerializer for the paper field. Encoding opens output and leaves the field
 * writes to FavouriteDto; decoding loops over indices until -1 and rebuilds the object.
 */
package app.dto.serializers;

import com.garritor.wallpapersidtr.api.dto.FavouriteDto;
import com.garritor.wallpapersidtr.api.dto.WallpaperDtoItem;

import r8.C_2;
import r8.b0_2;
import r8.n0_2;

public final class FavouriteDtoSerializer implements C_2 {
    public static final FavouriteDtoSerializer INSTANCE;
    public static final b0_2 descriptor;

    static {
        FavouriteDtoSerializer favouriteDtoSerializer = new FavouriteDtoSerializer();
        INSTANCE = favouriteDtoSerializer;
        // The two names line up by position with the two entries in c and the indices 0 and 1 in
        // d.
        b0_2 serialDescriptor = new b0_2("com.garritor.wallpapersidtr.api.dto.FavouriteDto", favouriteDtoSerializer, 2);
        serialDescriptor.k("addedOn", false);
        serialDescriptor.k("paper", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p8.h_2 a() {
        return descriptor;
    }

    @Override
    public final void b(q8.d_2 encoder, Object obj) {
        FavouriteDto value = (FavouriteDto) obj;
        x7.b_2.D(encoder, "encoder");
        x7.b_2.D(value, "value");
        b0_2 serialDesc = descriptor;
        q8.b_2 output = encoder.a(serialDesc);
        FavouriteDto.write$Self$app_release(value, output, serialDesc);
        output.b(serialDesc);
    }

    @Override
    public final o8.b_2[] c() {
        // The second entry is WallpaperDtoItemSerializer.INSTANCE, the same serializer d uses to
        // read paper.
        return new o8.b_2[]{n0_2.a, WallpaperDtoItemSerializer.INSTANCE};
    }

    @Override
    public final Object d(q8.c_2 decoder) {
        x7.b_2.D(decoder, "decoder");
        b0_2 serialDesc = descriptor;
        q8.a_2 input = decoder.a(serialDesc);
        Object addedOn = null;
        boolean reading = true;
        // Bit 1 marks addedOn and bit 2 marks paper; a decode that reads only paper ends with mask
        // 2.
        int fieldMask = 0;
        Object paper = null;
        while (reading) {
            int index = input.s(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                addedOn = input.u(serialDesc, 0);
                fieldMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 stops decoding with o8.j_2.
                    throw new o8.j_2(index);
                }
                // The value read so far is passed back in, so a repeated index 1 hands D the
                // earlier paper.
                paper = input.D(serialDesc, 1, WallpaperDtoItemSerializer.INSTANCE, paper);
                fieldMask |= 2;
            }
        }
        input.b(serialDesc);
        return new FavouriteDto(fieldMask, (String) addedOn, (WallpaperDtoItem) paper, null);
    }
}
