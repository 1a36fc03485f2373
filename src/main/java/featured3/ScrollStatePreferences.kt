/*
 * Saves and restores a list's scroll position, an item index plus a top view value, in the default
 * shared preferences, tagged with the brand name it was saved for. A restore returns the saved
 * pair only when the stored brand equals the current one, otherwise zeros.
 */
package featured3

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import storage.prefs.IntPrefsProvider
import storage.prefs.StringPrefsProvider

class ScrollStatePreferences(private val context: Context) : StringPrefsProvider, IntPrefsProvider {
    private var cachedBrandName: String? = null

    /**
     * The default preferences are looked up again on every access, not held.
     */
    override val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun clearScrollState() {
        // Removal is keyed on the index entry, so the view and brand entries stay if only they
        // exist.
        if (contains(KEY_SCROLL_POSITION)) {
            remove(KEY_SCROLL_POSITION)
            remove(KEY_SCROLL_POSITION_VIEW)
            remove(KEY_SCROLL_POSITION_BRAND)
        }
    }

    fun getScrollValues(currentBrandName: String): ScrollValues {
        cachedBrandName = getString(KEY_SCROLL_POSITION_BRAND, "")
        val scrollValues = ScrollValues(0, 0)
        // Example: saved under brand A but asked for brand B gives ScrollValues(0, 0).
        if (cachedBrandName == currentBrandName) {
            // topView is read only together with the index, both defaulting to 0.
            if (contains(KEY_SCROLL_POSITION)) {
                scrollValues.index = getInt(KEY_SCROLL_POSITION, 0)
                scrollValues.topView = getInt(KEY_SCROLL_POSITION_VIEW, 0)
            }
        }
        return scrollValues
    }

    fun saveScrollValues(index: Int, topView: Int, currentBrandName: String) {
        putInt(KEY_SCROLL_POSITION, index)
        putInt(KEY_SCROLL_POSITION_VIEW, topView)
        putString(KEY_SCROLL_POSITION_BRAND, currentBrandName)
    }

    companion object {
        private const val KEY_SCROLL_POSITION = "indexRecyclerItem"
        private const val KEY_SCROLL_POSITION_VIEW = "topViewRecycler"
        private const val KEY_SCROLL_POSITION_BRAND = "lastBrandName"
    }
}
