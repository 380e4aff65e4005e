/*
 * Shows a filled info icon with a null content description, so accessibility services treat it as
 * decorative.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun PlaceholderComposable() {
    Icon(Icons.Filled.Info, contentDescription = null)
}
