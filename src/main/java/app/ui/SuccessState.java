package app.ui;

public final class SuccessState
implements UiState {
    public final u5.l_2 userData;

    public SuccessState(u5.l_2 l_22) {
        x7.b_2.D(l_22, "userData");
        this.userData = l_22;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessState)) {
            return false;
        }
        u5.l_2 l_22 = this.userData;
        object = ((SuccessState)object).userData;
        return x7.b_2.j(l_22, object);
    }

    /**
     * hashCode uses only userData.a while equals compares the whole userData. Equal states must
     * therefore agree on a.
     */
    public int hashCode() {
        return this.userData.a.hashCode();
    }

    public String toString() {
        return "Success(userData=" + this.userData + ")";
    }
}
