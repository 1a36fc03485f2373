/*
 * Shows the gift cards applied to an accelerated checkout in a bottom sheet, lets the user remove
 * cards, and hands off to the add-gift-card flow. A fragment-scoped GiftCardViewModel holds the
 * card list and performs removals. An activity-scoped CheckoutSharedViewModel supplies the
 * starting cards, order total and checkout state, and receives the checkout updates that removals
 * produce. Its applied cards flow back into the gift card model, so the two stay in step. When the
 * list becomes empty, a flag is written to the review destination and the sheet closes. Tapping
 * add closes the sheet and starts navigation from onDestroy.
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
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetGiftCardListBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedGiftCardFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.adapter.GiftCardListAcceleratedAdapter
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.sheet.applyTopCornerBackground
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.setDebouncedClickListener

class GiftCardListBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorTriggerView by ErrorTriggerViewImpl(),
    FSPageManager by FSPageManagerImpl(), BrandLoaderController by LottieLoaderController() {
    private lateinit var navController: NavController

    private var binding: BottomSheetGiftCardListBinding by autoCleared()
    /**
     * Only the add-item click sets this to true; onDestroy reads it to decide whether to open the
     * add-gift-card flow.
     */
    private var shouldRefresh = false

    /**
     * Caches the context on first access, so it must first be read while the fragment is attached,
     * as setupHeader does from onViewCreated.
     */
    private val contextLazy by lazy { requireContext() }

    /**
     * The factory is the review's MelteNexContainer, which builds GiftCardViewModel from the shared
     * use cases and mappers. The provider is scoped to this fragment, so later lookups reuse the
     * same instance.
     */
    private val giftCardViewModelLazy: GiftCardViewModel by lazy {
        val app = requireActivity().application as VelmedexApp
        // Reuses the application-wide container, or creates one and stores it on the app so later
        // sheets share it.
        val container = app.melteNexContainer ?: MelteNexContainer().also { app.melteNexContainer = it }
        ViewModelProvider(this, container.giftCardViewModel)[GiftCardViewModel::class.java]
    }

    private val checkoutViewModelLazy: CheckoutSharedViewModel by activityViewModels()

    /**
     * Built once per fragment instance; each row's remove action calls onRemoveGiftCard with that
     * card's id.
     */
    private val adapterLazy by lazy {
        GiftCardListAcceleratedAdapter(::onRemoveGiftCard)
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

        // Seeds the fragment-scoped list with the cards already on the shared checkout.
        giftCardViewModelLazy.setGiftCardItems(checkoutViewModelLazy.getGiftCards())

        binding.addNewItemBinding.root.setDebouncedClickListener {
            shouldRefresh = true
            // Setting the flag before dismissing makes onDestroy hand the add request to the shared
            // checkout, once this sheet is gone.
            dismiss()
        }
    }

    private fun setLoaderVisible(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            // A non-cancelable dialog ignores back presses and outside taps, so the sheet cannot
            // be closed while a request is in flight.
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    private fun showErrorMessage(error: String): DropDownMessageView {
        return binding.dropDownMessage.setMessage(error)
    }

    private fun onRemoveGiftCard(id: String) {
        // Passes the current order total along with the id, so the view model can work out the
        // checkout that results from the removal.
        giftCardViewModelLazy.removeGiftCard(id, checkoutViewModelLazy.getOrderTotal())
    }

    private fun navigateWhenNoGiftCards(noGiftCards: Boolean) {
        // A false emission leaves the sheet open; only an empty list triggers the hand-back below.
        if (!noGiftCards) return

        navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("ALL_GIFT_CARD_REMOVED_BACK_STACK_ENTRY")
        // Sets the flag on the review destination's back stack entry, which stays on the stack
        // after this sheet is dismissed.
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

    /**
     * For example, true hides the plus icon and styles the text as a subtitle, while false shows
     * the plus and uses the flat button style.
     */
    private fun updateSubtitle(areGiftCardsCoveringTotal: Boolean) {
        binding.addNewItemBinding.tvAddNewItem.text = giftCardViewModelLazy.getCoverageMessage(areGiftCardsCoveringTotal)
        binding.addNewItemBinding.tvAddNewItemPlus.visibility = if (areGiftCardsCoveringTotal) View.GONE else View.VISIBLE
        val styleRes = if (areGiftCardsCoveringTotal) {
            R.style.TextAppearance_Label_Payment_GiftCard_Subtitle
        } else R.style.Dialog_Button_FlatNoPaddingAT
        binding.addNewItemBinding.tvAddNewItem.setTextAppearance(styleRes)
    }

    // endregion

    // region Observers

    private fun initObservers() {
        with(giftCardViewModelLazy) {
            getLoading().observe(viewLifecycleOwner) { setLoaderVisible(it) }
            getErrorMessage().observe(viewLifecycleOwner) { it?.let(::showErrorMessage) }
            getGiftCardItems().observe(viewLifecycleOwner) {
                adapterLazy.submitList(it)

                // A null checkout or a missing coverage flag is treated as not covering the total.
                updateSubtitle(checkoutViewModelLazy.getCheckoutValue()?.giftCardCoversOrderPayment == true)
            }
            // Removal results go to the shared checkout, which in turn emits the checkout observed
            // below.
            getCheckoutUpdates().observe(viewLifecycleOwner) { checkoutViewModelLazy.updateCheckout(it) }
            getNoGiftCards().observe(viewLifecycleOwner) { navigateWhenNoGiftCards(it) }
        }

        with(checkoutViewModelLazy) {
            // Keeps the gift card model's applied cards in line with each new shared checkout.
            getCheckoutLiveData().observe(viewLifecycleOwner) { checkout ->
                giftCardViewModelLazy.setAppliedGiftCards(checkout.appliedGiftCards)
            }
        }

        // Routes errors from both view models through the shared error-trigger handling, tied to
        // the view lifecycle.
        initErrorObservers(listOf(giftCardViewModelLazy, checkoutViewModelLazy), viewLifecycleOwner)
    }

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is auto-cleared, so it is only usable between onCreateView and the view's
        // destruction.
        binding = BottomSheetGiftCardListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs in onDestroy rather than in the click handler, so the add sheet opens only
        // after this sheet is gone.
        if (shouldRefresh) {
            checkoutViewModelLazy.navigateToAddGiftCard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before initObservers, because the no-gift-cards observer uses it.
        navController = findNavController()
        applyTopCornerBackground(binding.root)

        setupContent()
        setupHeader()
        initObservers()
        // Registers the page for FullStory tracking, bound to the fragment lifecycle.
        initFSPageManager(lifecycle, AcceleratedGiftCardFSPage)
    }

    // endregion
}
