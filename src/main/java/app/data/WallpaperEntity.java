/*
 * Models one row of the Room table "papers", keyed by id, with seven null-checked strings, an
 * isInFavourite flag and a long timeStamp. Every field is final, so the favourite flag changes
 * only by building a new instance with copyWithFavourite. equals and hashCode cover all nine
 * fields. Flipping the flag therefore yields an unequal value that Room still matches to the same
 * row by id.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "papers")
public final class WallpaperEntity {
    public final String category;
    public final String created;
    public final String designer;

    @PrimaryKey
    @NonNull
    public final String id;
    public final String image;
    /**
     * Kept on the paper row itself, and equals treats it like any other field, so a set of
     * entities can hold the same id twice with different flags.
     */
    public final boolean isInFavourite;

    public final long timeStamp;
    public final String thumbnail;

    public final String title;

    public WallpaperEntity(String id, String title, String category, String thumbnail, String image, String designer, String created, boolean isInFavourite, long timeStamp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(designer, "designer");
        Intrinsics.checkNotNullParameter(created, "created");
        this.id = id;
        this.title = title;
        this.category = category;
        this.thumbnail = thumbnail;
        this.image = image;
        this.designer = designer;
        this.created = created;
        this.isInFavourite = isInFavourite;
        this.timeStamp = timeStamp;
    }

    /**
     * Copies the eight other fields from the given entity unchanged into a new object and leaves
     * the argument as it was. Passing the flag the entity already has still returns a distinct but
     * equal instance.
     */
    public static WallpaperEntity copyWithFavourite(WallpaperEntity wallpaperEntity, boolean isInFavourite) {
        return new WallpaperEntity(wallpaperEntity.id, wallpaperEntity.title, wallpaperEntity.category, wallpaperEntity.thumbnail, wallpaperEntity.image, wallpaperEntity.designer, wallpaperEntity.created, isInFavourite, wallpaperEntity.timeStamp);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperEntity)) {
            return false;
        }
        WallpaperEntity wallpaperEntity = (WallpaperEntity) obj;
        if (!Intrinsics.areEqual(this.id, wallpaperEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, wallpaperEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, wallpaperEntity.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, wallpaperEntity.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, wallpaperEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designer, wallpaperEntity.designer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, wallpaperEntity.created)) {
            return false;
        }
        // The primitive fields come last and are compared with != and == rather than
        // Intrinsics.areEqual.
        if (this.isInFavourite != wallpaperEntity.isInFavourite) {
            return false;
        }
        return this.timeStamp == wallpaperEntity.timeStamp;
    }

    public final int hashCode() {
        // Folds id through created with multiplier 31, then adds the flag via Boolean.hashCode
        // (1231 for true, 1237 for false), then Long.hashCode of timeStamp. Flipping the flag
        // alone shifts the result by 6 * 31 = 186, modulo int wrap-around.
        return Long.hashCode(this.timeStamp) + (((((((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.category.hashCode()) * 31 + this.thumbnail.hashCode()) * 31 + this.image.hashCode()) * 31 + this.designer.hashCode()) * 31 + this.created.hashCode()) * 31 + Boolean.hashCode(this.isInFavourite)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WallpaperEntity(id=");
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
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", isInFavourite=");
        sb.append(this.isInFavourite);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(')');
        return sb.toString();
    }
}
