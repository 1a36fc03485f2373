/*
 * Builds checkout request bodies from domain data, sends them through a checkout data source, and
 * re-emits the outcome as a flow, with successful payloads mapped to the Checkout domain model.
 * There are two paths. The UPS path takes a required address and shipping method, while the
 * general path treats address, person and shipping method as optional and leaves each as null in
 * the body when absent. The bodies are built and the network call is made inside the flow builder,
 * so nothing runs until the returned flow is collected.
 */
package app.shipping3

import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutDataMapper
import app.checkout.shipping.ShippingInfoRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutPersonBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingMethodBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.AddressBodyUPS
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.ShippingInfoUPSBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.ShippingMethodBodyUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This class holds no mutable state: the data source performs the calls, and the two mappers
 * convert between domain and body models.
 */
class ShippingInfoRepositoryImpl(
    private val shippingInfoDataSource: CheckoutDataSource,
    private val addressMapper: CheckoutAddressMapper,
    private val checkoutDataMapper: CheckoutDataMapper
) : ShippingInfoRepository {

    override fun updateUpsShippingMethod(
        address: AddressUPS,
        shippingMethod: ShippingMethodUPS,
        token: String?
    ): Flow<Result2<Checkout, AuthError>> = flow {
        val upsBody = ShippingInfoUPSBody(mapAddressUPS(address), mapShippingMethodUPS(shippingMethod))
        // A Failure is passed through unchanged, so its AuthError reaches the collector as it is;
        // only Success payloads go through mapCheckout.
        val networkResult = when (val result = shippingInfoDataSource.submitUpsShippingInfo(upsBody, token)) {
            is Success -> Success(checkoutDataMapper.mapCheckout(result.value))
            is Failure -> result
        }
        // Exactly one value is emitted for each collection, after which the flow completes.
        emit(networkResult)
    }

    override fun updateShippingMethod(
        shippingMethodId: String?,
        shippingMethodTypeId: String?,
        address: com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress?,
        person: com.valvirex.velmedex.domain.home.buy.checkout.model.Person?,
        token: String?
    ): Flow<Result2<Checkout, AuthError>> = flow {
        // Each part is mapped on its own, so a null address, a null person or an incomplete method
        // pair gives a body with only that field null.
        val body = CheckoutShippingInfoBody(
            shippingAddress = mapAddress(address),
            shippingMethod = buildShippingMethodBody(shippingMethodId, shippingMethodTypeId),
            person = mapPerson(person)
        )
        val networkResult = when (val result = shippingInfoDataSource.submitShippingInfo(body, token)) {
            is Success -> Success(checkoutDataMapper.mapCheckout(result.value))
            is Failure -> result
        }
        emit(networkResult)
    }

    private fun mapAddress(
        address: com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress?
    ): CheckoutAddressBody? = address?.let(addressMapper::toCheckoutAddressBody)

    private fun mapAddressUPS(address: AddressUPS): AddressBodyUPS =
        addressMapper.toAddressBodyUPS(address)

    private fun mapPerson(
        person: com.valvirex.velmedex.domain.home.buy.checkout.model.Person?
    ): CheckoutPersonBody? = person?.let {
        CheckoutPersonBody(
            firstName = it.firstName,
            lastName = it.lastName,
            phone = it.phone?.filter(Char::isDigit),
            email = it.email
        )
    }

    private fun buildShippingMethodBody(
        shippingMethodId: String?,
        shippingMethodTypeId: String?
    ): CheckoutShippingMethodBody? {
        // Both ids are needed together. If either is null or empty, as with id "7" and typeId "",
        // no shipping method is sent at all.
        if (shippingMethodId.isNullOrEmpty() || shippingMethodTypeId.isNullOrEmpty()) return null
        return CheckoutShippingMethodBody.ShippingMethodBody(id = shippingMethodId, typeId = shippingMethodTypeId)
    }

    private fun mapShippingMethodUPS(shippingMethodUPS: ShippingMethodUPS): ShippingMethodBodyUPS =
        ShippingMethodBodyUPS(shippingMethodUPS.id, shippingMethodUPS.deliveryLocationType)
}
