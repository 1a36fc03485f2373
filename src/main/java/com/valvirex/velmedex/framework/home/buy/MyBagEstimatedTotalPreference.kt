/*
 * Keeps the bag's estimated total as a string under one key in a private SharedPreferences file,
 * using StringArrayPreference's get and put.
 */
package com.valvirex.velmedex.framework.home.buy

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.home.buy.mybag.MyBagEstimatedTotalPreferenceDataSource
import com.valvirex.common.utils.preferences.StringArrayPreference

class MyBagEstimatedTotalPreference(context: Context) : MyBagEstimatedTotalPreferenceDataSource,
    StringArrayPreference {

    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)


    /**
     * Removes the key first so that put writes into an empty entry. apply updates the in-memory
     * preferences at once. For example, 42.5 is stored as "42.5".
     */
    override fun saveEstimatedTotal(amount: Double) {
        preferences.edit().remove(ESTIMATED_TOTAL_KEY).apply()
        put(ESTIMATED_TOTAL_KEY, amount.toString())
    }

    /**
     * Returns an empty set when nothing has been saved.
     */
    override fun getEstimatedTotal(): Set<String> {
        return get(key = ESTIMATED_TOTAL_KEY, defaultValue = emptySet())
    }
}

private const val PREFERENCE_NAME = "MY_BAG"
private const val ESTIMATED_TOTAL_KEY = "ESTIMATED_TOTAL"
