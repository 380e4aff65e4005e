/*
 * Backs two different callbacks, selected by a kind that each constructor fixes. With kind 0, it
 * builds a D7.s_2 preview view for a given Context, gives it an OpenGL ES 2 view child, and loads
 * the bitmap stored under index in bitmapState's map. With kind 1, it computes a label offset
 * centred on a stored position. The fields filter and bitmapState hold different objects per kind,
 * so the casts in invoke depend on which constructor was used.
 */
package app.edits;

import Z.MutableState;
import Z.State;
import Z.g1_2;
import Z.m0_2;

import U7.Function1;

import app.filter.Filter;
import app.filter.BlurFilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.Map;

public final class PreviewViewFactory implements Function1 {
    public final int kind;
    public final Object filter;
    public final int index;
    public final State bitmapState;

    /**
     * Kind 0 constructor: filter is the Filter to preview and i is the key into the bitmap map.
     */
    public PreviewViewFactory(Filter filter, int i, State bitmapState) {
        this.kind = 0;
        this.filter = filter;
        this.index = i;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        int i2 = this.index;
        State state = this.bitmapState;
        Object obj2 = this.filter;
        switch (i) {
            case 0:
                Filter filter = (Filter) obj2;
                Context context = (Context) obj;
                x7.b_2.D(filter, "$filter");
                x7.b_2.D(state, "$bitmap$delegate");
                x7.b_2.D(context, "context");
                D7.s_2 imageView = new D7.s_2(context);
                imageView.a = 0;
                imageView.e = 0.0f;
                imageView.c = new D7.o_2(context);
                if (imageView.a == 1) {
                    D7.k_2 textureView = new D7.r_2(imageView, context);
                    imageView.b = textureView;
                    D7.o_2 renderer = imageView.c;
                    renderer.c = 1;
                    renderer.e = textureView;
                    textureView.setEGLContextClientVersion(2);
                    D7.k_2 configTarget = renderer.e;
                    configTarget.getClass();
                    configTarget.setEGLConfigChooser(new D7.a_2(configTarget, 8, 16));
                    renderer.e.setOpaque(false);
                    renderer.e.setRenderer(renderer.b);
                    renderer.e.setRenderMode(0);
                    renderer.e.b();
                } else {
                    // This branch wires a D7.q_2 surface view to the renderer held in imageView.c,
                    // recording it in renderer.d with renderer.c set to 0.
                    GLSurfaceView surfaceView = new D7.q_2(imageView, context);
                    imageView.b = surfaceView;
                    D7.o_2 renderer = imageView.c;
                    renderer.c = 0;
                    renderer.d = surfaceView;
                    // A GLSurfaceView needs its client version and config chooser set before
                    // setRenderer, which is why these calls come first.
                    surfaceView.setEGLContextClientVersion(2);
                    // The config asks for 8 bits each of red, green, blue and alpha, a 16-bit
                    // depth buffer and no stencil.
                    renderer.d.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                    renderer.d.getHolder().setFormat(1);
                    renderer.d.setRenderer(renderer.b);
                    renderer.d.setRenderMode(0);
                    // requestRender asks for a first frame so the view draws without waiting for
                    // another trigger.
                    renderer.d.requestRender();
                }
                // The GL view is added as a child only after it is fully configured.
                imageView.addView(imageView.b);
                // Every filter except BlurFilter switches the preview view to render mode 1; a
                // blur preview keeps the mode the view already has.
                if (!(filter instanceof BlurFilter)) {
                    imageView.setRenderMode(1);
                }
                // A page with no stored bitmap passes null to setImage.
                imageView.setImage((Bitmap) ((Map) state.getValue()).get(Integer.valueOf(i2)));
                return imageView;
            default:
                State labelOffset$delegate = (MutableState) obj2;
                m0_2 labelWidth$delegate = (m0_2) state;
                e1.b_2 offset = (e1.b_2) obj;
                x7.b_2.D(labelOffset$delegate, "$labelOffset$delegate");
                x7.b_2.D(labelWidth$delegate, "$labelWidth$delegate");
                x7.b_2.D(offset, "$this$offset");
                // Center the label horizontally on its offset
                return new e1.h_2(T2.f_2.e((int) r0.c_2.d(((r0.c_2) labelOffset$delegate.getValue()).a) - ((g1_2) labelWidth$delegate).h() / 2, i2));
        }
    }

    /**
     * Kind 1 constructor: i becomes the y value, the MutableState holds the label offset and the
     * m0_2 holds the label width.
     */
    public PreviewViewFactory(int i, MutableState mutableState, m0_2 m0_2Var) {
        this.kind = 1;
        this.index = i;
        this.filter = mutableState;
        this.bitmapState = m0_2Var;
    }
}
