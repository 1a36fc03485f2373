/*
 * Collects a pickup person's first name, last name and optional phone in a full-height bottom
 * sheet and passes the result to the activity-scoped AcceleratedCheckoutGuestViewModel. On open,
 * the fields are filled from that view model's stored pickup person, or else from the checkout's
 * pick-up person. Save turns the visible fields into field values, and a fragment-scoped
 * FormAddressViewModel checks them locally. Its valid signal submits the person, its invalid
 * signal focuses the first bad field, and its error state writes messages onto the layouts. When
 * the guest view model reports the pickup info added, the sheet dismisses itself, and it shows a
 * loader while one is requested.
 */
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetAddPickupPersonBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.shared.account.address.form.AddressValidationUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.PlacesUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.form.StatesUseCase
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.PelviVelAddPickupFSPage
import com.valvirex.velmedex.framework.profile.account.address.form.PlacesApiServiceImpl
import com.valvirex.velmedex.framework.profile.account.address.form.StateUiMapper
import com.valvirex.velmedex.data.home.profile.account.address.form.AddressValidationRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.address.form.PlacesApiRepositoryImpl
import com.valvirex.velmedex.framework.home.profile.account.address.form.AddressValidationDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.address.form.AddressValidationService
import com.valvirex.velmedex.framework.home.profile.account.address.form.StatesRepositoryImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFieldHintsMapper
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.ui.view.TextInputLayout
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.crypto.KeystoreCipher
import app.extensions.getUsLocale
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import app.ui.extensions2.focusFirstInvalidField
import app.ui.formatting.PhoneNumberWatcher
import com.valvirex.common.utils.validations.models.Field as FieldError
import com.valvirex.common.utils.validations.models.FieldType
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The three delegates give each fragment instance its own error, loader and page-tracking members,
 * so calls such as attachLoader, showLoader, hideLoader and initFSPageManager resolve to those
 * delegate objects rather than to code in this class.
 */
internal class AddPickupPersonBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl() {

    /**
     * The view model is scoped to the activity, so the pickup person it holds outlives this sheet
     * and is shared with the activity's other screens. Its factory comes from the application's
     * bag container, cast to BagContainer.
     */
    private val viewModel: AcceleratedCheckoutGuestViewModel by activityViewModels {
        ((requireActivity().application as VelmedexApp).bagContainer as BagContainer).acceleratedCheckoutGuestViewModelFactory
    }
    /**
     * This is assigned only in setupViewModel, which must run before initObservers or any save, or
     * the access throws.
     */
    private lateinit var formAddressViewModel: FormAddressViewModel
    /**
     * These are the first and last name layouts only. Their ids are handed to
     * FormAddressViewModel, and they are the fields validated when the phone layout is hidden. The
     * list is lazy because the binding exists only after onCreateView.
     */
    private val addressFields by lazy {
        listOf(
            requireBinding.firstNameInputLayout,
            requireBinding.lastNameInputLayout
        )
    }
    /**
     * This is the field list used by validateFormFields when the phone layout is visible. It holds
     * both name layouts plus the phone layout.
     */
    private val phoneFields by lazy {
        listOf(
            requireBinding.firstNameInputLayout,
            requireBinding.lastNameInputLayout,
            requireBinding.phoneNumberInputLayout
        )
    }

    /**
     * Nothing in this class assigns it, so FormAddressViewModel is built with null here.
     */
    private var formAddress: FormAddress? = null

    /**
     * The listener is created lazily once, so onStart adds and onStop removes the very same
     * instance. The keyboard counts as open when the part of the window hidden below the visible
     * frame exceeds 15% of the root height. For example, a 2000 px root with a visible bottom of
     * 1200 gives 800 > 300, which adds bottom padding. A visible bottom of 1900 gives 100, which
     * zeroes every side of the padding.
     */
    private val globalLayoutListener by lazy {
        requireActivity().window.decorView.rootView?.let {
            ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                it.getWindowVisibleDisplayFrame(r)
                val screenHeight = it.height
                val keypadHeight = screenHeight - r.bottom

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

    /**
     * Each watcher added in setAddressListeners is mapped to the view it was attached to, so the
     * removal pass can detach every one of them before clearing the map.
     */
    private val textWatcherMap = HashMap<TextWatcher, TextView>()
    private var binding: BottomSheetAddPickupPersonBinding? = null
    /**
     * This throws if read before onCreateView sets binding, and that includes the lazy field
     * lists.
     */
    private val requireBinding: BottomSheetAddPickupPersonBinding
        get() = binding!!

    /**
     * Views are held weakly, so the cache never keeps a destroyed view hierarchy alive on its own.
     */
    private val viewCache = HashMap<Int, WeakReference<View>>()

    /**
     * A live cached reference is returned directly. Otherwise the view is looked up under the
     * binding root and the result is cached again.
     */
    private fun findCachedView(@IdRes id: Int): View? = viewCache[id]?.get() ?: requireBinding.root.findViewById<View?>(id).also {
        viewCache[id] = WeakReference(it)
    }

    @DrawableRes
    private fun checkboxDrawableRes(): Int {
        // Only the brand compared here gets its own checkbox selector; every other brand shares
        // the second drawable.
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
        // attachToRoot is false because the dialog, not this call, adds the root to its container.
        binding = BottomSheetAddPickupPersonBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The listener runs only while the fragment is started.
        requireActivity().window.decorView.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        // The keyboard is hidden before the layout listener is detached, and super.onStop runs
        // last.
        hideKeyboard()
        requireActivity().window.decorView.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the lateinit view model must exist before the observers subscribe to
        // it and before the save button can trigger validation.
        setupViewModel()
        initObservers()
        setupViews()
        initFSPageManager(lifecycle, PelviVelAddPickupFSPage)

        // expand bottom sheet to full screen
        val bottomSheet = view.parent as View
        // The sheet's behaviour is taken from the parent view that holds the inflated layout.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val displayMetrics = Resources.getSystem().displayMetrics
        // Setting the peek height to the full display height makes the sheet open at its full
        // content height instead of a partial collapsed height.
        behavior.peekHeight = displayMetrics.heightPixels
        setupBottomSheetRoundedAppearance(binding!!.root)
    }

    private fun setupViews() {
        with(requireBinding) {
            // set title header
            with(viewHeader) {
                setCloseClickListener {
                    dismiss()
                }

                setTitle(getString(R.string.text_add_pickup_person_bottom_sheet_header))
            }

            attachLoader(loaderLayout.root)

            // The checkbox drawable depends on the brand, as decided in checkboxDrawableRes.
            checkBoxReceiveMessages.buttonDrawable = ContextCompat.getDrawable(requireContext(), checkboxDrawableRes())
            // The checkbox drives the phone layout's visibility. validateFormFields reads that
            // visibility, and submitPickupPerson reads the checked state, so the two stay in step.
            checkBoxReceiveMessages.setOnCheckedChangeListener { _, isChecked ->
                togglePhoneNumberVisibility(this, isChecked)
            }

            // Digits typed into the phone box are formatted using the country code of the US
            // locale.
            editTextPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher(getUsLocale().country))

            // Prefill takes a person already stored on the view model first; only when that is
            // null does it fall back to the checkout's pick-up person. When neither exists, the
            // fields stay empty.
            viewModel.getPickupPerson()?.let {
                firstNameInputEditText.setText(it.firstName)
                lastNameInputEditText.setText(it.lastName)
                editTextPhoneNumber.setText(it.phone)
                // The box is checked only for a non-empty phone, so a null or empty phone leaves
                // it unchecked. A change of state here fires the listener above, which shows or
                // hides the phone layout.
                checkBoxReceiveMessages.isChecked = it.phone?.isNotEmpty() ?: false
            } ?: (
                viewModel.checkout.value?.pickUp?.person?.let {
                    firstNameInputEditText.setText(it.firstName)
                    lastNameInputEditText.setText(it.lastName)
                    editTextPhoneNumber.setText(it.phone)
                    checkBoxReceiveMessages.isChecked = it.phone?.isNotEmpty() ?: false
                }
                )
            // The soft keyboard is dismissed before validation starts. Submission does not happen
            // here; it waits for the valid signal observed in initObservers.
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
            // The first name field takes initial focus.
            firstNameInputEditText.requestFocus()
        }
    }

    private fun togglePhoneNumberVisibility(binding: BottomSheetAddPickupPersonBinding, isChecked: Boolean) {
        binding.phoneNumberInputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * The factory builds FormAddressViewModel from the places client, the name layout ids, the
     * hints mapper, a network-backed address validation use case, a places use case, the states
     * list read from a raw resource, a state mapper and the profile feature flags. Because the
     * provider is scoped to this fragment, the factory runs only when no instance is already
     * stored for it.
     */
    private fun setupViewModel() {
        val formAddressVMFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val context = requireContext()
                return FormAddressViewModel(
                    Places.createClient(context),
                    addressFields.map { it.id },
                    formAddress,
                    FormAddressFieldHintsMapper(context, null),
                    AddressValidationUseCase(
                        AddressValidationRepositoryImpl(
                            AddressValidationDataSourceImpl(
                                BaseInjection.appContainer.gapNetworkClient.create(AddressValidationService::class.java)
                            )
                        )
                    ),
                    PlacesUseCase(
                        PlacesApiRepositoryImpl(getString(R.string.GOOGLE_API_KEY), PlacesApiServiceImpl(KeystoreCipher(context)))
                    ),
                    StatesUseCase(StatesRepositoryImpl(resources.openRawResource(R.raw.states))),
                    StateUiMapper(),
                    FrameworkInjection.profileFeatureFlags
                ) as T
            }
        }

        formAddressViewModel = ViewModelProvider(this, formAddressVMFactory)[FormAddressViewModel::class.java]
    }

    private fun submitPickupPerson() {
        // A phone is sent only while the checkbox is checked; otherwise it is null.
        val mobile = if (requireBinding.checkBoxReceiveMessages.isChecked) requireBinding.editTextPhoneNumber.text.toString() else null

        // Names are trimmed, so "  Ann " becomes "Ann", but the phone text is passed untrimmed.
        Person(
            firstName = requireBinding.firstNameInputEditText.text.toString().trim(),
            lastName = requireBinding.lastNameInputEditText.text.toString().trim(),
            phone = mobile
        ).also { viewModel.sendPickupInfo(it) }
    }

    /**
     * With true, two watchers are attached to the phone field and recorded in textWatcherMap. With
     * false, every recorded watcher is removed from its view and the map is emptied.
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

                    override fun afterTextChanged(s: Editable) =
                        formAddressViewModel.onZipCodeChanged(requireBinding.editTextPhoneNumber.id, s)
                }
            zipCodeField.addTextChangedListener(zipCodeChangeListener)
            textWatcherMap[zipCodeChangeListener] = zipCodeField

            // The phone watcher is recorded in the map as well, so the false branch removes it
            // too.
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
     * Each field in the chosen list becomes a FieldValue only if its layout id has an entry in
     * viewIdToFieldTypeMap. With the phone layout hidden, the list yields two values (first and
     * last name). With it visible, DAY_PHONE is added to the map and three values are produced.
     */
    private fun validateFormFields() {
        val fieldValues =
            mutableListOf<FieldValue>().apply {
                val viewIdToFieldTypeMap = hashMapOf(
                    R.id.first_name_input_layout to FieldType.FIRST_NAME,
                    R.id.last_name_input_layout to FieldType.LAST_NAME
                )

                val fields = if (requireBinding.phoneNumberInputLayout.visibility == View.VISIBLE) {
                    viewIdToFieldTypeMap[R.id.phone_number_input_layout] = FieldType.DAY_PHONE
                    phoneFields
                } else addressFields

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

        // Call validation. The phone field's watcher records it under its own id as a ZIP code; only
        // the fields sent here decide the form, as in the review's edit pick-up sheet.
        formAddressViewModel.fieldsValidationCache.clear()
        // Only the local checks are requested. The observers in initObservers react to the
        // outcome: a valid form submits the person, and an invalid one moves focus to the first
        // invalid field.
        formAddressViewModel.validateFields(fieldValues, shouldOnlyValidLocalForm = true)
    }

    /**
     * Every observer is tied to the view lifecycle, so none of them outlives the sheet's views.
     */
    private fun initObservers() {
        with(formAddressViewModel) {
            // field validation ui update
            formAddressViewModel.statesLoadedLive.observe(viewLifecycleOwner) { areLoaded ->
                setAddressListeners(areLoaded)
            }
            formAddressViewModel.localFormValidFlow.observe(viewLifecycleOwner) {
                submitPickupPerson()
            }
            formAddressViewModel.formInvalidFlow.observe(viewLifecycleOwner) {
                requireBinding.root.focusFirstInvalidField()
            }
            // fieldErrorState carries a layout id, so the cached view is cast to TextInputLayout.
            // A null message clears the error.
            formAddressViewModel.fieldErrorState.observe(viewLifecycleOwner) { state: FieldError? ->
                state?.let {
                    // A null state is ignored, and field types that do not allow error display are
                    // skipped before any layout is touched.
                    if (!state.fieldType.isDisplayErrorEnable()) return@observe
                    (findCachedView(state.viewId) as TextInputLayout).apply {
                        setError(state.validationResult.validationErrorMessage?.let { getString(it) })
                    }
                }
            }
        }

        with(viewModel) {
            // The sheet closes once the pick-up person is on the checkout.
            onPickupInfoAdded.observe(viewLifecycleOwner) {
                dismiss()
            }

            // The method reference hands each emitted Boolean straight to onDisplayLoader.
            onDisplayLoader.observe(viewLifecycleOwner, ::onDisplayLoader)
        }
    }

    // when show loader is true, show loader and disable dialog cancelable
    // when show loader is false, hide loader and enabled dialog cancelable
    fun onDisplayLoader(isDisplay: Boolean) {
        // Cancelability is switched together with the loader, so the sheet can be dismissed again
        // once loading ends.
        if (isDisplay) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }
}
