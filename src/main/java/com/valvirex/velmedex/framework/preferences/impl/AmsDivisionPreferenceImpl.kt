/*
 * Persists a Division list as one Gson JSON string in the default SharedPreferences. The save and
 * load methods mirror each other through the same key and type. The preferences property names a
 * separate file that neither method uses.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.preferences.AmsDivisionPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class AmsDivisionPreferenceImpl(context: Context) : AmsDivisionPreference {
  private val defaultPref =
    PreferenceManager.getDefaultSharedPreferences(context)
  val preferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  override fun getAmsDivisions(): List<Division>? {
    val gson = Gson()
    // When nothing is saved, the empty default reaches Gson, which returns null for empty input,
    // so callers get null.
    val json = defaultPref.getString(AMS_DIVISIONS_KEY, EMPTY_VALUE)
    // The anonymous TypeToken keeps the generic element type, so the elements decode as Division
    // rather than as maps.
    val type = object : TypeToken<List<Division>>() {}.type
    return gson.fromJson(json, type)
  }

  override fun saveAmsDivisions(amsDivisions: List<Division>) {
    val gson = Gson()
    val json = gson.toJson(amsDivisions)
    // commit() writes synchronously and blocks the caller, so a read right after this sees the new
    // list.
    defaultPref.edit().putString(AMS_DIVISIONS_KEY, json).commit()
  }
}

private const val AMS_DIVISIONS_KEY = "AMS_DIVISIONS"
private const val PREFERENCE_NAME = "AMS_DIVISIONS_PREFERENCE"
private const val EMPTY_VALUE = ""
