/*
 * Lets the user edit the pickup person's first name, last name and optional phone number during
 * accelerated checkout, shown as a fully expanded bottom sheet. The fields are prefilled from the
 * pickup person stored in CheckoutSharedViewModel, or else from the current checkout's pickup
 * person. On save the visible fields are validated, and a valid Person is sent through
 * EditPickupViewModel and also stored in the shared view model. When EditPickupViewModel reports
 * the updated checkout, it is pushed into the shared view model and the sheet closes.
 * onViewCreated must create the view model before observing it and before wiring the views.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.pickup

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.BottomSheetDialogFragmentAcceleratedEditPickupBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedEditPickupFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FieldValue
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.validations.FormValidatable
import com.valvirex.common.utils.validations.models.FieldType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import app.ui.formatting.PhoneNumberWatcher
import app.extensions.getUsLocale
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.ui.extensions2.focusFirstInvalidField

/**
 * Error handling, the loader and page tracking come from delegates, so showLoader(), hideLoader(),
 * attachLoader() and initFSPageManager() are provided by them. The names are validated here.
 */
class AcceleratedEditPickupBottomSheet : BottomSheetDialogFragment(), ErrorTriggerView by ErrorTriggerViewImpl(), BrandLoaderController by LottieLoaderController(), FSPageManager by FSPageManagerImpl(), FormValidatable {
    private var _binding: BottomSheetDialogFragmentAcceleratedEditPickupBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding: BottomSheetDialogFragmentAcceleratedEditPickupBinding get() = _binding!!
    private val sharedViewModel: CheckoutSharedViewModel by activityViewModels()
    /**
     * Per-field validation results keyed by view id, used by the FormValidatable checks;
     * validateFields clears it before every pass.
     */
    override val fieldsValidationCache = mutableMapOf<Int, Boolean>()
    /**
     * Maps each watcher this class adds to the view it was added to, so onDestroyView can remove
     * exactly those watchers.
     */
    private val textWatchers = HashMap<TextWatcher, TextView>()

    // Views looked up by id, held weakly so they can be released with the view hierarchy
    private val viewCache = HashMap<Int, WeakReference<View>>()
    /**
     * Assigned in initViewModels, which onViewCreated calls before initObservers reads it.
     */
    private lateinit var viewModel: EditPickupViewModel

    private fun initViewModels() {
        // The factory is scoped to this fragment and always builds EditPickupViewModel whatever
        // class is requested, hence the unchecked cast.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditPickupViewModel(UseCasesInjection.shippingInfoUseCase) as T
            }
        })[EditPickupViewModel::class.java]
    }

    private fun initObservers() {
        viewModel.apply {
            // A successful update replaces the shared checkout first and only then closes the
            // sheet, so the screen underneath sees the new pickup data.
            onPickupInfoUpdated.observe(viewLifecycleOwner) { checkout ->
                sharedViewModel.updateCheckout(checkout)
                dismiss()
            }
            onDisplayLoader.observe(viewLifecycleOwner, ::onDisplayLoader)
        }
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
    }

    private fun setupViews() {
        binding.apply {
            attachLoader(loaderLayout.root)
            viewHeader.apply {
                setTitle(getString(R.string.text_accelerated_review_edit_pickup_header))
                setCloseClickListener { dismiss() }
            }
            // Visibility of the phone layout decides later whether the phone is validated. The
            // listener is set before the prefill below, so checking the box there also shows the
            // field.
            checkBoxReceiveMessages.setOnCheckedChangeListener { _, isChecked ->
                phoneNumberInputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // The phone field ends up with two watchers: this formatter and the PhoneNumberWatcher
            // added in setTextWatchersFor. Only the second is recorded for removal.
            editTextPhoneNumber.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    getUsLocale().country
                )
            )
            // The pickup person saved in the shared view model wins. The checkout's pickUp.person
            // is used only when none is saved. The box is checked only for a non-empty phone.
            sharedViewModel.getPickupPersonInfo()?.also {
                firstNameInputEditText.setText(it.firstName)
                lastNameInputEditText.setText(it.lastName)
                editTextPhoneNumber.setText(it.phone)
                checkBoxReceiveMessages.isChecked = !it.phone.isNullOrEmpty()
            } ?: run {
                if (sharedViewModel.getCheckoutLiveData().value != null) {
                    sharedViewModel.getCheckoutLiveData().value?.pickUp?.person?.also {
                        firstNameInputEditText.setText(it.firstName)
                        lastNameInputEditText.setText(it.lastName)
                        editTextPhoneNumber.setText(it.phone)
                        checkBoxReceiveMessages.isChecked = !it.phone.isNullOrEmpty()
                    }
                }
            }
            saveButton.setDebouncedClickListener {
                // Hides the keyboard before validation so focusing an invalid field is not covered
                // by it.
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
        setTextWatchersFor(true)
    }

    /**
     * Names are trimmed but the phone is sent as typed. The phone is null whenever the box is
     * unchecked, even if text remains in the field.
     */
    private fun submitPickupPerson() {
        val person = Person(
            firstName = binding.firstNameInputEditText.text.toString().trim(),
            lastName = binding.lastNameInputEditText.text.toString().trim(),
            phone = if (binding.checkBoxReceiveMessages.isChecked)
                binding.editTextPhoneNumber.text.toString() else null
        )
        viewModel.sendPickupInfo(person)
        // Storing the person in the shared view model lets a reopened sheet prefill from it.
        sharedViewModel.setPickupPersonInfo(person)
    }

    private fun submitFormFields() {
        // Only layouts whose id is in this map produce a FieldValue. The phone entry is added only
        // while its layout is visible. For example, with the box unchecked only FIRST_NAME and
        // LAST_NAME are checked.
        val idTypeMap = mutableMapOf<Int, FieldType>().apply {
            this[R.id.first_name_input_layout] = FieldType.FIRST_NAME
            this[R.id.last_name_input_layout] = FieldType.LAST_NAME
        }
        val formFields = mutableListOf<FieldValue>()
        if (binding.phoneNumberInputLayout.visibility == View.VISIBLE) {
            idTypeMap[R.id.phone_number_input_layout] = FieldType.DAY_PHONE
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
        validateFields(formFields)
    }

    /**
     * Every field is validated and shows its error before the overall check, so all errors show at
     * once; the person is sent only when all are valid.
     */
    private fun validateFields(formFields: List<FieldValue>) {
        // A hidden phone field's earlier result must not hold the form back.
        fieldsValidationCache.clear()
        // Each FieldValue destructures into its view id, field type and current text.
        formFields.forEach { (viewId, fieldType, text) ->
            val validation = validateField(text, fieldType, viewId)
            if (fieldType.isDisplayErrorEnable()) {
                // Errors are shown only for types that enable them; a null message clears a
                // previous error.
                val layout = getCachedView(viewId) as TextInputLayout
                layout.error = validation.validationErrorMessage?.let { resId -> getString(resId) }
            }
        }
        // Either the person is sent, or focus moves to the first field still showing as invalid.
        if (isFormValid()) submitPickupPerson() else binding.root.focusFirstInvalidField()
    }

    /**
     * Built on first use from the binding current at that time, then reused.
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

    private fun getCachedView(id: Int): View =
        viewCache[id]?.get() ?: binding.root.findViewById<View>(id).apply {
            viewCache[id] = WeakReference(this)
        }

    /**
     * true adds the watcher that formats the number to the phone field. false removes every recorded watcher and empties the map.
     */
    private fun setTextWatchersFor(add: Boolean) {
        // setupViews passes true once the view exists; onDestroyView passes false before the
        // binding is cleared.
        if (add) {
            with(binding) {
                val phoneEditText = editTextPhoneNumber
                val phoneWatcher = PhoneNumberWatcher(phoneEditText)
                phoneEditText.addTextChangedListener(phoneWatcher)
                textWatchers[phoneWatcher] = phoneEditText
            }
        } else {
            textWatchers.forEach { watcher -> watcher.value.removeTextChangedListener(watcher.key) }
            textWatchers.clear()
        }
    }

    fun onDisplayLoader(isLoading: Boolean) {
        // While loading, the sheet cannot be dismissed by back press or an outside tap; this is
        // undone when loading ends.
        if (isLoading) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here; the dialog attaches the returned root
        // itself.
        _binding = BottomSheetDialogFragmentAcceleratedEditPickupBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listeners and watchers while the binding still exists, then drops it.
        binding.saveButton.setOnClickListener(null)
        binding.cancelButton.setOnClickListener(null)
        setTextWatchersFor(false)
        _binding = null
    }

    override fun onStop() {
        // Hides the keyboard while the fragment is still started.
        hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent of the sheet's view carries the BottomSheetBehavior. With a peek height equal
        // to the full screen height, the sheet never rests half-open.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        setupBottomSheetRoundedAppearance(binding.root)
        // The order matters: initObservers needs the view model, and setupViews attaches the
        // loader that onDisplayLoader drives.
        initViewModels()
        initObservers()
        setupViews()
        initFSPageManager(lifecycle, AcceleratedEditPickupFSPage)
    }

}
