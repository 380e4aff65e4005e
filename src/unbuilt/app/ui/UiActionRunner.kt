/*
 * Dispatches on a stored integer to one of six actions, casting the untyped target and argument to
 * whatever that case expects. The actions are refreshing data, opening wallpaper details, passing
 * a wallpaper id to a favourite callback, navigating to a screen, building a search paging source,
 * or building a JSON name-to-index map. The runner keeps only its three constructor fields, so
 * each invoke repeats the same action. Callers must pair each action with the target and argument
 * types its branch casts to.
 */
package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.paging.compose.LazyPagingItems
import androidx.room.RoomSQLiteQuery
import app.data.WallpaperEntity
import app.db.SearchResultsPagingSource
import app.navigation.Screen
import app.navigation.Screens
import app.search.SearchPagingFactory
import com.garritor.wallpapersidtr.MainActivity
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import java.util.Locale

// Runs one of several captured callbacks, selected by [action].
class UiActionRunner(
    val action: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    /**
     * Cases 0 to 3 return Unit, case 4 returns a paging source, and any other action returns a
     * map.
     */
    override fun invoke(): Any? = when (action) {
        0 -> run {
            val activity = target as MainActivity
            val paginatedResult = argument as LazyPagingItems<*>
            activity.viewModel.refresh()
            // Both the view model and the paging items are refreshed, so the shown list reloads as
            // well as the underlying data.
            paginatedResult.refresh()
            Unit
        }
        1 -> run {
            val navController = target as NavHostController
            val wallpaperEntity = argument as WallpaperEntity
            // Fills the {id} placeholder, so a wallpaper with id "42" yields the details route
            // with 42 in place of {id}.
            val wallpaperDetailsRoute = Screens.WallpaperDetails.route.replace("{id}", wallpaperEntity.id)
            navController.navigate(wallpaperDetailsRoute)
            Unit
        }
        2 -> run {
            val onFavouriteClick = target as (String) -> Unit
            val wallpaper = argument as WallpaperEntity
            onFavouriteClick(wallpaper.id)
            Unit
        }
        3 -> run {
            val navController = target as NavController
            val screen = argument as Screen
            val route = screen.route
            // The navigation options are built by a NavActionRunner holding the same controller
            // and case 3.
            navController.navigate(route, navOptions(NavActionRunner(navController, 3)))
            Unit
        }
        4 -> run {
            val factory = target as SearchPagingFactory
            val query = argument as String
            val paperDao = factory.paperDao
            // Takes one bind argument; search-result rows for the query are joined to papers by
            // paperId and ordered by queryPosition, so pages keep the search's ranking.
            val _statement = RoomSQLiteQuery.acquire("SELECT `id`, `title`, `category`, `thumbnail`, `image`, `designer`, `created`, `isInFavourite`, `timeStamp` FROM (SELECT * FROM papers_search_results INNER JOIN papers ON paperId = id WHERE searchQuery = ? ORDER BY queryPosition)", 1)
            _statement.bindString(1, query)
            SearchResultsPagingSource(_statement, paperDao.database, arrayOf("papers_search_results", "papers"))
        }
        else -> run {
            val descriptor = target as SerialDescriptor
            val json = argument as Json
            val linkedHashMap = LinkedHashMap<String, Int>()
            // Keys are lowercased only when the Json config decodes enums case-insensitively and
            // the descriptor is an enum.
            val useLowercaseEnums = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
            t8.o_2.d(descriptor, json)
            val elementsCount = descriptor.elementsCount
            var i = 0
            while (i < elementsCount) {
                val jsonNamesList = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()
                // An element with several JsonNames annotations is treated like one with none;
                // only a single annotation contributes aliases.
                val jsonNames = if (jsonNamesList.size == 1) jsonNamesList[0] else null
                val alias = jsonNames?.names
                if (alias != null) {
                    for (string in alias) {
                        // In lowercase mode an alias "Red" is stored as "red".
                        val alias2 = if (useLowercaseEnums) string.lowercase(Locale.ROOT) else string
                        t8.o_2.a(linkedHashMap, descriptor, alias2, i)
                    }
                }
                // The element's own name is added only in lowercase mode, so lookups can then
                // match lowercased declared names.
                if (useLowercaseEnums) {
                    val alias3 = descriptor.getElementName(i).lowercase(Locale.ROOT)
                    t8.o_2.a(linkedHashMap, descriptor, alias3, i)
                }
                i++
            }
            // An empty result returns the shared emptyMap rather than the allocated LinkedHashMap.
            if (linkedHashMap.isEmpty()) {
                emptyMap<String, Int>()
            } else {
                linkedHashMap
            }
        }
    }
}
