/*
 * Runs one of two jobs chosen by mode, with the same fields holding different types in each mode.
 * Mode 0 fills a lazy column through E.z_2.b, in a fixed order: the shared header, a
 * PreviewPairItem showing the two bitmaps, the shared spacer, and a CategoryPickerSection. Mode 1
 * sets up a D7.s_2 image view from a map of bitmaps keyed by index. For a BlurFilter it blurs the
 * bitmap; otherwise it applies the view model's filter list.
 */
package app.ui;

import android.graphics.Bitmap;

import app.edits.PaperViewModel;
import app.filter.BlurFilter;
import app.filter.ImageFilter;

import java.util.List;
import java.util.Map;

public final class PreviewListBuilder implements U7.c_2 {
    /**
     * Set to 0 by the Bitmap constructor and to 1 by the ImageFilter constructor; invoke branches
     * on it.
     */
    public final int mode;
    /**
     * In mode 0, callback, primaryBitmap and secondaryBitmap hold a U7.c_2 and two Bitmaps. In
     * mode 1 they hold an ImageFilter, a PaperViewModel and a Z.z1_2 map state.
     */
    public final Object callback;
    public final Object primaryBitmap;
    public final int index;
    public final Object secondaryBitmap;

    public PreviewListBuilder(int index, U7.c_2 function1, Bitmap bitmap, Bitmap bitmap2) {
        this.mode = 0;
        this.index = index;
        this.callback = function1;
        this.primaryBitmap = bitmap;
        this.secondaryBitmap = bitmap2;
    }

    public PreviewListBuilder(ImageFilter imageFilter, int index, PaperViewModel paperViewModel, Z.z1_2 state) {
        this.mode = 1;
        this.callback = imageFilter;
        this.index = index;
        this.primaryBitmap = paperViewModel;
        this.secondaryBitmap = state;
    }

    @Override
    public final Object invoke(Object obj) {
        G7.E_2 unit = G7.E_2.a;
        int currentMode = this.mode;
        Object obj2 = this.secondaryBitmap;
        Object obj3 = this.primaryBitmap;
        Object obj4 = this.callback;
        int i3 = this.index;
        switch (currentMode) {
            case 0:
                U7.c_2 onCurrentItemChange = (U7.c_2) obj4;
                Bitmap lockScreenImage = (Bitmap) obj3;
                Bitmap homeScreenImage = (Bitmap) obj2;
                E.z_2 LazyColumn = (E.z_2) obj;
                x7.b_2.D(onCurrentItemChange, "$onCurrentItemChange");
                x7.b_2.D(lockScreenImage, "$lockScreenImage");
                x7.b_2.D(homeScreenImage, "$homeScreenImage");
                x7.b_2.D(LazyColumn, "$this$LazyColumn");
                // The order of these four calls is the item order. The header and spacer are
                // shared static instances from PreviewLambdas, while the pair item and the picker
                // section are built fresh on each call with their own keys.
                E.z_2.b(LazyColumn, PreviewLambdas.headerLambda);
                // The index comes first and the mode second, so this is a mode 0 PreviewPairItem
                // whose borders follow i3.
                PreviewPairItem pairItem = new PreviewPairItem(i3, 0, onCurrentItemChange, lockScreenImage, homeScreenImage);
                Object composableLambdaMarker = h0.c_2.a;
                E.z_2.b(LazyColumn, new h0.b_2(-705666541, pairItem, true));
                E.z_2.b(LazyColumn, PreviewLambdas.spacerLambda);
                CategoryPickerSection pickerSection = new CategoryPickerSection(i3, onCurrentItemChange);
                E.z_2.b(LazyColumn, new h0.b_2(-1535761711, pickerSection, true));
                return unit;
            default:
                ImageFilter filter = (ImageFilter) obj4;
                PaperViewModel paperViewModel = (PaperViewModel) obj3;
                Z.z1_2 bitmap$delegate = (Z.z1_2) obj2;
                D7.s_2 imageView = (D7.s_2) obj;
                x7.b_2.D(filter, "$filter");
                x7.b_2.D(bitmap$delegate, "$bitmap$delegate");
                x7.b_2.D(imageView, "it");
                boolean isBlur = filter instanceof BlurFilter;
                if (isBlur) {
                    // i3 is autoboxed to Integer here, so it looks up the same key as
                    // Integer.valueOf(i3) in the other branch.
                    Bitmap image = (Bitmap) ((Map) bitmap$delegate.getValue()).get(i3);
                    // A3 is called only when the lookup gave a bitmap, passing the filter's value
                    // and 15; a null lookup hands null to setImage. This branch sets no filter
                    // list on the view.
                    imageView.setImage(image != null ? C0.d_2.A3(image, ((BlurFilter) filter).value, 15) : null);
                } else {
                    imageView.setImage((Bitmap) ((Map) bitmap$delegate.getValue()).get(Integer.valueOf(i3)));
                    // Filters that are not blur filters show the stored bitmap unchanged and pass
                    // the whole current filter list from paperViewModel, wrapped in E7.d_2, to the
                    // view. Beyond the instanceof test, the ImageFilter itself is not used here.
                    List filters = (List) paperViewModel.filters.getValue();
                    imageView.setFilter(new E7.d_2(filters));
                }
                return unit;
        }
    }
}
