/*
 * Adapts the data source's single synchronous validation result to the flow-based
 * AddressValidationApi. Each collection of the returned cold flow calls the data source again and
 * emits exactly one value.
 */
package app.address2

import address.validation.AddressValidationApi
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressValidationRepositoryImpl(
    private val addressValidationDataSource: AddressValidationDataSource
) : AddressValidationApi {
    override fun validateAddress(body: AddressValidationBody, headers: Map<String, String>): Flow<Result2<AddressValidationResult, AuthError>> {
        return flow {
            // This runs in the collector's coroutine context, so if the data source blocks, the
            // collector blocks too.
            val data = addressValidationDataSource.validateAddress(body,headers)
            emit(data)
        }
    }
}
