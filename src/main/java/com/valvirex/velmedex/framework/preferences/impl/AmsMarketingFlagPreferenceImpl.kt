/*
 * Persists a list of MarketingFlagOverride entries as one Gson JSON string in the default
 * SharedPreferences. Each save replaces the whole list, and each read decodes it again with a
 * fresh Gson instance. The preferences property names a separate file that neither method uses.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.valvirex.velmedex.domain.preferences.AmsMarketingFlagPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AmsMarketingFlagPreferenceImpl(context: Context) : AmsMarketingFlagPreference {
  private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
  val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  override fun getMarketingFlagOverride(): List<MarketingFlagOverride> {
    val gson = Gson()
    // An empty string is the default, used when no overrides have been saved.
    val json = defaultPref.getString(AMS_MARKETING_FLAG_OVERRIDE_KEY, EMPTY_VALUE)
    // Without this TypeToken, Gson would decode the elements as maps instead of
    // MarketingFlagOverride.
    val type = object : TypeToken<List<MarketingFlagOverride>>() {}.type
    // Gson gives null for the empty default, which reads as no overrides.
    return gson.fromJson(json, type) ?: emptyList()
  }

  override fun saveMarketingFlagOverride(listMarketingFlagOverride: List<MarketingFlagOverride>) {
    val gson = Gson()
    val json = gson.toJson(listMarketingFlagOverride)
    // The write is synchronous. Saving an empty list stores "[]", which reads back as an empty
    // list.
    defaultPref.edit().putString(AMS_MARKETING_FLAG_OVERRIDE_KEY, json).commit()
  }
}

private const val AMS_MARKETING_FLAG_OVERRIDE_KEY = "AMS_MARKETING_FLAG_OVERRIDE"
private const val PREFERENCE_NAME = "AMS_MARKETING_FLAG_OVERRIDE_PREFERENCE"
private const val EMPTY_VALUE = ""
