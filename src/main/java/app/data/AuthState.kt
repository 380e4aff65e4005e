package app.data

/** Whether the user signed in; stored by name under "auth_state". */
enum class AuthState { LOGGED_IN, LOGGED_OUT }
