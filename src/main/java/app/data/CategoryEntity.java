package app.data;

import r2.a_2;

import x7.b_2;

/**
 * The dates updated and created are kept as Strings, not parsed.
 */
public final class CategoryEntity {
    public final String created;

    public final String id;

    public final String name;
    public final String thumbnail;
    public final String updated;

    public CategoryEntity(String id, String name, String thumbnail, String updated, String created) {
        b_2.D(id, "id");
        b_2.D(name, "name");
        b_2.D(thumbnail, "thumbnail");
        b_2.D(updated, "updated");
        b_2.D(created, "created");
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.updated = updated;
        this.created = created;
    }

    /**
     * Compares every field and returns false at the first mismatch; a new field must be added
     * here, in hashCode and in toString.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        if (!b_2.j(this.id, categoryEntity.id)) {
            return false;
        }
        if (!b_2.j(this.name, categoryEntity.name)) {
            return false;
        }
        if (!b_2.j(this.thumbnail, categoryEntity.thumbnail)) {
            return false;
        }
        if (!b_2.j(this.updated, categoryEntity.updated)) {
            return false;
        }
        return b_2.j(this.created, categoryEntity.created);
    }

    public final int hashCode() {
        // Folds the same five fields as equals, starting from id.hashCode() * 31, so equal
        // entities hash alike.
        return this.created.hashCode() + a_2.c(this.updated, a_2.c(this.thumbnail, a_2.c(this.name, this.id.hashCode() * 31, 31), 31), 31);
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
        return a_2.m(sb, this.created, ')');
    }
}
