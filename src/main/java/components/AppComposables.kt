/*
 * Two card composables for wallpaper lists. WallpaperCard layers a cropped thumbnail, with a small
 * spinner while it loads, under a favourite button in the top-end corner. Taps on the card and on
 * the heart go to separate callbacks, and the heart's callback gets the wallpaper's id.
 * ImageTextCard stacks a round cropped image over its label. While it is selected, the image is
 * outlined and the label is tinted in the primary colour.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.data.WallpaperEntity
import app.ui.ColorInfo
import app.ui.AppContent
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage

object AppComposables {
    /** A wallpaper's thumbnail with its favourite heart in the corner. */
    @Composable
    fun WallpaperCard(
        wallpaper: WallpaperEntity,
        modifier: Modifier = Modifier,
        onFavouriteClick: (String) -> Unit,
        onClick: () -> Unit
    ) {
        // Card's onClick makes the whole card tappable, but the IconButton inside takes its own
        // taps first.
        Card(onClick, modifier) {
            Box {
                SubcomposeAsyncImage(
                    wallpaper.thumbnail,
                    contentDescription = wallpaper.title,
                    modifier = Modifier.fillMaxWidth().height(240.dp),
                    contentScale = ContentScale.Crop,
                    loading = { CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) }
                )
                IconButton(
                    { onFavouriteClick(wallpaper.id) },
                    Modifier.align(Alignment.TopEnd).testTag("favourite_" + wallpaper.id)
                ) {
                    // remember keeps one state holder per card across recompositions; it starts as
                    // null.
                    AppContent(wallpaper, remember { mutableStateOf<ColorInfo?>(null) }, 2)()
                }
            }
        }
    }

    /** A round thumbnail over its name; outlined while selected. */
    @Composable
    fun ImageTextCard(
        text: String,
        imageUrl: String,
        selected: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // clickable goes on the caller's modifier, so the whole column is the tap target.
        Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
            Surface(
                shape = CircleShape,
                border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
                color = Color.Transparent
            ) {
                AsyncImage(imageUrl, contentDescription = text, modifier = Modifier.size(56.dp).clip(CircleShape), contentScale = ContentScale.Crop)
            }
            // Color.Unspecified lets Text fall back to the ambient content colour.
            Text(text, color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified)
        }
    }
}
