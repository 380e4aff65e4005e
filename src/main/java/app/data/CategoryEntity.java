/*
 * Models one row of the Room table "categories" as an immutable value. The constructor rejects a
 * null for any of its five strings. equals, hashCode and toString cover every field, so two
 * instances match only when id, name, thumbnail, updated and created all match.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "categories")
public final class CategoryEntity {
    public final String created;

    /**
     * The id alone is the primary key, so Room identifies a category by id even though equals also
     * compares the other four fields.
     */
    @PrimaryKey
    @NonNull
    public final String id;

    public final String name;
    public final String thumbnail;
    public final String updated;

    /**
     * Parameter order differs from field declaration order: created comes last here but is
     * declared first.
     */
    public CategoryEntity(String id, String name, String thumbnail, String updated, String created) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(updated, "updated");
        Intrinsics.checkNotNullParameter(created, "created");
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.updated = updated;
        this.created = created;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        if (!Intrinsics.areEqual(this.id, categoryEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, categoryEntity.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated, categoryEntity.updated)) {
            return false;
        }
        return Intrinsics.areEqual(this.created, categoryEntity.created);
    }

    public final int hashCode() {
        // Folds the field hashes in constructor order with multiplier 31, wrapping on int
        // overflow. With field hashes 1, 2, 3, 4, 5 the steps give 33, 1026, 31810, then 986115.
        return this.created.hashCode() + (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.thumbnail.hashCode()) * 31 + this.updated.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", updated=");
        sb.append(this.updated);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(')');
        return sb.toString();
    }
}
