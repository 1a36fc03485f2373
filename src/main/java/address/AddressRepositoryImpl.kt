/*
 * Wraps the blocking AddressDataSource calls in cold Flows to meet the AddressRepository contract.
 * Each method emits exactly one Result2 from the data source. Add and update first turn the domain
 * ShippingAddress into a request body through ShippingAddressDataMapper. Nothing runs until the
 * returned flow is collected.
 */
package address

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import mapper.ShippingAddressDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shipping.address.AddressRepository

class AddressRepositoryImpl(
    private val addressDataSource: AddressDataSource,
    private val shippingAddressDataMapper: ShippingAddressDataMapper
) : AddressRepository {

    override fun deleteAddress(
        id: String,
        microservicesHeader:Map<String,String>
    ): Flow<Result2<List<AddressResponse>, AuthError>> = flow {
        // Because the flow builder is cold, every collection of this flow makes a new data-source
        // call, so collecting it twice asks for the delete twice.
        emit(addressDataSource.deleteAddress(id,microservicesHeader))
    }

    override fun getShippingAddresses(microservicesHeader:Map<String,String>): Flow<Result2<List<AddressResponse>, AuthError>> = flow {
        emit(addressDataSource.getShippingAddresses(microservicesHeader))
    }

    override fun addAddress(
        shippingAddress: ShippingAddress,
        microservicesHeader:Map<String,String>
    ): Flow<Result2<List<AddressResponse>, AuthError>> = flow {
        // The mapping runs inside the flow, so a mapper exception reaches the collector rather
        // than the caller of addAddress.
        val requestBody = shippingAddressDataMapper.toRequestBody(shippingAddress)
        emit(addressDataSource.addAddress(requestBody,microservicesHeader))
    }

    override fun updateAddress(
        shippingAddress: ShippingAddress,
        microservicesHeader:Map<String,String>
    ): Flow<Result2<List<AddressResponse>, AuthError>> = flow {
        val requestBody = shippingAddressDataMapper.toRequestBody(shippingAddress)
        // The id comes from the domain object, not from the mapped request body.
        emit(addressDataSource.updateAddress(shippingAddress.id,requestBody,microservicesHeader))
    }


}
