/*
 * Saves and reads the content API migration type as a string in the app's default shared
 * preferences. A private named file is also opened for the StringPreferences contract, but neither
 * the save nor the read touches it.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.preferences.ContentApiTypeStringPreference
import com.valvirex.common.utils.preferences.StringPreferences

internal class ContentApiTypePreferenceImpl(context: Context) :
    StringPreferences,
    ContentApiTypeStringPreference {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The value is written asynchronously with apply(), to the default preferences rather than to
     * `preferences`.
     */
    override fun saveContentApiMigrationType(preview: String) {
        defaultPref.edit().putString(CONTENT_API_MIGRATION_TYPE_KEY, preview).apply()
    }

    /**
     * Returns null until a value has been saved, or after clearSharedPref.
     */
    override fun getContentApiMigrationType(): String? =
        defaultPref.getString(CONTENT_API_MIGRATION_TYPE_KEY, null)

    // Property form, as HomeActivity reads it
    val contentApiMigrationType: String?
        @JvmName("contentApiMigrationTypeValue") get() = getContentApiMigrationType()

    /**
     * Wipes every key in the default preferences file, not just this one. Other classes here keep
     * their values in that same file, so those are cleared too.
     */
    fun clearSharedPref() {
        defaultPref.edit().clear().apply()
    }
}

private const val CONTENT_API_MIGRATION_TYPE_KEY = "CONTENT_API_MIGRATION_TYPE"
private const val PREFERENCE_NAME = "CONTENT_API_MIGRATION_TYPE_PREFERENCE"
