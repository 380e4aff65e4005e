package app.data;

import r2.a_2;

import x7.b_2;

public final class SearchResultsPaper {
    public final String paperId;
    public final int queryPosition;
    public final String searchQuery;

    /**
     * Takes searchQuery, queryPosition, paperId in that order, while equals, hashCode and toString
     * go searchQuery, paperId, queryPosition.
     */
    public SearchResultsPaper(String searchQuery, int queryPosition, String paperId) {
        b_2.D(searchQuery, "searchQuery");
        b_2.D(paperId, "paperId");
        this.searchQuery = searchQuery;
        this.paperId = paperId;
        this.queryPosition = queryPosition;
    }

    /**
     * All three fields must match, so the same paper at another position of the same query is a
     * distinct value.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsPaper)) {
            return false;
        }
        SearchResultsPaper searchResultsPaper = (SearchResultsPaper) obj;
        if (!b_2.j(this.searchQuery, searchResultsPaper.searchQuery)) {
            return false;
        }
        if (b_2.j(this.paperId, searchResultsPaper.paperId)) {
            return this.queryPosition == searchResultsPaper.queryPosition;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.queryPosition) + a_2.c(this.paperId, this.searchQuery.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultsPaper(searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", paperId=");
        sb.append(this.paperId);
        sb.append(", queryPosition=");
        return a_2.l(sb, this.queryPosition, ')');
    }
}
