/*
 * Draws the label of an apply button as one centred line inside a 40 dp high row. It uses the
 * medium title style, enlarged to 18 sp and made bold.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun RowScope.ApplyButton() {
    Row(
        modifier = Modifier.height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 stops the label from wrapping, so the text cannot grow taller than the
        // fixed 40 dp row.
        CustomText(
            text = "Apply",
            letterSpacing = 0.5.sp,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
