/*
 * Shows a bottom sheet where the user saves, replaces or removes a checkout gift message, starting
 * from the message passed in the navigation arguments. onViewCreated expands the sheet, wires the
 * buttons, builds the GiftMessageViewModel through the nested factory and then sets the header.
 * Save and remove calls go to that view model. Its loading LiveData toggles a Lottie loader, and
 * every Checkout it emits is pushed into the activity-scoped CheckoutSharedViewModel before the
 * sheet closes. Error retries, the loader and FullStory tracking are forwarded to helper objects
 * held in fields.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cartmapping.CartItemMapper
import app.checkout.mapping.CheckoutDataMapper
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.ui.sheet.applyTopCornerBackground
import screens.FullStoryScreen
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.buy.checkout.delivery.gift.GiftMessageRepositoryImpl
import com.valvirex.velmedex.databinding.BottomSheetGiftMessageBinding
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageService
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.mobile.bananarepublic.R
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import giftmessage2.GiftMessageArgs
import giftmessage2.GiftMessageViewModel
import tracking.TrackedScreen
import usecases.GiftMessageUseCase

class GiftMessageBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    TrackedScreen,
    ErrorHandlingHost,
    LoaderController {

    /**
     * The ErrorHandlingHost overrides below (setErrorHandler, retry, release) all forward to this
     * queue.
     */
    private val errorHandler: ErrorRetryQueue = ErrorRetryQueue()
    private val loaderHandler: LottieLoaderController = LottieLoaderController()
    private val fullStoryTracker: FullStoryPageTracker = FullStoryPageTracker()

    private lateinit var navController: NavController
    private val giftMessageArgs: GiftMessageArgs by navArgs()
    /**
     * Scoped to the activity's store, so the checkout written here reaches every screen of the
     * same activity that reads this view model.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by createViewModelLazy(CheckoutSharedViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
    private var binding: BottomSheetGiftMessageBinding by autoCleared()
    private lateinit var giftMessageViewModel: GiftMessageViewModel

    /**
     * Assembles the data source, mapper, repository and use case on each create call. It ignores
     * modelClass and always returns a GiftMessageViewModel, so it must only be asked for that
     * class.
     */
    class GiftMessageViewModelFactory(
        private val giftMessageService: GiftMessageService,
        private val fragment: GiftMessageBottomSheetDialogFragment
    ) : ViewModelProvider.Factory {
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            val dataSource = GiftMessageDataSourceImpl(giftMessageService)
            val checkoutDataMapper = CheckoutDataMapper(CartItemMapper())
            val repository = GiftMessageRepositoryImpl(dataSource, checkoutDataMapper)
            // checkoutConfig reads AppConfig through requireContext, so create must run while the
            // fragment is attached.
            val giftMessageUseCase = GiftMessageUseCase(repository, fragment.checkoutConfig)
            @Suppress("UNCHECKED_CAST")
            return GiftMessageViewModel(giftMessageUseCase) as U
        }
    }

    /**
     * No caching here: each read of appConfig or checkoutConfig calls AppConfig.getInstance again.
     */
    private val appConfig: AppConfig
        get() = AppConfig.getInstance(requireContext())

    private val checkoutConfig
        get() = appConfig.checkoutConfig

    private fun setupViews() {
        attachLoaderTo(binding.loaderBinding.root)

        // The listener reads the lateinit giftMessageViewModel only on click, which is after
        // observeViewModel has assigned it.
        binding.saveGiftMessageButton.setDebouncedClickListener {
            val editText: android.widget.EditText? = binding.textFieldLayout.editText
            hideKeyboard()
            giftMessageViewModel.saveGiftMessage(giftMessage = editText?.text.toString())
        }
        binding.messageText.setMessage(giftMessageArgs.giftMessage)
        binding.removeButton.apply {
            // An empty argument means there is no message yet, so this button becomes Cancel and
            // only closes the sheet. Otherwise it removes the existing message.
            if (giftMessageArgs.giftMessage.isEmpty()) {
                setText(getString(R.string.text_cancel))
                setDebouncedClickListener {
                    dismiss()
                }
            } else {
                setDebouncedClickListener {
                    removeGiftMessage()
                }
            }
        }
    }

    private fun observeViewModel() {
        // The provider is scoped to this fragment, so the factory runs only when no
        // GiftMessageViewModel is stored for it yet. After a configuration change the stored
        // instance is reused.
        giftMessageViewModel = ViewModelProvider(this, GiftMessageViewModelFactory(appConfig.apiClient.create(GiftMessageService::class.java), this)).get(GiftMessageViewModel::class.java)
        giftMessageViewModel.loading.observe(viewLifecycleOwner) { shouldLoad: Boolean ->
            setLoaderVisible(shouldLoad)
        }
        // Each emitted Checkout replaces the shared one and then closes the sheet, for both save
        // and remove.
        giftMessageViewModel.checkout.observe(viewLifecycleOwner) { checkout: Checkout ->
            checkoutSharedViewModel.updateCheckout(checkout)
            dismiss()
        }
        // Errors from both view models feed the same retry queue, tied to the view lifecycle.
        observeErrorTriggers(listOf(checkoutSharedViewModel, giftMessageViewModel), viewLifecycleOwner)
    }

    /**
     * While loading, the dialog cannot be cancelled, so back presses or outside taps cannot close
     * it mid-request.
     */
    private fun setLoaderVisible(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    private fun removeGiftMessage() {
        // Clears the shown text at once, before the removal request completes.
        binding.messageText.setMessage("")
        giftMessageViewModel.removeGiftMessage()
    }

    private fun setupHeader() {
        binding.header.apply {
            setCloseClickListener {
                dismiss()
            }
            setTitle(titleFor(giftMessage = giftMessageArgs.giftMessage))
        }
    }

    /**
     * For example, "" gives the title string, while "Happy birthday" gives the header string.
     */
    private fun titleFor(giftMessage: String): String {
        if (giftMessage.isEmpty()) {
            return getString(R.string.text_checkout_gift_message_title)
        }
        return getString(R.string.text_checkout_gift_message_header)
    }

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler.setErrorHandler(errorHandler)
    }

    override fun clear2() {
        loaderHandler.clear2()
    }

    /**
     * These no-argument show and hide calls drive the loader only; they do not show or hide the
     * dialog itself.
     */
    override fun show() {
        loaderHandler.show()
    }

    override fun hide() {
        loaderHandler.hide()
    }

    fun attachLoaderTo(viewGroup: ViewGroup) {
        loaderHandler.attachLoaderTo(viewGroup)
    }

    override fun retry() {
        errorHandler.retry()
    }

    override fun release() {
        errorHandler.release()
    }

    fun observeErrorTriggers(errorTriggerViewModelList: List<ErrorTrigger>, lifecycleOwner: LifecycleOwner) {
        errorHandler.observeErrorTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    fun startFullStoryTracking(lifecycle: Lifecycle, fsPageConfig: FullStoryPageConfig) {
        fullStoryTracker.startFullStoryTracking(lifecycle, fsPageConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onViewCreated, because setupViews and setupHeader read it
        // there.
        binding = BottomSheetGiftMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // view.parent is the sheet container, and forcing STATE_EXPANDED opens the sheet at full
        // height instead of its peek height.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        applyTopCornerBackground(binding.root)

        // setupViews must run before observeViewModel so that the loader is attached before any
        // loading value arrives.
        setupViews()
        observeViewModel()
        setupHeader()
        startFullStoryTracking(lifecycle, FullStoryScreen.GIFT_MESSAGE)
    }
}
