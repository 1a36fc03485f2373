/*
 * Callback that receives the app's version as a string.
 */
package app.bootstrap

interface VersionListener {
    fun onAppVersion(appVersion: String)
}
