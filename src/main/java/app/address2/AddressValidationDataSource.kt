/*
 * Declares the address validation source that AddressValidationRepositoryImpl wraps in a flow.
 */
package app.address2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult

interface AddressValidationDataSource {
    /**
     * Not a suspend function, so the call returns a finished Result2, which the repository emits
     * once.
     */
    fun validateAddress(body: AddressValidationBody, headers: Map<String, String>): Result2<AddressValidationResult, AuthError>
}
