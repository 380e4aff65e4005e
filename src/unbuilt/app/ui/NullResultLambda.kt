/*
 * Single-argument function that ignores its input and always returns null.
 */
package app.ui

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = null
}
