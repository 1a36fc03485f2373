/*
 * Stores the home list's scroll position in the app's default SharedPreferences under three fixed
 * keys. It uses get, put, getInt, putInt, contains and remove, inherited from StringPreferences
 * and IntPreferences, which act on the preferences property. Saving writes the index, the top view
 * and the brand together. Reading restores them only when the stored brand equals the caller's
 * brand; otherwise it returns zeros.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues
import com.valvirex.common.utils.preferences.IntPreferences
import com.valvirex.common.utils.preferences.StringPreferences

private const val EMPTY_INT = 0

private const val EMPTY_STRING = ""

private const val INDEX_RECYCLER_ITEM = "indexRecyclerItem"

private const val TOP_VIEW_RECYCLER = "topViewRecycler"

private const val LAST_BRAND_NAME = "lastBrandName"

class HomeScrollValuePreferencesImpl(context: Context) :
    HomeScrollValuePreferences,
    StringPreferences,
    IntPreferences {

    override val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Set only by retrieveScrollValueFromSharedPref; saving and clearing never update it.
     */
    private var lastBrandName: String? = null

    override fun retrieveScrollValueFromSharedPref(
        currentBrandName: String
    ): ScrollValues {
        lastBrandName = get(LAST_BRAND_NAME, EMPTY_STRING)
        val scrollValues = ScrollValues(EMPTY_INT, EMPTY_INT)
        // For example, if "x" was saved and "y" is requested, the result stays (0, 0). Checking
        // the index key separates "never saved" from a stored 0.
        if (lastBrandName == currentBrandName &&
            contains(INDEX_RECYCLER_ITEM)
        ) {
            scrollValues.index = getInt(INDEX_RECYCLER_ITEM, EMPTY_INT)
            scrollValues.topView = getInt(TOP_VIEW_RECYCLER, EMPTY_INT)
        }
        return scrollValues
    }

    override fun saveScrollValueIntoSharedPref(index: Int, topView: Int, currentBrandName: String) {
        putInt(INDEX_RECYCLER_ITEM, index)
        putInt(TOP_VIEW_RECYCLER, topView)
        put(LAST_BRAND_NAME, currentBrandName)
    }

    override fun clearScrollValueFromSharedPref() {
        // The index key is used as a marker for all three entries, so nothing is removed if it is
        // absent.
        if (contains(INDEX_RECYCLER_ITEM)) {
            remove(INDEX_RECYCLER_ITEM)
            remove(TOP_VIEW_RECYCLER)
            remove(LAST_BRAND_NAME)
        }
    }
}
