/*
 * Shows a full-height bottom sheet where the user types or taps promo codes and bonus cash offers,
 * applies or removes them, and sees the total discount and any errors. Two view models work
 * together. A scenario view model, created from the navigation args, makes the add and remove
 * calls and exposes loaders, adjustments and errors. The sheet's own PromoRewardsViewModel takes
 * those sources and emits one state stream that drives the UI. Setup is spread over the lifecycle:
 * onCreate restores saved lists, onViewCreated sets up the sheet and the input,
 * onViewStateRestored wires the view models and builds the recyclers, and onResume replays the
 * last data update.
 */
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
import android.text.SpannableString
import android.text.style.ClickableSpan
import app.session.navigation.SessionNavigator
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
import com.valvirex.velmedex.databinding.BottomSheetPromoBonusCashBinding
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.result.AuthError
import app.ext.showToast
import app.ui.extensions.copyToClipboard
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactoryImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContract
import form.FieldType2 as FieldType
import oneshot.SingleUseValue
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemBarcodeDialogFragment
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.error.ErrorHandler
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import fullstory.FullStoryPageConfig
import fullstory.FullStoryPageTracker
import accelerated.screens.PromoCodesScreen
import java.util.Locale
import app.ui.feedback.LottieLoaderController
import com.valvirex.common.utils.extensions.autoCleared

class PromoBonusCashBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The three helper objects below are only reached through the thin forwarding methods that
     * follow: the error queue, the Lottie loader and the page tracker.
     */
    private val errorRetryQueue = ErrorRetryQueue()
    private val loaderController = LottieLoaderController()
    private val fullStoryPageTracker = FullStoryPageTracker()

    fun setErrorHandler(errorHandler: ErrorHandler) {
        errorRetryQueue.setErrorHandler(errorHandler)
    }

    fun retryErrors() {
        errorRetryQueue.retry()
    }

    fun clearErrors() {
        errorRetryQueue.release()
    }

    fun setErrorTriggers(errorTriggerViewModelList: List<ErrorTrigger>, lifecycleOwner: LifecycleOwner) {
        errorRetryQueue.observeTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    /**
     * setupPromoInput binds the loader to binding.loaderLayout before any state observer exists,
     * so showLoading and hideLoading always have a container by the time a fetch state arrives.
     */
    fun showProgress(viewGroup: ViewGroup) {
        loaderController.bindContainer(viewGroup)
    }

    fun clearProgress() {
        loaderController.clear()
    }

    fun showLoading() {
        loaderController.show()
    }

    fun hideLoading() {
        loaderController.hide()
    }

    /**
     * Null resource IDs in the model fall back to 0. Each button only runs its optional callback,
     * and cancelability comes from the model. For example, the associate-discount removal passes
     * only a positive action, so Cancel just closes the dialog.
     */
    fun showDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(dialogModel.titleResource ?: 0)
            .setMessage(dialogModel.mainMessageResource ?: 0)
            .setPositiveButton(dialogModel.positiveButtonTextResource ?: 0) { _, _ -> onPositiveAction?.invoke() }
            .setNegativeButton(dialogModel.negativeButtonTextResource ?: 0) { _, _ -> onNegativeAction?.invoke() }
            .setCancelable(dialogModel.isCancelable)
            .show()
    }

    /**
     * Called from onViewCreated with PromoCodesScreen, so page tracking follows this fragment's
     * own lifecycle rather than the view lifecycle.
     */
    fun setupObservers(lifecycle: Lifecycle, fSPageConfig: FullStoryPageConfig) {
        fullStoryPageTracker.attach(lifecycle, fSPageConfig)
    }

    /**
     * Both words are lowercased resource labels set in onViewCreated. showDropDown and
     * buildSignInSpannable search error messages for them, ignoring case.
     */
    private lateinit var signInWord: String
    private lateinit var joinWord: String
    private lateinit var postHandler: Handler
    /**
     * Assigned only when the parent fragment implements the listener, which is why onDetach checks
     * isInitialized before notifying it.
     */
    private lateinit var promoRewardsLifecycleListener: PromoRewardsLifecycleListener
    /**
     * Assigned in registerBackPressed during onViewCreated; onDestroyView removes it, so it relies
     * on onViewCreated having run.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var navController: NavController
    /**
     * The scenario view model, viewed through the contract. It stays null until
     * observeRewardsState runs, or if the created view model does not implement the contract, so
     * every use goes through a safe call.
     */
    private var promoActions: PromoRewardsViewModelContract? = null
    /**
     * The merged error stream built in observeRewardsState, kept so onDestroyView can pass the
     * same source to observeState.
     */
    private var promoErrors: LiveData<SingleUseValue<AuthError>>? = null

    /**
     * Returns an empty title when there is no contract. Otherwise it reads the current value of
     * titleResId at call time and uses 0 if nothing has been posted yet.
     */
    private fun getPromoBonusCashTitleText(): String {
        val promoTitleRes = promoActions?.titleResId ?: return ""
        return getString(promoTitleRes.value ?: 0)
    }

    /**
     * Lazily cast from the application object, so its first access needs the fragment to be
     * attached to an activity.
     */
    private val bagContainer: BagContainer by lazy {
        (requireActivity().application as VelmedexApp).bagContainer as BagContainer
    }

    /**
     * Built on first use from the bag container's factory, so it must not be touched before
     * the fragment is attached.
     */
    private val promoRewardsViewModel: PromoRewardsViewModel by viewModels { bagContainer.promoRewardsViewModelFactory }

    /**
     * Created on the first sign-in or join tap. Both of its launches use SIGN_IN_REQUEST_CODE, so
     * the result comes back through onActivityResult.
     */
    private val sessionLauncher: SessionNavigator by lazy { SessionNavigator(requireActivity(), this) }

    /**
     * Supplies the scenario used to build the scenario view model and the screen passed with every
     * add call.
     */
    private val sessionArgs by navArgs<PromoBonusCashBottomSheetDialogFragmentArgs>()

    /**
     * Both lists are written to the saved instance state. promoAppliedItems mirrors the latest
     * applied list, while promoBonusCashItems keeps the first non-empty bonus cash list seen.
     */
    private var promoAppliedItems: MutableList<PromoRewardsModel> = mutableListOf()
    private var promoBonusCashItems: MutableList<PromoRewardsModel> = mutableListOf()

    /**
     * Last applied value string. It is restored in onCreate and shown again by setupRecycler only
     * when it is not blank.
     */
    private var discountText: String = ""

    private var binding: BottomSheetPromoBonusCashBinding by autoCleared()

    private fun requireAppContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's minimum height is set to the full system display height, so the content area
        // fills the screen even when the lists are short.
        binding = BottomSheetPromoBonusCashBinding.inflate(inflater, container, false)
        with(binding) {
            promosBonusCashSheet.minHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        return binding.root
    }

    /**
     * Cancelling the dialog, by tapping outside or pressing back, dismisses the fragment through
     * DialogFragment.dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
                super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached for navigateToInformation, which runs later from the state observer.
        navController = findNavController()
        signInWord = getString(R.string.sign_in_label).lowercase(Locale.ROOT)
        joinWord = getString(R.string.join_label).lowercase(Locale.ROOT)
        (view.parent as View).let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // The sheet opens expanded with a peek height equal to the screen height, so there
                // is no half-collapsed stop. view.parent must be the bottom sheet container for
                // BottomSheetBehavior.from to work.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                isFitToContents = true
            }
        }
        // Order matters. The input setup binds the loader before any state can arrive, and the
        // back callback needs viewLifecycleOwner, which exists only from onViewCreated on.
        setupPromoInput()
        registerBackPressed()
        setupObservers(lifecycle, PromoCodesScreen)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // observeRewardsState must run before setupCloseButton, because the title reads
        // promoActions. This step runs after onViewCreated each time a view is created, so the
        // view models are rewired on every view recreation.
        observeRewardsState()
        setupCloseButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. The saved Parcelables are cast back to PromoRewardsModel and
        // appended to the lists, which are still empty in a new instance.
        savedInstanceState?.run {
            discountText = getString(DISCOUNT_KEY).toString()
            getParcelableArray(PROMO_CODES_KEY).orEmpty()
                .forEach {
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
        // Saves exactly what setupRecycler and onCreate need to redraw the discount, the applied
        // list and the bonus cash list before fresh data arrives.
        outState.putString(DISCOUNT_KEY, discountText)
        outState.putParcelableArray(PROMO_CODES_KEY, promoAppliedItems.toTypedArray())
        outState.putParcelableArray(BONUS_CASH_KEY, promoBonusCashItems.toTypedArray())
    }

    override fun onResume() {
        super.onResume()
        // Replays the current state only when it is OnDataUpdate, which redraws the lists after
        // the sheet returns to the foreground. Other state types are left to the observer.
        when (val state = promoRewardsViewModel.state.value) {
            is PromoRewardsViewModel.PromoCodeViewModelState.OnDataUpdate -> {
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
        // Only a successful result for SIGN_IN_REQUEST_CODE counts. Sign-in and register share
        // that code, so either flow ends here.
        if (requestCode == SIGN_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onSignInResult()
        }
    }

    /**
     * Hides the drop-down message that offered sign-in and asks the scenario view model to reload
     * the cart info.
     */
    private fun onSignInResult() {
        binding.dropdownMessagePromoCodes.dismiss()
        promoActions?.getCartInfoCall()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? PromoRewardsLifecycleListener)?.let {
            promoRewardsLifecycleListener = it
            it.onPromoRewardsFragmentAttach()
        }
    }

    override fun onDetach() {
        // Both cleanups are guarded with isInitialized because these lateinit fields may never
        // have been assigned.
        if (::postHandler.isInitialized) {
            postHandler.removeCallbacksAndMessages(null)
        }
        if (::promoRewardsLifecycleListener.isInitialized) {
            promoRewardsLifecycleListener.onPromoRewardsFragmentDetach()
        }
        super.onDetach()
    }

    override fun onDestroyView() {
        // Passes the same four sources that observeRewardsState gave to observeSources. The
        // return@run skips the call when promoErrors was never built. The back callback is removed
        // either way.
        promoActions?.run {
            promoRewardsViewModel.observeState(
                onDisplayLoader,
                onDisplayApplyLoader,
                onAdjustmentsUpdated,
                promoErrors ?: return@run
            )
        }
        backPressedCallback.remove()
        super.onDestroyView()
    }

    private fun setupPromoInput() {
        showProgress(binding.loaderLayout)
        // Every edit is forwarded with the field's view id, so the view model sees the text as it
        // changes. Together with the isLoading observer, this produces the required-field error.
        binding.promoCodeTextFieldEditText.doOnTextChanged { text, _, _, _ ->
            promoRewardsViewModel.onFieldTextChanged(binding.promoCodeTextFieldEditText.id, FieldType.FIRST_NAME, text)
        }
        binding.promoCodeTextFieldLayout.requestFocus()
        // The field gets focus and the keyboard is forced visible, so the user can type as soon as
        // the sheet opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        with(binding) {
            promoCodeTextFieldEditText.run {
                // AllCaps is appended to the layout's existing filters instead of replacing them,
                // so any length limit defined in the layout still applies. For example, typing
                // save10 shows SAVE10.
                filters = filters + arrayOf<InputFilter>(
                    InputFilter.AllCaps()
                )
                // The keyboard's done action applies the typed code
                setOnEditorActionListener { _, id, _ ->
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        // Returning true consumes the done action so the IME does not handle it
                        // further. Other actions return false and keep their default behaviour.
                        handleApplyClick()
                        true
                    } else false
                }
            }
            bonusCashApplyButton.setOnClickListener {
                handleApplyClick()
            }
        }
    }

    private fun observeRewardsState() {
        val scenario = sessionArgs.scenario
        // The factory picks the view model for the scenario from the args, using the activity. The
        // casts below tolerate a result that is neither an ErrorTrigger nor the contract.
        val viewModel = PromoRewardsViewModelFactoryImpl().createViewModel(scenario, requireActivity())
        val errorTrigger = viewModel as? ErrorTrigger
        promoActions = viewModel as? PromoRewardsViewModelContract
        // Only the values present at this moment are copied into the sheet's view model. They may
        // be null if the wallet or offers have not loaded yet.
        promoRewardsViewModel.setWallet(promoActions?.onWalletInfo?.value)
        promoRewardsViewModel.setMultiTenderOffers(promoActions?.onMtlOffers?.value)
        promoActions?.run {
            // The bag's errors come as Event<Error>; the sheet's view model reads them as AuthError.
            val errors = MediatorLiveData<SingleUseValue<AuthError>>().apply {
                // getContentIfNotHandled consumes each event, so a given bag error is mapped to
                // AuthError.Unknown, with its message and code, only once.
                addSource(onError) { event ->
                    event.getContentIfNotHandled()?.let { value = SingleUseValue(AuthError.Unknown(it.message, it.errorCode)) }
                }
                // The bag reports a refused code in its promo code state.
                (viewModel as? MyBagNorthStarViewModel)?.let { bag ->
                    addSource(bag.promoCodeState) { state ->
                        (state as? MyBagNorthStarViewModel.PromoCodeState.AddedPromoCodeFailure)?.let {
                            value = SingleUseValue(AuthError.Unknown(it.error.message, it.error.errorCode))
                        }
                    }
                }
            }
            // Kept for onDestroyView. The same merged stream, together with the scenario loaders
            // and adjustments, feeds the sheet's view model.
            promoErrors = errors
            promoRewardsViewModel.observeSources(
                onDisplayLoader,
                onDisplayApplyLoader,
                onAdjustmentsUpdated,
                errors,
                scenario
            )
        }
        promoRewardsViewModel.run {
            // A true value clears the field error and false shows the required-field message. In
            // both cases the end icon is removed.
            isLoading.observe(viewLifecycleOwner) { isValid ->
                binding.promoCodeTextFieldLayout.run {
                    setError(
                        if (isValid) null else requireAppContext().getString(R.string.field_error_required)
                    )
                    setEndIconDrawable(null)
                }
            }
            state
                .observe(viewLifecycleOwner) {
                    // Each state maps to one UI action. States not listed here are ignored.
                    when (it) {
                        is PromoRewardsViewModel.PromoCodeViewModelState.OnDataFetchStarted ->
                            showLoading()

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnDataFetchCompleted ->
                            hideLoading()

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnDataUpdate ->
                            onAppliedState(
                                it.appliedValueString,
                                it.appliedPromos,
                                it.availableBonusCash,
                                it.isPromosAppliedHeadlineVisible,
                                it.isContentPromoCodeVisible,
                                it.isContentOfferCarouselVisible,
                                it.promoValueStyle
                            )

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnPromoCodeNotificationError ->
                            showFieldError(it.message, it.showRedBanner)

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnPromoCodeInlineError ->
                            showPromoError(it.message)

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnPromoCodeRedeemed ->
                            onPromoCodeApplied()

                        is PromoRewardsViewModel.PromoCodeViewModelState.OnNavigateToPromoDetails ->
                            navigateToInformation(it.title, it.description, it.subtitle.orEmpty(), it.promoCode.orEmpty())

                        else -> Unit
                    }
                }

            // Each applied promo emitted here replaces the banner with a red error message whose
            // refresh action reloads that promo's legal content.
            appliedPromo.observe(viewLifecycleOwner) { applied ->
                showInfoPromoBanner(applied.id, applied.code, applied.isAssociate)
            }
        }
        // The scenario view model's errors go to the retry queue only if it is an ErrorTrigger,
        // and then only together with the sheet's view model, which must itself be an ErrorTrigger
        // for the cast to hold.
        if (errorTrigger != null) {
            setErrorTriggers(
                listOf(errorTrigger, promoRewardsViewModel as ErrorTrigger),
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
        // The name height is measured from the list that just arrived, which also fills the
        // cards.
        showBonusCash(promoRewardsViewModel.buildPromoRewardsText(availableBonusCash).orEmpty(), availableBonusCash)
        // The PromoCodeAdapter cast below depends on setupRecycler having run first. It does,
        // because LiveData only delivers once the view lifecycle is started, and
        // onViewStateRestored comes before onStart.
        with(binding) {
            groupPromosApplied.visibility = if (isPromosAppliedHeadlineVisible) View.VISIBLE else View.GONE
            promosValueText.setTextAppearance(promoValueStyle)
            contentPromoCode.visibility = if (isContentPromoCodeVisible) View.VISIBLE else View.GONE
            promosValueText.text = appliedValueString
            // The carousel shows only when it is enabled and the new bonus cash list is non-empty.
            val isCarouselVisible = isContentOfferCarouselVisible && availableBonusCash.isNotEmpty()
            contentCarousel.visibility = if (isCarouselVisible) View.VISIBLE else View.GONE
            (recyclerPromoCodes.adapter as PromoCodeAdapter).items = appliedPromos
            // Scrolls to the top so the first applied promo is visible after an update. An empty
            // list leaves the position unchanged.
            if (appliedPromos.isNotEmpty()) {
                recyclerPromoCodes.scrollToPosition(0)
            }
        }
        // Example: the saved bonus list holds 3 items and an update brings 2. The cards show 2,
        // but promoBonusCashItems still holds 3, because it is filled only while empty.
        discountText = appliedValueString
        promoAppliedItems.clear()
        promoAppliedItems.addAll(appliedPromos)
        // Bonus cash is only remembered the first time it arrives
        if (promoBonusCashItems.isEmpty() && availableBonusCash.isNotEmpty()) {
            promoBonusCashItems.clear()
            promoBonusCashItems.addAll(availableBonusCash)
        }
    }

    /**
     * The caller passes the state's subtitle as bodyTitle and its promo code as bodySubtitle,
     * using empty strings for nulls, and all four go to the legal content destination.
     */
    private fun navigateToInformation(
        title: String,
        description: String,
        bodyTitle: String,
        bodySubtitle: String
    ) {
        navController.navigate(
            PromoBonusCashBottomSheetDialogFragmentDirections.actionLegalContentDest(
                title,
                description,
                bodyTitle,
                bodySubtitle
            )
        )
    }

    /**
     * The text is read through the layout's editText. An empty code shows the promo-code error
     * without sending a request, while whitespace is not trimmed and is sent. The keyboard is
     * hidden in both cases.
     */
    private fun handleApplyClick() {
        val promoCode = binding.promoCodeTextFieldLayout.editText?.text.toString()
        if (promoCode.isEmpty()) {
            showPromoError(getString(R.string.field_error_promo_code))
        } else {
            applyPromoCode(promoCode)
        }
        hideKeyboard()
    }

    /**
     * Shared by the applied-promo rows, the bonus cash cards and the refresh banner. The details
     * screen opens when the state observer receives OnNavigateToPromoDetails.
     */
    private fun onBonusCashLegalInfoClick(promoId: String, promoCode: String, isAssociate: Boolean) {
        promoRewardsViewModel.getPromotionsLegalContent(promoId, promoCode, isAssociate)
    }

    private fun onMtlOfferClick(promoCode: String, barCode: String) {
        // The code text is built with a callback that copies the code to the clipboard and shows a
        // short toast. The barcode dialog then shows that text together with the barcode.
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
        // The code is marked pending with its type name, which is empty when the type is null,
        // before the add call, just as applyPromoCode does for typed codes.
        promoRewardsViewModel.setPendingPromoCode(item.code to item.type?.name.orEmpty())
        promoActions?.addPromoCode(sessionArgs.screen, item.code, item.id, item.type)
    }

    private fun onPromoRewardAction(item: PromoRewardsModel.PromoRewardsItem) {
        val promoCode = item.code
        // Only REMOVE_ENABLED and APPLY trigger anything. Any other side button value does
        // nothing.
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
                    // Only the positive action removes the promo. The negative action is left
                    // null, so Cancel just closes the dialog.
                    showDialog(
                        navController,
                        dialogModel,
                        viewLifecycleOwner,
                        {
                            promoActions?.removePromoCode(item.code, item.id, item.type)
                        }
                    )
                } else {
                    promoActions?.removePromoCode(item.code, item.id, item.type)
                }
            }

            PromoRewardsSideButton.APPLY -> {
                promoRewardsViewModel.setPendingPromoCode(promoCode to item.type?.name.orEmpty())
                promoActions?.addPromoCode(sessionArgs.screen, promoCode, item.id, item.type)
            }

            else -> Unit
        }
    }

    private fun handleSignInWordClick(word: String) {
        // Called only with the words from buildSignInSpannable, so the sign-in word opens sign-in
        // and the join word opens registration, both with the same request code.
        if (word.contains(signInWord, ignoreCase = true)) {
            sessionLauncher.showSignIn(SIGN_IN_REQUEST_CODE)
        } else {
            sessionLauncher.showRegister(SIGN_IN_REQUEST_CODE)
        }
    }

    private fun buildSignInSpannable(errorMessage: String): Spannable {
        val clickableWords = arrayListOf(signInWord, joinWord)
        val spannable = SpannableString(errorMessage)
        clickableWords.forEach { word ->
            val start = errorMessage.indexOf(word, ignoreCase = true)
            // Spans the first case-insensitive match of each word. Both words must be in the
            // message, or indexOf returns -1 and setSpan fails; showDropDown checks this first.
            // Example: with the word sign in and the message Sign in or join, the span covers 0 to
            // 7.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = handleSignInWordClick(word)
            }, start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun applyPromoCode(promoCode: String) {
        hideKeyboard()
        // Marked pending before the request is sent, so the next adjustments update belongs to this code.
        promoRewardsViewModel.setPendingPromoCode(promoCode to "")
        // The usage count is recorded before the typed code is sent, along with the screen from
        // the args.
        promoActions?.addPromoCodeCount(promoCode)
        promoActions?.addTypedPromoCode(sessionArgs.screen, promoCode)
    }

    private fun setupRecycler() {
        with(binding.recyclerPromoCodes) {
            // A new PromoCodeAdapter is installed each time the view is created. Its row callbacks
            // route back to onPromoRewardAction and onBonusCashLegalInfoClick.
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
        // Redraws from the fields restored in onCreate, so a recreated sheet shows its last bonus
        // cash, applied list and discount before the view model sends an update.
        showBonusCash(promoRewardsViewModel.buildPromoRewardsText(promoBonusCashItems).orEmpty(), promoBonusCashItems)
        if (promoAppliedItems.isNotEmpty()) {
            (binding.recyclerPromoCodes.adapter as PromoCodeAdapter).items = promoAppliedItems
        }
        if (discountText.isNotBlank()) {
            binding.promosValueText.text = discountText
        }
    }

    private fun showBonusCash(
        longestProductBonusCashName: String,
        availableBonusCash: List<PromoRewardsModel>
    ) {
        with(binding.itemBonusCashShimmer) {
            name.text = longestProductBonusCashName
            // The shimmer item is measured first so the bonus cash cards share the longest name's height
            root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so it runs once
                        // per showBonusCash call. It then builds the real recycler with the
                        // measured name height and removes the shimmer placeholder from the root.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setBonusCashRecycler(availableBonusCash, name.height)
                        binding.root.removeView(binding.shimmerRecyclerBonusCashBottomSheet)
                    }
                })
        }
    }

    /**
     * Each call installs a new horizontal adapter that carries the measured name height, so every
     * card reserves the same space for its name.
     */
    private fun setBonusCashRecycler(availableBonusCash: List<PromoRewardsModel>, bonusCashNameHeight: Int) {
        with(binding.recyclerBonusCash) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PromoBonusCashAdapter(
                ::onPromoBonusCashAction,
                ::onBonusCashLegalInfoClick,
                ::onMtlOfferClick,
                bonusCashNameHeight
            )
            (adapter as PromoBonusCashAdapter).items = availableBonusCash
        }
    }

    private fun setupCloseButton() {
        // The title comes from the scenario view model's titleResId. This is why setupCloseButton
        // is called after observeRewardsState.
        binding.peldeToTitle.text = getPromoBonusCashTitleText()
        with(binding) {
            imagePeldeToClose.setOnClickListener {
                dismiss()
            }
            promoCodeTextFieldLayout.setHint(getString(R.string.text_enter_promo_code_hint))
        }
        setupRecycler()
    }

    private fun registerBackPressed() {
        // Enabled from the start. On back, it stores KEY_PROMO_BACK as true in the previous
        // destination's saved state, where that destination can read it, then navigates up and
        // hides the keyboard.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController()
                    .apply {
                        previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("KEY_PROMO_BACK", true)
                        navigateUp()
                        hideKeyboard()
                    }
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed. onDestroyView also removes it explicitly.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
    }

    /**
     * A null message falls back to the default promo error. The text is also announced for
     * accessibility, since an inline error alone may not be read out.
     */
    private fun showPromoError(message: String?) {
        val errorMessage = message ?: getString(R.string.text_promo_code_default_error)
        binding.promoCodeTextFieldLayout.setError(errorMessage)
        view?.announceForAccessibility(errorMessage)
    }

    private fun showInfoPromoBanner(promoId: String, promoCode: String, isAssociate: Boolean) {
        with(binding.bannerWithAction) {
            setDropDownBackground(R.color.error_red)
            setActionButtonText(getString(R.string.text_checkout_payment_refresh))
            setMessage(
                getString(R.string.text_checkout_payment_promotion_information_error),
                {
                    onBonusCashLegalInfoClick(promoId, promoCode, isAssociate)
                }
            )
        }
    }

    /**
     * Shows the error icon, optionally switches the drop-down to a red background, shows the
     * message, then clears the input. A null message uses the default promo error text.
     */
    private fun showFieldError(message: String?, showRedBanner: Boolean) {
        val errorMessage = message ?: getString(R.string.text_promo_code_default_error)
        binding.promoCodeTextFieldLayout.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireAppContext(),
                R.drawable.ic_error_field
            )
        )
        if (showRedBanner) {
            binding.dropdownMessagePromoCodes.setBackgroundColorRes(R.color.error_red)
        }
        showDropDown(errorMessage)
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
        // Links are built only when both words are present, because buildSignInSpannable needs a
        // match for each. Otherwise the plain text overload is used.
        if (errorMessage.contains(signInWord, ignoreCase = true) &&
            errorMessage.contains(joinWord, ignoreCase = true)
        ) {
            showDropDownMessage(buildSignInSpannable(errorMessage))
            return
        }
        showDropDownMessage(errorMessage)
    }

    /**
     * The two overloads pass plain text or a Spannable with clickable spans to the same drop-down
     * view.
     */
    private fun showDropDownMessage(message: String): DropDownMessageView =
        binding.dropdownMessagePromoCodes.setMessage(message)

    private fun showDropDownMessage(message: Spannable): DropDownMessageView =
        binding.dropdownMessagePromoCodes.setMessage(message)

    /**
     * Clears the typed code, drops focus and removes any end icon from the field.
     */
    private fun clearPromoInput() {
        with(binding.promoCodeTextFieldLayout) {
            editText?.text?.clear()
            clearFocus()
            setEndIconDrawable(null)
        }
    }

    /**
     * Uses the fragment view's window token. If the view is already gone, the token is null.
     */
    private fun hideKeyboard() {
        (requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    /**
     * The keys name the saved instance state entries. SIGN_IN_REQUEST_CODE matches the sign-in and
     * register results in onActivityResult.
     */
    companion object {
        private const val DISCOUNT_KEY = "DISCOUNT_KEY"
        private const val PROMO_CODES_KEY = "PROMO_CODES_KEY"
        private const val BONUS_CASH_KEY = "BONUS_CASH_KEY"
        private const val SIGN_IN_REQUEST_CODE = 5879
    }
}
