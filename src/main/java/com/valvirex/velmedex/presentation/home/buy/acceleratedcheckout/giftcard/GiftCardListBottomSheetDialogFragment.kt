package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardRepositoryImpl
import com.valvirex.velmedex.databinding.BottomSheetGiftCardListBinding
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardService
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import app.checkout.payment.BillingInfoService
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.VaultEntriesRemoteDataSource
import app.checkout.payment.VaultEntriesService
import app.cart.mapping.CartItemMapper
import app.cart.mapping.VaultEntryMapper
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.payment3.PaymentInfoInteractor
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.ui.sheet.applyTopCornerBackground
import autoclear.autoCleared
import app.ext.setDebouncedClickListener
import accelerated.screens.FullStoryScreen
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import giftcard.GiftCardMapper
import giftcard2.GiftCardUseCase
import giftcard2.GiftCardVaultEntriesUseCase
import giftcards.GiftCardAdapter

class GiftCardListBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorHandlingHost, LoaderController {
    private val errorHandler = ErrorRetryQueue()
    private val loadingHelper = LottieLoaderController()
    private val fsPageHelper = FullStoryPageTracker()
    private lateinit var navController: NavController

    private var binding: BottomSheetGiftCardListBinding by autoCleared()
    private var shouldRefresh = false

    /**
     * This is valid only once the fragment is attached. Every lazy below that uses it must first
     * be read from onViewCreated or later.
     */
    private val contextLazy by lazy { requireContext() }
    private val configLazy by lazy { AppConfig.factory.getOrCreate(contextLazy) }
    private val giftCardRepositoryLazy by lazy { configLazy.experimentService }
    private val retrofitLazy by lazy { configLazy.networkClient }

    private val giftCardUseCaseLazy by lazy {
        val api = retrofitLazy.create(GiftCardService::class.java)
        val remoteDataSource = GiftCardDataSourceImpl(api)
        val cartMapper = CartItemMapper()
        val checkoutMapper = CheckoutDataMapper(cartMapper)
        val localDataSource = GiftCardRepositoryImpl(remoteDataSource, checkoutMapper)
        GiftCardUseCase(localDataSource, giftCardRepositoryLazy)
    }

    private val vaultUseCaseLazy: GiftCardVaultEntriesUseCase by lazy {
        val jsonApi = retrofitLazy.create(VaultEntriesService::class.java)

        val remoteService =
            VaultEntriesRemoteDataSource(jsonApi)

        val vaultEntryMapper =
            VaultEntryMapper()

        val vaultEntryRepository =
            VaultEntriesRepositoryImpl(
                remoteService,
                vaultEntryMapper
            )

        GiftCardVaultEntriesUseCase(vaultEntryRepository)
    }

    private val billingViewModelLazy: PaymentInfoInteractor by lazy {
        val jsonApi = configLazy.networkClient.create(BillingInfoService::class.java)

        val remoteDataSource =
            BillingInfoRemoteDataSource(jsonApi)

        val addressMapper = CheckoutAddressMapper()
        val cardMapper = CheckoutCardMapper()
        val cartMapper = CartItemMapper()
        val checkoutDataMapper =
            CheckoutDataMapper(cartMapper)

        val repository =
            BillingInfoRepositoryImpl(
                remoteDataSource,
                addressMapper,
                cardMapper,
                checkoutDataMapper
            )

        PaymentInfoInteractor(
            repository,
            giftCardRepositoryLazy
        )
    }

    /**
     * The factory ignores modelClass and always builds GiftCardViewModel. The provider is scoped
     * to this fragment, so later lookups reuse the same instance.
     */
    private val giftCardViewModelLazy: GiftCardViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GiftCardViewModel(
                        giftCardUseCaseLazy,
                        vaultUseCaseLazy,
                        billingViewModelLazy,
                        GiftCardViewModel.createErrorMessages(contextLazy),
                        GiftCardMapper(contextLazy),
                        configLazy.giftCardDependency
                    ) as T
                }
            }
        ).get(
            GiftCardViewModel::class.java
        )
    }

    /**
     * Activity-scoped, so checkout state outlives this sheet and is shared with the screens behind
     * it.
     */
    private val checkoutViewModelLazy: CheckoutSharedViewModel by activityViewModels()

    private val adapterLazy by lazy {
        GiftCardAdapter(::onRemoveGiftCard)
    }

    // region UI

    companion object

    private fun setupContent() {
        attachLoader(binding.loaderBinding.root)

        with(binding) {
            with(giftCardsContent) {
                adapter = adapterLazy
            }
        }

        // Seeds the list from the shared checkout before any observer is attached.
        giftCardViewModelLazy.setGiftCardItems(checkoutViewModelLazy.getGiftCards())

        binding.addNewItemBinding.root.setDebouncedClickListener {
            shouldRefresh = true
            // Setting the flag before dismissing makes onDestroy refresh the shared checkout, so
            // the screen underneath reloads after a card is added.
            dismiss()
        }
    }

    private fun setLoaderVisible(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            // While loading, the sheet cannot be dismissed, so a removal request cannot be
            // abandoned halfway through.
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    private fun showErrorMessage(error: String): DropDownMessageView {
        return binding.dropDownMessage.setMessage(error)
    }

    private fun onRemoveGiftCard(id: String) {
        giftCardViewModelLazy.removeGiftCard(id, checkoutViewModelLazy.getCheckoutUpdates())
    }

    private fun navigateWhenNoGiftCards(noGiftCards: Boolean) {
        // Only a true emission acts. False leaves the sheet open.
        if (!noGiftCards) return

        navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("ALL_GIFT_CARD_REMOVED_BACK_STACK_ENTRY")
        // The flag goes to the review destination's entry rather than this sheet's, so the review
        // screen can still read it after this sheet leaves the back stack. getBackStackEntry
        // throws if that destination is not on the back stack.
        navController.getBackStackEntry(R.id.accelerated_review_dest).savedStateHandle["ALL_GIFT_CARD_REMOVED_BACK_STACK_ENTRY"] =
            true

        dismiss()
    }

    private fun setupHeader() {
        with(binding.header) {
            setCloseClickListener { dismiss() }
            setTitle(contextLazy.getString(R.string.text_accelerated_checkout_gift_card_title))
        }
    }

    private fun updateSubtitle(areGiftCardsCoveringTotal: Boolean) {
        binding.addNewItemBinding.addNewItemText.text = giftCardViewModelLazy.getSubtitleValue(areGiftCardsCoveringTotal)
        // When gift cards cover the order, the add icon is hidden and the text is restyled as a
        // plain label.
        binding.addNewItemBinding.addNewItemIcon.visibility = if (areGiftCardsCoveringTotal) View.GONE else View.VISIBLE
        val styleRes = if (areGiftCardsCoveringTotal) {
            R.style.TextAppearance_Label_Payment_GiftCard_Subtitle
        } else R.style.Dialog_Button_FlatNoPaddingAT
        binding.addNewItemBinding.addNewItemText.setTextAppearance(styleRes)
    }

    // endregion

    // region Observers

    private fun initObservers() {
        with(giftCardViewModelLazy) {
            getLoading().observe(viewLifecycleOwner) { setLoaderVisible(it) }
            getErrorMessage().observe(viewLifecycleOwner) { showErrorMessage(it) }
            getGiftCardItems().observe(viewLifecycleOwner) {
                adapterLazy.submitList(it)

                // A checkout with no value yet counts as not covering the total, which shows the
                // add-card prompt.
                updateSubtitle(checkoutViewModelLazy.getCheckout().value?.giftCardCoversOrderPayment == true)
            }
            // Pushes the checkout returned after a removal into the shared model. Its getCheckout
            // observer then feeds the applied cards back here.
            getUpdatedCheckout().observe(viewLifecycleOwner) { checkoutViewModelLazy.updateCheckout(it) }
            getAllGiftCardsRemoved().observe(viewLifecycleOwner) { navigateWhenNoGiftCards(it) }
        }

        with(checkoutViewModelLazy) {
            getCheckout().observe(viewLifecycleOwner) { checkout ->
                giftCardViewModelLazy.setAppliedGiftCards(checkout.appliedGiftCards)
            }
        }

        // Errors from both view models go through one queue, so retry and release act on whichever
        // triggered last.
        observeErrorTriggers(listOf(giftCardViewModelLazy, checkoutViewModelLazy), viewLifecycleOwner)
    }

    fun observeErrorTriggers(
        errorTriggerViewModelList: List<ErrorTrigger>,
        lifecycleOwner: LifecycleOwner
    ) {
        errorHandler.observeTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    fun observeFsPage(lifecycle: Lifecycle, fSPageConfig: FullStoryPageConfig) {
        fsPageHelper.attach(lifecycle, fSPageConfig)
    }

    // endregion

    // region ErrorHandlingHost

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler.setErrorHandler(errorHandler)
    }

    // endregion

    //region LoaderController / ErrorHandlingHost

    override fun clearLoader() {
        loadingHelper.clearLoader()
    }

    /**
     * These drive the loader overlay, not the dialog window.
     */
    override fun show() {
        loadingHelper.show()
    }

    override fun hide() {
        loadingHelper.hide()
    }

    override fun retry() {
        errorHandler.retry()
    }

    override fun release() {
        errorHandler.release()
    }

    fun attachLoader(viewGroup: ViewGroup) {
        loadingHelper.bindContainer(viewGroup)
    }
    //endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetGiftCardListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs in onDestroy rather than in the click handler, so the refresh happens only
        // after the sheet is gone.
        if (shouldRefresh) {
            checkoutViewModelLazy.refreshCheckout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        applyTopCornerBackground(binding.root)

        // Order matters. setupContent binds the loader container before initObservers can deliver
        // a loading state, and navController is set before any all-removed emission can navigate.
        setupContent()
        setupHeader()
        initObservers()
        observeFsPage(lifecycle, FullStoryScreen.GIFT_CARD_LIST)
    }

    // endregion
}
