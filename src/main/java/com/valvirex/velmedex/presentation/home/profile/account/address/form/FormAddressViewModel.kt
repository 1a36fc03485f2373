/*
 * Runs an address entry form. Once the states list loads, it fills field hints and any prefilled
 * address, keeps each field's latest text in private fields as the user types, and offers
 * place-based suggestions for the first address line. On submit, validateFields checks each field
 * through FormValidatable, then either reports local validity or asks the shipping-address
 * validation use case; its match accuracy decides between a final FormAddress, a confirm dialog or
 * a not-recognized dialog, all sent as FormEffect values. The dialog answers come back through
 * submitConfirmedAddress or submitNotRecognizedAddress, which combine the dialog's address with
 * the stored name, phone and email. The states list is a lateinit field set only when loading
 * succeeds, so any method that reads it needs that load to have finished.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AutoCompleteAddress
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm.ConfirmAddressModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.notrecognized.AddressNotRecognizedModel
import com.google.android.libraries.places.api.net.PlacesClient
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.ext.formatPhoneNumber
import app.ext.removeNonDigits
import com.valvirex.common.utils.validations.FormValidatable
import com.valvirex.common.utils.validations.models.Field as FieldError
import com.valvirex.common.utils.validations.models.FieldType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.framework.home.profile.account.address.AddressFinder
import com.valvirex.velmedex.framework.home.profile.account.address.AddressSuggestion
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.address.form.AddressValidationUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.PlacesUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.StatesUseCase

/**
 * placesClient only feeds the suggestion finder, fieldsIds seed the validation cache, formAddress
 * is the optional prefill, and dispatcher (IO by default) is used only for suggestion lookups.
 */
class FormAddressViewModel(
    placesClient: PlacesClient,
    fieldsIds: List<Int>,
    formAddress: FormAddress?,
    formAddressFieldHintsMapper: FormAddressFieldHintsMapper,
    private val addressValidationUseCase: AddressValidationUseCase,
    private val placesUseCase: PlacesUseCase,
    private val statesUseCase: StatesUseCase,
    private val stateUiMapper: StateUiMapper,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), FormValidatable, ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Assigned only in the init collector on a Success result; populateFormAddress and
     * selectSuggestedAddress read it and throw UninitializedPropertyAccessException if they run
     * before that.
     */
    private lateinit var states: List<StateUiModel>

    /**
     * firstName, lastName, addressLine1, city, zipCode and dayPhone are assigned either by
     * populateFormAddress (only when the prefill value is non-blank) or by their change callbacks;
     * the validation and submit paths read them and throw if neither has happened yet.
     */
    private lateinit var firstName: String

    private lateinit var lastName: String

    private lateinit var addressLine1: String

    private lateinit var city: String

    private lateinit var zipCode: String

    private lateinit var dayPhone: String

    /**
     * Optional line, passed unchanged (possibly null) to remote validation and into every
     * FormAddress built here.
     */
    private var addressLine2: String? = null

    // State: Description: Field state
    private var selectedState: StateUiModel? = null

    /**
     * Set only from the prefill or onEmailTextChange, and copied into every FormAddress built
     * here.
     */
    private var email: String? = null

    // State: Description: Form hints
    private val _firstNameHint: SingleLiveEvent<String> = SingleLiveEvent()
    val firstNameHintValue: LiveData<String> get() = _firstNameHint
    private val _lastNameHint: SingleLiveEvent<String> = SingleLiveEvent()
    val lastNameHintValue: LiveData<String> get() = _lastNameHint
    private val _addressLine1Hint: SingleLiveEvent<String> = SingleLiveEvent()
    val addressLine1HintValue: LiveData<String> get() = _addressLine1Hint
    private val _addressLine2Hint: SingleLiveEvent<String> = SingleLiveEvent()
    val addressLine2HintValue: LiveData<String> get() = _addressLine2Hint
    private val _cityHint: SingleLiveEvent<String> = SingleLiveEvent()
    val cityHintValue: LiveData<String> get() = _cityHint
    private val _stateHint: SingleLiveEvent<String> = SingleLiveEvent()
    val stateHintValue: LiveData<String> get() = _stateHint
    private val _zipCodeHint: SingleLiveEvent<String> = SingleLiveEvent()
    val zipCodeHintValue: LiveData<String> get() = _zipCodeHint
    private val _dayPhoneHint: SingleLiveEvent<String> = SingleLiveEvent()
    val dayPhoneHintValue: LiveData<String> get() = _dayPhoneHint
    private val _emailHint: SingleLiveEvent<String> = SingleLiveEvent()
    val emailHintValue: LiveData<String> get() = _emailHint

    // State: Description: Form Item Texts
    private val _addressLine2Text: SingleLiveEvent<String> = SingleLiveEvent()
    val addressLine2Value: LiveData<String> get() = _addressLine2Text
    private val _emailText: SingleLiveEvent<String> = SingleLiveEvent()
    val emailValue: LiveData<String> get() = _emailText
    private val _firstNameText = MutableLiveData<String>()
    val firstNameValue: LiveData<String> get() = _firstNameText
    private val _lastNameText = MutableLiveData<String>()
    val lastNameValue: LiveData<String> get() = _lastNameText
    private val _addressLine1Text = MutableLiveData<String>()
    val addressLine1Value: LiveData<String> get() = _addressLine1Text
    private val _cityText = MutableLiveData<String>()
    val cityValue: LiveData<String> get() = _cityText
    private val _stateText = MutableLiveData<String>()
    val stateValue: LiveData<String> get() = _stateText
    private val _zipCodeText = MutableLiveData<String>()
    val zipCodeValue: LiveData<String> get() = _zipCodeText
    private val _dayPhoneText = MutableLiveData<String>()
    val dayPhoneValue: LiveData<String> get() = _dayPhoneText

    // State: Description: States
    private val _addressLoading = MutableLiveData<Boolean>()
    /**
     * Computed from the prefill when the liveData block first runs: true only for a non-blank
     * prefilled email, so a null or blank prefill emits false.
     */
    private val _emailRequired = liveData<Boolean> { emit(!formAddress?.email.isNullOrBlank()) }
    val emailRequiredLive: LiveData<Boolean> get() = _emailRequired
    private val _fieldError = MutableLiveData<FieldError>()
    val fieldErrorState: LiveData<FieldError> get() = _fieldError
    /**
     * Holds the view id most recently passed to focusField by the change and focus callbacks.
     */
    private val _focusedViewId = MutableLiveData<Int>()
    val focusedViewIdLive: LiveData<Int>
        get() = _focusedViewId
    /**
     * Suggestion source built on the Places client; findAddressSuggestions queries it off the main
     * thread.
     */
    private val _addressSuggestions = AddressFinder(placesClient)

    private val _selectedSuggestion = MutableLiveData<AutoCompleteAddress>()
    val selectedSuggestionFlow: LiveData<AutoCompleteAddress>
        get() = _selectedSuggestion

    private val _selectedStateId = MutableLiveData<String>()
    val selectedStateIdLive: LiveData<String> get() = _selectedStateId

    private val _stateSelectorOpened = SingleLiveEvent<Unit>()
    val stateSelectorOpenedFlow: LiveData<Unit>
        get() = _stateSelectorOpened

    private val _stateSelectorClosed = SingleLiveEvent<Unit>()
    val stateSelectorClosedFlow: LiveData<Unit>
        get() = _stateSelectorClosed

    private val _statesReady = SingleLiveEvent<Unit>()

    private val _fieldEdited = MutableLiveData<Unit>()
    val fieldEditedFlow: LiveData<Unit>
        get() = _fieldEdited

    private val _formResult = MutableLiveData<FormAddress>()
    val formResultFlow: LiveData<FormAddress>
        get() = _formResult

    private val _formInvalid = MutableLiveData<Unit>()
    val formInvalidFlow: LiveData<Unit>
        get() = _formInvalid

    private val _statesLoaded = MutableLiveData<Boolean>()
    val statesLoadedLive: LiveData<Boolean> get() = _statesLoaded

    private val _addressValidationError = MutableLiveData<Boolean>()
    val addressValidationErrorFlow: LiveData<Boolean>
        get() = _addressValidationError

    val addressLoadingFlow: LiveData<Boolean>
        get() = _addressLoading

    /**
     * The public getter returns this mutable event itself, which is why openStatePicker can write
     * through pickerEventsFlow.
     */
    private val _pickerEvents = SingleLiveEvent<FormEffect>()
    val pickerEventsFlow: SingleLiveEvent<FormEffect>
        get() = _pickerEvents

    private val _localFormValid = SingleLiveEvent<Unit>()
    val localFormValidFlow: LiveData<Unit>
        get() = _localFormValid

    private val _checkoutResult = SingleLiveEvent<Checkout>()

    /**
     * Backing map that FormValidatable uses for per-field validity; this getter returns the same
     * map each time.
     */
    override val fieldsValidationCache: MutableMap<Int, Boolean>
        get() = _fieldValidity

    /**
     * Every id from fieldsIds starts mapped to false, and this initializer runs before the init
     * block below.
     */
    private val _fieldValidity = fieldsIds.associateWith { false }.toMutableMap()

    init {
        // Each Success emission replaces states, then sets hints and repopulates from the prefill
        // in that order, because populateFormAddress looks states up; a non-Success result leaves
        // statesLoaded unset and nothing is filled in.
        viewModelScope.launch {
            statesUseCase.getStates().collect { result ->
                if (result is Success) {
                    states = stateUiMapper.stateToUiState(result.value)
                    setFieldHints(formAddressFieldHintsMapper)
                    populateFormAddress(formAddress)
                    _statesLoaded.value = true
                }
            }
        }
    }

    private fun focusField(field: Int) {
        _focusedViewId.value = field
    }

    /**
     * Fills both the LiveData shown on screen and the private fields used at submit. For example,
     * a prefill state of "TX" matches a state whose id is "TX", and "Texas" matches one whose name
     * is "Texas".
     */
    private fun populateFormAddress(formAddress: FormAddress?) {
        val selectedState = states.firstOrNull { formAddress?.state == it.id || formAddress?.state == it.name }
        updateSelectedState(selectedState)

        _addressLine2Text.value = formAddress?.addressLine2
        addressLine2 = formAddress?.addressLine2

        _emailText.value = formAddress?.email
        email = formAddress?.email

        if (!formAddress?.firstName.isNullOrBlank()) {
            _firstNameText.value = formAddress?.firstName
            firstName = formAddress?.firstName.orEmpty()
        }

        if (!formAddress?.lastName.isNullOrBlank()) {
            _lastNameText.value = formAddress?.lastName
            lastName = formAddress?.lastName.orEmpty()
        }

        if (!formAddress?.addressLine1.isNullOrBlank()) {
            _addressLine1Text.value = formAddress?.addressLine1
            addressLine1 = formAddress?.addressLine1.orEmpty()
        }

        if (!formAddress?.city.isNullOrBlank()) {
            _cityText.value = formAddress?.city
            city = formAddress?.city.orEmpty()
        }

        // The raw prefill state string is shown here, not the matched model's name, and no private
        // field is set because selectedState was already updated above.
        if (!formAddress?.state.isNullOrBlank()) {
            _stateText.value = formAddress?.state
        }

        if (!formAddress?.zipCode.isNullOrBlank()) {
            _zipCodeText.value = formAddress?.zipCode
            zipCode = formAddress?.zipCode.orEmpty()
        }

        if (!formAddress?.dayPhone.isNullOrBlank()) {
            // Phone is stored in its formatted display form; the submit paths call removeNonDigits
            // on it when building the FormAddress.
            val formattedPhone = formAddress?.dayPhone.orEmpty().formatPhoneNumber()
            _dayPhoneText.value = formattedPhone
            dayPhone = formattedPhone
        }
    }

    /**
     * Each call launches an independent lookup on the dispatcher and nothing cancels earlier ones,
     * so results reach pickerEvents in completion order; postValue is used because this runs off
     * the main thread.
     */
    private fun findAddressSuggestions(query: String) {
        viewModelScope.launch(dispatcher) {
            val suggestions = _addressSuggestions.getFromLocationName(query)
            _pickerEvents.postValue(FormEffect.ShowAddressSelector(suggestions))
        }
    }

    private fun updateSelectedState(state: StateUiModel?) {
        selectedState = state
    }

    /**
     * Copies every hint from the mapper into its event; it is called once states have loaded,
     * before the prefill is applied.
     */
    private fun setFieldHints(formAddressFieldHintsMapper: FormAddressFieldHintsMapper) {
        _firstNameHint.value = formAddressFieldHintsMapper.getFirstNameHint()
        _lastNameHint.value = formAddressFieldHintsMapper.getLastNameHint()
        _addressLine1Hint.value = formAddressFieldHintsMapper.getAddressLine1Hint()
        _addressLine2Hint.value = formAddressFieldHintsMapper.getAddressLine2Hint()
        _cityHint.value = formAddressFieldHintsMapper.getCityHint()
        _stateHint.value = formAddressFieldHintsMapper.getStateHint()
        _zipCodeHint.value = formAddressFieldHintsMapper.getZipCodeHint()
        _dayPhoneHint.value = formAddressFieldHintsMapper.getDayPhoneHint()
        _emailHint.value = formAddressFieldHintsMapper.getEmailHint()
    }

    /**
     * Only non-blank text counts as an edit: null, "" or "   " emit nothing, so clearing a field
     * does not fire fieldEdited.
     */
    private fun markFieldEdited(text: CharSequence?) {
        if (text?.isBlank() == false) {
            _fieldEdited.value = Unit
        }
    }

    /**
     * validateField comes from FormValidatable, and an error entry carrying its result is posted
     * for every checked field, whether it passed or not.
     */
    private fun updateField(fieldId: Int, fieldType: FieldType, text: CharSequence?) {
        val result = validateField(text?.toString(), fieldType, fieldId)
        _fieldError.value = FieldError(fieldType, fieldId, result)
    }

    /**
     * When no state is selected the whole call does nothing: no loading flag, no result and no
     * error is emitted.
     */
    private fun validateAddress() {
        selectedState?.let { state ->
            viewModelScope.launch {
                addressValidationUseCase.validateShippingAddress(
                    addressLine1,
                    city,
                    state.id,
                    zipCode,
                    addressLine2
                ).onStart {
                    // Clears any earlier error flag and shows loading before the request;
                    // onCompletion hides loading whether the flow finishes, fails or is cancelled.
                    _addressValidationError.value = false
                    _addressLoading.value = true
                }.onCompletion {
                    _addressLoading.value = false
                }.collect { result ->
                    if (result is Success) {
                        // The three suggestion outcomes lead to the confirm dialog, an exact match
                        // finishes the form, no match opens the not-recognized dialog, and any
                        // other accuracy string is ignored.
                        when (result.value.matchAccuracy) {
                            "ADDRESS_LINE_SUGGESTIONS_FOUND",
                            "APPROXIMATE_MATCH_FOUND",
                            "LAST_LINE_SUGGESTIONS_FOUND" -> {
                                // Only the first suggested address is offered; an empty suggestion
                                // list emits nothing at all.
                                result.value.suggestedAddresses.firstOrNull()?.let { suggestedAddress ->
                                    val suggested = ConfirmAddressModel(
                                        suggestedAddress.addressLine1,
                                        suggestedAddress.cityName,
                                        suggestedAddress.stateProvinceCode,
                                        suggestedAddress.postalCode,
                                        suggestedAddress.addressLine2,
                                        suggestedAddress.verificationStatus
                                    )
                                    // The entered copy uses the user's own values but carries the
                                    // verification status of the normalized address from the
                                    // response.
                                    val entered = ConfirmAddressModel(
                                        addressLine1,
                                        city,
                                        state.id,
                                        zipCode,
                                        addressLine2,
                                        result.value.normalizedAddress.verificationStatus
                                    )
                                    _pickerEvents.value = FormEffect.ShowConfirmAddress(suggested, entered)
                                }
                            }
                            "MATCH_FOUND" -> {
                                // This is the only place the verified status is set on the result;
                                // both dialog submit paths leave it out.
                                _formResult.value = FormAddress(
                                    firstName = firstName,
                                    lastName = lastName,
                                    addressLine1 = addressLine1,
                                    addressLine2 = addressLine2,
                                    city = city,
                                    state = state.id,
                                    zipCode = zipCode,
                                    dayPhone = dayPhone.removeNonDigits(),
                                    addressVerifiedStatus = result.value.normalizedAddress.verificationStatus,
                                    email = email
                                )
                            }
                            "NO_MATCH_FOUND" -> {
                                _pickerEvents.value = FormEffect.ShowNotRecognizedDialog(
                                    AddressNotRecognizedModel(
                                        addressLine1,
                                        city,
                                        state.id,
                                        zipCode,
                                        addressLine2,
                                        result.value.normalizedAddress.verificationStatus
                                    )
                                )
                            }
                            else -> Unit
                        }
                    } else if (result is Failure) {
                        // The retry action reruns validateAddress, so it uses whatever field
                        // values are stored when the user retries.
                        _addressValidationError.value = true
                        showError(result.reason, ::validateAddress)
                    }
                }
            }
        }
    }

    /**
     * Every change, including blank text, starts a new suggestion lookup with the updated line.
     */
    fun onAddressLine1Changed(viewId: Int, charSequence: CharSequence?) {
        addressLine1 = "$charSequence"
        findAddressSuggestions(addressLine1)
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    /**
     * Only marks the edit; it moves no focus and starts no lookup.
     */
    fun onAddressLine2Changed(charSequence: CharSequence?) {
        addressLine2 = "$charSequence"
        markFieldEdited(charSequence)
    }

    /**
     * A null sequence keeps the previous city but still moves focus; the same pattern holds for
     * zip code, names and phone below.
     */
    fun onCityChanged(viewId: Int, charSequence: CharSequence?) {
        charSequence?.let {
            city = "$it"
        }
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    fun onZipCodeChanged(viewId: Int, charSequence: CharSequence?) {
        charSequence?.let {
            zipCode = "$it"
        }
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    /**
     * Email changes neither move focus nor mark the form as edited.
     */
    fun onEmailTextChange(charSequence: CharSequence?) {
        charSequence?.let {
            email = "$it"
        }
    }

    /**
     * Names are stored trimmed, so " Ann " becomes "Ann", while the edited check still sees the
     * untrimmed text.
     */
    fun onFirstNameChanged(viewId: Int, charSequence: CharSequence?) {
        charSequence?.let {
            firstName = "$it".trim()
        }
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    fun onLastNameChanged(viewId: Int, charSequence: CharSequence?) {
        charSequence?.let {
            lastName = "$it".trim()
        }
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    /**
     * Passes the current selection, or null if none, so the picker can show the previous choice.
     */
    fun openStatePicker() {
        pickerEventsFlow.value = FormEffect.ShowStatesPicker(selectedState)
    }

    /**
     * Updates the model used by remote validation, publishes its id for the view, closes the
     * selector, and marks an edit using the state's name.
     */
    fun selectState(state: StateUiModel) {
        updateSelectedState(state)
        _selectedStateId.value = state.id
        _stateSelectorClosed.value = Unit
        markFieldEdited(state.name)
    }

    fun onFieldFocused(viewId: Int) { focusField(viewId) }

    /**
     * Kept as typed; digits are extracted only when a FormAddress is built.
     */
    fun onDayPhoneChanged(viewId: Int, charSequence: CharSequence?) {
        charSequence?.let {
            dayPhone = "$it"
        }
        focusField(viewId)
        markFieldEdited(charSequence)
    }

    /**
     * Hands the error and retry action to the delegated ErrorTriggerViewModel implementation.
     */
    fun showError(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * A result is emitted only when city, state and zip code are all non-null; otherwise nothing
     * happens. Name, phone and email come from the stored fields, not from the dialog.
     */
    fun submitConfirmedAddress(address: ConfirmAddressModel) {
        if (address.city != null && address.state != null && address.zipCode != null
        ) {
            _formResult.value = FormAddress(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                city = address.city,
                state = address.state,
                zipCode = address.zipCode,
                dayPhone = dayPhone.removeNonDigits(),
                email = email
            )
        }
    }

    /**
     * Runs on the viewModelScope's default dispatcher, so the LiveData writes use value directly.
     */
    fun selectSuggestedAddress(address: AddressSuggestion) {
        viewModelScope.launch {
            placesUseCase.findAddressByPlaceId(address.placeId)
                .onStart {
                    _addressLoading.value = true
                }.onCompletion {
                    _addressLoading.value = false
                }.collect { result ->
                    if (result is Success) {
                        // The result's state is matched by id only; if nothing matches,
                        // selectedState becomes null and a later validateAddress does nothing.
                        val stateObject = states.firstOrNull { result.value.state == it.id }
                        updateSelectedState(stateObject)

                        _selectedSuggestion.value = result.value
                        // Selecting a suggestion also fires the state-selector-opened event and
                        // the internal statesReady event.
                        _stateSelectorOpened.value = Unit
                        _statesReady.value = Unit
                    }
                }
        }
    }

    /**
     * Same null guard and field sources as submitConfirmedAddress, applied to the not-recognized
     * dialog's address.
     */
    fun submitNotRecognizedAddress(address: AddressNotRecognizedModel) {
        if (address.city != null && address.state != null && address
            .zipCode != null
        ) {
            _formResult.value = FormAddress(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                city = address.city,
                state = address.state,
                zipCode = address.zipCode,
                dayPhone = dayPhone.removeNonDigits(),
                email = email
            )
        }
    }

    fun onFormInvalid() {
        _formInvalid.value = Unit
    }

    /**
     * Validates form current state
     * @param itemsToValidate [FieldValue] list of items to validate
     * @param shouldOnlyValidLocalForm true to skip the remote address validation
     */
    fun validateFields(itemsToValidate: List<FieldValue>, shouldOnlyValidLocalForm: Boolean) {
        // Every listed field is validated before the overall check, so each one gets its own error
        // entry even when an earlier field already failed.
        itemsToValidate.forEach { (fieldId, fieldType, text) ->
           updateField(fieldId, fieldType, text)
        }

        // isFormValid comes from FormValidatable; a failure signals formInvalid and stops before
        // any remote call.
        if (isFormValid().not()) {
            _formInvalid.value = Unit
            return
        }
        // With the local-only flag set the form just reports local validity; otherwise it moves on
        // to remote address validation.
        if (shouldOnlyValidLocalForm) {
            _localFormValid.value = Unit
        } else {
            validateAddress()
        }
    }

    /**
     * One-off UI effects sent through pickerEvents: the suggestion list, the state picker with its
     * previous selection, the confirm dialog with suggested and entered versions, and the
     * not-recognized dialog.
     */
    sealed class FormEffect {
        data class ShowAddressSelector(val items: List<AddressSuggestion>) : FormEffect()
        data class ShowStatesPicker(val previousSelection: StateUiModel?) : FormEffect()
        data class ShowConfirmAddress(
            val suggested: ConfirmAddressModel,
            val entered: ConfirmAddressModel
        ) : FormEffect()

        data class ShowNotRecognizedDialog(val address: AddressNotRecognizedModel) : FormEffect()
    }
}
