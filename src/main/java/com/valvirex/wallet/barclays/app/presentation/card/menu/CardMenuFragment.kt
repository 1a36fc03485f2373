/*
 * Shows a card's menu screen with menu links, sign-out and an add-to-wallet button whose
 * visibility follows the card's eligibility. Taps go to CardMenuViewModel, and the fragment turns
 * its menu states into web-page navigation, a phone dial, finishing the activity or a provisioning
 * request to CardProvisioningViewModel. Nested factories build both view models from lazily
 * created use cases, so the service locator chain is resolved only when a factory first runs.
 * Progress streams from both view models drive one loader dialog. Their Visible and Hidden states
 * open and close timed interactions through one held token, pendingUrl.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.common.utils.intents.PhoneIntentControllerImpl
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.config.monitoring.trackEndInteraction
import com.valvirex.wallet.barclays.app.config.monitoring.trackStartInteraction
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.presentation.card.provisioning.CardProvisioningViewModel
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalyticsImpl
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.TapAndPayWrapperClient
import com.valvirex.wallet.barclays.app.presentation.extensions.debounceClick
import com.valvirex.wallet.barclays.app.presentation.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.resolveAttributeColor
import com.valvirex.wallet.barclays.app.presentation.extensions.visible
import com.valvirex.wallet.barclays.app.presentation.utils.delegates.BarclaysShimmerController
import com.valvirex.wallet.barclays.app.presentation.utils.delegates.BrandDialogLoaderControllerImpl
import com.valvirex.wallet.barclays.app.presentation.utils.newrelic.NewRelicInteraction
import com.valvirex.wallet.barclays.data.card.provisioning.CardProvisioningRepositoryImpl
import com.valvirex.wallet.barclays.data.card.provisioning.mapper.CardProvisioningDataMapper
import com.valvirex.wallet.barclays.data.session.signout.SignOutRepositoryImpl
import com.valvirex.wallet.barclays.databinding.FragmentCardMenuBinding
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningUseCase
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.wallet.google.GoogleWalletUseCase
import com.valvirex.wallet.barclays.framework.card.provisioning.CardProvisioningDataSourceImpl
import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig
import com.valvirex.wallet.barclays.framework.fullstory.FSPageManagerImpl
import com.valvirex.wallet.barclays.framework.fullstory.pages.HelpCenterFSPage
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import com.valvirex.wallet.barclays.framework.session.signout.SignOutDataSourceImpl
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import com.google.android.material.snackbar.Snackbar
import app.ext.getColorFromAttr
import services.FeatureFlagStatusServiceLoader
import state.ProgressState

/**
 * Card data comes from the navigation arguments in cardArgs. Several lazy dependencies call
 * requireContext or requireActivity, so they must first be read while the fragment is attached.
 */
@Suppress("TooManyFunctions")
class CardMenuFragment : Fragment(R.layout.fragment_card_menu) {

    // region Binding
    private val binding by viewBinding(FragmentCardMenuBinding::bind)
    // endregion

    // region Properties and Dependencies
    private lateinit var navController: NavController
    /**
     * Created by showSnackbar on the first message and checked with isInitialized before any use.
     */
    private lateinit var snackbar: Snackbar
    /**
     * Token returned by trackStartInteraction for the one interaction currently open, or null when
     * none is open.
     */
    private var pendingUrl: String? = null
    /**
     * Set true in onDestroyView and set back to false by each add-to-wallet tap. It stays true on
     * a recreated view until that tap, and handleWalletProvisioning reads it.
     */
    private var viewDestroyed = false
    private val phoneDialer = PhoneIntentControllerImpl()
    private val loaderHelper = BrandDialogLoaderControllerImpl()
    private val walletHelper = BarclaysShimmerController()
    private val pageTracker = FSPageManagerImpl()

    private val revokeTokenService by lazy { barclaysServiceLocator.provideRevokeTokenService() }
    /**
     * Needs an attached context, because requireContext throws otherwise.
     */
    private val securePref by lazy {
        barclaysServiceLocator.provideSecurePrefsService(requireContext())
    }
    /**
     * Reading this resolves revokeTokenService and securePref, which resolve the locator fields
     * below. Declaration order does not matter because every link is lazy.
     */
    private val signOutUseCase by lazy {
        SignOutUseCase(
            SignOutRepositoryImpl(
                SignOutDataSourceImpl(revokeTokenService),
                AccessTokenPreferenceImpl(securePref)
            )
        )
    }
    private val serviceProvider by lazy {
        // The cast throws ClassCastException if the network client service is not of this type.
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
    }
    private val barclaysServiceLocator by lazy { serviceProvider.getServiceLocator() }
    private val provisioningUseCase by lazy {
        CardProvisioningUseCase(
            CardProvisioningRepositoryImpl(
                CardProvisioningDataSourceImpl(
                    barclaysServiceLocator.provideCardProvisioningService(),
                    CardProvisioningDataMapper()
                )
            )
        )
    }
    /**
     * Needs the activity and cardArgs.cardLastDigits. It is built only when the provisioning
     * factory reads it.
     */
    private val tapAndPayController by lazy {
        val client = TapAndPayWrapperClient(requireActivity())
        GoogleWalletUseCase(
            client,
            cardArgs.cardLastDigits
        )
    }
    /**
     * The cast throws ClassCastException if the feature flag service is of another type.
     */
    private val featureFlags by lazy {
        FeatureFlagStatusServiceLoader.getInstance().getFeatureFlagStatusService() as BarclaysFeatureFlagStatusHelper
    }

    /**
     * ViewModelProvider returns the instance already held for this fragment and calls the factory
     * only when there is none. That means signOutUseCase is read once per view model lifetime.
     */
    private val menuViewModel: CardMenuViewModel by lazy {
        ViewModelProvider(this, CardMenuViewModelFactory(this)).get(CardMenuViewModel::class.java)
    }

    private val provisioningViewModel: CardProvisioningViewModel by lazy {
        ViewModelProvider(
            this,
            CardProvisioningViewModelFactory(this)
        ).get(CardProvisioningViewModel::class.java)
    }

    /**
     * Resolved once, on first use, from the theme's walletCardColor attribute. The value is then
     * passed to onGooglePayClick on every wallet tap.
     */
    private val themeColorRes by lazy {
        requireContext().getColorFromAttr(R.attr.walletCardColor)
    }

    private val cardArgs: CardMenuFragmentArgs by navArgs()
    // endregion

    // region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because bindClicks and navigateToWebPage use it, and reading a lateinit
        // before assignment throws.
        navController = findNavController()
        // Loader, dialer and shimmer helpers are attached before any observer is registered. This
        // way the first states delivered find them ready.
        setupLoader(requireContext(), layoutInflater)
        setupDialer(requireContext())
        setupWalletView(binding.shimmerLayout)
        applyTextTheme()
        bindClicks()
        observeMenuViewModel()
        observeProvisioningViewModel()
        // Ties page tracking for HelpCenterFSPage to the fragment lifecycle rather than the view
        // lifecycle.
        trackPageView(lifecycle, HelpCenterFSPage)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Eligibility is checked again on every resume, including a return from another activity.
        provisioningViewModel.retryEligibility()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK triggers an eligibility check for the card's
        // account. Other codes and results are ignored.
        val tapAndPayActivityTapAndReqKey = 4
        if (requestCode == tapAndPayActivityTapAndReqKey) {
            if (resultCode == Activity.RESULT_OK) {
                provisioningViewModel.onCallServiceEligibility(cardArgs.accountId)
            }
        }
    }
    // endregion

    // region Configuration
    private fun bindClicks() {
        binding.apply {
            // Every row uses debounceClick, so rapid repeated taps do not fire the same action
            // twice.
            iconImage.debounceClick { navController.navigateUp() }
            labelOne.debounceClick { menuViewModel.onSettingsTapped() }
            labelTwo.debounceClick { menuViewModel.onHelpTapped() }
            labelThree.debounceClick { menuViewModel.onCardDetailsTapped() }
            labelFour.debounceClick { menuViewModel.onTermsTapped() }
            labelFive.debounceClick { menuViewModel.onSignOutTapped() }
            actionButton.debounceClick {
                // Clears the flag before the tap is forwarded. That lets a provisioning state that
                // follows be acted on by handleWalletProvisioning.
                viewDestroyed = false
                menuViewModel.onGooglePayTapped()
            }
        }
    }

    private fun observeMenuViewModel() {
        with(menuViewModel) {
            // Each state maps to one action, and unlisted states fall to else and do nothing.
            menuState.observe(viewLifecycleOwner) {
                when (it) {
                    CardMenuViewModel.MenuState.ShowHelp -> navigateToWebPage(
                        getString(R.string.more_contact_options_url),
                        getString(R.string.more_contact_options_title)
                    )
                    CardMenuViewModel.MenuState.ShowTerms -> navigateToWebPage(
                        getString(R.string.terms_and_conditions_url),
                        getString(R.string.terms_and_conditions_title)
                    )
                    CardMenuViewModel.MenuState.ShowCardDetails -> navigateToWebPage(
                        getString(R.string.privacy_policy_url),
                        getString(R.string.privacy_policy_title)
                    )
                    // When the fragment is no longer attached, activity is null and nothing is
                    // finished.
                    CardMenuViewModel.MenuState.SignedOut -> activity?.finish()
                    CardMenuViewModel.MenuState.ShowSettings -> dialPhone(getString(R.string.barclays_phone_number))
                    CardMenuViewModel.MenuState.ShowGooglePay -> {
                        // Card account and type come from the navigation arguments, along with the
                        // description string and the resolved theme color.
                        provisioningViewModel.onGooglePayClick(
                            cardArgs.accountId,
                            cardArgs.typeCard,
                            getString(R.string.wallet_card_description),
                            themeColorRes
                        )
                    }
                    else -> Unit
                }
            }

            // The same dialog is driven by getProgressVisibleFlow below, so whichever of the two
            // emits last decides whether it shows.
            signingOut.observe(viewLifecycleOwner, ::showLoader)

            // Sign-out is traced from Visible to Hidden. The same pending token is shared with the
            // provisioning observers below, so whichever Visible arrives last is the one a Hidden
            // will end.
            navigationEvents.observe(viewLifecycleOwner) {
                if (it is ProgressState.Visible) {
                    savePendingUrl(NewRelicInteraction.CardDetailsSignOutLoadTime)
                } else if (it is ProgressState.Hidden) {
                    clearPendingUrl()
                }
            }
        }
    }

    private fun observeProvisioningViewModel() {
        with(provisioningViewModel) {
            // Shares the loader dialog with signingOut above.
            getProgressVisibleFlow().observe(viewLifecycleOwner, ::showLoader)

            getButtonStateFlow().observe(viewLifecycleOwner) {
                // Loading shows the shimmer. Eligible and NotEligible hide it and show or remove
                // the button. A provisioning state is handed to handleWalletProvisioning, and any
                // other state is ignored.
                when (it) {
                    is CardProvisioningViewModel.AddToGoogleButtonState.Loading -> showWalletShimmer()
                    is CardProvisioningViewModel.AddToGoogleButtonState.Eligible -> {
                        hideWalletShimmer()
                        binding.actionButton.visible()
                    }
                    is CardProvisioningViewModel.AddToGoogleButtonState.NotEligible -> {
                        hideWalletShimmer()
                        binding.actionButton.gone()
                    }
                    is CardProvisioningViewModel.AddToGoogleButtonState.OnGoogleWalletProvisioning -> handleWalletProvisioning(it)
                    else -> Unit
                }
            }

            // If this emits Visible while an eligibility interaction is open, savePendingUrl ends
            // that one first. A single Hidden from any of these streams then ends whichever
            // interaction is current.
            getWalletLoadingStateFlow().observe(viewLifecycleOwner) {
                if (it is ProgressState.Visible) {
                    savePendingUrl(NewRelicInteraction.CardDetailsProvisionLoadTime)
                } else if (it is ProgressState.Hidden) {
                    clearPendingUrl()
                }
            }

            getProvisionStatusFlow().observe(viewLifecycleOwner) {
                if (it is ProgressState.Visible) {
                    savePendingUrl(NewRelicInteraction.CardDetailsEligibilityLoadTime)
                } else if (it is ProgressState.Hidden) {
                    clearPendingUrl()
                }
            }

            // Uses the same interaction as the provision status stream, so either one can end what
            // the other started.
            getCardStatusFlow().observe(viewLifecycleOwner) {
                if (it is ProgressState.Visible) {
                    savePendingUrl(NewRelicInteraction.CardDetailsEligibilityLoadTime)
                } else if (it is ProgressState.Hidden) {
                    clearPendingUrl()
                }
            }

            getMessageStateFlow().observe(viewLifecycleOwner) {
                // An empty message falls back to the generic error string. For example, "" shows
                // generic_error_message, while "Card locked" is shown as is.
                showSnackbar(it.ifEmpty { getString(R.string.generic_error_message) })
            }
        }
    }

    private fun navigateToWebPage(url: String, title: String) {
        // The URL and title travel as arguments of the web view destination.
        val action = CardMenuFragmentDirections.actionCreditCardDetailsFragmentToWebView().apply {
            setUrl(url)
            setTitle(title)
        }
        navController.navigate(action)
    }

    private fun clearPendingUrl() {
        // Ends only an open interaction. With token A held, a Hidden ends A and sets null, and a
        // second Hidden then does nothing.
        if (pendingUrl != null) {
            trackEndInteraction(pendingUrl!!)
            pendingUrl = null
        }
    }

    private fun savePendingUrl(interaction: NewRelicInteraction) {
        // A newer Visible ends the earlier held token before replacing it.
        clearPendingUrl()
        pendingUrl = trackStartInteraction(interaction)
    }

    private fun applyTextTheme() {
        val typedValue = TypedValue()
        // With resolveRefs true, data holds the resolved color, so it equals Color.WHITE
        // (0xFFFFFFFF) for a literal white color or a reference to a white color resource.
        // With no context, data stays 0 and nothing is underlined.
        context?.theme?.resolveAttribute(R.attr.menuBackgroundColor, typedValue, true)

        // Resolved data such as 0xFFFFFFFF matches, so rows two to five get underlined. A dark
        // value such as 0xFF000000 leaves every label unchanged.
        if (typedValue.data == Color.WHITE) {
            binding.apply {
                labelTwo.text = labelTwo.text.underlined()
                labelThree.text = labelThree.text.underlined()
                labelFour.text = labelFour.text.underlined()
                labelFive.text = labelFive.text.underlined()
            }
        }
    }

    private fun showLoader(shouldShowLoader: Boolean) {
        // Maps a visibility flag onto the loader dialog: true shows it, false dismisses it.
        if (shouldShowLoader) displayLoader() else hideLoader()
    }

    private fun showSnackbar(message: String) {
        if (!::snackbar.isInitialized || !snackbar.isShown) {
            // Built for the current view whenever no snackbar is showing. A showing snackbar
            // has its text replaced.
            snackbar = Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_SHORT)
                .withColorAttr(R.attr.snackbarBackgroundColor)
                .withMargin(resources.getDimension(R.dimen.snackbar_margin))
                .setAnchorView(binding.coordinatorLayout)
        }
        // At this point the snackbar exists, either just built or already showing. A showing
        // snackbar keeps its time on screen, and only its text changes.
        if (!snackbar.isShown) snackbar.show() else snackbar.setText(message)
    }

    private fun handleWalletProvisioning(provision: CardProvisioningViewModel.AddToGoogleButtonState.OnGoogleWalletProvisioning) {
        // Provisioning is skipped once the view has been destroyed
        if (!viewDestroyed) {
            // Card name, last digits and type come from the navigation arguments, together with
            // the provisioning state the button stream delivered.
            provisioningViewModel.onClickFromGooglePay(
                provision,
                cardArgs.cardDisplayName,
                cardArgs.cardLastDigits,
                cardArgs.typeCard,
                3
            )
        }
    }
    // endregion

    fun dialPhone(phoneNumber: String) {
        // Uses the context attached by setupDialer in onViewCreated.
        phoneDialer.launchPhoneIntent(phoneNumber)
    }

    fun trackPageView(lifecycle: Lifecycle, fSPageConfig: FSPageConfig) {
        pageTracker.initFSPageManager(lifecycle, fSPageConfig)
    }

    fun showWalletShimmer() {
        walletHelper.showShimmer()
    }

    fun hideWalletShimmer() {
        walletHelper.hideShimmer()
    }

    fun displayLoader() {
        loaderHelper.showLoaderDialog()
    }

    fun hideLoader() {
        loaderHelper.dismissLoaderDialog()
    }

    /**
     * Must run before displayLoader or hideLoader, which is why onViewCreated calls it before
     * registering observers.
     */
    fun setupLoader(context: Context, inflater: LayoutInflater) {
        loaderHelper.attachContextVarsToLoaderDialog(context, inflater)
    }

    fun setupDialer(context: Context) {
        phoneDialer.attachContextToPhoneController(context)
    }

    fun setupWalletView(shimmerView: ShimmerFrameLayout) {
        walletHelper.attachShimmer(shimmerView)
    }

    // *************************************************************************
    // region Providers
    // ************************************************************************
    class CardMenuViewModelFactory constructor(private val fragment: CardMenuFragment) : ViewModelProvider.Factory {
        /**
         * Always builds CardMenuViewModel, whatever modelClass asks for, so the cast holds only
         * when the provider requests that class. Reading fragment.signOutUseCase here starts the
         * lazy service chain.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CardMenuViewModel(
                fragment.signOutUseCase,
                CreditCardDetailEventsAnalyticsImpl(
                    BarclaysAppContainer.getInstance().analyticsService
                )
            ) as T
        }
    }

    class CardProvisioningViewModelFactory constructor(private val fragment: CardMenuFragment) : ViewModelProvider.Factory {
        /**
         * Reading these fragment properties builds the provisioning use case, wallet controller
         * and feature flags on first creation. The wallet controller therefore needs an attached
         * activity at this point.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CardProvisioningViewModel(
                fragment.provisioningUseCase,
                fragment.tapAndPayController,
                fragment.featureFlags,
                fragment.cardArgs.accountId
            ) as T
        }
    }
    // ***************************************************************************
}

// Underlines the whole text.
private fun CharSequence.underlined(): CharSequence =
    SpannableString(this).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * The attribute is resolved against the snackbar's own context, and the result is set as the
 * background color of its view.
 */
private fun Snackbar.withColorAttr(@AttrRes colorAttr: Int): Snackbar = apply {
    view.setBackgroundColor(context.resolveAttributeColor(colorAttr))
}

/**
 * Skipped when the layout params are not margin params.
 */
private fun Snackbar.withMargin(margin: Float): Snackbar = apply {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // The float is truncated, so 16.7f becomes 16 px on all four sides.
        it.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
        // Reassigning the params makes the view take up the changed margins.
        view.layoutParams = it
    }
}
