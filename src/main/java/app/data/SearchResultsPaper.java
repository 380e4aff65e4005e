/*
 * Links a search query to one paper id and its position in that query's results, as a row of the
 * Room table "papers_search_results". The composite key (searchQuery, paperId) lets the same paper
 * appear under many queries but only once per query.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "papers_search_results", primaryKeys = {"searchQuery", "paperId"})
public final class SearchResultsPaper {
    @NonNull
    public final String paperId;
    // Not part of the primary key, yet equals and hashCode compare it. Two objects for the same
    // stored row therefore differ as values when their positions differ.
    public final int queryPosition;
    @NonNull
    public final String searchQuery;

    // Takes queryPosition between the two key strings; only the two strings are null-checked.
    public SearchResultsPaper(String searchQuery, int queryPosition, String paperId) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(paperId, "paperId");
        this.searchQuery = searchQuery;
        this.paperId = paperId;
        this.queryPosition = queryPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsPaper)) {
            return false;
        }
        SearchResultsPaper searchResultsPaper = (SearchResultsPaper) obj;
        if (!Intrinsics.areEqual(this.searchQuery, searchResultsPaper.searchQuery)) {
            return false;
        }
        if (Intrinsics.areEqual(this.paperId, searchResultsPaper.paperId)) {
            return this.queryPosition == searchResultsPaper.queryPosition;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.queryPosition) + (this.searchQuery.hashCode() * 31 + this.paperId.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultsPaper(searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", paperId=");
        sb.append(this.paperId);
        sb.append(", queryPosition=");
        sb.append(this.queryPosition);
        sb.append(')');
        return sb.toString();
    }
}
