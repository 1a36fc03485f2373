/*
 * Reports whether the preview inventory-aware option is on. It reads a boolean from the app's
 * default shared preferences, under a key held in a string resource.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.common.utils.preferences.BooleanPreferences

internal class PreviewInventoryAwarePreferencesImpl(private val applicationContext: Context) :
    PreviewInventoryAwarePreferences,
    BooleanPreferences {

    override val preferences = applicationContext.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE,
    )

    private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * The value is read from defaultPref on every access, so changes show up at once. The private
     * named file is never read here.
     */
    override val isPreviewInventoryAwareEnabled: Boolean
        get() = defaultPref.run {
            // A missing key gives false.
            getBoolean(applicationContext.getString(R.string.pref_preview_inventory_aware), false)
        }
}

private const val PREFERENCE_NAME = "PREVIEW_INVENTORY_AWARE_PREF"
