/*
 * Blocks dispatches when the device is offline, and the current library settings decide whether a
 * network check is also required. Updated settings replace the stored ones, and the validator
 * never reports a bypass.
 */
package validation

import dispatch.Dispatch
import listener.UiModel
import network.cache.NetworkStatus
import settings.LibrarySettings

internal class ConnectivityValidator(
    private val connectivityRetriever: NetworkStatus,
    private var librarySettings: LibrarySettings
) : DispatchValidator, UiModel {

    private val validatorName = "ConnectivityValidator"

    override var enabled: Boolean = true

    override fun getName(): String = validatorName

    override fun shouldBlock(dispatch: Dispatch?): Boolean {
        return when (librarySettings.requiresNetworkCheck()) {
            // When the check is required, a dispatch is blocked if either check fails.
            true ->
                !connectivityRetriever.isConnected() || !connectivityRetriever.hasNetwork()

            false ->
                !connectivityRetriever.isConnected()
        }
    }

    override fun onSettingsUpdated(settings: LibrarySettings) {
        librarySettings = settings
    }

    override fun isBypassed(dispatch: Dispatch): Boolean {
        // Bypass option is not available for this Validator
        return false
    }
}
