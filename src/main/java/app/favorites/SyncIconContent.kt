/*
 * Provides the two-arrow sync icon as a composable value, building its path once and keeping it in
 * a file-level variable.
 */
package app.favorites

import androidx.compose.material.Icon
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Built on first use and reused afterwards
private var instance: ImageVector? = null

/**
 * Builds the vector only while instance is null, so later compositions reuse the same ImageVector;
 * the !! below depends on that assignment.
 */
val SyncIconContent: @Composable () -> Unit = {
    if (instance == null) {
        instance = materialIcon(name = "Outlined.Sync") {
            materialPath {
                // Coordinates are in the 24 by 24 viewport of materialIcon; this subpath is the
                // upper arrow and its arc.
                moveTo(12f, 4f)
                lineTo(12f, 1f)
                lineTo(8f, 5f)
                // From (8, 5) this reaches (12, 9), closing a triangle that points left to (8, 5).
                lineToRelative(4f, 4f)
                lineTo(12f, 6f)
                // Relative to (12, 6), this ends at (18, 12), a quarter arc of radius 6.
                curveToRelative(3.31f, 0f, 6f, 2.69f, 6f, 6f)
                curveToRelative(0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f)
                // From the arc's end at (17.3, 14.8) this reaches (18.76, 16.26); the outer arc
                // then returns through (20, 12) to (12, 4).
                lineToRelative(1.46f, 1.46f)
                curveTo(19.54f, 15.03f, 20f, 13.57f, 20f, 12f)
                curveToRelative(0f, -4.42f, -3.58f, -8f, -8f, -8f)
                close()
                // The lower subpath mirrors the upper one through the centre (12, 12).
                moveTo(12f, 18f)
                curveToRelative(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
                curveToRelative(0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f)
                lineTo(5.24f, 7.74f)
                curveTo(4.46f, 8.97f, 4f, 10.43f, 4f, 12f)
                curveToRelative(0f, 4.42f, 3.58f, 8f, 8f, 8f)
                // From (12, 20), the lower arrowhead runs to (12, 23), (16, 19) and (12, 15), with
                // its tip mirroring (8, 5).
                verticalLineToRelative(3f)
                lineToRelative(4f, -4f)
                lineToRelative(-4f, -4f)
                verticalLineToRelative(3f)
                close()
            }
        }
    }
    Icon(
        imageVector = instance!!, contentDescription = "Sync"
    )
}
