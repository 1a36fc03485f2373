package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetAddPickupPersonBinding
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.account.address.form.PlacesApiServiceImpl
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.mobile.bananarepublic.R
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import accelerated.screens.GuestAddPickupScreen
import app.address2.AddressValidationRepositoryImpl
import app.address2.GooglePlacesRepositoryImpl
import app.address3.AddressValidationUseCase
import app.address3.PlacesUseCase
import app.address3.StatesUseCase
import addressdata.AddressValidationDataSource
import addressdata.AddressValidationService
import addressdata.StatesDataSource
import checkout.CheckoutNavigator
import com.valvirex.velmedex.framework.utils.Brand
import app.crypto.KeystoreCipher
import app.extensions.getUsLocale
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.pelvivel.AcceleratedCheckoutGuestViewModel
import headertitle.headerTitleConfigFor
import app.evnodor.validation.EvnoDorValidationRepositoryImpl
import headlessdata.EvnoDorDataSource
import headlessdata.EvnoDorService
import navigation.Destination
import app.profile.address.AddressHintProvider
import app.registration.RegistrationFieldMap
import app.ui.common2.BrandConfig
import uiextensions.focusFirstInvalidField
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.ui.formatting.PhoneNumberWatcher
import sheet.applyTopCornerBackground
import form.Field as FieldError
import form.FieldType2 as FieldType
import flow.LoadingState
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import shell.HomeShellHost
import java.lang.ref.WeakReference
import java.util.HashMap

internal class AddPickupPersonBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ErrorHandlingHost,
    HomeShellHost,
    LoaderController {

    /**
     * Shared with the activity, so the pick-up data and events outlive this sheet.
     */
    private val viewModel: AcceleratedCheckoutGuestViewModel by activityViewModels()
    private lateinit var formAddressViewModel: FormAddressViewModel
    private val errorRetryQueue = ErrorRetryQueue()
    private val loaderController = LottieLoaderController()
    private val fullStoryTracker = FullStoryPageTracker()
    private val appConfig by lazy { AppConfig.getInstance(requireContext()) }
    private val experimentService by lazy { appConfig.experimentService }
    private val profileFeatureFlags by lazy { ProfileFeatureFlagsHelperImpl(experimentService) }
    /**
     * Lazy lists read the binding, so they must first be used after onCreateView. addressFields is
     * first read inside the view model factory.
     */
    private val addressFields by lazy {
        listOf(
            requireBinding.firstNameInputLayout,
            requireBinding.lastNameInputLayout
        )
    }
    private val phoneFields by lazy {
        listOf(
            requireBinding.firstNameInputLayout,
            requireBinding.lastNameInputLayout,
            requireBinding.phoneNumberInputLayout
        )
    }
    private val analyticsTracker by lazy { appConfig.analyticsTracker }

    private var formAddress: FormAddress? = null
    private var pendingPersonId: String? = null

    /**
     * Lazy, so onStart and onStop see the same listener instance. removeOnGlobalLayoutListener
     * only removes the exact instance that was added. The root view is captured on first use.
     */
    private val globalLayoutListener by lazy {
        requireActivity().window.decorView.rootView?.let {
            ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                it.getWindowVisibleDisplayFrame(r)
                val screenHeight = it.height
                val keypadHeight = screenHeight - r.bottom

                // Treats the keyboard as open when the hidden part of the window is more than 15%
                // of the root height. For example, on a 2000px root with the visible frame ending
                // at 1200, 800 > 300 and the bottom padding is added. If the frame ends at 1900,
                // 100 < 300 and the padding is reset.
                if (keypadHeight > screenHeight * 0.15) {
                    // Keyboard is open, adjust padding
                    requireBinding.scrollViewContent.setPadding(
                        requireBinding.scrollViewContent.paddingLeft,
                        requireBinding.scrollViewContent.paddingTop,
                        requireBinding.scrollViewContent.paddingRight,
                        resources.getDimension(R.dimen.margin_all_60).toInt()
                    )
                } else {
                    // Keyboard is closed, reset padding
                    requireBinding.scrollViewContent.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    private val textWatcherMap = HashMap<TextWatcher, TextView>()
    private var binding: BottomSheetAddPickupPersonBinding? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val requireBinding: BottomSheetAddPickupPersonBinding
        get() = binding!!

    private val viewCache = HashMap<Int, WeakReference<View>>()

    /**
     * Weak references let the cache avoid holding views past their lifetime. A cleared or missing
     * entry falls back to findViewById and is re-cached.
     */
    private fun findCachedView(@IdRes id: Int): View? = viewCache[id]?.get() ?: requireBinding.root.findViewById<View?>(id).also {
        viewCache[id] = WeakReference(it)
    }

    @DrawableRes
    private fun checkboxDrawableRes(): Int {
        // Old Navy has its own checkbox selector, and every other brand shares one.
        val brand = BrandConfig.get().brand
        return if (brand == Brand.OldNavy) {
            R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
        } else {
            R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAddPickupPersonBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onStart() {
        // Paired with the removal in onStop, so the listener is attached only while the fragment
        // is started.
        super.onStart()
        requireActivity().window.decorView.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        // The keyboard is hidden before the layout listener is detached.
        hideKeyboard()
        requireActivity().window.decorView.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // formAddressViewModel is lateinit and read by initObservers, so setupViewModel must run
        // first.
        setupViewModel()
        initObservers()
        setupViews()
        attachFullStory(lifecycle, GuestAddPickupScreen)

        // expand bottom sheet to full screen
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val displayMetrics = Resources.getSystem().displayMetrics
        behavior.peekHeight = displayMetrics.heightPixels
        applyTopCornerBackground(binding!!.root)
    }

    private fun setupViews() {
        with(requireBinding) {
            // set title header
            with(viewHeader) {
                headerTitleConfigFor(this@AddPickupPersonBottomSheetDialogFragment, BrandConfig.get().brand).also {
                    setTitleStyle(font = it.font, style = it.textStyle, color = it.textColor, spSize = it.textSize)
                }

                setOnCloseClickListener {
                    dismiss()
                }

                setTitle(getString(R.string.text_add_pickup_person_bottom_sheet_header))
            }

            bindLoaderContainer(loaderLayout.root)

            checkBoxReceiveMessages.buttonDrawable = ContextCompat.getDrawable(requireContext(), checkboxDrawableRes())
            // The listener is attached before the prefill below, so setting isChecked from saved
            // data also shows or hides the phone field.
            checkBoxReceiveMessages.setOnCheckedChangeListener { _, isChecked ->
                togglePhoneNumberVisibility(this, isChecked)
            }

            // Formats the number as it is typed, using the US locale's country code.
            editTextPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher(getUsLocale().country))

            // Prefill prefers the view model's pick-up person and falls back to the checkout's
            // pick-up person. With neither, the fields stay empty. The checkbox is checked only
            // when the phone is non-null and non-empty.
            viewModel.getPickUpPerson()?.let {
                firstNameInputEditText.setText(it.firstName)
                lastNameInputEditText.setText(it.lastName)
                editTextPhoneNumber.setText(it.phone)
                checkBoxReceiveMessages.isChecked = it.phone?.isNotEmpty() ?: false
            } ?: (
                viewModel.checkoutLiveData.value?.pickUp?.person?.let {
                    firstNameInputEditText.setText(it.firstName)
                    lastNameInputEditText.setText(it.lastName)
                    editTextPhoneNumber.setText(it.phone)
                    checkBoxReceiveMessages.isChecked = it.phone?.isNotEmpty() ?: false
                }
                )
            // The keyboard is hidden before validation. Submission happens only when
            // localFormValid emits.
            saveButton.setDebouncedClickListener {
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    this@AddPickupPersonBottomSheetDialogFragment.view?.windowToken,
                    0
                )
                validateFormFields()
            }
            cancelButton.setDebouncedClickListener {
                dismiss()
            }
            firstNameInputEditText.requestFocus()
        }
    }

    private fun togglePhoneNumberVisibility(binding: BottomSheetAddPickupPersonBinding, isChecked: Boolean) {
        binding.phoneNumberInputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun setupViewModel() {
        val formAddressVMFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val placesClient = Places.createClient(requireContext())
                val addressFieldInputIds = addressFields.map { it.id }
                val addressHintProvider = AddressHintProvider(requireContext())
                val addressValidationRepositoryImpl =
                    AddressValidationRepositoryImpl(
                        AddressValidationDataSource(
                            appConfig.retrofit.create(AddressValidationService::class.java)
                        )
                    )
                val addressValidationUseCase =
                    AddressValidationUseCase(
                        addressValidationRepositoryImpl,
                        EvnoDorValidationRepositoryImpl(
                            EvnoDorDataSource(
                                appConfig.retrofit.create(EvnoDorService::class.java)
                            )
                        )
                    )
                val placesRepository =
                    GooglePlacesRepositoryImpl(
                        getString(R.string.GOOGLE_API_KEY),
                        PlacesApiServiceImpl(KeystoreCipher(requireContext()))
                    )
                val placesUseCase = PlacesUseCase(placesRepository)
                // The state list is read from the raw states resource.
                val statesUseCase = StatesUseCase(StatesDataSource(resources.openRawResource(R.raw.states)))
                val stateUiMapper = StateUiMapper()
                return FormAddressViewModel(
                    placesClient,
                    addressFieldInputIds,
                    formAddress,
                    addressHintProvider,
                    addressValidationUseCase,
                    placesUseCase,
                    statesUseCase,
                    stateUiMapper,
                    experimentService,
                    profileFeatureFlags
                ) as T
            }
        }

        // Scoped to this fragment, so the factory runs only when no instance is stored yet. An
        // existing instance keeps the formAddress it was built with.
        formAddressViewModel = ViewModelProvider(this, formAddressVMFactory)[FormAddressViewModel::class.java]
    }

    private fun submitPickupPerson() {
        // Without the checkbox the phone is sent as null even if text was typed. Names are trimmed
        // but the phone is not.
        val mobile = if (requireBinding.checkBoxReceiveMessages.isChecked) requireBinding.editTextPhoneNumber.text.toString() else null

        Person(
            firstName = requireBinding.firstNameInputEditText.text.toString().trim(),
            lastName = requireBinding.lastNameInputEditText.text.toString().trim(),
            phone = mobile
        ).also { viewModel.sendPickupInfo(it) }
    }

    /**
     * True attaches both watchers to editTextPhoneNumber and records them in textWatcherMap. False
     * removes every recorded watcher and empties the map. Watchers added outside this method, such
     * as the formatter in setupViews, are not removed.
     */
    private fun setAddressListeners(addListeners: Boolean) {
        if (addListeners) {
            val zipCodeField = requireBinding.editTextPhoneNumber
            // Add ZipCodeChangeListener
            val zipCodeChangeListener =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        /* no-op */
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        /* no-op */
                    }

                    // Forwards the phone field's id and text to onZipCodeChanged on every edit.
                    override fun afterTextChanged(s: Editable) =
                        formAddressViewModel.onZipCodeChanged(requireBinding.editTextPhoneNumber.id, s)
                }
            zipCodeField.addTextChangedListener(zipCodeChangeListener)
            textWatcherMap[zipCodeChangeListener] = zipCodeField

            val phoneNumberWatcher = PhoneNumberWatcher(zipCodeField)
            zipCodeField.addTextChangedListener(phoneNumberWatcher)
            textWatcherMap[phoneNumberWatcher] = zipCodeField
        } else {
            textWatcherMap.forEach { (textWatcher, textView) ->
                textView.removeTextChangedListener(textWatcher)
            }
            textWatcherMap.clear()
        }
    }

    /**
     * The outcome arrives through localFormValid, formInvalid and fieldErrorState, observed in
     * initObservers, not as a return value.
     */
    private fun validateFormFields() {
        val fieldValues =
            mutableListOf<FieldValue>().apply {
                val viewIdToFieldTypeMap = hashMapOf(
                    R.id.first_name_input_layout to FieldType.FIRST_NAME,
                    R.id.last_name_input_layout to FieldType.LAST_NAME
                )

                // The phone is validated as DAY_PHONE only while its layout is visible, which
                // follows the checkbox. Otherwise only the first and last name are checked.
                val fields = if (requireBinding.phoneNumberInputLayout.visibility == View.VISIBLE) {
                    viewIdToFieldTypeMap[R.id.phone_number_input_layout] = FieldType.DAY_PHONE
                    phoneFields
                } else addressFields

                // Layouts whose id has no entry in viewIdToFieldTypeMap are skipped. The map's
                // keys must match the binding's layout ids.
                fields.forEach { v ->
                    viewIdToFieldTypeMap[v.id]?.let { fieldType ->
                        FieldValue(
                            v.id,
                            fieldType,
                            v.editText?.text.toString()
                        ).also { fieldValue ->
                            add(fieldValue)
                        }
                    }
                }
            }

        // Call validation
        formAddressViewModel.validateFields(fieldValues, forceValidateAll = true)
    }

    private fun initObservers() {
        with(formAddressViewModel) {
            // field validation ui update
            formAddressViewModel.statesLoaded.observe(viewLifecycleOwner) { areLoaded ->
                setAddressListeners(areLoaded)
            }
            formAddressViewModel.localFormValid.observe(viewLifecycleOwner) {
                submitPickupPerson()
            }
            formAddressViewModel.formInvalid.observe(viewLifecycleOwner) {
                requireBinding.root.focusFirstInvalidField()
            }
            // fieldErrorState carries a layout id, so the cached view is cast to TextInputLayout.
            // A null message clears the error and restores the field's end icon. A message removes
            // the icon.
            formAddressViewModel.fieldErrorState.observe(viewLifecycleOwner) { state: FieldError? ->
                state?.let {
                    // Field types with error display disabled are left untouched.
                    if (!state.fieldType.isDisplayErrorEnable()) return@observe
                    (findCachedView(state.viewId) as TextInputLayout).apply {
                        val error = state.validationResult.messageResId?.toInt()?.let {
                            getString(it)
                        }
                        setError(error)
                        if (error == null) {
                            setEndIconDrawable(RegistrationFieldMap.getFieldFlags(state.fieldType))
                        } else {
                            endIconDrawable = null
                        }
                    }
                }
            }
        }

        with(viewModel) {
            // on navigate event
            navigateEvent.observe(viewLifecycleOwner) {
                dismiss()
            }

            loadingLiveData.observe(viewLifecycleOwner, ::onDisplayLoader)

            // An analytics flow runs from the end of one load to the start of the next. End opens
            // it and stores its id. A later Start closes it and clears the id, and a Start with no
            // stored id does nothing.
            loadingState.observe(viewLifecycleOwner) { state ->
                CheckoutNavigator(experimentService).also { navigator ->
                    when (state) {
                        is LoadingState.End -> {
                            pendingPersonId = analyticsTracker.startFlow(
                                Destination.Pickup,
                                navigator.flowId(),
                                navigator.flowName()
                            )
                        }

                        is LoadingState.Start -> {
                            pendingPersonId?.let {
                                analyticsTracker.completeFlow(
                                    it,
                                    navigator.flowId(),
                                    navigator.flowName()
                                )
                                pendingPersonId = null
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        errorRetryQueue.setErrorHandler(errorHandler)
    }

    override fun bindLoaderContainer(loaderContainer: ViewGroup) {
        loaderController.bindContainer(loaderContainer)
    }

    override fun clear2() {
        loaderController.clear2()
    }

    // when show loader is true, show loader and disable dialog cancelable
    // when show loader is false, hide loader and enabled dialog cancelable
    override fun onDisplayLoader(isDisplay: Boolean) {
        if (isDisplay) {
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    override fun show() {
        loaderController.show()
    }

    override fun hide() {
        loaderController.hide()
    }

    override fun retry() {
        errorRetryQueue.retry()
    }

    override fun release() {
        errorRetryQueue.release()
    }

    override fun attachFullStory(lifecycle: Lifecycle, fsPageConfig: FullStoryPageConfig) {
        fullStoryTracker.attach(lifecycle, fsPageConfig)
    }
}
