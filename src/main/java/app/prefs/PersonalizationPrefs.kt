/*
 * Holds an associate flag and two attribute names in the private PERSONALIZATION_PREFS store. Each
 * value is exposed as a read property paired with a setter that uses the same key.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import settings.PersonalizationPreferences

class PersonalizationPrefs(context: Context) : PersonalizationPreferences {
    override val preferences: SharedPreferences =
        context.getSharedPreferences("PERSONALIZATION_PREFS", Context.MODE_PRIVATE)

    val isAssociate: Boolean
        get() = getBoolean("ASSOCIATE_PREF", false)

    val attributeName: String
        get() = getString("ATTRIBUTE_NAME_PREF", "") ?: ""

    val categoryAttributeName: String
        get() = getString("CATEGORY_ATTRIBUTE_NAME_PREF", "") ?: ""

    fun setAssociate(newValue: Boolean) {
        putBoolean("ASSOCIATE_PREF", newValue)
    }

    fun setAttributeName(newValue: String) {
        putString("ATTRIBUTE_NAME_PREF", newValue)
    }

    fun setCategoryAttributeName(newValue: String) {
        putString("CATEGORY_ATTRIBUTE_NAME_PREF", newValue)
    }
}
