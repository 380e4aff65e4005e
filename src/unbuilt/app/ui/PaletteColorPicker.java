/*
 * Derives three colours from a bitmap: a background from the bottom half, then an accent and a
 * secondary colour from the top 40%, held above the 4.5 threshold of u1.a_2.e against that
 * background. computeRegions must run after bitmap is set; if bottomRect or topRect is null, the
 * builder is simply not restricted for that pass. One palette builder is reused for both passes,
 * and the ContrastUtils fields lastHsl and fallbackSwatch carry state from the first pass into the
 * second pass's filters.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PaletteColorPicker {
    public final ContrastUtils paletteState;
    public Bitmap bitmap;
    public int[] bottomRect;
    public int[] topRect;

    public PaletteColorPicker(ContrastUtils contrastUtils) {
        this.paletteState = contrastUtils;
    }

    public final a4.c_2 computeColors() {
        int blue;
        p2.d_2 paletteBuilder = new p2.d_2(this.bitmap);
        int[] iArr = this.bottomRect;
        if (iArr != null) {
            // The four values follow computeRegions' order: left, top, right, bottom.
            paletteBuilder.b(iArr[0], iArr[1], iArr[2], iArr[3]);
        }
        ArrayList filters = paletteBuilder.f;
        // Clears the filters so the first pass runs without any. The same list object is filled
        // again later for the second pass.
        filters.clear();
        p2.g_2 generate = paletteBuilder.a();
        ThreadLocal threadLocal = ContrastUtils.scratchBuffer;
        ContrastUtils contrastUtils = this.paletteState;
        p2.f_2 swatch = generate.e;
        if (swatch == null) {
            contrastUtils.lastHsl = null;
            // With no swatch from the first pass, the background is -1, which is opaque white as
            // an ARGB int.
            blue = -1;
        } else {
            boolean nearBlackOrWhite = ContrastUtils.isNearBlackOrWhite(swatch.b());
            blue = swatch.d;
            if (!nearBlackOrWhite) {
                contrastUtils.lastHsl = swatch.b();
            } else {
                // Look for the most populous other swatch that is neither near black nor near white
                p2.f_2 swatch2 = null;
                float f = -1.0f;
                for (Iterator iterator = Collections.unmodifiableList(generate.a).iterator(); iterator.hasNext();) {
                    p2.f_2 swatch3 = (p2.f_2) iterator.next();
                    if (swatch3 != swatch && swatch3.e > f && !ContrastUtils.isNearBlackOrWhite(swatch3.b())) {
                        f = swatch3.e;
                        swatch2 = swatch3;
                    }
                }
                // The near-black or near-white swatch is kept when no alternative exists or it
                // outweighs the best one by more than 2.5 times. With swatch.e 500 and f 150 the
                // ratio is 3.33, so it is kept; with f 250 the ratio is 2, so swatch2 becomes the
                // background.
                if (swatch2 == null || swatch.e / f > 2.5f) {
                    contrastUtils.lastHsl = null;
                } else {
                    contrastUtils.lastHsl = swatch2.b();
                    blue = swatch2.d;
                }
            }
        }
        int[] iArr2 = this.topRect;
        if (iArr2 != null) {
            // The second pass reuses the builder but is limited to the top 40%.
            paletteBuilder.b(iArr2[0], iArr2[1], iArr2[2], iArr2[3]);
        }
        if (contrastUtils.lastHsl != null) {
            // Added only after lastHsl was set above, so when the first pass found no usable
            // swatch, this filter is left out.
            filters.add(new DragThresholdFilter(this, 1));
        }
        DragThresholdFilter dragThresholdFilter = contrastUtils.fallbackSwatch;
        if (dragThresholdFilter != null) {
            filters.add(dragThresholdFilter);
        }
        p2.g_2 generate3 = paletteBuilder.a();
        p2.f_2 firstCandidate;
        p2.f_2 secondCandidate;
        p2.f_2 mutedCandidate;
        p2.f_2 secondMutedCandidate;
        int color;
        // Light backgrounds pick from one set of targets with black as fallback, dark ones from another with white
        if (u1.a_2.f(blue) > 0.5d) {
            firstCandidate = generate3.a(p2.h_2.f);
            secondCandidate = generate3.a(p2.h_2.e);
            mutedCandidate = generate3.a(p2.h_2.i);
            secondMutedCandidate = generate3.a(p2.h_2.h);
            color = -16777216;
        } else {
            firstCandidate = generate3.a(p2.h_2.d);
            secondCandidate = generate3.a(p2.h_2.e);
            mutedCandidate = generate3.a(p2.h_2.g);
            secondMutedCandidate = generate3.a(p2.h_2.h);
            color = -1;
        }
        // The palette's e swatch is the dominant candidate. When every check fails, the fallback
        // is black (-16777216) on light backgrounds and white (-1) on dark ones.
        int accent = ContrastUtils.pickBestSwatch(firstCandidate, secondCandidate, mutedCandidate, secondMutedCandidate, generate3.e, color);
        double f2 = u1.a_2.f(blue);
        double f3 = u1.a_2.f(accent);
        double e = u1.a_2.e(accent, blue);
        // Darkening is chosen when the background's u1.a_2.f exceeds the accent's and black passes
        // 4.5 against it, or when it does not exceed the accent's and white fails 4.5. Every other
        // case lightens.
        boolean darken = f2 > f3 && u1.a_2.e(-16777216, blue) >= 4.5d || f2 <= f3 && !(u1.a_2.e(-1, blue) >= 4.5d);
        int lightnessOffset = 10;
        int secondary;
        // Accent fails 4.5: secondary is searched to pass, and the accent is then derived from it:
        // 20 darker in slot 0, or 10 lighter.
        if (e < 4.5d) {
            if (darken) {
                secondary = ContrastUtils.darkenForContrast(accent, blue);
                accent = ContrastUtils.adjustLightness(secondary, -20);
            } else {
                secondary = ContrastUtils.lightenForContrast(accent, blue);
                accent = ContrastUtils.adjustLightness(secondary, lightnessOffset);
            }
        } else {
            // Accent passes: secondary is the accent shifted by +20 when darkening, or -10
            // otherwise. It is searched again only if that shift drops it below 4.5.
            secondary = ContrastUtils.adjustLightness(accent, darken ? 20 : -10);
            if (u1.a_2.e(secondary, blue) < 4.5d) {
                if (darken) {
                    secondary = ContrastUtils.darkenForContrast(secondary, blue);
                } else {
                    secondary = ContrastUtils.lightenForContrast(secondary, blue);
                }
                if (darken) {
                    lightnessOffset = -20;
                }
                accent = ContrastUtils.adjustLightness(secondary, lightnessOffset);
            }
        }
        // Fields a, b and c hold background, accent and secondary, in that order.
        a4.c_2 result = new a4.c_2(0);
        result.a = blue;
        result.b = accent;
        result.c = secondary;
        return result;
    }

    public final void computeRegions() {
        // For a 1080x1920 bitmap this gives bottomRect {0, 960, 1080, 1920} and topRect {0, 0,
        // 1080, 768}. Rows between 40% and 50% of the height fall in neither region.
        this.bottomRect = new int[]{0, this.bitmap.getHeight() / 2, this.bitmap.getWidth(), this.bitmap.getHeight()};
        this.topRect = new int[]{0, 0, this.bitmap.getWidth(), (int) (this.bitmap.getHeight() * 0.4f)};
    }
}
