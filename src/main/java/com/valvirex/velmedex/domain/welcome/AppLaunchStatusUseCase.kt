/*
 * Forwards every version and build read and write unchanged to the injected repository, adding no
 * logic of its own.
 */
package com.valvirex.velmedex.domain.welcome

class AppLaunchStatusUseCase(private val appLaunchStatusRepository: AppLaunchStatusRepository) {

    fun setAppVersion(version: String) {
        appLaunchStatusRepository.setAppVersion(version)
    }

    fun getAppVersion(): String? {
        // Whatever the repository returns before any set call is passed through as is.
        return appLaunchStatusRepository.getAppVersion()
    }

    fun setAppBuild(build: String) {
        appLaunchStatusRepository.setAppBuild(build)
    }

    fun getAppBuild(): String? {
        return appLaunchStatusRepository.getAppBuild()
    }

}
