/*
 * Reads a date string from the default SharedPreferences under "ForcedDatePref" and offers it raw
 * or reformatted. The reformatted form is built on the raw read. The preferences property names a
 * separate private file.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.preferences.AmsDateStringPreference
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.preferences.StringPreferences

class AmsDateStringPreferenceImpl(context: Context) : AmsDateStringPreference, StringPreferences {
  private val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)
  override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

  override fun getDate(): String? {
    return defaultPref.getString("ForcedDatePref", null)
  }

  override fun getFormatedPreviewDate(): String? {
    // The stored value is passed to getFormattedDate with the patterns "yyyy-MM-dd HH:mm" and
    // "yyyy-MM-dd'T'HH:mm:ss'Z'". When no date is stored, the safe call returns null without
    // formatting anything.
    return getDate()?.getFormattedDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss'Z'")
  }
}

private const val PREFERENCE_NAME = "AMS_DATE_PREFERENCE"
