/*
 * Builds the checkout's shipping-method update flows. Each call gets the repository's flow and
 * passes it through ResultMapper.mapResult. That upstream work then runs on the injected
 * dispatcher, which defaults to IO. Emissions are conflated, so a slow collector skips to the
 * newest result.
 */
package app.checkout.shipping

import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS
import app.experiment.ExperimentService
import app.result.ResultMapper
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ShippingMethodUseCase(
    private val shippingInfoRepository: ShippingInfoRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The header is "microservice" only when isDarkMode() returns true, otherwise null. It is read
     * once, when this method is called, not each time the returned flow is collected.
     */
    fun updateShippingMethod(
        shippingMethodId: String?,
        shippingMethodTypeId: String?,
        address: CheckoutAddress?,
        person: Person?
    ): Flow<Result2<Checkout, AuthError>> =
        ResultMapper.mapResult(
            shippingInfoRepository.updateShippingMethod(
                shippingMethodId,
                shippingMethodTypeId,
                address,
                person,
                if (featureFlagHelper.isDarkMode()) "microservice" else null
            )
        )
            .flowOn(dispatcher)
            .conflate()

    /**
     * This is the same pipeline for UPS, and its return type is inferred from mapResult. flowOn
     * comes before conflate, so the repository and the mapping both run on the dispatcher.
     */
    fun updateUpsShippingMethod(address: AddressUPS, shippingMethodUPS: ShippingMethodUPS)   =
        ResultMapper.mapResult(
            shippingInfoRepository.updateUpsShippingMethod(
                address,
                shippingMethodUPS,
                if (featureFlagHelper.isDarkMode()) "microservice" else null
            )
        ).flowOn(dispatcher)
            .conflate()


}
