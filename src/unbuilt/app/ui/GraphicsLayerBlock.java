/*
 * Graphics-layer block that reads progressState as a Number and passes its float value to i and
 * then j on the layer scope, then passes s0.Y_2.b to q.
 */
package app.ui;

public final class GraphicsLayerBlock implements U7.c_2 {

    public final Z.z1_2 progressState;

    public GraphicsLayerBlock(Z.z1_2 state) {
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        s0.D_2 scope = (s0.D_2) obj;
        x7.b_2.D(scope, "$this$graphicsLayer");
        Z.z1_2 state = this.progressState;
        float floatValue = ((Number) state.getValue()).floatValue();
        // The argument must be an s0.D_2 that is also an s0.Q_2, or this cast fails with
        // ClassCastException.
        s0.Q_2 layerScope = (s0.Q_2) scope;
        layerScope.i(floatValue);
        layerScope.j(((Number) state.getValue()).floatValue());
        layerScope.q(s0.Y_2.b);
        return G7.E_2.a;
    }
}
