/*
 * Saves and restores a bottom sheet behaviour's state, peek height and three flags through a
 * parcel, on top of the view state saved by the parent class.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dispatch2.ParcelCreator;

import savedstate.ViewSavedState;

public final class BottomSheetSavedState extends ViewSavedState {

    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new ParcelCreator(6);
    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public BottomSheetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readInt();
        this.peekHeight = in.readInt();
        // Flags are read as ints, 1 meaning true and any other value false. They must be read in
        // the same order writeToParcel writes them.
        this.fitToContents = in.readInt() == 1;
        this.hideable = in.readInt() == 1;
        this.skipCollapsed = in.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        this.state = behavior.L;
        this.peekHeight = behavior.e;
        this.fitToContents = behavior.b;
        this.hideable = behavior.I;
        this.skipCollapsed = behavior.J;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        // Write order must match the parcel constructor: state, peek height, then the three flags,
        // each as 1 or 0.
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
