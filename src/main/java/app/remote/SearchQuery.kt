package app.remote

/** What the grid shows: the API's search text (a query or a category) and its ordering. */
data class SearchQuery(val query: String, val sort: String)
