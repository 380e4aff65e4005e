/*
 * Writes a status into one of three state holders when callback a, b or c runs. a stores a new
 * LoadingStatus in loadingState, b stores the shared ErrorStatus in errorState, and c stores the
 * shared LoadedStatus in loadedState. In each method the switch on kind has two branches that
 * store the same value.
 */
package app.ui;

public final class PageStateCallbacks implements j3.i_2 {
    public final int kind;
    public final Z.p0_2 loadedState;
    public final Z.p0_2 loadingState;
    public final Z.p0_2 errorState;

    /**
     * Note the argument order: loadedState comes first and kind comes last.
     */
    public PageStateCallbacks(Z.p0_2 loadedState, Z.p0_2 loadingState, Z.p0_2 errorState, int kind) {
        this.kind = kind;
        this.loadedState = loadedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override // j3.i_2
    public final void a() {
        int i = this.kind;
        Z.p0_2 loadingState = this.loadingState;
        switch (i) {
            case 0:
                // A fresh LoadingStatus is built on every call, whereas b and c reuse a single
                // INSTANCE.
                loadingState.setValue(new LoadingStatus());
                break;
            default:
                loadingState.setValue(new LoadingStatus());
                break;
        }
    }

    @Override // j3.i_2
    public final void b() {
        ErrorStatus errorStatus = ErrorStatus.INSTANCE;
        int i = this.kind;
        Z.p0_2 errorState = this.errorState;
        switch (i) {
            case 0:
                errorState.setValue(errorStatus);
                break;
            default:
                errorState.setValue(errorStatus);
                break;
        }
    }

    @Override // j3.i_2
    public final void c() {
        LoadedStatus loadedStatus = LoadedStatus.INSTANCE;
        int i = this.kind;
        Z.p0_2 loadedState = this.loadedState;
        switch (i) {
            case 0:
                loadedState.setValue(loadedStatus);
                break;
            default:
                loadedState.setValue(loadedStatus);
                break;
        }
    }
}
