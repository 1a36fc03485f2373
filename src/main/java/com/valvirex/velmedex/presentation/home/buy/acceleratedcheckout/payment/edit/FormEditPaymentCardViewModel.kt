/*
 * Backs a form that edits a saved payment card's expiration date and CVV. At construction, the
 * card passed in is run through the card validator. That decides the card icon, the CVV length and
 * which of the two fields are shown, and the result is published to the view. As the user types,
 * each text-change handler runs a length check: a passing field is validated, and a failing one
 * has its view id sent on disableError. Either way, a typing state follows. validate() then checks
 * every submitted field and emits either a valid state carrying a rebuilt FormEditPaymentCard or a
 * not-valid state.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.common.utils.validations.EmptyOrNullRule
import com.valvirex.common.utils.validations.FieldValidationRule
import com.valvirex.common.utils.validations.FormValidatable
import com.valvirex.common.utils.validations.PaymentCardCvvWellFormRule
import com.valvirex.common.utils.validations.PaymentCardDateWellFormRule
import com.valvirex.common.utils.validations.PaymentCardSynchronyRule
import com.valvirex.common.utils.validations.PaymentCardWellFormRule
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType

private const val ZERO = 0
private const val CVV_LENGTH_ZERO = 0
/**
 * Fallback CVV length used whenever cvvLength has no value, which is always the case when no card
 * was passed in.
 */
private const val DEFAULT_CVV_LENGTH = 3
private const val DEFAULT_DATE_LENGTH = 5
private const val EMPTY_STRING = ""
private const val INDEX_ZERO = 0
private const val INDEX_ONE = 1

class FormEditPaymentCardViewModel(
    private val formPaymentCard: FormEditPaymentCard?,
    private val cardValidatorImpl: CardValidatorImpl,
) : ViewModel(), FormValidatable {

    private var _cvvLength = MutableLiveData<Int>()
    val cvvLength: LiveData<Int>
        get() = _cvvLength

    private val _handleErrorField = SingleLiveData<Field>()
    val handleErrorField: LiveData<Field>
        get() = _handleErrorField

    private val _disableError = SingleLiveData<Int>()
    val disableError: LiveData<Int>
        get() = _disableError

    private val _paymentCardState = SingleLiveData<PaymentCardState>()
    val paymentCardState: LiveData<PaymentCardState> = _paymentCardState

    private var _onEditMode = SingleLiveData<EditCardUiInfo>()
    val onEditMode: LiveData<EditCardUiInfo>
        get() = _onEditMode

    /**
     * Written by setupInputFields; read only where fieldsValidationCache is built.
     */
    private var fieldIds: List<Int> = emptyList()
    /**
     * Both flags start true and stay true when the card is null, because init only changes them
     * for a non-null card. Together they choose the branch in getValidatedFormEditPaymentCard.
     */
    private var shouldShowCVV = true
    private var shouldShowExpiration = true

    init {
        formPaymentCard?.apply {
            // A null cardType reaches both validator lookups as an empty string.
            val cardImage = cardValidatorImpl.getBackendCardIconRes(cardType.orEmpty())
            val cvvLength = cardValidatorImpl.getCVVLengthFromBackendType(cardType.orEmpty())
            // A CVV length of zero hides the CVV field and later drops it from the rebuilt card.
            shouldShowCVV = cvvLength != CVV_LENGTH_ZERO
            shouldShowExpiration = !expiration.isNullOrEmpty()
            _onEditMode.value =
                EditCardUiInfo(
                    cardImage,
                    shouldShowExpiration,
                    expiration,
                    shouldShowCVV,
                    default
                )
            _cvvLength.value = cvvLength
        }
    }

    /**
     * Evaluated once during construction, after init, from the fieldIds value at that moment;
     * every id maps to false.
     */
    override val fieldsValidationCache = fieldIds.associateWith { false }.toMutableMap()

    fun setupInputFields(fieldIdsToValidate: List<Int>) {
        fieldIds = fieldIdsToValidate
    }

    /**
     * Takes the view id first and forwards to the FormValidatable validateField with the arguments
     * reordered. The result is posted on handleErrorField, paired with the field type and view id.
     */
    private fun validateField(viewId: Int, fieldType: FieldType, text: CharSequence?) =
        validateField(text?.toString(), fieldType, viewId).let {
            _handleErrorField.safeSetValue(Field(fieldType, viewId, it))
        }

    fun onDateTextChange(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        onTextChanged(viewId, fieldType, charSequence, DEFAULT_DATE_LENGTH)
    }

    fun onCvvTextChange(viewId: Int, fieldType: FieldType, charSequence: CharSequence?) {
        // Uses the length set in init for this card, or 3 when none was set.
        onTextChanged(viewId, fieldType, charSequence, cvvLength.value ?: DEFAULT_CVV_LENGTH)
    }

    private fun onTextChanged(
        viewId: Int,
        fieldType: FieldType,
        text: CharSequence?,
        fullLength: Int = Int.MAX_VALUE,
    ) {
        // Null text counts as length zero before the isFullLength check against fullLength.
        if (isFullLength(text?.length ?: ZERO, fullLength)) {
            validateField(viewId, fieldType, text)
        } else {
            _disableError.safeSetValue(viewId)
        }
        // Posted after either branch, so every text change returns the state to IsTyping.
        _paymentCardState.safeSetValue(PaymentCardState.IsTyping)
    }

    /**
     * Each triple is (view id, field type, text). The String text resolves to the private
     * validateField, so every item posts its own Field before isFormValid picks the state.
     */
    fun validate(itemsToValidate: List<Triple<Int, FieldType, String>>, isDefaultCard: Boolean) {
        itemsToValidate.forEach { (viewId, cardType, cardNumber) ->
            validateField(viewId, cardType, cardNumber)
        }
        if (isFormValid()) {
            _paymentCardState.safeSetValue(PaymentCardState
                .IsValid(getValidatedFormEditPaymentCard(itemsToValidate, isDefaultCard)))
        } else {
            _paymentCardState.safeSetValue(PaymentCardState.IsNotValid)
        }
    }

    /**
     * Returns the text of the triple at index, or an empty string when the list is shorter.
     */
    private fun safeGet(list: List<Triple<Int, FieldType, String>>, index: Int): String =
        list.getOrNull(index)?.third ?: EMPTY_STRING

    // Values in itemsToValidate follow the order of the visible fields.
    private fun getValidatedFormEditPaymentCard(
        itemsToValidate: List<Triple<Int, FieldType, String>>,
        isDefaultCard: Boolean,
    ): FormEditPaymentCard =
        if (shouldShowCVV && shouldShowExpiration) {
            // With both fields shown, for items [x, y] the third argument gets x's text and the
            // fifth gets y's text.
            FormEditPaymentCard(
                formPaymentCard?.cardId,
                formPaymentCard?.cardType,
                safeGet(itemsToValidate, INDEX_ZERO),
                isDefaultCard,
                safeGet(itemsToValidate, INDEX_ONE),
            )
        } else if (shouldShowExpiration) {
            // Only the expiration field is visible, so index 0 holds its text and no fifth
            // argument is passed.
            FormEditPaymentCard(
                formPaymentCard?.cardId,
                formPaymentCard?.cardType,
                safeGet(itemsToValidate, INDEX_ZERO),
                isDefaultCard,
            )
        } else if (shouldShowCVV) {
            // Only the CVV field is visible, so index 0 fills the fifth argument and the third
            // becomes empty.
            FormEditPaymentCard(
                formPaymentCard?.cardId,
                formPaymentCard?.cardType,
                EMPTY_STRING,
                isDefaultCard,
                safeGet(itemsToValidate, INDEX_ZERO),
            )
        } else {
            // Neither field is visible, so no submitted text is read.
            FormEditPaymentCard(
                formPaymentCard?.cardId,
                formPaymentCard?.cardType,
                EMPTY_STRING,
                isDefaultCard,
            )
        }

    /**
     * The CVV rule reads cvvLength on each call, so it follows the length set in init, or 3. Types
     * not listed fall back to the interface's default rules.
     */
    override fun getValidationRules(fieldType: FieldType): List<FieldValidationRule> =
        when (fieldType) {
            FieldType.PAYMENT_CARD_CVV -> listOf(
                PaymentCardCvvWellFormRule(cvvLength.value ?: DEFAULT_CVV_LENGTH, cardValidatorImpl))
            FieldType.PAYMENT_CARD -> listOf(
                EmptyOrNullRule(),
                PaymentCardSynchronyRule(cardValidatorImpl),
                PaymentCardWellFormRule(cardValidatorImpl))
            FieldType.PAYMENT_CARD_SYNCHRONY -> listOf(PaymentCardSynchronyRule(cardValidatorImpl))
            FieldType.PAYMENT_CARD_DATE -> listOf(PaymentCardDateWellFormRule(cardValidatorImpl))
            else -> super.getValidationRules(fieldType)
        }

    /**
     * Emitted once from init, and only when a card was passed in.
     */
    data class EditCardUiInfo(
        val cardIcon: Int,
        val shouldShowExpirationDate: Boolean,
        val expirationDate: String?,
        val shouldShowCVV: Boolean,
        val isDefault: Boolean,
    )

    /**
     * IsTyping follows every text change. IsValid carries the card rebuilt from the submitted
     * fields, and IsNotValid follows a failed validate().
     */
    sealed class PaymentCardState {
        data class IsValid(val formPaymentCard: FormEditPaymentCard) : PaymentCardState()
        data object IsTyping : PaymentCardState()
        data object IsNotValid : PaymentCardState()
    }
}
