/*
 * Chooses among a lone spinner, the page's bitmap, and the bitmap under a spinner, all centred in
 * a box sized by the caller's modifier.
 */
package app.edits

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/** A page's preview: a spinner until it exists, and a spinner over it while it is rendered again. */
@Composable
fun PreviewImage(bitmap: Bitmap?, isLoading: Boolean?, inProgress: Boolean, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // A null isLoading counts as not loading.
        if (bitmap == null || isLoading == true) {
            CircularProgressIndicator()
        } else {
            // Crop fills the box while keeping the aspect ratio, cutting off what overflows.
            Image(bitmap.asImageBitmap(), contentDescription = null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Drawn after the image in the same Box, so the spinner sits on top of it.
            if (inProgress) CircularProgressIndicator()
        }
    }
}
