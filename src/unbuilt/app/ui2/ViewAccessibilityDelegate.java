/*
 * Adds accessibility data for one of three Material host views, picked by variant: 0 for a
 * MaterialButtonToggleGroup, 1 for a CheckableImageButton, anything else for a
 * NavigationMenuItemView. c adjusts the event only for variant 1. d always lets the wrapped
 * delegate fill the node first, then adds data specific to the host. The host passed in must match
 * the variant, since each branch casts it.
 */
package app.ui2;

import D1.i_2;
import D1.j_2;

import C1.b_2;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ViewAccessibilityDelegate extends b_2 {

    public final int variant;

    public final View host;

    public ViewAccessibilityDelegate(View view, int variant) {
        this.variant = variant;
        this.host = view;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.variant) {
            case 1:
                super.c(view, accessibilityEvent);
                // The same host field d also feeds nodeInfo.w in d, so the event and the node
                // agree.
                accessibilityEvent.setChecked(((CheckableImageButton) this.host).d);
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void d(View view, j_2 nodeInfo) {
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        int variant = this.variant;
        View hostView = this.host;
        switch (variant) {
            case 0:
                // The wrapped platform delegate fills the node before any extra data is set.
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.h0());
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) hostView;
                int ignored = MaterialButtonToggleGroup.y;
                materialButtonToggleGroup.getClass();
                // Position of the button among the preceding buttons that pass the group's check
                int position = -1;
                // position stays -1 when view is not a MaterialButton or is not found among the
                // children. For example, with children A (passes c), a plain View, B (fails c),
                // and then view, position is 1.
                if (view instanceof MaterialButton) {
                    int counted = 0;
                    for (int child = 0; child < materialButtonToggleGroup.getChildCount(); child++) {
                        if (materialButtonToggleGroup.getChildAt(child) == view) {
                            position = counted;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(child) instanceof MaterialButton
                                && materialButtonToggleGroup.c(child)) {
                            counted++;
                        }
                    }
                }
                // Casts view to MaterialButton regardless of the check above, so view must be a
                // MaterialButton.
                nodeInfo.A(i_2.a(0, 1, position, 1, ((MaterialButton) view).C));
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.h0());
                CheckableImageButton checkableImageButton = (CheckableImageButton) hostView;
                nodeInfo.v(checkableImageButton.e);
                nodeInfo.w(checkableImageButton.d);
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.h0());
                nodeInfo.v(((NavigationMenuItemView) hostView).L);
                return;
        }
    }
}
