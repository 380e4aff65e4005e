/*
 * Each screen has a route string for navigation and a label and icon for the bottom bar.
 * DetailScreen has an empty label and no icon, as it is not in the bar.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's routes; the first three are the bottom bar's items. */
sealed class Screen(val route: String, val label: String, val icon: ImageVector?) {
    companion object {
        // A getter, not a stored list: a subclass initialised first would read it as null.
        val items: List<Screen> get() = listOf(HomeScreen, FavouritesScreen, AccountScreen)
    }
}

/**
 * As a data object, its toString gives the plain name HomeScreen.
 */
data object HomeScreen : Screen("home", "Home", Icons.Filled.Home)

data object FavouritesScreen : Screen("favourites", "Favourites", Icons.Filled.Favorite)

data object AccountScreen : Screen("account", "Account", Icons.Filled.AccountCircle)

// The detail route takes the wallpaper's id.
data object DetailScreen : Screen("detail/{id}", "", null)
