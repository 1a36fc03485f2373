/*
 * Passes reads and writes of the build and app version straight to the data source, with no
 * caching or checks. A null from getBuild or getAppVersion therefore reaches callers unchanged,
 * and every call reads from or writes to storage again.
 */
package app.launchstatus

import app.launch.AppLaunchStatusRepository

class AppLaunchStatusRepositoryImpl(
    private val appLaunchStatusDataSource: AppLaunchStatusDataSource
) : AppLaunchStatusRepository {

    override fun setBuild(build: String) {
        appLaunchStatusDataSource.setBuild(build)
    }

    override fun getBuild(): String? {
        return appLaunchStatusDataSource.getBuild()
    }

    override fun setAppVersion(version: String) {
        appLaunchStatusDataSource.setAppVersion(version)
    }

    override fun getAppVersion(): String? {
        return appLaunchStatusDataSource.getAppVersion()
    }

}
