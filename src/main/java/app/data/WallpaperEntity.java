package app.data;

import r2.a_2;

import u2.d_2;

import x7.b_2;

public final class WallpaperEntity {
    public final String category;
    public final String created;
    public final String designer;

    public final String id;
    public final String image;
    public final boolean isInFavourite;

    public final long timeStamp;
    public final String thumbnail;

    public final String title;

    /**
     * Nine positional arguments; isInFavourite comes just before timeStamp.
     */
    public WallpaperEntity(String id, String title, String category, String thumbnail, String image, String designer, String created, boolean isInFavourite, long timeStamp) {
        b_2.D(id, "id");
        b_2.D(title, "title");
        b_2.D(category, "category");
        b_2.D(thumbnail, "thumbnail");
        b_2.D(image, "image");
        b_2.D(designer, "designer");
        b_2.D(created, "created");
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
     * Copies every field except isInFavourite, which takes the argument; timeStamp is carried over
     * unchanged. A field added to the class must be added to this constructor call too.
     */
    public static WallpaperEntity copyWithFavourite(WallpaperEntity wallpaperEntity, boolean isInFavourite) {
        String id = wallpaperEntity.id;
        b_2.D(id, "id");
        String title = wallpaperEntity.title;
        b_2.D(title, "title");
        String category = wallpaperEntity.category;
        b_2.D(category, "category");
        String thumbnail = wallpaperEntity.thumbnail;
        b_2.D(thumbnail, "thumbnail");
        String image = wallpaperEntity.image;
        b_2.D(image, "image");
        String designer = wallpaperEntity.designer;
        b_2.D(designer, "designer");
        String created = wallpaperEntity.created;
        b_2.D(created, "created");
        return new WallpaperEntity(id, title, category, thumbnail, image, designer, created, isInFavourite, wallpaperEntity.timeStamp);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperEntity)) {
            return false;
        }
        WallpaperEntity wallpaperEntity = (WallpaperEntity) obj;
        if (!b_2.j(this.id, wallpaperEntity.id)) {
            return false;
        }
        if (!b_2.j(this.title, wallpaperEntity.title)) {
            return false;
        }
        if (!b_2.j(this.category, wallpaperEntity.category)) {
            return false;
        }
        if (!b_2.j(this.thumbnail, wallpaperEntity.thumbnail)) {
            return false;
        }
        if (!b_2.j(this.image, wallpaperEntity.image)) {
            return false;
        }
        if (!b_2.j(this.designer, wallpaperEntity.designer)) {
            return false;
        }
        if (!b_2.j(this.created, wallpaperEntity.created)) {
            return false;
        }
        // isInFavourite takes part in equality, so a copy from copyWithFavourite with the flag
        // flipped is unequal to the original.
        if (this.isInFavourite != wallpaperEntity.isInFavourite) {
            return false;
        }
        return this.timeStamp == wallpaperEntity.timeStamp;
    }

    public final int hashCode() {
        // Folds the fields in constructor order from id.hashCode() * 31, adding timeStamp last
        // through Long.hashCode; keep it matched to equals.
        return Long.hashCode(this.timeStamp) + d_2.d(this.isInFavourite, a_2.c(this.created, a_2.c(this.designer, a_2.c(this.image, a_2.c(this.thumbnail, a_2.c(this.category, a_2.c(this.title, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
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
