/*
 * Model with a string key and an Any-typed value, both kept as model properties; value writes pass
 * forceChange = true, key writes do not.
 */
package prefs

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
    var key: String
        get() {
            return getStringProperty("key", EmptyStringKey)
        }
        set(value) { setStringProperty("key", value) }
    var value: Any
        get() {
            return getAnyProperty("value", EmptyStringValue)
        }
        set(value) { setAnyProperty("value", value, forceChange = true) }
}
