/*
 * Turns the repository's kill-switch results into KillSwitch values for the running app version. A
 * Success goes through convertToKillSwitchModel, which forces an update when the version is below
 * the minimum or listed as bad. A Failure becomes a fixed value with the API inactive,
 * RETRY_INTERVAL and defaultUserMessage.
 */
package com.valvirex.velmedex.domain.killswitch

import com.valvirex.velmedex.domain.killswitch.model.KillSwitch
import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Retry interval used for the Failure fallback.
 */
private const val RETRY_INTERVAL = 5

class KillSwitchUseCase(
    private val killSwitchRepository: KillSwitchRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultUserMessage: String,
) {

    fun getKillSwitchStatus(currentVersionName: String): Flow<KillSwitch> {
        // flowOn runs the repository flow and this mapping on dispatcher, and conflate then drops
        // values a slow collector has not yet taken, keeping only the latest.
        return killSwitchRepository.getKillSwitchStatus()
            .map {
                when (it) {
                    is Success -> convertToKillSwitchModel(it.value, currentVersionName)
                    // On failure the API is treated as inactive and retried after the default interval
                    is Failure -> KillSwitch(
                        apiInactive = true,
                        forceUpdate = false,
                        retryInterval = RETRY_INTERVAL,
                        userMessage = defaultUserMessage
                    )
                }
            }
            .flowOn(dispatcher)
            .conflate()
    }

    internal fun convertToKillSwitchModel(
        killSwitch: KillSwitchDto,
        currentVersionName: String
    ): KillSwitch {
        // A forced update is needed when the current version is below minVersion or appears
        // verbatim in badVersions.
        val appInactive =
            isBelowMinVersion(killSwitch.minVersion, currentVersionName) ||
                isBadVersion(killSwitch.badVersions, currentVersionName)
        return KillSwitch(
            apiInactive = killSwitch.apiInactive,
            forceUpdate = appInactive,
            retryInterval = killSwitch.retryInterval,
            userMessage = when {
                appInactive -> killSwitch.forceUpdateUserMessage
                else -> killSwitch.apiInactiveUserMessage
            }
        )
    }

    /**
     * Compares dot-separated numeric parts left to right, and the first unequal pair decides.
     * Leftover parts count only when nonzero, so min 2.1.1 against current 2.1 gives true, while
     * 2.1.0 against 2.1 gives false. Each part must parse as an Int, or toInt throws
     * NumberFormatException.
     */
    private fun isBelowMinVersion(minVersion: String, currentVersionName: String): Boolean {
        val minVersions = minVersion.split('.')
        val currentVersions = currentVersionName.split('.')
        var minVersionIndex = 0
        var currentVersionIndex = 0
        while (minVersionIndex < minVersions.size && currentVersionIndex < currentVersions.size) {
            val minVersionNumber = minVersions[minVersionIndex++].toInt()
            val currentVersionNumber = currentVersions[currentVersionIndex++].toInt()
            if (minVersionNumber < currentVersionNumber) {
                return false
            } else if (minVersionNumber > currentVersionNumber) {
                return true
            }
        }
        while (minVersionIndex < minVersions.size) {
            if (minVersions[minVersionIndex++].toInt() > 0) {
                return true
            }
        }
        while (currentVersionIndex < currentVersions.size) {
            if (currentVersions[currentVersionIndex++].toInt() > 0) {
                return false
            }
        }
        return false
    }

    /**
     * Exact string match, so 2.1 does not match 2.1.0. A null list means no bad versions.
     */
    private fun isBadVersion(badVersions: List<String>?, currentVersionName: String): Boolean {
        return badVersions?.contains(currentVersionName) ?: false
    }
}
