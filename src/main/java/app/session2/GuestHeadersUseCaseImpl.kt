/*
 * Builds request headers for guest sessions. sessionId and X-BrandMarket are always set, and
 * unknownShopperId is added when the session manager returns one. externalCustomerId is added only
 * when the logged status equals RecognizedGuestStatus and the stored account has a non-null id.
 * The logged status and the account come from two separate sources and are read fresh on each
 * call.
 */
package app.session2

import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import headers.HeaderSource
import repositories.AccountDataSource
import repositories.AccountRepository
import repositories.SessionServiceManager

class GuestHeadersUseCaseImpl(
    private val brandMarket: String,
    private val sessionServiceManager: SessionServiceManager,
    private val signedInStatusRepository: AccountRepository,
    private val accountRepository: AccountDataSource
) : HeaderSource {

    override suspend fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["sessionId"] = sessionServiceManager.getSessionId().toString()
        headers["X-BrandMarket"] = brandMarket
        sessionServiceManager.getUnknownShopperId()?.let {
            headers["unknownShopperId"] = it
        }

        // Only recognized guests carry their external customer id
        if (!isRecognizedGuest()) {
            return headers
        }
        // The account is looked up only after the status check passes. A missing account or a null
        // id leaves this header out entirely.
        getExternalCustomerId()?.let {
            headers["externalCustomerId"] = it
        }
        return headers
    }

    private suspend fun getExternalCustomerId(): String? {
        return accountRepository.getAccount()?.externalCustomerId
    }

    private suspend fun isRecognizedGuest(): Boolean {
        return signedInStatusRepository.getLoggedStatus() ==
                AccountLoggedStatus.RecognizedGuestStatus
    }
}
