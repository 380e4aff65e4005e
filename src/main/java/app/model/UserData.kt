/*
 * Holds the chosen theme for the success state the main view model publishes.
 */
package app.model

data class UserData(val darkThemeConfig: DarkThemeConfig)
