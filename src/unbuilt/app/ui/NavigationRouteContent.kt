/*
 * Displays the account screen as the content of a navigation route.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
private fun AnimatedContentScope.NavigationRouteContent(backStackEntry: NavBackStackEntry) {
    AccountScreen()
}
