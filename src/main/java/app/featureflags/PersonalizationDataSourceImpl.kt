/*
 * Fetches personalization data for the current shopper by building a PersonalizationApi call and
 * handing it to the inherited makeCall, which yields a Result2 carrying an AuthError on failure.
 * The session id, anonymous id and authorization header are lambdas, so each request reads their
 * current values.
 */
package app.featureflags

import account.AccountUseCase
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.PersonalizationServiceResponse
import com.valvirex.velmedex.framework.shared.BaseApiService
import personalization.PersonalizationDataSource

class PersonalizationDataSourceImpl(
    private val personalizationService: PersonalizationApi,
    private val authorizationHeader: () -> String?,
    private val accountUseCase: AccountUseCase,
    private val sessionId: () -> String,
    private val anonymousCustomerId: () -> String,
    private val brand: String,
    private val market: String
) : BaseApiService(), PersonalizationDataSource {

    /**
     * Falls back to the anonymous customer id whenever the account reports an empty customer id,
     * so the shopperId header is filled for signed-out users too.
     */
    private suspend fun getCustomerId(): String {
        val customerId = accountUseCase.getCustomerId()
        return customerId.ifEmpty {
            anonymousCustomerId()
        }
    }

    override suspend fun getPersonalization(): Result2<PersonalizationServiceResponse, AuthError> =
        makeCall(
            personalizationService.getPersonalization(
                unknownShopperId = getCustomerId(),
                brand = brand,
                market = market,
                jSessionId = sessionId(),
                authorization = authorizationHeader() ?: ""
            )
        )
}
