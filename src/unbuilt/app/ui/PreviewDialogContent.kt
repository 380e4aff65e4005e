/*
 * A full-width dialog that previews two bitmaps in a swipeable two-page pager, with a title, two
 * page labels and an Apply button. The selected page is hoisted. currentItem comes in from the
 * caller and the pager animates to it. Swipes and label taps both send the new index back out
 * through onCurrentItemChange. The caller has to write that index back into currentItem, or the
 * label colours and the pager position fall out of step. Apply only invokes onApply, and the
 * caller decides when the dialog goes away.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A preview dialog with a two-page pager: page 0 is lockScreenImage and page 1 is homeScreenImage.
 * The caller owns currentItem, and the dialog only reports changes through onCurrentItemChange.
 */
@Composable
private fun PreviewDialogContent(
    lockScreenImage: Bitmap,
    homeScreenImage: Bitmap,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    currentItem: Int,
    onCurrentItemChange: (Int) -> Unit,
    onApply: () -> Unit,
) {
    // Back press and outside taps are both disabled, so the caller has to stop showing the dialog
    // itself, for example after onApply. Turning off the platform default width lets the caller's
    // modifier set the size.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false,
            dismissOnBackPress = false,
        )
    ) {
        // This outer column carries the surface background, its rounded shape and the caller's
        // modifier. A size passed in by the caller therefore bounds both the padded content and
        // the Apply button below it.
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.medium
                )
        ) {

            // The horizontal padding applies only to this inner column. The Apply button sits
            // outside it and spans the full dialog width.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimensions.paddingMedium
                    ),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                // This gap keeps the title off the top edge of the rounded surface.
                Spacer(modifier = Modifier
                    .height(LocalDimensions.paddingMedium
                    ))

                CustomText(
                    text = "Preview",
                    color = LocalAppColors.primary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier,
                )

                // The pager scrolls to currentItem when it changes, and a swipe reports the
                // settled page through onCurrentItemChange. Any page other than 0 shows the home
                // image.
                val pagerState = rememberPagerState(
                    pageCount = { 2 },
                    initialPage = currentItem,
                )
                // rememberUpdatedState lets the collector below always call the latest callback.
                // That collector's effect is keyed only on pagerState, so it is not restarted when
                // the caller passes a new lambda.
                val onPageChange by rememberUpdatedState(onCurrentItemChange)
                // This effect is keyed on currentItem, so it restarts whenever the caller changes
                // the index. The restart cancels any animation still in flight. On first
                // composition the pager already starts at currentItem, so this scroll does nothing
                // then.
                LaunchedEffect(currentItem) { pagerState.animateScrollToPage(currentItem) }
                LaunchedEffect(pagerState) {
                    // settledPage changes only after scrolling stops, so positions in the middle
                    // of a swipe are never reported. snapshotFlow emits the starting value once
                    // and then only real changes. For example, a swipe from 0 to 1 settles at 1
                    // and calls onPageChange(1). The caller then sets currentItem to 1, and the
                    // effect above restarts to find the pager already on that page.
                    snapshotFlow { pagerState.settledPage }.collect { onPageChange(it) }
                }
                // weight(1f) gives the pager all the height left over after the title, spacer and
                // label row. beyondViewportPageCount = 1 keeps the off-screen page composed as
                // well, so both images are already laid out when the user switches pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = LocalDimensions.paddingLarge
                        ),
                    beyondViewportPageCount = 1
                ) { page ->
                    Image(
                        bitmap = (if (page == 0) lockScreenImage
                        else homeScreenImage).asImageBitmap(),
                        contentDescription = "Preview",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(MaterialTheme.shapes.medium),
                        contentScale = ContentScale.Crop,
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {

                    // The two labels select pages 0 and 1. The selected label takes onSurface and
                    // the other takes primary.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = LocalDimensions.paddingSmall),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // The colour test reads currentItem, not the pager state. During a swipe
                        // the highlight therefore changes only after the caller writes back the
                        // settled page.
                        CustomText(
                            text = "Lock Screen",
                            color = if (currentItem == 0)
                                MaterialTheme.colorScheme.onSurface
                            else
                                MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.ExtraBold,
                            modifier = Modifier.clickable {
                                // A tap only reports index 0 and does not move the pager directly.
                                // The pager scrolls when the caller feeds 0 back as currentItem
                                // through the effect above. If the caller ignores the callback,
                                // nothing changes.
                                onCurrentItemChange(0)
                            },
                        )

                        // Vertical divider
                        Box(
                            modifier = Modifier
                                .height(24.dp)
                                .width(1.dp)
                                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
                        )

                        // This label is highlighted only when currentItem is exactly 1.
                        CustomText(
                            text = "Home Screen",
                            color = if (currentItem == 1)
                                MaterialTheme.colorScheme.onSurface
                            else
                                MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.ExtraBold,
                            modifier = Modifier.clickable {
                                // As with the lock label, this only reports index 1, and the pager
                                // moves once the caller writes it back.
                                onCurrentItemChange(1)
                            },
                        )

                    }
                }
            }

            // The button sits in the outer column, outside the inner horizontal padding, so it
            // spans the full dialog width. Its container colour follows isSystemInDarkTheme rather
            // than the Material colour scheme, so it tracks the device setting even where the app
            // theme differs.
            androidx.compose.material3.TextButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.primary,
                    containerColor = if (isSystemInDarkTheme())
                        LocalAppColors.painfulDark
                    else
                        LocalAppColors.light,
                )
            ) {
                // paddingMin adds space around the label inside the button.
                CustomText(
                    text = "Apply",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.padding(all = LocalDimensions.paddingMin),
                )
            }

        }
    }
}
