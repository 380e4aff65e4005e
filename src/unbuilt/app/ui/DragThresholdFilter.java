/*
 * Tests an HSL triple, with behaviour chosen by kind. Kind 0 rejects near-black or near-white
 * colours through ColorExtractor. Any other kind keeps only hues more than 10 degrees from element
 * 0 of the picker's palette state.
 */
package app.ui;

public final class DragThresholdFilter implements p2.e_2 {
    public final int kind;
    public final Object target;

    public DragThresholdFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean a(float[] hsl) {
        int kind = this.kind;
        boolean accepted = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ColorExtractor) target).getClass();
                return !ColorExtractor.isNearBlackOrWhite(hsl);
            default:
                PaletteColorPicker picker = (PaletteColorPicker) target;
                picker.getClass();
                // Accept only hues that differ clearly from the reference hue
                float hueDistance = Math.abs(hsl[0] - picker.paletteState.a[0]);
                // Example: reference 5 and hue 358 give a distance of 353, which is at least 350,
                // so the hue is rejected as only 7 degrees away around the wheel.
                return !(hueDistance > 10.0F) || !(hueDistance < 350.0F) ? false : accepted;
        }
    }
}
