/*
 * KeyValueModel passes this to getAnyProperty when reading value; it returns an empty string typed
 * as Any.
 */
package prefs

internal object EmptyStringValue : () -> Any {
    override fun invoke(): Any = ""
}
