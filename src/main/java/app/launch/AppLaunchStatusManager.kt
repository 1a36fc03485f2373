/*
 * Forwards reads and writes of the build and app version straight to the repository, adding no
 * logic of its own.
 */
package app.launch

class AppLaunchStatusManager(private val repository: AppLaunchStatusRepository) {
    fun getBuild() = repository.getBuild()
    fun getAppVersion() = repository.getAppVersion()
    fun setBuild(build: String) = repository.setBuild(build)
    fun setAppVersion(version: String) = repository.setAppVersion(version)
}
