/*
 * Colour helpers that move a foreground colour until it crosses the 4.5 threshold of u1.a_2.e
 * against a background, plus the swatch choice used by PaletteColorPicker. Both search methods
 * return the input unchanged when it already reaches 4.5, and otherwise halve a lightness interval
 * at most 15 times. PaletteColorPicker also reads and writes the two instance fields here during
 * computeColors.
 */
package app.ui;

import android.graphics.Color;

public final class ContrastUtils {
    /**
     * Holds one double[3] per thread, made on first use, so adjustLightness reuses a buffer
     * without sharing it between threads.
     */
    public static final ThreadLocal scratchBuffer = new ThreadLocal();
    /**
     * When non-null, PaletteColorPicker.computeColors adds it to the filters of the second palette
     * pass.
     */
    public DragThresholdFilter fallbackSwatch;
    /**
     * Written by computeColors: null unless it found a usable swatch, and while non-null the
     * second pass gets an extra DragThresholdFilter.
     */
    public float[] lastHsl;

    /**
     * Converts the colour into the three-slot buffer, shifts slot 0 by off and clamps it to 0..100
     * before converting back. For example, slot 0 at 95 with off 10 becomes 100, not 105.
     */
    public static int adjustLightness(int color, int off) {
        ThreadLocal scratch = ContrastUtils.scratchBuffer;
        double[] scratchBuffer = (double[]) scratch.get();
        if (scratchBuffer == null) {
            scratchBuffer = new double[3];
            scratch.set(scratchBuffer);
        }
        u1.a_2.h(color, scratchBuffer);
        double[] components = scratchBuffer;
        components[0] = Math.max(Math.min(100.0d, components[0] + off), 0.0d);
        return u1.a_2.a(scratchBuffer[0], scratchBuffer[1], scratchBuffer[2]);
    }

    // Binary search for the lightest darker shade that still reaches a 4.5 contrast ratio
    public static int darkenForContrast(int fg, int bg) {
        // Colours that already reach 4.5 come back untouched, so callers may pass any colour.
        if (u1.a_2.e(fg, bg) >= 4.5d) {
            return fg;
        }
        double[] dArr = new double[3];
        u1.a_2.h(fg, dArr);
        double d = 0.0d;
        // Slot 0 of the original colour is the upper bound and 0 the lower. Each midpoint that
        // passes raises the lower bound. If slot 0 is 60, the first midpoint is 30; after 15
        // halvings the gap is about 0.0018.
        for (int i = 0; i < 15 && dArr[0] - d > 1.0E-5d; i++) {
            double d2 = (d + dArr[0]) / 2.0d;
            if (u1.a_2.e(u1.a_2.a(d2, dArr[1], dArr[2]), bg) > 4.5d) {
                d = d2;
            } else {
                dArr[0] = d2;
            }
        }
        // Built from the lower bound, which is either the last passing midpoint or 0 if none
        // passed.
        return u1.a_2.a(d, dArr[1], dArr[2]);
    }

    // Binary search on HSL lightness towards white until a 4.5 contrast ratio is reached
    public static int lightenForContrast(int fg, int bg) {
        if (u1.a_2.e(fg, bg) >= 4.5d) {
            return fg;
        }
        // fArr comes back as hue, saturation and lightness, and only slot 2 is searched, between
        // the original lightness and 1.0.
        float[] fArr = new float[3];
        u1.a_2.b(Color.red(fg), Color.green(fg), Color.blue(fg), fArr);
        float f = fArr[2];
        float f2 = 1.0f;
        for (int i = 0; i < 15 && f2 - f > 1.0E-5d; i++) {
            float mid = (f + f2) / 2.0f;
            fArr[2] = mid;
            float f3 = fArr[0];
            float f4 = fArr[1];
            // Rebuilds RGB from hue, saturation and the trial lightness with the standard HSL
            // formula: abs is the chroma, f5 the offset added to each channel, abs2 the middle
            // component.
            float abs = (1.0f - Math.abs((2.0f * mid) - 1.0f)) * f4;
            float f5 = mid - (0.5f * abs);
            float abs2 = (1.0f - Math.abs(((f3 / 60.0f) % 2.0f) - 1.0f)) * abs;
            int red;
            int green;
            int blue;
            switch (((int) f3) / 60) {
                case 0:
                    red = r2.a_2.b(abs, f5, 255.0f);
                    green = r2.a_2.b(abs2, f5, 255.0f);
                    blue = Math.round(f5 * 255.0f);
                    break;
                case 1:
                    red = r2.a_2.b(abs2, f5, 255.0f);
                    green = r2.a_2.b(abs, f5, 255.0f);
                    blue = Math.round(f5 * 255.0f);
                    break;
                case 2:
                    red = Math.round(f5 * 255.0f);
                    green = r2.a_2.b(abs, f5, 255.0f);
                    blue = r2.a_2.b(abs2, f5, 255.0f);
                    break;
                case 3:
                    red = Math.round(f5 * 255.0f);
                    green = r2.a_2.b(abs2, f5, 255.0f);
                    blue = r2.a_2.b(abs, f5, 255.0f);
                    break;
                case 4:
                    red = r2.a_2.b(abs2, f5, 255.0f);
                    green = Math.round(f5 * 255.0f);
                    blue = r2.a_2.b(abs, f5, 255.0f);
                    break;
                case 5:
                // Hue 360 gives sector 6 and is treated like sector 5. Hues outside 0 to just
                // under 420 fall to the default, which is black.
                case 6:
                    red = r2.a_2.b(abs, f5, 255.0f);
                    green = Math.round(f5 * 255.0f);
                    blue = r2.a_2.b(abs2, f5, 255.0f);
                    break;
                default:
                    blue = 0;
                    red = 0;
                    green = 0;
                    break;
            }
            // fg is replaced on every pass, so the result is the colour of the last midpoint
            // tried. If lightness is already within 1e-5 of 1.0, the loop never runs and the input
            // comes back.
            fg = Color.rgb(u1.a_2.k(red), u1.a_2.k(green), u1.a_2.k(blue));
            if (u1.a_2.e(fg, bg) > 4.5d) {
                f2 = mid;
            } else {
                f = mid;
            }
        }
        return fg;
    }

    public static boolean hasEnoughPopulation(p2.f_2 swatch) {
        // Null gives false. Otherwise e / 22500 must exceed 0.002: e = 46 passes and e = 44 fails.
        return swatch != null && swatch.e / 22500.0f > 0.002;
    }

    public static boolean isNearBlackOrWhite(float[] hsl) {
        float f = hsl[2];
        // Reads slot 2 of the array: 0.08 or below, or 0.9 or above, counts as near black or
        // white.
        return f <= 0.08f || f >= 0.9f;
    }

    /**
     * Priority runs vibrant pair, then muted pair, then dominant swatch, then rgb. A candidate
     * pair is considered only where hasEnoughPopulation holds.
     */
    public static int pickBestSwatch(p2.f_2 vibrant, p2.f_2 DarkVibrant, p2.f_2 muted, p2.f_2 DarkMuted, p2.f_2 dominantSwatch, int rgb) {
        p2.f_2 selected = null;

        boolean hasVibrant = hasEnoughPopulation(vibrant);
        boolean hasDark = hasEnoughPopulation(DarkVibrant);

        if (hasVibrant && hasDark) {
            // The larger e wins, and a tie keeps vibrant.
            selected = vibrant.e < DarkVibrant.e
                    ? DarkVibrant
                    : vibrant;
        } else if (hasVibrant) {
            selected = vibrant;
        } else if (hasDark) {
            selected = DarkVibrant;
        }

        if (selected == null) {
            boolean hasMuted = hasEnoughPopulation(muted);
            boolean hasDarkMuted = hasEnoughPopulation(DarkMuted);

            if (hasMuted && hasDarkMuted) {
                // DarkMuted's score is its b()[1] scaled by the e ratio. With b()[1] 0.3, e 200
                // against muted e 100 and b()[1] 0.5, the score is 0.6 and DarkMuted wins.
                float mutedScore =
                        DarkMuted.b()[1] * (DarkMuted.e / (float) muted.e);
                selected =
                        mutedScore > muted.b()[1]
                                ? DarkMuted
                                : muted;
            } else if (hasMuted) {
                selected = muted;
            } else if (hasDarkMuted) {
                selected = DarkMuted;
            }
        }

        if (selected != null) {
            int color = selected.d;

            // A tiny selection next to a saturated dominant swatch yields to the dominant color
            if (dominantSwatch != selected) {
                // With selected.e 5 and dominant e 1000, the ratio is 0.005. That is under 0.01,
                // so the dominant colour is used if its b()[1] exceeds 0.19.
                if ((float) selected.e / dominantSwatch.e < 0.01f
                        && dominantSwatch.b()[1] > 0.19f) {
                    color = dominantSwatch.d;
                }
            }

            return color;
        }

        // No selection: use the dominant swatch if it passes the same threshold, otherwise the rgb
        // fallback.
        return hasEnoughPopulation(dominantSwatch)
                ? dominantSwatch.d
                : rgb;
    }
}
