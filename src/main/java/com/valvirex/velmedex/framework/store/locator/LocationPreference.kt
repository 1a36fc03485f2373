/*
 * Persists store-locator state in one SharedPreferences file: whether the location prompt has
 * already been shown, the last zip code, and whether the store was changed. All reads and writes
 * go through the get and put helpers of the Boolean and String preference interfaces, which act on
 * the preferences field. Each flag reads false, and the zip code reads null, until it has been
 * written.
 */
package com.valvirex.velmedex.framework.store.locator

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.home.profile.account.store.LocationPreferenceDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences
import com.valvirex.common.utils.preferences.StringPreferences

private const val PREFERENCE_NAME = "STORE_LOCATOR_WELCOME_PREF"
private const val LOCATION_PREFERENCE_SHOWED = "LOCATION_PREFERENCE_SHOWED"
private const val LOCATION_PREFERENCE_ZIP_CODE = "LOCATION_PREFERENCE_ZIP_CODE"
private const val STORE_HAS_BEEN_CHANGED_PREF = "STORE_HAS_BEEN_CHANGED"

class LocationPreference(context: Context) : LocationPreferenceDataSource, BooleanPreferences, StringPreferences {

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, 0)

    override fun putLocationPreferenceAsAlreadyDisplayed() {
        put(LOCATION_PREFERENCE_SHOWED, true)
    }

    override fun areLocationPreferenceAlreadyDisplayed(): Boolean =
        get(LOCATION_PREFERENCE_SHOWED, false)

    // A null zip code leaves the stored value untouched
    override fun getZipCode(): String? = get(LOCATION_PREFERENCE_ZIP_CODE, null)

    override fun setZipCode(zipCode: String?) {
        if (zipCode != null) {
            put(LOCATION_PREFERENCE_ZIP_CODE, zipCode)
        }
    }

    /**
     * The value is written exactly as given, so passing false replaces an earlier true.
     */
    override fun putStoreHasBeenChanged(wasStoreUpdated: Boolean) {
        put(STORE_HAS_BEEN_CHANGED_PREF, wasStoreUpdated)
    }

    override fun wasStoreChanged(): Boolean {
        return get(STORE_HAS_BEEN_CHANGED_PREF, false)
    }
}
