/*
 * Storage contract for the last recorded app version and build strings.
 */
package com.valvirex.velmedex.data.welcome

interface AppLaunchStatusDataSource {
    fun getAppVersion(): String?

    fun getAppBuild(): String?

    fun putAppVersion(version: String)

    fun putAppBuild(build: String)
}
