/*
 * Reports whether the BMP header option is switched on. It reads a boolean from the app's default
 * shared preferences, under a key taken from a string resource.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.data.preferences.BMPHeaderPreference
import com.valvirex.velmedex.framework.R
import com.valvirex.common.utils.preferences.BooleanPreferences

internal class BMPHeaderPreferenceImpl(private val context: Context) :
    BMPHeaderPreference,
    BooleanPreferences {

    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The value is read from defaultPref, not from the named preferences file. An absent key
     * yields false, so the option is off until that key is set to true.
     */
    override fun isBMPHeaderEnabled(): Boolean =
        defaultPref.getBoolean(context.getString(R.string.pref_bmp_header), false)
}

private const val PREFERENCE_NAME = "BMP_HEADER_PREF"
