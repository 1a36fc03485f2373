/*
 * Adapts the data source to addressValidationApi by wrapping its single call in a cold Flow.
 * Nothing runs until the flow is collected, and each collection calls the data source once and
 * emits that one result.
 */
package app.evnodor.validation

import address3.addressValidationApi
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateBody
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EvnoDorValidationRepositoryImpl(private val evnoDorValidationDataSource: EvnoDorValidationDataSource) :
    addressValidationApi {
    override fun validateAddress(body: EvnoDorValidateBody): Flow<Result2<EvnoDorValidateResponse, AuthError>> = flow {
        emit(evnoDorValidationDataSource.validateAddress(body))
    }
}
