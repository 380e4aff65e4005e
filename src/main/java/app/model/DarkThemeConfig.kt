package app.model

/** The theme choice, in the order the theme selector lists it (0 Light, 1 Dark, 2 System). */
enum class DarkThemeConfig { LIGHT, DARK, FOLLOW_SYSTEM }
