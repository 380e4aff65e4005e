/*
 * Maps an offset scope to an e1.h_2 whose first coordinate is 0 and whose second comes from
 * offsetStep, with one formula for kind 0 and another for every other kind.
 */
package app.edits;

import U7.Function1;

public final class ItemOffsetModifier implements Function1 {
    public final int kind;
    public final int offsetStep;

    /**
     * The first argument is the step and the second is the kind.
     */
    public ItemOffsetModifier(int i, int kind) {
        this.kind = kind;
        this.offsetStep = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int i = this.offsetStep;
        e1.b_2 offset = (e1.b_2) obj;
        // With offsetStep 2, kind 0 gives 2 * 140 = 280, while kind 1 or any other kind gives 2 +
        // 30 = 32.
        switch (kind) {
            case 0:
                x7.b_2.D(offset, "$this$offset");
                return new e1.h_2(T2.f_2.e(0, i * 140));
            case 1:
                x7.b_2.D(offset, "$this$offset");
                return new e1.h_2(T2.f_2.e(0, i + 30));
            default:
                x7.b_2.D(offset, "$this$offset");
                return new e1.h_2(T2.f_2.e(0, i + 30));
        }
    }
}
