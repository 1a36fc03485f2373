/*
 * Declares address validation: it sends an EvnoDorValidateBody and yields a flow of results whose
 * failure type is AuthError.
 */
package address3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateBody
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateResponse
import kotlinx.coroutines.flow.Flow

interface addressValidationApi {
    fun validateAddress(
        body: EvnoDorValidateBody,
    ): Flow<Result2<EvnoDorValidateResponse, AuthError>>
}
