package killswitch2

import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch
import com.valvirex.velmedex.domain.killswitch.model.KillSwitch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class KillSwitchUseCase(
    private val killSwitchRepository: KillSwitchRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultUserMessage: String
) {
    /**
     * Checks conditions (version expired, inactive API) to retry periodically
     * to get kill switch status from the API
     *
     * @param currentVersionName device current version name to compare with the [AMSKillSwitch] [AMSKillSwitch.minVersion]
     * Version name should be numeric to be able to compare properly. Format will be [major.minor.patch]
     *
     * NOTE: Any error returned by the status API triggers [KillSwitch.acm]
     * Important to notice that when an error triggers [KillSwitch.acm] it retries every 5 seconds
     *
     * @return Kill Switch domain value to know if the API is inactive triggering ACM and other info to prevent it
     */
    fun observeKillSwitch(currentVersionName: String): Flow<KillSwitch> {
        val killSwitchFlow = killSwitchRepository.getKillSwitch()
        return killSwitchFlow.map { result ->
            when (result) {
                is Success -> buildKillSwitch(result.value, currentVersionName)
                is Failure -> KillSwitch(
                    apiInactive = true,
                    forceUpdate = false,
                    retryInterval = 5,
                    userMessage = defaultUserMessage
                )
            }
        }.flowOn(dispatcher)
            .distinctUntilChanged()
    }

    private fun buildKillSwitch(amsKillSwitch: AMSKillSwitch, currentVersionName: String): KillSwitch {
        val isExpiredVersion = isBelowMinVersion(amsKillSwitch.minVersion, currentVersionName) ||
            containsBadVersion(amsKillSwitch.badVersions, currentVersionName)
        val shouldForceUpdate = isExpiredVersion
        return KillSwitch(
            apiInactive = amsKillSwitch.apiInactive,
            forceUpdate = shouldForceUpdate,
            retryInterval = amsKillSwitch.retryInterval,
            userMessage = if (shouldForceUpdate) {
                amsKillSwitch.forceUpdateUserMessage
            } else {
                amsKillSwitch.apiInactiveUserMessage
            }
        )
    }

    private fun containsBadVersion(badVersions: List<String>?, currentVersionName: String): Boolean {
        return badVersions?.contains(currentVersionName) ?: false
    }

    // Compares dot-separated numeric versions part by part; true when the current version is lower than the minimum
    private fun isBelowMinVersion(minVersion: String, currentVersionName: String): Boolean {
        val minVersionParts = minVersion.split('.')
        val currentVersionParts = currentVersionName.split('.')

        var index = 0
        while (index < minVersionParts.size && index < currentVersionParts.size) {
            val minPartInteger = minVersionParts[index].toInt()
            val currentPartInteger = currentVersionParts[index].toInt()
            when {
                minPartInteger < currentPartInteger -> return false
                minPartInteger > currentPartInteger -> return true
                else -> {
                    // continue looping
                }
            }
            index++
        }

        while (index < minVersionParts.size) {
            if (minVersionParts[index].toInt() > 0) {
                return true
            }
            index++
        }

        while (index < currentVersionParts.size) {
            if (currentVersionParts[index].toInt() > 0) {
                return false
            }
            index++
        }

        return false
    }
}
