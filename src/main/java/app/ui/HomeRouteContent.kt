/*
 * Builds the home route as one two-column lazy grid. Full-width rows hold the search field, the
 * category chips and the category title, followed by the paged wallpapers and status rows. Search
 * text lives in a saveable local state and reaches the view model only on the keyboard's search
 * action. Category choices go through the shared currentCategory state and selectCategory. Back
 * presses reset a chosen category before navigation handles them, and fullLineItem makes an item
 * span every column.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.data.CategoryEntity
import app.data.WallpaperEntity
import com.garritor.wallpapersidtr.MainActivity
import components.AppComposables
import navigation.DetailScreen

/**
 * The "home" route: back handling, a pull-to-refresh box holding the grid, and the refresh
 * indicator drawn above the grid.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeRouteContent(
    currentCategory: MutableState<String>,
    activity: MainActivity,
    refreshState: PullRefreshState,
    modifier: Modifier,
    state: State<HomeState>,
    keyboardController: SoftwareKeyboardController?,
    offsetPx: Int,
    categoryListState: LazyListState,
    categories: State<List<CategoryEntity>>,
    pagingItems: LazyPagingItems<WallpaperEntity>,
    navController: NavHostController
) {
    // Back handling is enabled only when the category value is not "Recent".
    BackHandler(currentCategory.value != "Recent") {
        // Selecting "Recent" stores the label and clears the view-model category with null.
        currentCategory.value = "Recent"
        // A re-tap in SelectCategoryAction sends the string "Recent" to the view model, whereas
        // this path passes null.
        activity.viewModel.selectCategory(null)
    }
    // The box's nested-scroll connection forwards pulls and releases to the refresh state. The
    // caller's modifier is appended after that connection.
    Box(Modifier.pullRefresh(refreshState).then(modifier)) {
        // Two fixed columns. On a grid 360dp wide, each column is (360 - 2 × 16 - 12) / 2 = 158dp.
        LazyVerticalGrid(
            GridCells.Fixed(2),
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items go in a fixed order: search field, spacer, category chips, optional category row,
            // paged entries, then the no-results and the loading or error footers.
            fullLineItem {
                // The saved text starts from currentQuery only on first composition. Later changes
                // to currentQuery do not overwrite what the user has typed.
                val text = rememberSaveable { mutableStateOf(state.value.currentQuery) }
                // Typing only updates the local text. The trailing icon is AppContent kind 0,
                // which reads this same text state and can clear it.
                OutlinedTextField(
                    text.value,
                    { text.value = it },
                    Modifier.fillMaxWidth(),
                    placeholder = { Text("Search") },
                    trailingIcon = { AppContent(text, activity)() },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        SearchQueryForwarder(activity.viewModel)(text.value)
                        keyboardController?.hide()
                    })
                )
            }
            // With the grid's 12dp spacing on both sides, this leaves 12 + 5 + 12 = 29dp between
            // the search field and the chips.
            fullLineItem { Spacer(Modifier.height(5.dp)) }
            fullLineItem {
                // The row reaches past the grid's padding on both sides.
                LazyRow(
                    Modifier.layout { measurable, constraints ->
                        val width = constraints.maxWidth + 2 * offsetPx
                        // offsetPx is 16dp in pixels, matching the grid's content padding. A
                        // result wider than the constraints is centred by Compose, so placing it
                        // at 0,0 still spreads the extra 2 × offsetPx evenly. For example, at
                        // density 2 a 656 px slot becomes a 720 px row, 32 px past each side.
                        val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    }.fillMaxWidth(),
                    categoryListState,
                    PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // The row's 16dp inner padding cancels the widening, so the first chip lines
                    // up with the search field while scrolled chips run to the grid's edges.
                    items(categories.value.size) { CategoryListItem(categories.value, currentCategory, activity)(this, it) }
                }
            }
            // The category row appears only while currentQuery is empty; any search text hides it.
            if (state.value.currentQuery.isEmpty()) {
                fullLineItem {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The back button is only shown for categories other than "Recent"
                        AnimatedVisibility(currentCategory.value != "Recent") {
                            // Remembered per currentCategory and activity, so the button keeps one
                            // click action across recompositions.
                            IconButton(remember(currentCategory, activity) { ResetCategoryAction(currentCategory, activity) }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                            }
                        }
                        // The title text is the raw category value, so "Recent" appears as the title.
                        AnimatedContent(currentCategory.value, label = "category") {
                            // Draws the content lambda's argument rather than
                            // currentCategory.value, so the outgoing title keeps its own text
                            // while the animation runs.
                            SettingsComposables.themedText(it, Modifier.padding(start = 0.dp))
                        }
                    }
                }
            }
            // Keying by wallpaper id keeps each card's state tied to its wallpaper when pages
            // load. Ids must be unique among loaded items, since a lazy grid rejects duplicate
            // keys.
            items(pagingItems.itemCount, key = pagingItems.itemKey { it.id }) { index ->
                // A null entry draws nothing for this slot.
                val wallpaper = pagingItems[index] ?: return@items
                AppComposables.WallpaperCard(
                    wallpaper,
                    onFavouriteClick = activity.viewModel::updateFavouriteStatus,
                    onClick = { navController.navigate(DetailScreen.route.replace("{id}", wallpaper.id)) }
                )
            }
            // The footer rows below are chosen afresh whenever the load state changes.
            val loadState = pagingItems.loadState
            // No-results needs all three: a finished refresh, the end of the pages and zero items.
            if (loadState.mediator?.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && pagingItems.itemCount < 1) {
                fullLineItem {
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) { Text("No Results") }
                }
            }
            // Loading wins: while either is loading, the error item is never added.
            if (loadState.mediator?.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                fullLineItem {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
            } else if (loadState.mediator?.refresh is LoadState.Error || loadState.append is LoadState.Error) {
                // This row has no retry action. Pull-to-refresh refreshes both the view model and
                // the paging items.
                fullLineItem { Text("Something went wrong, Please try again later!") }
            }
        }
        // The indicator spins while either load state reports loading
        val loadState = pagingItems.loadState
        // This is broader than the isRefreshing given to the refresh state, which counts only the
        // mediator's refresh. For example, while the next page appends, this is true and the
        // indicator spins.
        val refreshing = loadState.mediator?.refresh is LoadState.Loading || loadState.append is LoadState.Loading
        // A z-index of 2 draws the indicator above the grid, which keeps the default z-index of 0.
        PullRefreshIndicator(refreshing, refreshState, Modifier.align(Alignment.TopCenter).zIndex(2f))
    }
}

/**
 * maxLineSpan is 2 in this grid, so each such item fills a whole row.
 */
private fun LazyGridScope.fullLineItem(content: @Composable () -> Unit) =
    item(span = { GridItemSpan(maxLineSpan) }) { content() }
