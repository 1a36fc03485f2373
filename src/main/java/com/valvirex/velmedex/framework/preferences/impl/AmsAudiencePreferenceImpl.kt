/*
 * Saves and loads an audience list in the app's default SharedPreferences as a string set. The
 * preferences property points at a separate private file that the save and load methods never
 * touch.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.preferences.AmsAudiencePreference
import java.util.stream.Collectors

class AmsAudiencePreferenceImpl(context: Context) : AmsAudiencePreference {

  private val defaultPref =
    PreferenceManager.getDefaultSharedPreferences(context)
  val preferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  override fun saveAudience(audience: List<String>) {
    // The set drops duplicates and order, so ["a", "a", "b"] reads back as two entries in any
    // order. apply() writes to disk in the background.
    defaultPref.edit().putStringSet(AMS_AUDIENCE_KEY, audience.stream().collect(Collectors.toSet())).apply()
  }

  override fun getAudience(): List<String>? {
    // Returns null when nothing has been saved, and an empty list only if an empty set was stored.
    return defaultPref.getStringSet(AMS_AUDIENCE_KEY, null)?.stream()?.collect(Collectors.toList())
  }
}

private const val AMS_AUDIENCE_KEY = "AMS_AUDIENCE"
private const val PREFERENCE_NAME = "AMS_AUDIENCE_PREFERENCE"
