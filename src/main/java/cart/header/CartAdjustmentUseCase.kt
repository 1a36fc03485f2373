package cart.header

import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.checkout.util.AdjustmentCodeFormatter
import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Use case to apply or remove an adjustment code on the cart.
 */
class CartAdjustmentUseCase(
    private val cartRepository: CartRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Both add and delete share this mapping, so each result runs on the dispatcher and a slow
     * collector sees only the latest cart.
     */
    private fun Flow<Result2<CartData, AuthError>>.mapCart() =
        ResultMapper.map(this).flowOn(dispatcher).conflate()

    /** Builds the request headers including the microservice api mode when enabled. */
    private fun buildHeaders(isAssociate: Boolean): Map<String, Any> {
        // x-associate is always sent, whether it is true or false.
        val headers = mutableMapOf<String, Any>("x-associate" to isAssociate)
        val apiMode = getApiMode()
        // When dark mode is off the key is left out entirely rather than sent as null.
        apiMode?.let { headers["x-api-mode"] = it }
        return headers
    }

    /**
     * The flag is read on every call, so each request reflects the current flag value.
     */
    private fun getApiMode(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * Adds an adjustment code to the current cart.
     *
     * @param code Raw adjustment code.
     * @param isAssociate Whether the caller is an associate (passed as header).
     */
    fun addAdjustment(code: String, isAssociate: Boolean) =
        cartRepository.addAdjustmentToCart(
            AdjustmentCodeFormatter.format(code),
            buildHeaders(isAssociate),
        ).mapCart()

    /**
     * Removes an adjustment code from the current cart.
     *
     * @param code Raw adjustment code.
     * @param isAssociate Whether the caller is an associate (passed as header).
     */
    fun deleteAdjustment(code: String, isAssociate: Boolean) =
        cartRepository.deleteAdjustmentInCart(
            AdjustmentCodeFormatter.format(code),
            buildHeaders(isAssociate),
        ).mapCart()
}
