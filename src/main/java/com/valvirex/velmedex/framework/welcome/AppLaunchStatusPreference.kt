/*
 * Reads and writes the recorded app version and build as strings in a private SharedPreferences
 * file named by PREFERENCE_LAUNCH. Each getter returns null until its matching put has run, and
 * each put replaces the earlier value under the same key.
 */
package com.valvirex.velmedex.framework.welcome

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.welcome.AppLaunchStatusDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences
import com.valvirex.common.utils.preferences.StringPreferences

private const val PREFERENCE_LAUNCH = "LAUNCH_PREF"
private const val VERSION_APP = "VERSION_APP"
private const val BUILD_APP = "BUILD_APP"

class AppLaunchStatusPreference(
    applicationContext: Context
) : AppLaunchStatusDataSource, BooleanPreferences, StringPreferences {

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        PREFERENCE_LAUNCH,
        Context.MODE_PRIVATE
    )

    /**
     * Only the latest version is kept, so comparing it with the running version must happen before
     * this call overwrites it.
     */
    override fun putAppVersion(version: String) = put(key = VERSION_APP, value = version)

    override fun putAppBuild(build: String) = put(key = BUILD_APP, value = build)

    override fun getAppVersion() = get(VERSION_APP, null)

    override fun getAppBuild() = get(BUILD_APP, null)
}
