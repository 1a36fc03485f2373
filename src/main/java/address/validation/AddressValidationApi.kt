/*
 * Declares a contract that validates an address body, sending caller-supplied headers, and emits
 * either the validation result or an AuthError as a flow.
 */
package address.validation

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import kotlinx.coroutines.flow.Flow

interface AddressValidationApi {
    fun validateAddress(
        body: AddressValidationBody,
        headers: Map<String, String>
    ): Flow<Result2<AddressValidationResult, AuthError>>
}
