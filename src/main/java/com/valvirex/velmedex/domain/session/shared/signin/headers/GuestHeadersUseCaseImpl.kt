/*
 * Builds the header map for guest requests. The session id, brand market and locale are always
 * added. The unknown shopper id is added when the session manager has one. The external customer
 * id is added only when the stored logged status is recognized guest and the account info has that
 * id. Checking the status first means the account repository is never queried for other statuses.
 */
package com.valvirex.velmedex.domain.session.shared.signin.headers

import com.valvirex.velmedex.domain.home.profile.account.AccountRepository
import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper
import com.valvirex.velmedex.domain.home.profile.account.SignedInStatusRepository
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.utils.BRAND_MARKET_KEY
import com.valvirex.velmedex.domain.utils.SESSION_ID_KEY
import com.valvirex.velmedex.domain.utils.X_LOCALE_KEY

/*
 * File-private header key names for the optional unknown-shopper and external-customer ids.
 */
private const val UNKNOWN_SHOPPER_KEY = "unknownShopperId"

private const val EXTERNAL_CUSTOMER_KEY = "externalCustomerId"

class GuestHeadersUseCaseImpl(
    private val brandMarket: String,
    private val locale: String,
    private val sessionServiceManager: SessionServiceManagerWrapper,
    private val signedInStatusRepository: SignedInStatusRepository,
    private val accountRepository: AccountRepository
) : HeadersUseCase {

    /**
     * Each call returns a new mutable map, and optional entries whose source is null are left out
     * rather than stored as empty values.
     */
    override suspend fun getHeaders() = mutableMapOf<String, String>().apply {
        put(SESSION_ID_KEY, sessionServiceManager.getSessionId().toString())
        put(BRAND_MARKET_KEY, brandMarket)
        put(X_LOCALE_KEY, locale)
        sessionServiceManager.getUnknownShopperId()?.let {
            put(UNKNOWN_SHOPPER_KEY, it)
        }
        if (isRecognizedGuestStatus()) {
            getExternalCustomerId()?.let {
                put(EXTERNAL_CUSTOMER_KEY, it)
            }
        }
    }

    private suspend fun isRecognizedGuestStatus(): Boolean {
        return signedInStatusRepository.getLoggedStatus() == AccountLoggedStatus.RecognizedGuestStatus
    }

    private suspend fun getExternalCustomerId(): String? {
        return accountRepository.getAccountInfo()?.externalCustomerId
    }
}
