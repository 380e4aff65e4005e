/*
 * Draws the copy button's label: bold text, then an icon of the screen that will receive the
 * edits, Home when the current screen is 0 and Lock otherwise. It holds no state. EditsItem places
 * it inside the button whose click runs CopyEditsAction.
 */
package app.edits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
 fun CopyEditsButton(currentScreen:Int){
    // The 40 dp height matches the row in ApplyButtonContent, so both buttons' labels are the same
    // height.
    Row(
        modifier = Modifier.height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onPrimaryContainer text suits the primaryContainer colour that EditsItem gives this
        // button.
        Text(
            "Copy Edits to",
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // Icon of the screen the edits are copied to
        Icon(
            if (currentScreen == 0) Icons.Filled.Home else Icons.Filled.Lock,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

}
