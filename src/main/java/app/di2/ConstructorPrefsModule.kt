/*
 * Supplies the application context, the private SharedPreferences file "constructor_pref_file", a
 * ConfigMemoryHolder and a PreferencesHelper over given preferences; NetworkModule builds its
 * request interceptor from the last two.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import memory.ConfigMemoryHolder
import prefs.PreferencesHelper

class ConstructorPrefsModule(
    private val application: Context
) {

    fun getApplication(): Context = application

    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(
            "constructor_pref_file",
            Context.MODE_PRIVATE
        )

    /**
     * Each call constructs a new holder, so repeated calls never return the same instance.
     */
    fun createConfigMemoryHolder(): ConfigMemoryHolder = ConfigMemoryHolder()

    fun createPreferencesHelper(preferences: SharedPreferences): PreferencesHelper =
        PreferencesHelper(preferences)
}
