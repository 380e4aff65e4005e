package app.data;

import r2.a_2;

import x7.b_2;

public final class PapersQueryRemoteKey {
    public final int nextPageKey;
    public final String searchQuery;

    public PapersQueryRemoteKey(String searchQuery, int nextPageKey) {
        b_2.D(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.nextPageKey = nextPageKey;
    }

    /**
     * Keys for the same query with a different nextPageKey are unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PapersQueryRemoteKey)) {
            return false;
        }
        PapersQueryRemoteKey papersQueryRemoteKey = (PapersQueryRemoteKey) obj;
        if (b_2.j(this.searchQuery, papersQueryRemoteKey.searchQuery)) {
            return this.nextPageKey == papersQueryRemoteKey.nextPageKey;
        }
        return false;
    }

    public final int hashCode() {
        // Example: searchQuery "a" hashes to 97, times 31 is 3007; with nextPageKey 2 the result
        // is 3009.
        return Integer.hashCode(this.nextPageKey) + (this.searchQuery.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PapersQueryRemoteKey(searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", nextPageKey=");
        return a_2.l(sb, this.nextPageKey, ')');
    }
}
