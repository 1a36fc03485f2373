/*
 * Exchanges an access token for an authorization code and reports the result to a
 * ThirdPartyIdentityConnect listener, with optional tracking events along the way. Each call
 * builds a fresh API service and repository, tracks a triggered event that carries the intent
 * name, then suspends on the repository exchange. On success the listener gets the auth code under
 * the key "code".
 */
package app.norvario.repository

import app.authsdk.tracking.AuthSdkTracker
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.getAuthApi
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import tracking.events.TrackingEvents

class NorvaRioUseCase(
    private val clientConfig: ClientConfig,
    private val authCoreComponent: AuthCoreComponent,
    private val partnerTracker: AuthSdkTracker?,
) {
    suspend fun exchangeTokenForCode(
        token: String,
        intentName: String,
        listener: ThirdPartyIdentityConnect.Listener
    ) {
        val service = getAuthApi(authCoreComponent, NorvaRioApiService::class.java)
        val repo = NorvaRioRepositoryImpl(clientConfig, service)
        partnerTracker?.onTrackEvent(TrackingEvents.impressionEvent(name = "native_auth_token_to_code_call", state = "triggered", note = "IntentName: $intentName"))
        val result = repo.exchange(NorvaRioInputData(accessToken = token, intentName = intentName), listener)
        when (result) {
            is ResultStatus.Success -> {
                partnerTracker?.onTrackEvent(TrackingEvents.impressionEvent(name = "native_auth_token_to_code_call", state = "success", correlationId = result.correlationId))
                listener.onSuccess(ThirdPartyIdentityConnect.NorvaRioSuccessData(mapOf("code" to result.data.result.authCode)))
            }
            is ResultStatus.Failure -> {
                val error = result.exception
                // Failures whose exception is not AuthenticationError.Network lead to no listener
                // callback and no tracking event.
                if (error is AuthenticationError.Network) {
                    listener.onError(ThirdPartyIdentityConnect.NorvaRioError(error.code, error.message, result.correlationId, ""))
                    // The listener is called before the error event is tracked, and both carry the
                    // same code, message and correlation ID.
                    partnerTracker?.onTrackEvent(TrackingEvents.errorEvent(name = "native_auth_token_to_code_call", state = "failure", message = error.message, code = error.code, correlationId = result.correlationId))
                }
            }

        }
    }
}
