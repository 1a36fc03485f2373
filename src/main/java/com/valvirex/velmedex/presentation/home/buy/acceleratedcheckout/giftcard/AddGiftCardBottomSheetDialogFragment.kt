/*
 * Shows a bottom sheet where the shopper enters a gift card number and a four-character PIN,
 * checks their lengths, and sends them to a fragment-scoped GiftCardViewModel for tokenizing. Text
 * watchers and the save button both call setCardError and setPinError, which show field errors
 * only after a failed submit. The view model's loading, checkout and error streams drive the
 * loader, whether the sheet can be cancelled, and a drop-down message. A received Checkout is
 * pushed into the activity-scoped CheckoutSharedViewModel and the sheet closes; a
 * checkoutCompleted flag, kept across recreation in the saved Bundle, makes onDestroy ask the
 * shared model to go to the gift card list.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.sheet.applyTopCornerBackground
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetAddGiftCardBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedAddGiftCardFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import extensions.attachPasswordToggle
import form.FieldType2 as FieldType
import app.ui.extensions.appendRequiredAsterisk
import app.ui.common2.GroupingTextWatcher
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener

/**
 * Loader, error observation and page tracking come from delegated implementations, so
 * attachLoader, showLoader, hideLoader, initErrorObservers and initFSPageManager below resolve to
 * those delegates.
 */
class AddGiftCardBottomSheetDialogFragment() : BottomSheetDialogFragment(), ErrorTriggerView by ErrorTriggerViewImpl(), FSPageManager by FSPageManagerImpl(), BrandLoaderController by LottieLoaderController() {

    private var _binding: BottomSheetAddGiftCardBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: BottomSheetAddGiftCardBinding get() = _binding!!
    private lateinit var cardInput: TextInputEditText
    private lateinit var pinInput: TextInputEditText
    /**
     * Stays false until the first invalid submit, so the text watchers keep error messages hidden
     * while the user is still typing.
     */
    private var hasAttemptedSubmit: Boolean = false
    private var navController: NavController? = null
    /**
     * Shared with the activity, so the checkout update and the navigation request outlive this
     * sheet.
     */
    private val checkoutViewModel: CheckoutSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAddGiftCardBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The bottom sheet behavior sits on the parent of the fragment view, so the view must
        // already be inside the dialog's sheet container; STATE_EXPANDED opens the sheet at full
        // height.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        applyTopCornerBackground(binding.root)
        setupViews()
        setupHeader()
        initObservers()
        // Registers the page against the fragment lifecycle through the FSPageManager delegate.
        initFSPageManager(lifecycle, AcceleratedAddGiftCardFSPage)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // checkoutCompleted is saved in the Bundle. After recreation it is restored from there,
        // so onDestroy still routes to the gift card list.
        if (savedInstanceState?.getBoolean(KEY_CHECKOUT_COMPLETED) == true) {
            checkoutCompleted = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onViewStateRestored can restore the flag after the fragment is recreated.
        outState.putBoolean(KEY_CHECKOUT_COMPLETED, checkoutCompleted)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reached after onCheckoutCompleted dismisses the sheet; closing through cancel or the
        // header close leaves the flag false, so no navigation happens.
        if (checkoutCompleted) {
            checkoutViewModel.navigateToGiftCardList()
        }
    }

    private fun setupViews() {
        attachLoader(binding.loaderLayout.root)
        binding.giftCardInputLayout.appendRequiredAsterisk()
        binding.giftCardPinInputLayout.appendRequiredAsterisk()
        cardInput = binding.giftCardInputEditText
        pinInput = binding.giftCardPinInputEditText
        binding.giftCardInputLayout.attachPasswordToggle(
            fieldType = FieldType.FIRST_NAME,
        ) { viewId, fieldType, text -> onTextChanged(viewId, fieldType, text) }
        addTextWatchers()
        binding.saveGiftCardButton.setDebouncedClickListener {
            onSubmitClicked()
        }

        binding.cancelGiftCardButton.setDebouncedClickListener {
            dismiss()
        }
    }

    // Field changes need no extra handling on this screen.
    private fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) = Unit

    /**
     * A valid form hides the keyboard and submits. Otherwise the first failed attempt sets
     * hasAttemptedSubmit before the error setters run, and that flag is what lets them show
     * messages.
     */
    private fun onSubmitClicked() {
        if (isInputValid()) {
            hideKeyboard()
            submitGiftCard()
        } else {
            hasAttemptedSubmit = true
            setCardError(cardInput.text.toString())
            setPinError(pinInput.text.toString())
        }
    }

    private fun submitGiftCard() {
        // Sends the number with dashes removed but the PIN as typed; the result arrives later
        // through checkoutState.
        giftCardViewModel.getTokenizedGiftCardInfo(cardNumber(), pinInput.text.toString())
    }

    /**
     * For example, 1234-5678 becomes 12345678.
     */
    private fun cardNumber(): String {
        return cardInput.text.toString().replace("-", "")
    }

    /**
     * Measures the text as displayed, so dash separators count toward the card length, unlike in
     * cardNumber.
     */
    private fun isInputValid(): Boolean {
        return cardInput.text?.length == 19 && pinInput.text?.length == 4
    }

    /**
     * Called on every card text change and on a failed submit. It returns an error string only
     * when a submit has been tried and the length is not 19; otherwise it clears the error.
     */
    private fun setCardError(input: String) {
        val error = when {
            hasAttemptedSubmit && input.length != 19 -> {
                if (isInputValid()) binding.saveGiftCardButton.isEnabled = false
                getString(R.string.text_gift_card_input_error)
            }
            else -> {
                if (isInputValid()) binding.saveGiftCardButton.isEnabled = true
                null
            }
        }
        binding.giftCardInputLayout.error = error
    }

    /**
     * Uses the same rule as setCardError, applied to the PIN with a required length of 4.
     */
    private fun setPinError(input: String) {
        val error = when {
            hasAttemptedSubmit && input.length != 4 -> {
                if (isInputValid()) binding.saveGiftCardButton.isEnabled = false
                getString(R.string.text_gift_card_pin_input_error)
            }
            else -> {
                if (isInputValid()) binding.saveGiftCardButton.isEnabled = true
                null
            }
        }
        binding.giftCardPinInputLayout.error = error
    }

    private fun addTextWatchers() {
        // The card watcher is given '-' as separator. Each new text goes through the matching
        // error setter, so a shown message clears once the length is right.
        cardInput.addTextChangedListener(
            GroupingTextWatcher(
                ownerView = cardInput,
                separator = '-',
                newTextCallback = { setCardError(it) }
            )
        )
        pinInput.addTextChangedListener(
            GroupingTextWatcher(
                ownerView = pinInput,
                newTextCallback = { setPinError(it) }
            )
        )
    }

    private fun setupHeader() {
        binding.viewHeader.apply {
            setCloseClickListener {
                dismiss()
            }
            // Uses the lazily cached context.
            setTitle(giftCardContext.getString(R.string.text_checkout_gift_card_header))
        }
    }

    private fun initObservers() {
        giftCardViewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }

        // Every emitted Checkout completes the flow and closes the sheet.
        giftCardViewModel.checkoutState.observe(viewLifecycleOwner) { checkout ->
            onCheckoutCompleted(checkout)
        }

        // Null messages are skipped.
        giftCardViewModel.errorMessage.observe(viewLifecycleOwner) { it?.let(::showDropDownError) }
        // Error triggers from the gift card view model are wired up through the ErrorTriggerView
        // delegate.
        initErrorObservers(errorTriggerViewModelList = listOf(giftCardViewModel), lifecycleOwner = viewLifecycleOwner)
    }

    private fun onCheckoutCompleted(checkout: Checkout) {
        // The shared model is updated before the flag is set and the sheet is dismissed, so the
        // checkout has the new data by the time onDestroy requests navigation.
        checkoutViewModel.updateCheckout(checkout = checkout)
        checkoutCompleted = true
        dismiss()
    }

    private fun setLoading(it: Boolean) {
        if (it) {
            // While a request is loading, the sheet cannot be cancelled by back press or by a tap
            // outside it.
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    /**
     * Shows the message in the drop-down banner inside the sheet.
     */
    private fun showDropDownError(message: String): DropDownMessageView {
        return binding.dropdownMessage.setMessage(message)
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider; its factory is the
     * review's MelteNexContainer, which builds it from the shared use cases and mappers.
     */
    private val giftCardViewModel: GiftCardViewModel by lazy {
        val app = requireActivity().application as VelmedexApp
        // Reuses the container stored on the application, creating and storing one on first use,
        // so later sheets share the same factory.
        val container = app.melteNexContainer ?: MelteNexContainer().also { app.melteNexContainer = it }
        // Scoped to this fragment, so the model lives until the sheet is destroyed.
        ViewModelProvider(this, container.giftCardViewModel)[GiftCardViewModel::class.java]
    }

    /**
     * Resolved on first use, which must happen while the fragment is attached.
     */
    private val giftCardContext by lazy { requireContext() }
    /**
     * Set only by onCheckoutCompleted or from restored state, and read by onDestroy.
     */
    private var checkoutCompleted: Boolean = false

    private companion object {
        const val KEY_CHECKOUT_COMPLETED = "checkout_completed"
    }
}
