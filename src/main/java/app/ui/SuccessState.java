/*
 * A UiState that carries one non-null UserData and is compared by value through that object.
 */
package app.ui;

import app.model.UserData;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState
implements UiState {
    public final UserData userData;

    public SuccessState(UserData userData) {
        // Null is rejected here with an exception, so equals, hashCode and toString can use
        // userData without checks.
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.userData = userData;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessState)) {
            return false;
        }
        // Compares with UserData.equals, so two states are equal exactly when their UserData
        // objects are.
        return Intrinsics.areEqual(this.userData, ((SuccessState)object).userData);
    }

    /**
     * hashCode uses only userData.darkThemeConfig while equals compares the whole userData. Equal states must
     * therefore agree on it.
     */
    public int hashCode() {
        return this.userData.getDarkThemeConfig().hashCode();
    }

    public String toString() {
        return "Success(userData=" + this.userData + ")";
    }
}
