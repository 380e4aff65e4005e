/*
 * Returns a new KeyValueModel on every call; the object itself holds no state.
 */
package prefs

internal object KeyValueModelFactory : () -> KeyValueModel {
    override fun invoke(): KeyValueModel = KeyValueModel()
}
