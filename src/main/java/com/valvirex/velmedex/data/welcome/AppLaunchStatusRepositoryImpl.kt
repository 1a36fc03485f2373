/*
 * Forwards every version and build read and write straight to the data source, adding no caching
 * or checks, so null results from the source pass through unchanged.
 */
package com.valvirex.velmedex.data.welcome

import com.valvirex.velmedex.domain.welcome.AppLaunchStatusRepository

class AppLaunchStatusRepositoryImpl(private val appLaunchStatusDataSource: AppLaunchStatusDataSource) :
    AppLaunchStatusRepository {
    override fun getAppVersion(): String? =
        appLaunchStatusDataSource.getAppVersion()

    override fun getAppBuild(): String? =
        appLaunchStatusDataSource.getAppBuild()

    override fun setAppVersion(version: String) =
        appLaunchStatusDataSource.putAppVersion(version)

    override fun setAppBuild(build: String) =
        appLaunchStatusDataSource.putAppBuild(build)
}
