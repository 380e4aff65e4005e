/*
 * invoke runs one of seven actions chosen by kind, casting argument and context to the types that
 * action needs. Kinds 0 and 2 open a link or this app's store page, 1 and 3 set values on holders,
 * 4 and 5 build descriptors for a serializer, and any other kind handles a descriptor's names.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MultiActionCallback implements U7.a_2 {
    public final int kind;
    public final Object argument;
    public final Object context;

    /**
     * kind must match the types of argument and context; a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public MultiActionCallback(int kind, Object argument, Object context) {
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }

    @Override
    public Object invoke() {
        G7.E_2 unit = G7.E_2.a;
        int kind = this.kind;
        Object argument = this.argument;
        Object context = this.context;
        switch (kind) {
            case 0: {
                String link = (String) argument;
                Context ctx = (Context) context;
                x7.b_2.D(link, "$link");
                x7.b_2.D(ctx, "$context");
                try {
                    // A Throwable from startActivity, for example when no app handles VIEW for the
                    // URI, is caught and handed to x7.b_2.T.
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                } catch (Throwable e) {
                    x7.b_2.T(e);
                }
                return unit;
            }
            case 1: {
                U7.a_2 deleteAccount = (U7.a_2) argument;
                Z.p0_2 showDeleteAccountDialog = (Z.p0_2) context;
                x7.b_2.D(deleteAccount, "$deleteAccount");
                x7.b_2.D(showDeleteAccountDialog, "$showDeleteAccountDialog$delegate");
                // The flag is set to false before deleteAccount runs, so anything deleteAccount
                // reads from it already sees false.
                showDeleteAccountDialog.setValue(Boolean.FALSE);
                deleteAccount.invoke();
                return unit;
            }
            case 2: {
                D.z_2 columnScope = (D.z_2) argument;
                Context ctx = (Context) context;
                x7.b_2.D(columnScope, "$this_Column");
                x7.b_2.D(ctx, "$context");
                try {
                    // Uses this app's own package name, so the store link matches whatever package
                    // is installed.
                    String storeLink = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeLink)));
                } catch (Throwable e) {
                    x7.b_2.T(e);
                }
                return unit;
            }
            case 3: {
                Z.p0_2 isSeeking = (Z.p0_2) argument;
                Z.p0_2 showLabel = (Z.p0_2) context;
                x7.b_2.D(isSeeking, "$isSeeking$delegate");
                x7.b_2.D(showLabel, "$showLabel$delegate");
                Boolean hidden = Boolean.FALSE;
                isSeeking.setValue(hidden);
                Integer noIndex = -1;
                // Both holders are reset: isSeeking to false, and showLabel to a new two-value
                // object holding false and -1.
                showLabel.setValue(new G7.l_2(hidden, noIndex));
                return unit;
            }
            case 4: {
                r8.y_2 serializer = (r8.y_2) context;
                String serialName = (String) argument;
                x7.b_2.D(serializer, "this$0");
                x7.b_2.D(serialName, "$serialName");
                // A descriptor already stored on the serializer is reused; a new one is built only
                // when none is stored.
                p8.h_2 descriptor = (p8.h_2) (Object) serializer.d;
                if (descriptor == null) {
                    Enum[] values;
                    // The new descriptor is sized to the enum array's length and gets each
                    // constant's name in array order, each one added through k with false.
                    r8.x_2 enumDescriptor = new r8.x_2(serialName, (values = (Enum[]) serializer.c).length);
                    descriptor = enumDescriptor;
                    for (Enum value : values) {
                        enumDescriptor.k(value.name(), false);
                    }
                }
                return descriptor;
            }
            case 5: {
                String serialName = (String) argument;
                r8.y_2 serializer = (r8.y_2) context;
                x7.b_2.D(serialName, "$serialName");
                x7.b_2.D(serializer, "this$0");
                // Names the descriptor serialName, gives it no element descriptors, and attaches a
                // kind-6 MultiCallback over the same serializer.
                return C0.d_2.m0(serialName, p8.n_2.a, new p8.h_2[0], new MultiCallback(serializer, 6));
            }
            default: {
                p8.h_2 descriptor = (p8.h_2) argument;
                r2.a_2.z(context);
                x7.b_2.D(descriptor, "$this_serializationNamesIndices");
                x7.b_2.D(null, "$strategy");
                int elementsCount = descriptor.d();
                String[] names = new String[elementsCount];
                if (elementsCount > 0) {
                    descriptor.e(0);
                    throw null;
                }
                return names;
            }
        }
    }

    /**
     * Fixes kind to 4 and stores serialName as argument and the serializer as context, matching
     * the casts in that case.
     */
    public MultiActionCallback(String serialName, r8.y_2 serializer) {
        this.kind = 4;
        this.context = serializer;
        this.argument = serialName;
    }
}
