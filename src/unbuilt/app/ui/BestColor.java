/*
 * Parcelable holder for three optional colour ints (background, text and first foreground), with
 * value equality across all three. When written to a parcel, each colour is emitted in field order
 * as a presence flag followed, if present, by its value. The reading side must follow that same
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class BestColor implements Parcelable {
    /**
     * Rebuilding from a Parcel goes through this creator, which has to consume the flags and
     * values in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BestColor> CREATOR = new G.e_2(14);
    public final Integer backgroundColor;
    public final Integer textColor;
    public final Integer firstForegroundColor;

    public BestColor(Integer backgroundColor, Integer textColor, Integer firstForegroundColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.firstForegroundColor = firstForegroundColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BestColor)) {
            return false;
        } else {
            BestColor bestColor = (BestColor) other;
            // Fields are compared pairwise in declaration order, and the first mismatch ends the
            // check.
            if (!x7.b_2.j(this.backgroundColor, bestColor.backgroundColor)) {
                return false;
            } else if (!x7.b_2.j(this.textColor, bestColor.textColor)) {
                return false;
            } else {
                return x7.b_2.j(this.firstForegroundColor, bestColor.firstForegroundColor);
            }
        }
    }

    @Override
    public int hashCode() {
        // Holds the foreground hash and stays 0 when that colour is null, so a BestColor with all
        // three colours null hashes to 0.
        int lastHash = 0;
        Integer color = this.backgroundColor;
        int result = (color == null ? 0 : color.hashCode()) * 31;
        color = this.textColor;
        result = (result + (color == null ? 0 : color.hashCode())) * 31;
        Integer foreground = this.firstForegroundColor;
        if (foreground != null) {
            lastHash = foreground.hashCode();
        }

        // Example: background 1, text 2 and foreground 3 give ((1*31)+2)*31+3 = 1026.
        return result + lastHash;
    }

    @Override
    public String toString() {
        Integer background = this.backgroundColor;
        Integer text = this.textColor;
        Integer foreground = this.firstForegroundColor;
        return "BestColor(backgroundColor=" + background + ", textColor=" + text + ", firstForegroundColor=" + foreground + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        x7.b_2.D(dest, "dest");
        // Each nullable color is written as a presence flag followed by its value
        Integer color = this.backgroundColor;
        // Example: a null background, text 7 and a null foreground write the ints 0, 1, 7, 0. A
        // reader that sees 0 must not read a value after it.
        if (color == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(color);
        }

        color = this.textColor;
        if (color == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(color);
        }

        color = this.firstForegroundColor;
        if (color == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(color);
        }

    }
}
