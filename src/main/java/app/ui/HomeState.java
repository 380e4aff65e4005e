/*
 * Immutable value for the home screen's query, category and sign-in flag, with equality, hash and
 * text form built from all three fields. Only the query must be non-null; the category and the
 * flag may be null, and a null flag is a different state from false.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class HomeState {
    public final String currentCategory;
    public final Boolean isAuthenticated;
    public final String currentQuery;

    public HomeState(String currentQuery, String currentCategory, Boolean isAuthenticated) {
        // A null query throws here, before any field is set, which lets hashCode call
        // currentQuery.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(currentQuery, "currentQuery");
        this.currentQuery = currentQuery;
        this.currentCategory = currentCategory;
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public final boolean equals(Object obj) {
        HomeState homeState;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeState)) {
            return false;
        }
        homeState = (HomeState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two states that both have no category
        // or flag still match.
        return Intrinsics.areEqual(this.currentQuery, homeState.currentQuery) && Intrinsics.areEqual(this.currentCategory, homeState.currentCategory) && Intrinsics.areEqual(this.isAuthenticated, homeState.isAuthenticated);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme, and a null category or flag adds 0: query "a" with both
        // left null hashes to "a".hashCode() * 961.
        int hashCode = this.currentQuery.hashCode() * 31;
        String str = this.currentCategory;
        return (hashCode + (str == null ? 0 : str.hashCode())) * 31 + (this.isAuthenticated == null ? 0 : this.isAuthenticated.hashCode());
    }

    @Override
    public final String toString() {
        return "HomeState(currentQuery=" + this.currentQuery + ", currentCategory=" + this.currentCategory + ", isAuthenticated=" + this.isAuthenticated + ")";
    }
}
