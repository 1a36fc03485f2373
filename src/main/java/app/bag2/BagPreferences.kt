/*
 * Stores the bag's estimated total as a string set in the private "MY_BAG" shared preferences, and
 * exposes those preferences to the inherited string-set helpers.
 */
package app.bag2

import android.content.Context
import android.content.SharedPreferences
import estimatedtotal.EstimatedTotalDataSource
import storage.prefs.StringSetPrefsProvider

class BagPreferences(context: Context) : EstimatedTotalDataSource, StringSetPrefsProvider {

    companion object {
        private const val BAG_PREFERENCES_NAME = "MY_BAG"
        private const val ESTIMATED_TOTAL = "ESTIMATED_TOTAL"
    }

    override val preferences: SharedPreferences = context.getSharedPreferences(BAG_PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getEstimatedTotal(): Set<String> = getStringSet(ESTIMATED_TOTAL, emptySet()).orEmpty()

    override fun saveEstimatedTotal(amount: Double) {
        // The key is cleared before the amount's string form is added (12.5 becomes "12.5"), so
        // the new value does not join an older one.
        preferences.edit().remove(ESTIMATED_TOTAL).apply()
        addToStringSet(ESTIMATED_TOTAL, amount.toString())
    }
}
