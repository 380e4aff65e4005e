/*
 * Zero-argument callback bound to a view model: kind 0 logs out, and any other kind deletes the
 * account.
 */
package app.ui

internal class AccountActionRef(
    private val viewModel: AccountViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.logOut()
            else -> {
                val isAuthenticated = viewModel.state.value.isAuthenticated
                // Deletion is skipped only when the current state reports false.
                if (isAuthenticated != false) {
                    viewModel.deleteAccount()
                }
            }
        }
    }
}
