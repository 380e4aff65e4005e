/*
 * Models one row of the Room table "favourites": six strings, each checked for null in the
 * constructor, plus a primitive long timeStamp that needs no check. equals, hashCode and toString
 * take in all seven fields. A favourite with a changed timeStamp is therefore a different value
 * even with the same id, while Room still keys the row by id alone.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "favourites")
public final class FavouriteEntity {
    public final String category;
    public final String designer;

    @PrimaryKey
    @NonNull
    public final String id;
    public final String image;

    public final long timeStamp;
    public final String thumbnail;

    public final String title;

    /**
     * The parameter order (id, title, category, thumbnail, image, designer, timeStamp) is the
     * order in which equals, hashCode and toString visit the fields.
     */
    public FavouriteEntity(String id, String title, String category, String thumbnail, String image, String designer, long timeStamp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(designer, "designer");
        this.id = id;
        this.title = title;
        this.category = category;
        this.thumbnail = thumbnail;
        this.image = image;
        this.designer = designer;
        this.timeStamp = timeStamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouriteEntity)) {
            return false;
        }
        FavouriteEntity favouriteEntity = (FavouriteEntity) obj;
        if (!Intrinsics.areEqual(this.id, favouriteEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, favouriteEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, favouriteEntity.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, favouriteEntity.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, favouriteEntity.image)) {
            return false;
        }
        if (Intrinsics.areEqual(this.designer, favouriteEntity.designer)) {
            // Reached only when all six strings match; the timeStamp comparison alone then decides
            // the result.
            return this.timeStamp == favouriteEntity.timeStamp;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same 31-based fold over the strings in constructor order, ending with
        // Long.hashCode of timeStamp, which XORs its high and low 32 bits. For timeStamp 5 that
        // term is 5, and for 4294967296 (2^32) it is 1.
        return Long.hashCode(this.timeStamp) + (((((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.category.hashCode()) * 31 + this.thumbnail.hashCode()) * 31 + this.image.hashCode()) * 31 + this.designer.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FavouriteEntity(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", designer=");
        sb.append(this.designer);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(')');
        return sb.toString();
    }
}
