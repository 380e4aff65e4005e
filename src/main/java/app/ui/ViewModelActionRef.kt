/*
 * Kind 0 passes a Boolean to the fit-wallpaper toggle; other kinds pass a Number, as an Int, to
 * the theme change.
 */
package app.ui

internal class ViewModelActionRef(
    private val viewModel: AccountViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> viewModel.toggleFitWallpaper(param as Boolean)
            else -> viewModel.onThemeChange((param as Number).toInt())
        }
        return Unit
    }
}
