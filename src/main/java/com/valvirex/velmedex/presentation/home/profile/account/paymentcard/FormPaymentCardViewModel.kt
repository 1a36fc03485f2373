package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.mobile.bananarepublic.R
import app.extensions.setValueOrPost as setValueSafely
import form.Field as FieldError
import form.FieldType2 as FieldType
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning.GetCyviTecWarningStateUseCase
import app.validation.CardNumberFormatValidator
import app.validation.CardNumberValidator
import app.validation.CvvValidator
import app.validation.FormValidator
import app.validation.RequiredValidator
import app.validation.Validator
import app.validation.ZipCodeValidator

class FormPaymentCardViewModel(
    fieldsIds: List<Int>,
    private val cardValidatorImpl: CardValidatorImpl,
    private val getCyviTecWarningStateUseCase: GetCyviTecWarningStateUseCase
) : ViewModel(), FormValidator {

    private var _cardLength = MutableLiveData<Int>()
    val cardLength: LiveData<Int> get() = _cardLength

    private var _cvvLength = MutableLiveData<Int>()
    val cvvLength: LiveData<Int> get() = _cvvLength

    private var _requiredFieldsStatus = MutableLiveData<RequiredFieldsStatus>()
    val requiredFieldsStatus: LiveData<RequiredFieldsStatus> get() = _requiredFieldsStatus

    private var _cardNameResId = MutableLiveData<Int>()
    val cardNameResId: LiveData<Int> get() = _cardNameResId

    private val _fieldErrors = SingleLiveEvent<FieldError>()
    val fieldErrors: LiveData<FieldError> get() = _fieldErrors

    private val _errorViewId = SingleLiveEvent<Int>()
    val errorViewId: LiveData<Int> get() = _errorViewId

    private val _validationState = SingleLiveEvent<ValidationState>()
    val validationState: LiveData<ValidationState> = _validationState

    private var _warningState = SingleLiveEvent<WarningState>()
    val warningState: LiveData<WarningState> get() = _warningState

    /**
     * Override method to provide the validity map for the field IDs passed in the [fieldsIds] list.
     * This map holds information about the validity of each field,
     * where the field ID is the key, and the validity (true or false) is the value.
     */
    override val fieldValidity: MutableMap<Int, Boolean> = fieldsIds.associateWith { false }.toMutableMap()
    // Every id starts as false, and duplicate ids collapse into one entry. The same mutable map is
    // returned, not a copy.

    /**
     * Validates if the field length matches the required length and posts validation state
     * based on the result.
     */
    private fun validateFieldLength(fieldId: Int, field: FieldType, s: CharSequence?, requiredLength: Int) {
        // The match must be exact. Null counts as length 0, and too short or too long input only
        // flags the view, with no validators run.
        if (isEqual(s?.length ?: 0, requiredLength)) {
            postFieldValidation(fieldId, field, s)
        } else {
            _errorViewId.setValueSafely(fieldId)
        }
        // ClearedState is posted after every edit, valid or not, replacing any earlier IsValid or
        // UncheckedState result.
        _validationState.setValueSafely(ValidationState.ClearedState)
    }

    /**
     * Validates the zip length and posts validation state based on the result.
     */
    private fun validateZipLength(fieldId: Int, field: FieldType, s: CharSequence?) {
        val minZipLength = 10
        // Only a lower bound applies here, so input longer than 10 characters still goes through
        // the validators.
        if (isAtLeast(s?.length ?: 0, minZipLength)) {
            postFieldValidation(fieldId, field, s)
        } else {
            _errorViewId.setValueSafely(fieldId)
        }
        _validationState.setValueSafely(ValidationState.ClearedState)
    }

    /**
     * Posts the validation status of the specified field based on its input.
     */
    private fun postFieldValidation(fieldId: Int, field: FieldType, s: CharSequence?) {
        val validationResult = validateField(s?.toString(), field, fieldId)
        _fieldErrors.setValueSafely(FieldError(field, fieldId, validationResult))
    }

    /**
     * Observes the warning state for payment card pre-scanner.
     */
    fun getWarningState() {
        // Each call starts another collector that lasts until viewModelScope is cancelled. Calling
        // this twice makes every emission set the state twice.
        viewModelScope.launch {
            getCyviTecWarningStateUseCase().collect { shouldBeShown ->
                _warningState.value = if (shouldBeShown) WarningState.ShownWarning else WarningState.HiddenWarning
            }
        }
    }

    fun onCardNumberChanged(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        // Strips every non-digit, so separators never reach the card lookup, and null becomes an
        // empty string.
        val cardNumber = charSequence?.replace(Regex("[^0-9]"), "").orEmpty()
        val cardDetails = cardValidatorImpl.getCardDetails(cardNumber)

        // These are published before the length check. cvvLength feeds onCvvChanged and the CVV
        // validator, so both follow the most recent card number.
        _cardLength.setValueSafely(cardDetails.fullLength)
        _cvvLength.setValueSafely(cardDetails.cvvLength)
        _requiredFieldsStatus.setValueSafely(RequiredFieldsStatus(cardDetails.expirationDateDisabled, cardDetails.cvvDisabled))
        _cardNameResId.setValueSafely(cardDetails.cardNameRes)

        // The check uses the raw text, not the digit-only cardNumber above.
        validateFieldLength(viewId, fieldType, charSequence, cardDetails.fullLength)
    }

    fun onCvvChanged(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        // Falls back to 3 until a card number has set cvvLength.
        validateFieldLength(viewId, fieldType, charSequence, cvvLength.value ?: 3)
    }

    /**
     * Function called when expiration date is changed and required for validation of the form.
     */
    fun onExpirationDateChanged(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        val requiredExpirationDateLength = 5
        validateFieldLength(viewId, fieldType, charSequence, requiredExpirationDateLength)
    }

    /**
     * Function called when zip code is changed and required for validation of the form.
     */
    fun onZipCodeChanged(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        validateZipLength(viewId, fieldType, charSequence)
    }

    /**
     * Items are read by position: index 0 must be the card number, index 1 the second value, and
     * index 2 is read only for non-cobrand cards when shouldValidateCVV is set. An empty list
     * throws before any state is posted.
     */
    fun validateItems(itemsToValidate: List<Triple<Int, FieldType, String>>, shouldValidateCVV: Boolean) {
        // Validate each item in the form and post the validation state
        itemsToValidate.forEach { (fieldId, field, value) -> postFieldValidation(fieldId, field, value) }

        // The same separator stripping is applied to the submitted number, so FormPaymentCard
        // holds the stripped number.
        val strippedCardNumber = cardValidatorImpl.stripSeparators(itemsToValidate[0].third)
        val isCard = cardValidatorImpl.isCobrandNumber(strippedCardNumber)

        // If form is invalid and not a "cobrand" card, post unchecked state and return
        if (!isAllValid() && !isCard) {
            _validationState.setValueSafely(ValidationState.UncheckedState)
            return
        }

        // Create a new FormPaymentCard object based on validation results
        val formPaymentCard = when {
            // Cobrand cards never carry the third value, even when shouldValidateCVV is true.
            shouldValidateCVV && isCard.not() ->
                FormPaymentCard(
                    strippedCardNumber,
                    itemsToValidate[1].third,
                    itemsToValidate[2].third
                )
            else -> FormPaymentCard(
                strippedCardNumber,
                itemsToValidate[1].third
            )
        }

        // Set the valid state with the new FormPaymentCard object
        _validationState.setValueSafely(ValidationState.IsValid(formPaymentCard))
    }

    /**
     * Function to get validators for each field type in the form.
     *
     * @param fieldType The type of field for which validators are available.
     * @return List of Validator instances required for validation.
     */
    override fun getValidatorsFor(fieldType: FieldType): List<Validator> {
        return when (fieldType) {
            // Built on each call so it uses the CVV length of the current card.
            FieldType.PAYMENT_CARD_CVV -> listOf(CvvValidator(cvvLength.value ?: 3, cardValidatorImpl))
            FieldType.PAYMENT_CARD_SYNCHRONY -> listOf(CardNumberValidator(cardValidatorImpl))
            FieldType.PAYMENT_CARD -> listOf(
                RequiredValidator(),
                CardNumberValidator(cardValidatorImpl),
                CardNumberFormatValidator(cardValidatorImpl)
            )
            FieldType.PAYMENT_CARD_DATE -> listOf(ZipCodeValidator(cardValidatorImpl))
            else -> super.getValidatorsFor(fieldType)
        }
    }

    fun getColorForBrand(currentBrand: Brand) = when (currentBrand) {
        Brand.GAP -> R.color.light_black
        Brand.Athleta -> R.color.athleta_wave_color
        Brand.OldNavy -> R.color.old_navy_gift_card_color
        Brand.BananaRepublic -> com.paypal.pyplcheckout.R.color.black_100
    }

    @Keep
    data class RequiredFieldsStatus(val isExpirationDateDisabled: Boolean, val isCvvDisabled: Boolean)

    sealed class ValidationState {
        object UncheckedState : ValidationState()
        data class IsValid(val formPaymentCard: FormPaymentCard) : ValidationState()
        object ClearedState : ValidationState()
    }

    sealed class WarningState {
        object ShownWarning : WarningState()
        object HiddenWarning : WarningState()
    }
}
