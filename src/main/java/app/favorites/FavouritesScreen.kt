/*
 * Draws the favourites screen and hands the view model's events, together with the snackbar host,
 * to ToastEventCollector. It collects two flows from FavouritesViewModel. The favourites list
 * fills a two-column grid under a full-width header, and updatesFlow's latest event is passed on
 * each time it changes. The header's Sync button enqueues the sync work and then runs
 * RefreshFavoritesAction in the view model's scope. LazyFavouriteItem receives the caller's
 * onClick.
 */
package app.favorites

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.SettingsComposables
import com.garritor.wallpapersidtr.util.UiEvent
import kotlinx.coroutines.launch

/**
 * The "favourites" route: a header with the Sync button, then a card per local favourite, newest
 * first. The view model comes from the activity's factory, kept by the route's back-stack entry.
 */
@Composable
fun FavouritesScreen(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    viewModel: FavouritesViewModel = viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory),
    onClick: (String) -> Unit
) {
    // Recomposes the grid whenever the view model publishes a new list.
    val favourites = viewModel.favourites.collectAsState()
    // Starts from UiEvent.None until updatesFlow first emits.
    val event = viewModel.updatesFlow.collectAsState(UiEvent.None)
    val context = LocalContext.current
    // Keyed on the event, so the effect restarts for each new event but not for an equal one.
    LaunchedEffect(event.value) {
        ToastEventCollector(snackbarHostState, context, event)()
    }
    Box(modifier) {
        LazyVerticalGrid(
            GridCells.Fixed(2),
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Layout: [Text] [Icon Button]
            item(span = { GridItemSpan(maxLineSpan) }) {
                Row(Modifier.align(Alignment.TopStart), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                    SettingsComposables.themedText("Favorites", Modifier.padding(vertical = 10.dp))
                    // Uploads the local favourites and says so.
                    val onSync = remember(viewModel) {
                        {
                            viewModel.syncFavourites.enqueueSyncFavourites()
                            // Launched in viewModelScope rather than a composition scope, so it
                            // keeps running if the screen leaves composition.
                            viewModel.viewModelScope.launch { RefreshFavoritesAction(viewModel)() }
                            // IconButton's onClick expects Unit; without this line the lambda
                            // would return launch's Job.
                            Unit
                        }
                    }
                    IconButton(onClick = onSync, content = SyncIconContent)
                }
            }
            // The list is read once, so the count and the content below agree with each other.
            val list = favourites.value
            // LazyFavouriteItem gets the same snapshot, so every index it is given lies within the
            // list.
            items(count = list.size, itemContent = LazyFavouriteItem(list, viewModel, onClick))
        }
    }
}
