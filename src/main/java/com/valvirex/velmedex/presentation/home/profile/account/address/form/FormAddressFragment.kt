/*
 * The address form that the add and edit address screens (and the card and checkout sheets) hold:
 * its fields, the state picker, address suggestions and the verification dialogs. A submitted form
 * is checked field by field, then by the address verification service; the address it settles on
 * goes to the parent screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.form.callbacks.AddressFormCallback
import com.google.android.libraries.places.api.Places
import com.valvirex.common.utils.validations.models.FieldType
import com.valvirex.velmedex.R
import com.valvirex.velmedex.data.home.profile.account.address.form.AddressValidationRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.address.form.PlacesApiRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentFormAddressBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.home.shared.account.address.form.AddressValidationUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.PlacesUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.StatesUseCase
import com.valvirex.velmedex.framework.home.profile.account.address.form.AddressValidationDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.address.form.AddressValidationService
import com.valvirex.velmedex.framework.home.profile.account.address.form.StatesRepositoryImpl
import com.valvirex.velmedex.framework.profile.account.address.form.PlacesApiServiceImpl
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressViewModel.FormEffect
import com.valvirex.velmedex.presentation.home.profile.account.address.form.common.FormAddressListeners
import com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm.ConfirmAddressDialogFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.notrecognized.AddressNotRecognizedDialogFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
import app.crypto.KeystoreCipher

private const val US_ZIP_CODE_MAX_LENGTH = 10
private const val CANADA_ZIP_CODE_MAX_LENGTH = 7

private const val STATES_DIALOG_TAG = "states_dialog_tag"

private const val ARG_FORM_ADDRESS = "formAddress"
private const val ARG_FIELD_HINTS = "formAddressFieldHints"

open class FormAddressFragment : Fragment() {

    private var _binding: FragmentFormAddressBinding? = null
    private val binding get() = _binding!!

    val viewModel: FormAddressViewModel by viewModels {
        viewModelFactory {
            initializer {
                val context = requireContext()
                FormAddressViewModel(
                    placesClient = Places.createClient(context),
                    fieldsIds = fieldIds,
                    formAddress = arguments?.getParcelable(ARG_FORM_ADDRESS),
                    formAddressFieldHintsMapper = FormAddressFieldHintsMapper(context, arguments?.getParcelable(ARG_FIELD_HINTS)),
                    addressValidationUseCase = AddressValidationUseCase(
                        AddressValidationRepositoryImpl(
                            AddressValidationDataSourceImpl(
                                BaseInjection.appContainer.gapNetworkClient.create(AddressValidationService::class.java)
                            )
                        )
                    ),
                    placesUseCase = PlacesUseCase(
                        PlacesApiRepositoryImpl(getString(R.string.GOOGLE_API_KEY), PlacesApiServiceImpl(KeystoreCipher(context)))
                    ),
                    statesUseCase = statesUseCase(),
                    stateUiMapper = StateUiMapper(),
                    profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags
                )
            }
        }
    }

    private val fieldIds = listOf(
        R.id.form_address_first_name_input_layout,
        R.id.form_address_last_name_input_layout,
        R.id.form_address_line_1_input_layout,
        R.id.form_address_city_input_layout,
        R.id.form_address_state_input_layout,
        R.id.form_address_zip_code_input_layout,
        R.id.form_address_day_phone_input_layout
    )

    internal fun statesUseCase() = StatesUseCase(StatesRepositoryImpl(resources.openRawResource(R.raw.states)))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /** The form's views; a form with another layout of the same views binds that one. */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFormAddressBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            zipCodeInputEditText.filters = arrayOf(InputFilter.LengthFilter(US_ZIP_CODE_MAX_LENGTH))
            stateInputEditText.isFocusable = false
            stateInputEditText.setOnClickListener { viewModel.openStatePicker() }
            stateButton.setOnClickListener { viewModel.openStatePicker() }
            firstNameInputEditText.doAfterTextChanged { viewModel.onFirstNameChanged(R.id.form_address_first_name_input_layout, it) }
            lastNameInputEditText.doAfterTextChanged { viewModel.onLastNameChanged(R.id.form_address_last_name_input_layout, it) }
            line1InputEditText.doAfterTextChanged { viewModel.onAddressLine1Changed(R.id.form_address_line_1_input_layout, it) }
            line2InputEditText.doAfterTextChanged { viewModel.onAddressLine2Changed(it) }
            cityInputEditText.doAfterTextChanged { viewModel.onCityChanged(R.id.form_address_city_input_layout, it) }
            zipCodeInputEditText.doAfterTextChanged { viewModel.onZipCodeChanged(R.id.form_address_zip_code_input_layout, it) }
            dayPhoneInputEditText.doAfterTextChanged { viewModel.onDayPhoneChanged(R.id.form_address_day_phone_input_layout, it) }
            emailInputEditText.addTextChangedListener(EmailTextWatcher(this@FormAddressFragment))
            line1InputEditText.setOnItemClickListener { parent, _, position, _ ->
                (parent.getItemAtPosition(position) as? com.valvirex.velmedex.framework.home.profile.account.address.AddressSuggestion)
                    ?.let(viewModel::selectSuggestedAddress)
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() = with(viewModel) {
        val owner = viewLifecycleOwner
        firstNameHintValue.observe(owner) { binding.firstNameInputLayout.hint = it }
        lastNameHintValue.observe(owner) { binding.lastNameInputLayout.hint = it }
        addressLine1HintValue.observe(owner) { binding.line1InputLayout.hint = it }
        addressLine2HintValue.observe(owner) { binding.line2InputLayout.hint = it }
        cityHintValue.observe(owner) { binding.cityInputLayout.hint = it }
        stateHintValue.observe(owner) { binding.stateInputLayout.hint = it }
        zipCodeHintValue.observe(owner) { binding.zipCodeInputLayout.hint = it }
        dayPhoneHintValue.observe(owner) { binding.dayPhoneInputLayout.hint = it }
        emailHintValue.observe(owner) { binding.emailInputLayout.hint = it }

        firstNameValue.observe(owner) { binding.firstNameInputEditText.setText(it) }
        lastNameValue.observe(owner) { binding.lastNameInputEditText.setText(it) }
        addressLine1Value.observe(owner) { binding.line1InputEditText.setText(it, false) }
        addressLine2Value.observe(owner) { binding.line2InputEditText.setText(it) }
        cityValue.observe(owner) { binding.cityInputEditText.setText(it) }
        stateValue.observe(owner) { binding.stateInputEditText.setText(it) }
        zipCodeValue.observe(owner) { binding.zipCodeInputEditText.setText(it) }
        dayPhoneValue.observe(owner) { binding.dayPhoneInputEditText.setText(it) }
        emailValue.observe(owner) { binding.emailInputEditText.setText(it) }
        emailRequiredLive.observe(owner) { binding.emailInputLayout.isVisible = it }

        fieldErrorState.observe(owner) { field ->
            val layout = binding.root.findViewById<com.google.android.material.textfield.TextInputLayout>(field.viewId)
            layout?.error = field.validationResult.validationErrorMessage?.let(::getString)
        }
        selectedSuggestionFlow.observe(owner) { address ->
            binding.line1InputEditText.setText(address.street, false)
            binding.cityInputEditText.setText(address.city)
            binding.zipCodeInputEditText.setText(address.zipCode)
            binding.stateInputEditText.setText(address.state)
        }
        stateSelectorOpenedFlow.observe(owner) { openStatePicker() }
        addressLoadingFlow.observe(owner) { isLoading ->
            (parentFragment as? FormAddressListeners.OnFormValidationListener)?.onLoading(isLoading)
            (parentFragment as? AddressFormCallback)?.showLoading(isLoading)
        }
        formResultFlow.observe(owner) { formAddress ->
            (parentFragment as? FormAddressListeners.OnFormValidationListener)?.onValidAddress(formAddress)
            (parentFragment as? AddressFormCallback)?.onAddressSubmitted(formAddress)
        }
        formInvalidFlow.observe(owner) {
            (parentFragment as? FormAddressListeners.OnFormInvalidAddressListener)?.onInvalidAddressForm()
        }
        localFormValidFlow.observe(owner) {
            (parentFragment as? FormAddressListeners.OnFormLocalValidationListener)?.onValidLocalAddressForm()
        }
        pickerEventsFlow.observe(owner) { effect ->
            when (effect) {
                is FormEffect.ShowStatesPicker ->
                    StatesDialogFragment.newInstance(effect.previousSelection).show(childFragmentManager, STATES_DIALOG_TAG)
                is FormEffect.ShowAddressSelector -> if (effect.items.isNotEmpty()) {
                    binding.line1InputEditText.setAdapter(SuggestionAddressAdapter(requireContext(), effect.items))
                    binding.line1InputEditText.showDropDown()
                }
                is FormEffect.ShowConfirmAddress ->
                    ConfirmAddressDialogFragment.newInstance(effect.suggested, effect.entered).show(childFragmentManager, null)
                is FormEffect.ShowNotRecognizedDialog ->
                    AddressNotRecognizedDialogFragment.newInstance(effect.address).show(childFragmentManager, null)
            }
        }
    }

    /** The state picker's choice. */
    fun onStateSelected(state: StateUiModel) {
        viewModel.selectState(state)
        binding.stateInputEditText.setText(state.name)
    }

    /**
     * Checks each field, then has the address verified; the result reaches the parent through
     * its form listener.
     */
    fun submitForm() {
        viewModel.validateFields(fieldValues(), shouldOnlyValidLocalForm = false)
    }

    private fun fieldValues() = with(binding) {
        listOf(
            field(R.id.form_address_first_name_input_layout, FieldType.FIRST_NAME, firstNameInputEditText),
            field(R.id.form_address_last_name_input_layout, FieldType.LAST_NAME, lastNameInputEditText),
            field(R.id.form_address_line_1_input_layout, FieldType.ADDRESS_LINE_1, line1InputEditText),
            field(R.id.form_address_city_input_layout, FieldType.CITY, cityInputEditText),
            field(R.id.form_address_state_input_layout, FieldType.STATE, stateInputEditText),
            field(R.id.form_address_zip_code_input_layout, FieldType.ZIP_CODE, zipCodeInputEditText),
            field(R.id.form_address_day_phone_input_layout, FieldType.DAY_PHONE, dayPhoneInputEditText)
        )
    }

    private fun field(id: Int, type: FieldType, editText: EditText) = FieldValue(id, type, editText.text.toString())

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(formAddress: FormAddress?, formAddressFieldHints: FormAddressFieldHints? = null) =
            FormAddressFragment().apply {
                arguments = bundleOf(ARG_FORM_ADDRESS to formAddress, ARG_FIELD_HINTS to formAddressFieldHints)
            }
    }
}
