package app.ui

/** A colour picked for an item, or null for the theme's. */
data class ColorInfo(val color: Int?)
