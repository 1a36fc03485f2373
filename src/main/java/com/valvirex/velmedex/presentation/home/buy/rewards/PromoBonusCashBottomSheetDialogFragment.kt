package com.valvirex.velmedex.presentation.home.buy.rewards

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.expandBottomSheetOnKeyboardOpen
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import clipboard.copyToClipboard
import cms.CmApi
import cms.CmRepository
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetPromoBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemBarcodeDialogFragment
import com.valvirex.velmedex.presentation.shared.BagViewModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.directions.AccountDirections
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.experiment.ExperimentService
import app.bag2.WeakBagFeatureFlagsHelper
import fieldinput.addFieldTextWatcher
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import accelerated.screens.PromoCodesScreen
import inputfilters.PromoCodeInputFilter
import java.util.Locale
import app.checkout.promo.PromoCodeActions
import bag.promo.BagPromoAnalytics
import bag.promo.BagPromoAnalyticsTracker
import bag.promo.PromoViewModelProvider
import promotion.PromotionDescriptionRepositoryImpl
import promodomain.PromotionDescriptionRepository
import app.promo.PromoDetailsStrings
import wallet3.RewardsRedemptionSharedViewModel
import rewards.PromoBonusCashAdapter
import app.rewards3.PromoBonusCashSheetArgs
import rewards.PromoCodeAdapter
import rewards.PromoRewardsLifecycleListener
import app.rewards3.PromoRewardsMapper
import app.session.navigation.SessionNavigator
import shell.HomeShell
import html.DefaultPlainTextSpanner
import app.ui.feedback.DialogNavigator
import uidelegates.DialogNavigatorDelegate
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import com.valvirex.common.utils.extensions.autoCleared
import uiutils.onClick
import uiutils.showToast
import uiutils.spanTextWithClickableWords
import validations.FieldType
import com.valvirex.velmedex.framework.utils.bloomReachBrandName

/**
 * Bottom sheet for entering promo codes and applying bonus cash. Error retry, loading, dialogs and
 * page tracking are handed to member helpers. Promo actions come from whichever view model the
 * session scenario selects, so most actions do nothing while that model does not implement
 * PromoCodeActions.
 */
class PromoBonusCashBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorHandlingHost,
    HomeShell, LoaderController, DialogNavigator {

    private val errorRetryQueue = ErrorRetryQueue()
    private val loaderController = LottieLoaderController()
    private val fullStoryPageTracker = FullStoryPageTracker()
    private val dialogNavigator = DialogNavigatorDelegate()

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        errorRetryQueue.setErrorHandler(errorHandler)
    }

    override fun retryErrors() {
        errorRetryQueue.retryErrors()
    }

    override fun clearErrors() {
        errorRetryQueue.clearErrors()
    }

    fun setErrorTriggers(errorTriggerViewModelList: List<ErrorTrigger>, lifecycleOwner: LifecycleOwner) {
        errorRetryQueue.setErrorTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    fun showProgress(viewGroup: ViewGroup) {
        loaderController.bindContainer(viewGroup)
    }

    override fun clearProgress() {
        loaderController.clearProgress()
    }

    override fun showLoading() {
        loaderController.showLoading()
    }

    override fun hideLoading() {
        loaderController.hideLoading()
    }

    override fun showDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?
    ) {
        dialogNavigator.showDialog(navController, dialogModel, viewLifecycleOwner, onPositiveAction, onNegativeAction)
    }

    fun setupObservers(lifecycle: Lifecycle, fSPageConfig: FullStoryPageConfig) {
        fullStoryPageTracker.attach(lifecycle, fSPageConfig)
    }

    private lateinit var signInWord: String
    private lateinit var joinWord: String
    private lateinit var promoAnalytics: BagPromoAnalytics
    private lateinit var postHandler: Handler
    private lateinit var promoRewardsLifecycleListener: PromoRewardsLifecycleListener
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var navController: NavController
    private var promoActions: PromoCodeActions? = null

    private fun getPromoBonusCashTitleText(): String {
        // Shows an empty title when no PromoCodeActions view model has been resolved yet.
        val promoTitleRes = promoActions?.promoTitleRes ?: return ""
        return getString(promoTitleRes.value ?: 0)
    }

    private val appConfig: AppConfig
        get() = AppConfig.getInstance(requireAppContext())

    private val currentBrand: Brand
        get() = BrandConfig.getInstance().currentBrand

    private val experimentService: ExperimentService by lazy { appConfig.experimentService }
    private val promoViewModelProvider: PromoViewModelProvider by lazy { PromoViewModelProvider() }
    /**
     * Built on first use from navArgs and the fragment context, so it must not be touched before
     * the fragment is attached.
     */
    private val promoRewardsViewModel: PromoRewardsViewModel by lazy {
        PromoRewardsViewModel(
            PromotionDescriptionRepository(
                PromotionDescriptionRepositoryImpl(
                    CmRepository(
                        appConfig.retrofit.create(
                            CmApi::class.java
                        )
                    )
                )
            ),
            PromoDetailsStrings(requireAppContext()),
            PromoRewardsMapper(
                requireAppContext(),
                BrandConfig.getInstance().currentBrand,
                DefaultPlainTextSpanner(),
                WeakBagFeatureFlagsHelper(experimentService).isChooseYourOwnSaleDayEnabled
            ),
            sessionArgs.scenario,
            experimentService
        )
    }

    private val sessionLauncher: SessionNavigator by lazy { SessionNavigator(parentInteractionListener = this) }
    private val bagViewModel: BagViewModel by activityViewModels()
    private val rewardsRedemptionViewModel: RewardsRedemptionSharedViewModel by activityViewModels()

    private val sessionArgs by navArgs<PromoBonusCashSheetArgs>()

    private var promoAppliedItems: MutableList<PromoRewardsModel> = mutableListOf()
    private var promoBonusCashItems: MutableList<PromoRewardsModel> = mutableListOf()

    private var discountText: String = ""

    private var binding: BottomSheetPromoBonusCashBinding by autoCleared()

    /**
     * Throws IllegalStateException when the fragment is not attached.
     */
    private fun requireAppContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPromoBonusCashBinding.inflate(inflater, container, false)
        with(binding) {
            // The sheet is at least as tall as the whole display, so it opens full screen even
            // with little content.
            promosBonusCashSheet.minHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        promoActions?.onPromoSheetClosed()
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Lowercased once here; every later match against these words ignores case anyway.
        signInWord = getString(R.string.sign_in_label).lowercase(Locale.ROOT)
        joinWord = getString(R.string.join_label).lowercase(Locale.ROOT)
        (view.parent as View).let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // The peek height also equals the display height, so a collapsed sheet still shows
                // everything instead of a partial strip.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                isFitToContents = true
            }
        }
        expandBottomSheetOnKeyboardOpen(binding.root)
        setupPromoInput()
        registerBackPressed()
        setupObservers(lifecycle, PromoCodesScreen)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated and before setupCloseButton, because the title and recycler
        // setup read promoActions, which is assigned here. The observers registered here receive
        // values only once the view lifecycle starts, so the adapter that onAppliedState casts
        // already exists.
        observeRewardsState()
        setupCloseButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        promoAnalytics = BagPromoAnalyticsTracker(
            appConfig.analyticsTracker,
            when (sessionArgs.scenario) {
                // Any other scenario sends a null page name.
                PromoRewardsScenario.PROMO_CODES_MY_BAG -> "ShoppingBag"
                PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT -> "Checkout"
                else -> null
            },
            when (sessionArgs.origin) {
                "Bag" ->
                    "${currentBrand.bloomReachBrandName}:buy:ShoppingBag"

                "Review" ->
                    "${currentBrand.bloomReachBrandName}:checkout:Checkout:module:Review"

                "Checkout - Payment" ->
                    "${currentBrand.bloomReachBrandName}:checkout:Checkout:module:Payment"

                else -> null
            }
        )
        // Runs on every fragment creation, including recreation after a configuration change.
        promoAnalytics.trackPageView(
            sessionArgs.origin,
            "ShoppingBag",
            "${BrandConfig.getInstance().currentBrand.brandCode.lowercase(Locale.ROOT)}:buy:ShoppingBag:Promos and Bonus Cash - View"
        )
        promoAnalytics.trackPeldeToOpened()
        // Restored before any view exists; setupRecycler later rebuilds the lists and discount
        // from these fields.
        savedInstanceState?.run {
            discountText = getString(DISCOUNT_KEY).toString()
            getParcelableArray(PROMO_CODES_KEY).orEmpty()
                .forEach {
                    // Each element is cast, so the bundle must hold only what onSaveInstanceState
                    // stored under the same key.
                    promoAppliedItems.add(it as PromoRewardsModel)
                }
            getParcelableArray(BONUS_CASH_KEY).orEmpty()
                .forEach {
                    promoBonusCashItems.add(it as PromoRewardsModel)
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(DISCOUNT_KEY, discountText)
        outState.putParcelableArray(PROMO_CODES_KEY, promoAppliedItems.toTypedArray())
        outState.putParcelableArray(BONUS_CASH_KEY, promoBonusCashItems.toTypedArray())
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the latest Applied state when returning to the sheet, for example after
        // sign-in.
        when (val state = promoRewardsViewModel.state.value) {
            is PromoRewardsViewModel.State.Applied -> {
                onAppliedState(
                    state.appliedValueString,
                    state.appliedPromos,
                    state.availableBonusCash,
                    state.isPromosAppliedHeadlineVisible,
                    state.isContentPromoCodeVisible,
                    state.isContentOfferCarouselVisible,
                    state.promoValueStyle
                )
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-in and create-account both use this request code, so either flow ending with
        // RESULT_OK refreshes the bag.
        if (requestCode == SIGN_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onSignInResult()
        }
    }

    private fun onSignInResult() {
        binding.dropdownMessagePromoCodes.dismissMessages()
        bagViewModel.refreshBag()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? PromoRewardsLifecycleListener)?.let {
            promoRewardsLifecycleListener = it
            it.onPromoRewardsAttached()
        }
    }

    override fun onDetach() {
        if (::postHandler.isInitialized) {
            postHandler.removeCallbacksAndMessages(null)
        }
        if (::promoRewardsLifecycleListener.isInitialized) {
            promoRewardsLifecycleListener.onPromoRewardsDetached()
        }
        super.onDetach()
    }

    override fun onDestroyView() {
        // Hands the shared promo state back before the view goes away; nothing is forwarded if
        // promoActions never resolved.
        promoActions?.run {
            promoRewardsViewModel.forwardState(
                promoState,
                loadingState,
                multiTenderOffersState,
                saleInfo
            )
        }
        // registerBackPressed always runs in onViewCreated, so the lateinit is set by the time the
        // view is destroyed.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    private fun setupPromoInput() {
        showProgress(binding.loaderLayout)
        binding.promoCodeTextFieldLayout.addFieldTextWatcher(
            FieldType.FIRST_NAME,
            promoRewardsViewModel::onTextChanged
        )
        binding.promoCodeTextFieldLayout.requestFocus()
        // Keeps the keyboard open while the sheet is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        with(binding) {
            promoCodeTextFieldEditText.run {
                // Appends to the existing filters so limits set in the layout are kept; typed
                // codes are forced to upper case.
                filters = filters + arrayOf<InputFilter>(
                    InputFilter.AllCaps(),
                    PromoCodeInputFilter()
                )
                // The keyboard's done action applies the typed code
                setOnEditorActionListener { _, id, _ ->
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        handleApplyClick()
                        // Returning true consumes the done action; any other action falls through
                        // to the default handling.
                        true
                    } else false
                }
            }
            bonusCashApplyButton.onClick {
                handleApplyClick()
            }
        }
    }

    private fun observeRewardsState() {
        val scenario = sessionArgs.scenario
        // The view model is scoped to the activity, so its promo state is shared with the screen
        // that opened the sheet.
        val viewModel = promoViewModelProvider.getViewModel(scenario, requireActivity())
        val errorTrigger = viewModel as? ErrorTrigger
        promoActions = viewModel as? PromoCodeActions
        // Wallet and offers are read once as a snapshot; later changes to them are not observed
        // here.
        promoRewardsViewModel.setWallet(promoActions?.wallet?.value)
        promoRewardsViewModel.setMultiTenderOffers(promoActions?.multiTenderOffers?.value)
        promoActions?.run {
            promoRewardsViewModel.forwardAdjustments(
                promoState,
                loadingState,
                multiTenderOffersState,
                saleInfo,
                scenario
            )
        }
        promoRewardsViewModel.run {
            // A false value shows the required-field error; the end icon is cleared on every
            // emission.
            loading.observe(viewLifecycleOwner) { isValid ->
                binding.promoCodeTextFieldLayout.run {
                    setError(
                        if (isValid) null else requireAppContext().getString(R.string.field_error_required)
                    )
                    setEndIconDrawable(null)
                }
            }
            promoRefreshRequired.observe(viewLifecycleOwner) { shouldRefresh ->
                if (shouldRefresh) {
                    promoActions?.refreshPromos()
                }
            }
            state
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is PromoRewardsViewModel.State.Loading ->
                            showLoading()

                        is PromoRewardsViewModel.State.Idle ->
                            hideLoading()

                        is PromoRewardsViewModel.State.Applied ->
                            onAppliedState(
                                it.appliedValueString,
                                it.appliedPromos,
                                it.availableBonusCash,
                                it.isPromosAppliedHeadlineVisible,
                                it.isContentPromoCodeVisible,
                                it.isContentOfferCarouselVisible,
                                it.promoValueStyle
                            )

                        is PromoRewardsViewModel.State.Error ->
                            showFieldError(it.message, it.showRedBanner)

                        is PromoRewardsViewModel.State.FieldError ->
                            showPromoError(it.message)

                        is PromoRewardsViewModel.State.Success ->
                            onPromoCodeApplied()

                        is PromoRewardsViewModel.State.ShowInformation ->
                            navigateToInformation(it.title, it.description, it.bodyTitle, it.bodySubtitle)

                        else -> Unit
                    }
                }

            appliedPromo.observe(viewLifecycleOwner) { applied ->
                showInfoPromoBanner(applied.id, applied.code, applied.isAssociate)
            }
        }
        // Error retries are wired only when the scenario view model is an ErrorTrigger;
        // promoRewardsViewModel is then retried alongside it.
        if (errorTrigger != null) {
            setErrorTriggers(
                listOf(errorTrigger, promoRewardsViewModel),
                viewLifecycleOwner
            )
        }
    }

    private fun onAppliedState(
        appliedValueString: String,
        appliedPromos: List<PromoRewardsModel>,
        availableBonusCash: List<PromoRewardsModel>,
        isPromosAppliedHeadlineVisible: Boolean,
        isContentPromoCodeVisible: Boolean,
        isContentOfferCarouselVisible: Boolean,
        promoValueStyle: Int
    ) {
        // The name height is measured from the remembered bonus cash, while the cards are filled
        // from the list that just arrived.
        showBonusCash(promoRewardsViewModel.getLongestBonusCashName(promoBonusCashItems), availableBonusCash)
        with(binding) {
            groupPromosApplied.visibility = if (isPromosAppliedHeadlineVisible) View.VISIBLE else View.GONE
            promosValueText.setTextAppearance(promoValueStyle)
            contentPromoCode.visibility = if (isContentPromoCodeVisible) View.VISIBLE else View.GONE
            promosValueText.text = appliedValueString
            // The carousel shows only when it is enabled and both the new and the remembered bonus
            // cash lists are non-empty.
            val isCarouselVisible = isContentOfferCarouselVisible && availableBonusCash.isNotEmpty() &&
                promoBonusCashItems.isNotEmpty()
            contentCarousel.visibility = if (isCarouselVisible) View.VISIBLE else View.GONE
            (recyclerPromoCodes.adapter as PromoCodeAdapter).setItems(appliedPromos)
            if (appliedPromos.isNotEmpty()) {
                // Jumps back to the first item so a freshly updated list is not left scrolled part
                // way.
                recyclerPromoCodes.scrollToPosition(0)
            }
        }
        discountText = appliedValueString
        promoAppliedItems.clear()
        promoAppliedItems.addAll(appliedPromos)
        // Bonus cash is only remembered the first time it arrives
        if (promoBonusCashItems.isEmpty() && availableBonusCash.isNotEmpty()) {
            promoBonusCashItems.clear()
            promoBonusCashItems.addAll(availableBonusCash)
        }
    }

    private fun navigateToInformation(
        title: String,
        description: String,
        bodyTitle: String,
        bodySubtitle: String
    ) {
        navController.navigate(
            AccountDirections.actionToPromoInformation(
                title,
                description,
                bodyTitle,
                bodySubtitle
            )
        )
    }

    private fun handleApplyClick() {
        val promoCode = binding.promoCodeTextFieldLayout.editText?.text.toString()
        // An empty field shows an error instead of applying; the keyboard is hidden in both cases.
        if (promoCode.isEmpty()) {
            showPromoError(getString(R.string.field_error_promo_code))
        } else {
            applyPromoCode(promoCode)
        }
        hideKeyboard()
    }

    private fun onBonusCashLegalInfoClick(promoId: String, promoCode: String, isAssociate: Boolean) {
        promoRewardsViewModel.applyPromoFromList(promoId, promoCode, isAssociate)
    }

    private fun onMtlOfferClick(promoCode: String, barCode: String) {
        // The callback copies the code to the clipboard and confirms with a short toast.
        val promoCodeText = promoRewardsViewModel.buildPromoCodeText(promoCode) { copiedCode ->
            requireAppContext().copyToClipboard(copiedCode)
            requireAppContext().showToast(
                getString(R.string.text_wallet_rewards_barcode_copied_message),
                Toast.LENGTH_SHORT
            )
        }
        MyRewardsEarnsAndRedeemBarcodeDialogFragment.show(
            requireActivity(),
            promoCodeText,
            barCode
        )
    }

    private fun onPromoBonusCashAction(item: PromoRewardsModel.PromoBonusCashItem) {
        // Clears any earlier result first, so an old success or error is not shown for this
        // request.
        promoRewardsViewModel.resetState()
        promoActions?.applyReward(sessionArgs.origin, item.code, null, item.type)
        promoAnalytics.trackBonusCashApplied(sessionArgs.origin, item.type)
    }

    private fun onPromoRewardAction(item: PromoRewardsModel.PromoRewardsItem) {
        val promoCode = item.code
        when (item.sideButton) {
            PromoRewardsSideButton.REMOVE_ENABLED -> {
                if (item.associate) {
                    // Associate discounts are only removed after the user confirms
                    val dialogModel = DialogModel(
                        R.string.text_employee_discount_dialog_header,
                        R.string.text_employee_discount_dialog_message,
                        R.string.text_dialog_positive_button,
                        R.string.text_cancel,
                        false
                    )
                    showDialog(
                        navController,
                        dialogModel,
                        viewLifecycleOwner,
                        {
                            promoActions?.removePromo(item.code)
                        }
                    )
                } else {
                    promoActions?.removePromo(item.code)
                }
                // Items with a reward type are tracked as reward removals; the rest are tracked as
                // promo code removals.
                item.type?.let {
                    promoAnalytics.trackRewardRemoved(sessionArgs.origin, it)
                } ?: promoAnalytics.trackPromoCodeRemoved(promoCode, sessionArgs.origin)
            }

            PromoRewardsSideButton.APPLY -> {
                promoRewardsViewModel.resetState()
                promoActions?.applyReward(sessionArgs.origin, promoCode, null, item.type)
                promoAnalytics.trackPromoCodeApplied(promoCode, sessionArgs.origin)
            }

            else -> Unit
        }
    }

    private fun handleSignInWordClick(word: String) {
        // Any clicked word that does not contain the sign-in word is treated as the join link.
        if (word.contains(signInWord, ignoreCase = true)) {
            promoAnalytics.trackSignInClick("Promo Codes")
            sessionLauncher.launchSignIn(SIGN_IN_REQUEST_CODE)
        } else {
            promoAnalytics.trackJoinClick("Promo Codes")
            sessionLauncher.launchCreateAccount(SIGN_IN_REQUEST_CODE)
        }
    }

    private fun buildSignInSpannable(errorMessage: String): Spannable {
        val clickableWords = arrayListOf(signInWord, joinWord)
        return errorMessage.spanTextWithClickableWords(
            resources.getColor(com.garnora.granifysdk.R.color.white, null),
            clickableWords
        ) { handleSignInWordClick(it) }
    }

    private fun applyPromoCode(promoCode: String) {
        hideKeyboard()
        promoActions?.applyPromoCode(sessionArgs.origin, promoCode)
        // Resets after the request is sent, so the next state emitted belongs to this code.
        promoRewardsViewModel.resetState()
        promoAnalytics.trackPromoCodeApplied(promoCode, sessionArgs.origin)
    }

    private fun setupRecycler() {
        with(binding.recyclerPromoCodes) {
            // This must be set before any Applied state arrives, because onAppliedState casts the
            // adapter to PromoCodeAdapter.
            adapter = PromoCodeAdapter(
                ::onPromoRewardAction,
                ::onBonusCashLegalInfoClick
            )
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // After recreation this shows the saved bonus cash and discount before the view model
        // emits again.
        showBonusCash(promoRewardsViewModel.getLongestBonusCashName(promoBonusCashItems), promoBonusCashItems)
        if (promoAppliedItems.isNotEmpty()) {
            (binding.recyclerPromoCodes.adapter as PromoCodeAdapter).setItems(promoAppliedItems)
        }
        if (discountText.isNotBlank()) {
            binding.promosValueText.text = discountText
        }
    }

    private fun showBonusCash(
        longestProductBonusCashName: String,
        availableBonusCash: List<PromoRewardsModel>
    ) {
        with(binding.itemBonusCashShimmerBottomSheet) {
            name.text = longestProductBonusCashName
            // The shimmer item is measured first so the bonus cash cards share the longest name's height
            root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first layout pass so the measurement runs once for each
                        // showBonusCash call.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setBonusCashRecycler(availableBonusCash, name.height)
                        // The shimmer placeholder is dropped once the real cards are in place.
                        binding.root.removeView(binding.shimmerRecyclerBonusCashBottomSheet)
                    }
                })
        }
    }

    private fun setBonusCashRecycler(availableBonusCash: List<PromoRewardsModel>, bonusCashNameHeight: Int) {
        with(binding.recyclerBonusCash) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter is created on each call, carrying the measured height for every card.
            adapter = PromoBonusCashAdapter(
                ::onPromoBonusCashAction,
                ::onBonusCashLegalInfoClick,
                ::onMtlOfferClick,
                bonusCashNameHeight
            )
            (adapter as PromoBonusCashAdapter).setItems(availableBonusCash)
        }
    }

    private fun setupCloseButton() {
        binding.promoTitleText.text = getPromoBonusCashTitleText()
        with(binding) {
            imagePeldeToClose.onClick {
                promoActions?.onPromoSheetClosed()
                // The owner is notified before dismissing, the same as when the sheet is
                // cancelled.
                dismiss()
            }
            promoCodeTextFieldLayout.setHint(getString(R.string.text_enter_promo_code_hint))
        }
        setupRecycler()
    }

    private fun registerBackPressed() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController()
                    .apply {
                        previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("KEY_PROMO_BACK", true)
                        navigateUp()
                        promoAnalytics.trackBackPressed()
                        hideKeyboard()
                    }
            }
        }
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
    }

    private fun showPromoError(message: String?) {
        // A null message falls back to the default promo error.
        val errorMessage = message ?: getString(R.string.text_promo_code_default_error)
        binding.promoCodeTextFieldLayout.setError(errorMessage)
        // Announced so screen reader users hear the error without moving focus.
        view?.announceForAccessibility(errorMessage)
    }

    private fun showInfoPromoBanner(promoId: String, promoCode: String, isAssociate: Boolean) {
        with(binding.bannerWithAction) {
            // The banner action re-applies the same promo through the view model.
            setDropDownBackground(R.color.error_red)
            setActionButtonText(getString(R.string.text_checkout_payment_refresh))
            showBanner(
                getString(R.string.text_checkout_payment_promotion_information_error),
                {
                    onBonusCashLegalInfoClick(promoId, promoCode, isAssociate)
                }
            )
        }
    }

    private fun showFieldError(message: String?, showRedBanner: Boolean) {
        val errorMessage = message ?: getString(R.string.text_promo_code_default_error)
        binding.promoCodeTextFieldLayout.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireAppContext(),
                R.drawable.ic_error_field
            )
        )
        // The red background is applied only when requested; otherwise the view keeps its current
        // background.
        if (showRedBanner) {
            binding.dropdownMessagePromoCodes.setMessageBackground(R.color.error_red)
        }
        showDropDown(errorMessage)
        // The input is cleared after every error, so the user retypes the code.
        clearPromoInput()
    }

    private fun onPromoCodeApplied() {
        binding.promoCodeTextFieldLayout.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireAppContext(),
                R.drawable.ic_green_check
            )
        )
        clearPromoInput()
    }

    // Messages that mention both sign in and join get those words as clickable links
    private fun showDropDown(errorMessage: String) {
        // Both words must appear; a message with only one of them is shown as plain text.
        if (errorMessage.contains(signInWord, ignoreCase = true) &&
            errorMessage.contains(joinWord, ignoreCase = true)
        ) {
            showDropDownMessage(buildSignInSpannable(errorMessage))
            return
        }
        showDropDownMessage(errorMessage)
    }

    private fun showDropDownMessage(message: String): DropDownMessageView =
        binding.dropdownMessagePromoCodes.showMessage(message)

    private fun showDropDownMessage(message: Spannable): DropDownMessageView =
        binding.dropdownMessagePromoCodes.showMessage(message)

    private fun clearPromoInput() {
        with(binding.promoCodeTextFieldLayout) {
            // Tolerates a layout without an edit text.
            editText?.text?.clear()
            clearFocus()
            setEndIconDrawable(null)
        }
    }

    private fun hideKeyboard() {
        (requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    companion object {
        private const val DISCOUNT_KEY = "DISCOUNT_KEY"
        private const val PROMO_CODES_KEY = "PROMO_CODES_KEY"
        private const val BONUS_CASH_KEY = "BONUS_CASH_KEY"
        /**
         * Shared by the sign-in and create-account launches and checked in onActivityResult.
         */
        private const val SIGN_IN_REQUEST_CODE = 5879
    }
}
