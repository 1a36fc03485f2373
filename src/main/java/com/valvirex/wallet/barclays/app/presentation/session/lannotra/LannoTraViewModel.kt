/*
 * Holds the email screen's state: per-field validation results, the latest Field to render,
 * whether Continue is enabled, and click events. onTextChanged validates each edit through the
 * FormValidatable defaults and publishes both the Field and its validity. The click handlers
 * publish TypeClickStatus values for the fragment to act on. Error messages go out through the
 * ShowMessageTriggerViewModel delegate by way of showError.
 */
package com.valvirex.wallet.barclays.app.presentation.session.lannotra

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.forms.Field
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.session.token.BarclaysNetworkException
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldValidationRule
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FormValidatable
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.Validation
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.app.presentation.utils.SingleLiveData

class LannoTraViewModel(
    fieldsIds: List<Int>
) : ViewModel(),
    FormValidatable,
    ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl() {

    /**
     * Starts every given field id as not valid; for example, listOf(7) gives {7=false}. Duplicate
     * ids collapse into one entry.
     */
    override val fieldsValidationCache = fieldsIds.map { it to false }.toMap().toMutableMap()

    private val fieldUpdates = MutableLiveData<Field>()
    val fieldLiveData: LiveData<Field> = fieldUpdates

    private val enabledUpdates = MutableLiveData<Boolean>()
    val enabledLiveData: LiveData<Boolean> = enabledUpdates

    private val clickStatusUpdates = SingleLiveData<TypeClickStatus>()
    val clickStatusLiveData: LiveData<TypeClickStatus> = clickStatusUpdates

    /**
     * Only delegates to the FormValidatable default.
     */
    override fun getValidationRules(fieldType: FieldType): List<FieldValidationRule> {
        return super.getValidationRules(fieldType)
    }

    /**
     * Only delegates to the FormValidatable default, which receives the view id with the text and
     * type.
     */
    override fun validateField(text: String?, fieldType: FieldType, fieldViewId: Int): Validation {
        return super.validateField(text, fieldType, fieldViewId)
    }

    fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        // A null text is passed on as null rather than as an empty string.
        val result = validateField(text?.toString(), fieldType, viewId)
        fieldUpdates.value = Field(fieldType, viewId, result)
        // The enabled flag mirrors this one field's result, so it matches the whole form only
        // while the form has a single field.
        enabledUpdates.value = result.isValid
    }

    fun showError(error: Error, retryAction: () -> Unit) {
        postDropdownError(error, retryAction)
    }

    fun onCardApplicationClicked() {
        // Carries a resource id rather than the URL, so the fragment resolves it against its own
        // resources.
        clickStatusUpdates.value = TypeClickStatus.CardApplication(R.string.card_application_url)
    }

    fun onContinueClicked(email: String) {
        // The email is passed through as typed; it is not checked against the last validation
        // result here.
        clickStatusUpdates.value = TypeClickStatus.ContinueLannoTra(email)
    }

    /**
     * Reached from a long press on Continue. The empty retry lambda means retrying this error does
     * nothing.
     */
    fun reportUnknownError() {
        showError(
            Error.Unknown(
                "There was an unexpected error. Please try again later.",
                500,
                BarclaysNetworkException.UnexpectedErrorCodeException()
            )
        ) {}
    }

    @Keep
    sealed class TypeClickStatus {
        @Keep
        data class CardApplication(@StringRes val urlStringId: Int) : TypeClickStatus()
        @Keep
        data class ContinueLannoTra(val email: String) : TypeClickStatus()
    }
}
