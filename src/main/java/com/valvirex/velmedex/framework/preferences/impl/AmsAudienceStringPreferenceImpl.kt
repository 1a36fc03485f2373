/*
 * Reads an audience string from the default SharedPreferences under "AmsAudiencePref", and nothing
 * here writes it. The preferences property satisfies StringPreferences but names a different,
 * private file.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.preferences.AmsAudienceStringPreference
import com.valvirex.common.utils.preferences.StringPreferences

internal class AmsAudienceStringPreferenceImpl(context: Context) : AmsAudienceStringPreference, StringPreferences {
  private val defaultPref =
    PreferenceManager.getDefaultSharedPreferences(context)
  override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)


  override fun getAudience(): String? {
    // Returns null when the key is absent.
    return defaultPref.getString("AmsAudiencePref", null)
  }
}

private const val PREFERENCE_NAME = "AMS_AUDIENCE_PREFERENCE"
