/*
 * Connects a view drag helper to a bottom sheet behaviour. Capture is refused in some states,
 * sideways motion is pinned, vertical motion is clamped, and each new top is passed to u. On
 * release, velocity and position choose a target state for E to settle to. The callback keeps no
 * state of its own; every decision reads the behaviour's fields.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.ViewDragCallback;

import java.lang.ref.Reference;

import util.Numbers;

public final class BottomSheetDragCallback extends ViewDragCallback {
    public final BottomSheetBehavior sheet;

    public BottomSheetDragCallback(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        int collapsedOffset = sheet.x();
        // getViewVerticalDragRange also serves as a clamp bound here, so changing it changes how
        // far the sheet can be dragged.
        return Numbers.clamp(top, collapsedOffset, getViewVerticalDragRange(child));
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        BottomSheetBehavior sheet = this.sheet;
        if (sheet.I) {
            return sheet.T;
        }
        return sheet.G;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            BottomSheetBehavior sheet = this.sheet;
            if (sheet.K) {
                sheet.C(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        sheet.u(top);
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // 3, 4, 5 and 6 are the sheet states the released view settles to; 6 unless a branch picks another
        int targetState = 6;
        BottomSheetBehavior sheet = this.sheet;
        // Negative y velocity is an upward fling: with b set it picks 3, otherwise it picks 3 only
        // if the top is at or above E.
        if (yvel < 0.0f) {
            if (sheet.b) {
                targetState = 3;
            } else {
                int top = child.getTop();
                System.currentTimeMillis();
                if (top <= sheet.E) {
                    targetState = 3;
                }
            }
        } else if (sheet.I && sheet.D(child, yvel)) {
            if (!(Math.abs(xvel) < Math.abs(yvel) && yvel > sheet.d)) {
                int top = child.getTop();
                int i = (sheet.x() + sheet.T) / 2;
                if (top <= i) {
                    if (sheet.b || Math.abs(child.getTop() - sheet.x()) < Math.abs(child.getTop() - sheet.E)) {
                        targetState = 3;
                    }
                } else {
                    targetState = 5;
                }
            } else {
                targetState = 5;
            }
        } else if (yvel == 0.0f || Math.abs(xvel) > Math.abs(yvel)) {
            int top = child.getTop();
            if (sheet.b) {
                if (Math.abs(top - sheet.D) < Math.abs(top - sheet.G)) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else if (top < sheet.E) {
                if (top < Math.abs(top - sheet.G)) {
                    targetState = 3;
                }
            } else if (Math.abs(top - sheet.E) >= Math.abs(top - sheet.G)) {
                targetState = 4;
            }
        } else if (sheet.b || Math.abs(child.getTop() - sheet.E) >= Math.abs(child.getTop() - sheet.G)) {
            targetState = 4;
        }
        sheet.getClass();
        sheet.E(child, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior sheet = this.sheet;
        int i = sheet.L;
        if (i == 1) {
            return false;
        }
        if (sheet.a0) {
            return false;
        }
        // In state 3 with the same pointer as Y, a child that can still scroll upward keeps the
        // gesture and the sheet is not captured.
        if (i == 3 && sheet.Y == pointerId) {
            Reference scroll = sheet.V;
            View scrollingChild = null;
            if (scroll != null) {
                scrollingChild = (View) scroll.get();
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference ref = sheet.U;
        return ref != null && ref.get() == child;
    }
}
