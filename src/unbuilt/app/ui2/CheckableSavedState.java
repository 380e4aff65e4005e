/*
 * Adds a checked flag to the parceled state of its superclass. writeToParcel writes super's data
 * and then one int, and the Parcel constructor reads them back in the same order.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import N1.b_2;

import app.dispatch2.P0_2;

public final class CheckableSavedState extends b_2 {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new P0_2(7);
    public boolean checked;

    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            getClass().getClassLoader();
        }
        // Only 1 reads as true; 0 or any other int gives false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
