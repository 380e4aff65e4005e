/*
 * Lays out the contents of a privacy-policy button inside a row: an icon, then a 10 dp gap, then
 * the label text.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.PrivacyPolicyButton() {
    // The icon names itself for accessibility services, alongside the visible label.
    Icon(Icons.Filled.PrivacyTip, contentDescription = "Privacy Policy")
    Spacer(modifier = Modifier.width(10.dp))
    Text("Read Our Privacy Policy")
}
