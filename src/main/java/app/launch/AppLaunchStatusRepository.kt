/*
 * Contract for storing build and app version strings; either getter may return null.
 */
package app.launch

interface AppLaunchStatusRepository {
    fun setBuild(build: String)
    fun getBuild(): String?
    fun setAppVersion(version: String)
    fun getAppVersion(): String?
}
