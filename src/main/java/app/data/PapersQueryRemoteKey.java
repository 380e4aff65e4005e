/*
 * Stores one int nextPageKey per search query string in the Room table "papers_query_remote_keys".
 * Because searchQuery is the primary key, each query has at most one row.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "papers_query_remote_keys")
public final class PapersQueryRemoteKey {
    /**
     * No range check is made here, so zero or negative values are stored as given.
     */
    public final int nextPageKey;
    @PrimaryKey
    @NonNull
    public final String searchQuery;

    public PapersQueryRemoteKey(String searchQuery, int nextPageKey) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.nextPageKey = nextPageKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PapersQueryRemoteKey)) {
            return false;
        }
        PapersQueryRemoteKey papersQueryRemoteKey = (PapersQueryRemoteKey) obj;
        if (Intrinsics.areEqual(this.searchQuery, papersQueryRemoteKey.searchQuery)) {
            return this.nextPageKey == papersQueryRemoteKey.nextPageKey;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so for query "a" (hash 97) and nextPageKey 2
        // the result is 97 * 31 + 2 = 3009.
        return Integer.hashCode(this.nextPageKey) + (this.searchQuery.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PapersQueryRemoteKey(searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", nextPageKey=");
        sb.append(this.nextPageKey);
        sb.append(')');
        return sb.toString();
    }
}
