/*
 * Pairs a ScreenState with a ScreenHandler under ScreenCallback and three other interfaces, and
 * declares no methods of its own.
 */
package app.ui;

public final class ScreenBinding implements ScreenCallback, x7.a_2, x7.h_2, A7.a_2 {

    public final ScreenState state;
    public final ScreenHandler handler;

    public ScreenBinding(ScreenState screenState, ScreenHandler screenHandler) {
        this.state = screenState;
        this.handler = screenHandler;
    }
}
