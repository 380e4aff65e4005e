/*
 * Returns a default value chosen by variant as a plain Object, so each caller must cast to
 * whatever its own variant yields.
 */
package app.ui;

public final class FlowDefaults implements U7.a_2 {
    public final int variant;

    public FlowDefaults(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke() {
        Z.C1_2 policy = Z.C1_2.a;
        // Variants 0, 1, 5 and 8 make the same m0 call over FALSE, 6 calls it over TRUE and 7 over
        // a G7.l_2; variant 3 gives a boxed Integer 2.
        switch (this.variant) {
            case 0:
                return Y3.b_2.m0(Boolean.FALSE, policy);
            case 1:
                return Y3.b_2.m0(Boolean.FALSE, policy);
            case 2:
                return G7.E_2.a;
            case 3:
                return 2;
            case 4:
                return K5.f_2.c0(0);
            case 5:
                return Y3.b_2.m0(Boolean.FALSE, policy);
            case 6:
                return Y3.b_2.m0(Boolean.TRUE, policy);
            case 7:
                return Y3.b_2.m0(new G7.l_2(Boolean.FALSE, -1), policy);
            case 8:
                return Y3.b_2.m0(Boolean.FALSE, policy);
            case 9:
                return s8.C_2.b;
            case 10:
                return s8.v_2.b;
            case 11:
                return s8.s_2.b;
            case 12:
                return s8.z_2.b;
            case 13:
                return s8.g_2.b;
            // Reached by 14 and any other value; variant 10 returns s8.v_2.b, but this branch
            // returns s8.v_2.a.
            default:
                return s8.v_2.a;
        }
    }
}
