/*
 * Turns a free-form preview string into a stored preview type in the default shared preferences,
 * and reads it back. There is also a variant with the "APR" type mapped for loyalty use.
 * clearSharedPref wipes the entire default preferences file.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.preferences.PreviewTypeStringPreference
import com.valvirex.velmedex.framework.R
import com.valvirex.common.utils.preferences.StringPreferences

class PreviewTypePreferenceImpl(
    private val context: Context,
) : PreviewTypeStringPreference, StringPreferences {

    override val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE,
    )

    private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The match is a case-insensitive substring check. The wip check runs first, so input
     * containing both words stores the wip resource. The approved branch stores the preview_apr
     * resource, not the approved text.
     */
    override fun savePreviewType(preview: String) {
        when {
            preview.contains(context.getString(R.string.wip), true) -> {
                defaultPref.edit().putString(PREVIEW_TYPE_KEY, context.getString(R.string.wip)).apply()
            }
            preview.contains(context.getString(R.string.approved), true) -> {
                defaultPref.edit().putString(PREVIEW_TYPE_KEY, context.getString(R.string.preview_apr)).apply()
            }
            else -> {
                // Writing null through the editor removes the key, so getPreviewType then returns
                // null.
                defaultPref.edit().putString(PREVIEW_TYPE_KEY, null).apply()
            }
        }
    }

    override fun getPreviewType(): String? {
        return defaultPref.getString(PREVIEW_TYPE_KEY, null)
    }

    /**
     * Example: a stored "APR" in any case gives "app". A stored "WIP" gives "wip". A missing value
     * gives null.
     */
    override fun getLoyaltyPreviewType(): String? {
        return getPreviewType()?.let { type ->
            if (type.equals("APR", true)) {
                "app"
            } else {
                type
            }.lowercase()
        }
    }

    /**
     * Clears every key in the default preferences, including values that other classes keep there.
     */
    fun clearSharedPref() {
        defaultPref.edit().clear().apply()
    }
}

private const val PREFERENCE_NAME = "PREVIEW_TYPE_PREFERENCE"
private const val PREVIEW_TYPE_KEY = "PREVIEW_TYPE"
