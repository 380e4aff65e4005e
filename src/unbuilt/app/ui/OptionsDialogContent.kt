/*
 * Builds the body of a set-wallpaper dialog from a list of apply options: a title, a pager of
 * preview images, a slim pager of option-type labels and a hint line. The caller owns the selected
 * index. It passes the index in as currentItem and receives changes through onCurrentItemChange
 * when a label is tapped. Both pagers take their page count from the same items list but keep
 * separate pager states, so scrolling one does not move the other.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun OptionsDialogContent(
    options: ApplyOptions,
    currentItem: Int,
    onCurrentItemChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Spacer(modifier = Modifier.height(LocalDimensions.paddingExtraSmall))

        CustomText(
            text = "Set Wallpaper",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier
            )

        // weight(1f) gives this pager all the height the fixed-size children leave free.
        // beyondViewportPageCount = 1 keeps one extra page composed on each side, so the
        // neighbouring previews are ready while swiping.
        HorizontalPager(
            state = rememberPagerState(
                pageCount = { options.items.size }
            ),
            modifier = Modifier.weight(1f),
            pageSpacing = LocalDimensions.paddingSmall,
            beyondViewportPageCount = 1,
            contentPadding = PaddingValues(
                horizontal = LocalDimensions.paddingMedium,
                vertical = 5.dp
            )
        ) { page ->
            val item = options.items[page]
            // Items name their image by a string, which must become a drawable resource id before
            // painterResource can load it.
            val resId = getDrawableResourceIdByName(item.image)

            Image (
                painter = painterResource(id = resId),
                contentDescription = item.description,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(9f / 16f)
                    .clip(shape = MaterialTheme.shapes.medium),
                contentScale = item.contentScale,
                )
        }

        // initialPage is read only when the pager state is first created. A later change to
        // currentItem recolours the labels but does not scroll this pager.
        HorizontalPager(
            state = rememberPagerState(
                pageCount = { options.items.size },
                initialPage = currentItem
            ),
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = 5.dp * 4
            ),
            pageSpacing = LocalDimensions.paddingSmall,
            beyondViewportPageCount = 2,
        ) { page ->

            val color =
                if (page == currentItem)
                    // Only the label at currentItem gets onSurface. All other labels use the
                    // surface colour, so only the selected one contrasts against a surface
                    // background.
                    MaterialTheme.colorScheme.onSurface
                else
                    MaterialTheme.colorScheme.surface
            val text = options.items[page].type.name

            CustomText(
                text = text,
                color = color,
                fontWeight = FontWeight.ExtraBold,
                modifier = Modifier.clickable {
                    // Tapping only reports the page index. The highlight moves once the caller
                    // passes the new index back as currentItem.
                    onCurrentItemChange(page)
                })
        }

        CustomText(
            text = "Click on the title to switch!",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier)

    }

}
