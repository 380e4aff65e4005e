/*
 * Single-argument callback that passes each search query unchanged to the view model.
 */
package app.ui

internal class SearchQueryForwarder(
    private val viewModel: AccountViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.setSearchQuery(query)
    }
}
