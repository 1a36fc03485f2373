/*
 * Applies and removes checkout promo codes. Each call encodes the code with CheckoutUtils and
 * builds request headers from the associate flag and an experiment flag, then hands both to the
 * repository. The resulting flow goes through mapResult, runs upstream on the given dispatcher and
 * suppresses consecutive duplicate results.
 */
package checkout.promo

import app.checkout.util.CheckoutUtils
import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.mapResult
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class PromoCodeUseCase(
    private val promoCodesRepository: PromoCodeRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * x-associate is always sent, and x-api-mode is added only when getApiMode is non-null. For
     * example, isAssociate=true with the flag on gives {x-associate=true,
     * x-api-mode=microservice}.
     */
    private fun buildHeaders(isAssociate: Boolean): Map<String, Any> {
        val headers = mutableMapOf<String, Any>("x-associate" to isAssociate)
        val apiMode = getApiMode()
        apiMode?.let { headers["x-api-mode"] = it }
        return headers
    }

    /**
     * Null when the flag is off, so the header is left out entirely rather than sent empty.
     */
    private fun getApiMode() = if (featureFlagHelper.isDarkMode()) {
        "microservice"
    } else {
        null
    }

    fun addPromoCode(
        code: String,
        isAssociate: Boolean
    ): Flow<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        val promoCodeEncoded = CheckoutUtils.encode(code)
        return promoCodesRepository.addPromoCode(
            promoCodeEncoded,
            headers
        ).mapResult()
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }

    fun removePromoCode(
        code: String,
        isAssociate: Boolean
    ): Flow<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        return promoCodesRepository.removePromoCode(CheckoutUtils.encode(code), headers)
            .mapResult()
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
