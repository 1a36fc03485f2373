/*
 * Declares storage of the app's version and build strings, each with a setter and a getter.
 */
package com.valvirex.velmedex.domain.welcome

interface AppLaunchStatusRepository {
    fun setAppVersion(version: String)

    fun setAppBuild(build: String)

    fun getAppVersion(): String?

    fun getAppBuild(): String?
}
