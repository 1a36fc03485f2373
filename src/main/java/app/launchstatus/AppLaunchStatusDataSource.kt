/*
 * Declares storage for a build string and an app version string; either read may return null.
 */
package app.launchstatus

interface AppLaunchStatusDataSource {
    fun setBuild(build: String)
    fun getBuild(): String?

    fun setAppVersion(version: String)
    fun getAppVersion(): String?
}
