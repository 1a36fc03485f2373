/*
 * Declares the data-source contract for address validation: one blocking call that takes a
 * validation body and returns either the response or an AuthError.
 */
package app.evnodor.validation

import app.datasource.BaseDataSource
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateBody
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateResponse

interface EvnoDorValidationDataSource : BaseDataSource {
    fun validateAddress(body: EvnoDorValidateBody): Result2<EvnoDorValidateResponse, AuthError>
}
