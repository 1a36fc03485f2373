package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.pickup

import app.profile.address.AddressHintProvider
import app.address2.AddressValidationRepositoryImpl
import app.address2.GooglePlacesRepositoryImpl
import addresssources.AddressValidationApi
import addresssources.AddressValidationRemoteSource
import addresssources.StatesLocalSource
import app.address3.AddressValidationUseCase
import app.address3.PlacesUseCase
import app.address3.StatesUseCase
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.mapping.CartItemMapper2
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutDataMapper
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetDialogFragmentAcceleratedEditPickupBinding
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.account.address.form.PlacesApiServiceImpl
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.mobile.bananarepublic.R
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.crypto.KeystoreCipher
import checkout.pickup.EditPickupViewModel
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.registration.RegistrationFieldMap
import form.FieldType2
import evnodor.EvnoDorValidationApi
import evnodor.EvnoDorValidationRemoteSource
import app.evnodor.validation.EvnoDorValidationRepositoryImpl
import java.lang.ref.WeakReference
import loading.LoaderHost
import accelerated.screens.PickUpScreen
import pagetracking.PageTrackingDelegate
import app.ui.formatting.PhoneNumberWatcher
import app.ui.feedback.LottieLoaderController
import screenhelpers.PageTrackingHost
import sheetstyling.applyTopCornerBackground
import app.shipping3.ShippingInfoRepositoryImpl
import app.checkout.shipping.ShippingMethodUseCase
import network.services.CheckoutShippingInfoApi
import network.services.CheckoutShippingInfoRemoteSource
import uiextensions.getUsLocale
import uiextensions.hideKeyboard
import app.ext.setDebouncedClickListener
import viewextensions.focusFirstInvalidField

/**
 * Error handling, the loader and page tracking come from delegates, so show(), hide(),
 * attachLoadingView() and trackPageLifecycle() are provided by them.
 */
class AcceleratedEditPickupBottomSheet : BottomSheetDialogFragment(), ErrorHandlingHost by ErrorRetryQueue(), LoaderHost by LottieLoaderController(), PageTrackingHost by PageTrackingDelegate() {
    private var _binding: BottomSheetDialogFragmentAcceleratedEditPickupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: BottomSheetDialogFragmentAcceleratedEditPickupBinding get() = _binding!!
    private val sharedViewModel: CheckoutSharedViewModel by activityViewModels()
    private var formAddress: FormAddress? = null
    /**
     * Each watcher is recorded with the field it was added to, so setTextWatchersFor(false) can
     * remove exactly those listeners.
     */
    private val textWatchers = HashMap<TextWatcher, TextView>()

    // Views looked up by id, held weakly so they can be released with the view hierarchy
    private val viewCache = HashMap<Int, WeakReference<View>>()
    private lateinit var formAddressViewModel: FormAddressViewModel
    private lateinit var viewModel: EditPickupViewModel
    private val config by lazy { AppConfig.getInstance(requireContext()) }
    private val dependencies by lazy { config.getFeatureFlagProvider() }
    private val featureFlagsHelper: ProfileFeatureFlagsHelperImpl by lazy { ProfileFeatureFlagsHelperImpl(dependencies) }
    private val pickupViewModel by lazy {
        ShippingMethodUseCase(
            ShippingInfoRepositoryImpl(
                CheckoutShippingInfoRemoteSource(config.getRetrofit().create(CheckoutShippingInfoApi::class.java)),
                CheckoutAddressMapper(),
                CheckoutDataMapper(CartItemMapper2())
            ), dependencies
        )
    }


    private fun initViewModels() {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass. ViewModelProvider keeps one instance per
                // fragment and calls the factory only when none exists yet.
                return EditPickupViewModel(pickupViewModel) as T
            }
        })[EditPickupViewModel::class.java]

        // The factory reads nameInputLayouts, which reads binding, so it must run after
        // onCreateView.
        formAddressViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FormAddressViewModel(
                        Places.createClient(requireContext()),
                        nameInputLayouts.map { it.id },
                        formAddress,
                        AddressHintProvider(requireContext()),
                        AddressValidationUseCase(
                            AddressValidationRepositoryImpl(
                                AddressValidationRemoteSource(
                                    config.getRetrofit().create(AddressValidationApi::class.java)
                                )
                            ),
                            EvnoDorValidationRepositoryImpl(
                                EvnoDorValidationRemoteSource(
                                    config.getRetrofit().create(EvnoDorValidationApi::class.java)
                                )
                            )
                        ),
                        PlacesUseCase(
                            GooglePlacesRepositoryImpl(
                                getString(R.string.GOOGLE_API_KEY),
                                PlacesApiServiceImpl(KeystoreCipher(requireContext()))
                            )
                        ),
                        StatesUseCase(StatesLocalSource(resources.openRawResource(R.raw.states))),
                        StateUiMapper(),
                        dependencies,
                        featureFlagsHelper
                    ) as T
                }
            }).get(FormAddressViewModel::class.java)
    }

    private fun initObservers() {
        formAddressViewModel.apply {
            getTextWatchersEnabled().observe(viewLifecycleOwner) { isLoaded ->
                setTextWatchersFor(isLoaded)
            }
            getFormValidated().observe(viewLifecycleOwner) { submitPickupPerson() }
            getFocusInvalidField().observe(viewLifecycleOwner) { binding.root.focusFirstInvalidField() }
            getFieldValidation().observe(viewLifecycleOwner) { fieldError ->
                if (fieldError != null && fieldError.fieldType.isDisplayErrorEnable()) {
                    // The viewId reported for a field must belong to a TextInputLayout, or this
                    // cast throws.
                    val layout = getCachedView(fieldError.viewId) as TextInputLayout
                    val message = fieldError.validationResult.errorMessageResId?.let { resId ->
                        getString(resId)
                    }
                    layout.error = message
                    // No message means the field passed, so the error clears and the field's flag
                    // icon shows. Otherwise the icon is removed so it does not sit beside the
                    // error.
                    if (message == null) {
                        layout.endIconDrawable =
                            RegistrationFieldMap.getFieldFlags(fieldError.fieldType)
                    } else {
                        layout.endIconDrawable = null
                    }
                }
            }
        }
        viewModel.apply {
            // The sheet closes only after the server returns the updated checkout and it has been
            // shared with the activity.
            getCheckoutUpdated().observe(viewLifecycleOwner) { checkout ->
                sharedViewModel.updateCheckout(checkout)
                dismiss()
            }
            getLoadingState().observe(viewLifecycleOwner, ::onDisplayLoader)
        }
    }

    private fun setupViews() {
        binding.apply {
            attachLoadingView(loaderLayout.root)
            headerView.apply {
                setTitle(getString(R.string.text_accelerated_review_edit_pickup_header))
                setCloseClickListener { dismiss() }
            }
            // This listener is registered before the prefill below, so setting the checkbox there
            // also shows or hides the phone field. submitFormFields relies on that visibility.
            receiveMessagesCheckBox.setOnCheckedChangeListener { _, isChecked ->
                phoneNumberInputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            phoneNumberEditText.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    getUsLocale().country
                )
            )
            // Prefill prefers a pickup person already held by the shared view model. It falls back
            // to the person on the current checkout, and leaves the fields empty if neither
            // exists.
            sharedViewModel.getPickupPersonInfo()?.also {
                firstNameEditText.setText(it.firstName)
                lastNameEditText.setText(it.lastName)
                phoneNumberEditText.setText(it.phone)
                // The phone field is shown only when a phone number is stored.
                receiveMessagesCheckBox.isChecked = !it.phone.isNullOrEmpty()
            } ?: run {
                if (sharedViewModel.getCheckoutLiveData().value != null) {
                    sharedViewModel.getCheckoutLiveData().value?.pickUp?.person?.also {
                        firstNameEditText.setText(it.firstName)
                        lastNameEditText.setText(it.lastName)
                        phoneNumberEditText.setText(it.phone)
                        receiveMessagesCheckBox.isChecked = !it.phone.isNullOrEmpty()
                    }
                }
            }
            saveButton.setDebouncedClickListener {
                // The keyboard is hidden before validation so focus moves to the first invalid
                // field.
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE).let { service ->
                    (service as InputMethodManager).hideSoftInputFromWindow(
                        view?.windowToken,
                        0
                    )
                }
                submitFormFields()
            }
            cancelButton.setDebouncedClickListener { dismiss() }
        }
    }

    private fun submitPickupPerson() {
        // Names are trimmed but the phone is sent as typed. An unchecked box sends a null phone
        // even if a number was entered.
        val person = Person(
            firstName = binding.firstNameEditText.text.toString().trim(),
            lastName = binding.lastNameEditText.text.toString().trim(),
            phone = if (binding.receiveMessagesCheckBox.isChecked)
                binding.phoneNumberEditText.text.toString() else null
        )
        // Both the server-side checkout and the shared copy receive the same person.
        viewModel.updatePickupPerson(person)
        sharedViewModel.setPickupPerson(person)
    }

    private fun submitFormFields() {
        val idTypeMap = mutableMapOf<Int, FieldType2>().apply {
            this[R.id.first_name_input_layout] = FieldType2.FIRST_NAME
            this[R.id.last_name_input_layout] = FieldType2.LAST_NAME
        }
        val formFields = mutableListOf<FieldValue>()
        // The phone is validated only while its field is visible. With the box unchecked, two
        // FieldValues are sent (first and last name). With it checked, three are sent.
        if (binding.phoneNumberInputLayout.visibility == View.VISIBLE) {
            idTypeMap[R.id.phone_number_input_layout] = FieldType2.DAY_PHONE
            phoneInputLayouts.forEach { layout ->
                idTypeMap[layout.id]?.let {
                    formFields.add(FieldValue(layout.id, it, layout.editText?.text.toString()))
                }
            }
        } else {
            nameInputLayouts.forEach { layout ->
                idTypeMap[layout.id]?.let {
                    formFields.add(FieldValue(layout.id, it, layout.editText?.text.toString()))
                }
            }
        }
        formAddressViewModel.validateFields(formFields, true)
    }

    /**
     * Evaluated once on first access, so that access must come after the binding exists.
     */
    private val nameInputLayouts by lazy {
        listOf(binding.firstNameInputLayout, binding.lastNameInputLayout)
    }

    private val phoneInputLayouts by lazy {
        listOf(
            binding.firstNameInputLayout,
            binding.lastNameInputLayout,
            binding.phoneNumberInputLayout
        )
    }

    /**
     * Falls back to findViewById when the id is not cached or its view has been collected, then
     * caches the result.
     */
    private fun getCachedView(id: Int): View =
        viewCache[id]?.get() ?: binding.root.findViewById<View>(id).apply {
            viewCache[id] = WeakReference(this)
        }

    /**
     * true adds two watchers to the phone field: one that reports text to the form view model and
     * one that formats the number. false removes every recorded watcher and empties the map.
     */
    private fun setTextWatchersFor(add: Boolean) {
        if (add) {
            with(binding) {
                val phoneEditText = phoneNumberEditText
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        formAddressViewModel.onFieldTextChanged(binding.phoneNumberEditText.id, p0)
                    }

                }
                phoneEditText.addTextChangedListener(textWatcher)
                textWatchers[textWatcher] = phoneEditText

                val phoneWatcher = PhoneNumberWatcher(phoneEditText)
                phoneEditText.addTextChangedListener(phoneWatcher)
                textWatchers[phoneWatcher] = phoneEditText
            }
        } else {
            textWatchers.forEach { watcher -> watcher.value.removeTextChangedListener(watcher.key) }
            textWatchers.clear()
        }
    }

    /**
     * While loading, the sheet cannot be dismissed by back press or outside touch.
     */
    fun onDisplayLoader(isLoading: Boolean) {
        if (isLoading) {
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogFragmentAcceleratedEditPickupBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The click listeners are cleared before the binding is released. After this point,
        // binding must not be read.
        binding.saveButton.setOnClickListener(null)
        binding.cancelButton.setOnClickListener(null)
        _binding = null
    }

    override fun onStop() {
        // The keyboard is closed while the window is still attached, before the stop completes.
        hideKeyboard(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view.parent is the bottom sheet container provided by the dialog.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Setting the peek height to the full screen height keeps the whole sheet on screen
            // even if it collapses. For example, a 2400 px tall display gives a 2400 px peek.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        applyTopCornerBackground(this, binding.root)
        // The view models must exist before observers attach to them. Observers are attached
        // before setupViews so nothing emitted while the fields are filled is missed.
        initViewModels()
        initObservers()
        setupViews()
        trackPageLifecycle(lifecycle, PickUpScreen)
    }

}
