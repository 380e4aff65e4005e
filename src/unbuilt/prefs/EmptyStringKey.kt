/*
 * KeyValueModel passes this to getStringProperty when reading key; it returns an empty string.
 */
package prefs

internal object EmptyStringKey : () -> String {
    override fun invoke(): String = ""
}
