package com.valvirex.wallet.barclays.app.presentation.card.menu

import analytics.PageConfig
import analytics.PageTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.CardArgs
import card.CardRepository
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.provisioning.CardProvisioningViewModel
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.TapAndPayWrapperClient
import com.valvirex.wallet.barclays.databinding.FragmentCardMenuBinding
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import com.google.android.material.snackbar.Snackbar
import core.CoreModule
import data.CardMenuRepository
import dependencies.MenuDependencies
import domain.CardMenuInteractor
import app.ext.getColorFromAttr
import extensions.makeVisible
import extensions.setOnSafeClickListener
import feedback.withColorAttr
import feedback.withMargin
import interactions.Interaction
import loading.LoaderHelper
import loading.ShimmerHelper
import mapper.ProvisioningMapper
import monitoring.InteractionTracer
import pages.PageConfigs
import phone.PhoneDialer
import provisioning.ProvisioningUseCase
import provisioningdata.ProvisioningRepository
import registry.FeatureFlagRegistry
import registry.ServiceLocatorRegistry
import remote.ProvisioningRemoteDataSource
import request.RequestStatus
import tapandpay.TapAndPayController
import ui.makeGone
import ui.underlined
import viewbinding.viewBinding
import wallet.GoogleWalletRepository

@Suppress("TooManyFunctions")
class CardMenuFragment : Fragment(R.layout.fragment_card_menu) {

    // region Binding
    private val binding by viewBinding(FragmentCardMenuBinding::bind)
    // endregion

    // region Properties and Dependencies
    private lateinit var navController: NavController
    private lateinit var snackbar: Snackbar
    private var pendingUrl: String? = null
    private var viewDestroyed = false
    private val phoneDialer = PhoneDialer()
    private val loaderHelper = LoaderHelper()
    private val walletHelper = ShimmerHelper()
    private val pageTracker = PageTracker()

    /**
     * These lazy properties refer to barclaysServiceLocator, which is declared further down. That
     * works because none of them is evaluated until first access.
     */
    private val cardDataSource by lazy { barclaysServiceLocator.getCardDataSource() }
    private val googlePayHelper by lazy {
        barclaysServiceLocator.getGooglePayHelper(requireContext())
    }
    private val cardInteractor by lazy {
        CardMenuInteractor(
            CardMenuRepository(
                CardRepository(cardDataSource),
                GoogleWalletRepository(googlePayHelper)
            )
        )
    }
    private val serviceProvider by lazy {
        // Throws ClassCastException if the registered locator is not a GetBarclaysServiceLocator.
        ServiceLocatorRegistry.getInstance().serviceLocator as GetBarclaysServiceLocator
    }
    private val barclaysServiceLocator by lazy { serviceProvider.getServiceLocator() }
    private val webPageConfig by lazy {
        barclaysServiceLocator.getWebPageConfig(requireContext())
    }
    private val provisioningUseCase by lazy {
        ProvisioningUseCase(
            ProvisioningRepository(
                ProvisioningRemoteDataSource(
                    barclaysServiceLocator.getProvisioningApi(),
                    ProvisioningMapper()
                )
            )
        )
    }
    private val tapAndPayController by lazy {
        // requireActivity throws if the fragment is not attached, so the first access must happen
        // while it is attached.
        val client = TapAndPayWrapperClient(requireActivity())
        TapAndPayController(
            client,
            cardArgs.cardLastDigits
        )
    }
    private val featureFlags by lazy {
        FeatureFlagRegistry.getInstance().featureFlagHelper as BarclaysFeatureFlagStatusHelper
    }

    /**
     * Scoped to this fragment. The factory runs only when no instance already exists in the
     * fragment's ViewModelStore.
     */
    private val menuViewModel: CardMenuViewModel by lazy {
        ViewModelProvider(this, CardMenuViewModelFactory(this)).get(CardMenuViewModel::class.java)
    }

    /**
     * The first access builds the factory's dependencies, including tapAndPayController, which
     * needs an attached activity.
     */
    private val provisioningViewModel: CardProvisioningViewModel by lazy {
        ViewModelProvider(
            this,
            CardProvisioningViewModelFactory(this)
        ).get(CardProvisioningViewModel::class.java)
    }

    /**
     * Resolved from the theme on first access, which needs an attached context.
     */
    private val themeColorRes by lazy {
        requireContext().getColorFromAttr(R.attr.walletCardColor)
    }

    /**
     * Reading any field throws if the fragment was opened without navigation arguments.
     */
    private val cardArgs: CardArgs by navArgs()
    // endregion

    // region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before bindClicks and the observers, whose callbacks navigate with it.
        navController = findNavController()
        // The loader, dialer and shimmer helpers are set up before the observers are registered,
        // because the observers call into them.
        setupLoader(requireContext(), layoutInflater)
        setupDialer(requireContext())
        setupWalletView(binding.googleWalletShimmerContainer)
        applyTextTheme()
        bindClicks()
        observeMenuViewModel()
        observeProvisioningViewModel()
        trackPageView(lifecycle, PageConfigs.CARD_MENU)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button's eligibility is queried again whenever the screen
        // returns to the foreground.
        provisioningViewModel.checkWalletStatus()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set here and checked in handleWalletProvisioning, so provisioning is not started for a
        // view that has been torn down.
        viewDestroyed = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val tapAndPayActivityTapAndReqKey = 4
        // Other request codes, and any result other than RESULT_OK such as a cancel, are ignored.
        if (requestCode == tapAndPayActivityTapAndReqKey) {
            if (resultCode == Activity.RESULT_OK) {
                provisioningViewModel.onWalletResult(cardArgs.accountId)
            }
        }
    }
    // endregion

    // region Configuration
    private fun bindClicks() {
        binding.apply {
            closeButton.setOnSafeClickListener { navController.i0() }
            buttonCallBarclays.setOnSafeClickListener { menuViewModel.onCallBarclaysClicked() }
            textMoreContactOptions.setOnSafeClickListener { menuViewModel.onMoreContactOptionsClicked() }
            textPrivacyPolicy.setOnSafeClickListener { menuViewModel.onPrivacyPolicyClicked() }
            textTermsAndConditions.setOnSafeClickListener { menuViewModel.onTermsAndConditionsClicked() }
            textSignOut.setOnSafeClickListener { menuViewModel.onSignOutClicked() }
            buttonAddToGoogleWallet.setOnSafeClickListener {
                // Clicking is the only place that clears this flag, so after the view is recreated
                // a provisioning state that LiveData re-delivers does not push again until the
                // user clicks once more.
                viewDestroyed = false
                menuViewModel.onAddToGoogleWalletClicked()
            }
        }
    }

    private fun observeMenuViewModel() {
        with(menuViewModel) {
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
                    // activity is null-safe here. If the fragment is detached, sign-out completes
                    // without finishing anything.
                    CardMenuViewModel.MenuState.SignedOut -> activity?.finish()
                    CardMenuViewModel.MenuState.ShowSettings -> dialPhone(getString(R.string.barclays_phone_number))
                    CardMenuViewModel.MenuState.ShowGooglePay -> {
                        // themeColorRes and the card arguments are read at the moment the state
                        // arrives.
                        provisioningViewModel.addToGoogleWallet(
                            cardArgs.accountId,
                            cardArgs.typeCard,
                            getString(R.string.wallet_card_description),
                            themeColorRes
                        )
                    }
                    else -> Unit
                }
            }

            loading.observe(viewLifecycleOwner, ::showLoader)

            // Sign-out is traced from InProgress to Done. Other statuses leave the held token
            // untouched.
            signOutStatus.observe(viewLifecycleOwner) {
                if (it is RequestStatus.InProgress) {
                    savePendingUrl(Interaction.SignOut)
                } else if (it is RequestStatus.Done) {
                    clearPendingUrl()
                }
            }

            // The same pending token is shared with the provisioning observers below, so whichever
            // InProgress arrives last is the one a Done will end.
            walletProvisioningStatus.observe(viewLifecycleOwner) {
                if (it is RequestStatus.InProgress) {
                    savePendingUrl(Interaction.WalletProvisioning)
                } else if (it is RequestStatus.Done) {
                    clearPendingUrl()
                }
            }
        }
    }

    private fun observeProvisioningViewModel() {
        with(provisioningViewModel) {
            loading.observe(viewLifecycleOwner, ::showLoader)

            // Loading shows the shimmer. Eligible and NotEligible both hide it before toggling the
            // button.
            addToGoogleButtonState.observe(viewLifecycleOwner) {
                when (it) {
                    is CardProvisioningViewModel.AddToGoogleButtonState.Loading -> showWalletShimmer()
                    is CardProvisioningViewModel.AddToGoogleButtonState.Eligible -> {
                        hideWalletShimmer()
                        binding.buttonAddToGoogleWallet.makeVisible()
                    }
                    is CardProvisioningViewModel.AddToGoogleButtonState.NotEligible -> {
                        hideWalletShimmer()
                        binding.buttonAddToGoogleWallet.makeGone()
                    }
                    is CardProvisioningViewModel.AddToGoogleButtonState.OnGoogleWalletProvisioning -> handleWalletProvisioning(it)
                    else -> Unit
                }
            }

            walletProvisioningStatus.observe(viewLifecycleOwner) {
                if (it is RequestStatus.InProgress) {
                    savePendingUrl(Interaction.WalletProvisioning)
                } else if (it is RequestStatus.Done) {
                    clearPendingUrl()
                }
            }

            pushProvisioningStatus.observe(viewLifecycleOwner) {
                if (it is RequestStatus.InProgress) {
                    savePendingUrl(Interaction.PushProvisioning)
                } else if (it is RequestStatus.Done) {
                    clearPendingUrl()
                }
            }

            tokenStatus.observe(viewLifecycleOwner) {
                if (it is RequestStatus.InProgress) {
                    savePendingUrl(Interaction.TokenStatus)
                } else if (it is RequestStatus.Done) {
                    clearPendingUrl()
                }
            }

            errorMessage.observe(viewLifecycleOwner) {
                // An empty message falls back to the generic error text.
                showSnackbar(it.ifEmpty { getString(R.string.generic_error_message) })
            }
        }
    }

    private fun navigateToWebPage(url: String, title: String) {
        val action = CardMenuFragmentDirections.actionCardMenuFragmentToWebViewFragment().apply {
            setUrl(url)
            setTitle(title)
            // Every web page opened from this menu receives the card token from webPageConfig.
            setCardToken(webPageConfig.cardToken)
        }
        navController.navigate(action)
    }

    /**
     * Only one interaction token is held at a time. The null check makes a Done with no earlier
     * InProgress a no-op and ends each token once.
     */
    private fun clearPendingUrl() {
        if (pendingUrl != null) {
            InteractionTracer.endInteraction(pendingUrl!!)
            pendingUrl = null
        }
    }

    private fun savePendingUrl(interaction: Interaction) {
        // A newer InProgress replaces the held token without ending the earlier one.
        pendingUrl = InteractionTracer.startInteraction(interaction)
    }

    private fun applyTextTheme() {
        val typedValue = TypedValue()
        // With resolveRefs false, data holds the attribute's raw value. It equals Color.WHITE
        // (0xFFFFFFFF) only when the attribute is a literal white color, not a reference to a
        // color resource. With no context, data stays 0 and nothing is underlined.
        context?.theme?.resolveAttribute(R.attr.menuBackgroundColor, typedValue, false)

        // The link texts are underlined only on a white menu background.
        if (typedValue.data == Color.WHITE) {
            binding.apply {
                textMoreContactOptions.text = textMoreContactOptions.text.underlined()
                textPrivacyPolicy.text = textPrivacyPolicy.text.underlined()
                textTermsAndConditions.text = textTermsAndConditions.text.underlined()
                textSignOut.text = textSignOut.text.underlined()
            }
        }
    }

    private fun showLoader(shouldShowLoader: Boolean) {
        if (shouldShowLoader) displayLoader() else hideLoader()
    }

    private fun showSnackbar(message: String) {
        if (!::snackbar.isInitialized) {
            // Built once, from the first message. Later calls reuse this instance and do not
            // change its text.
            snackbar = Snackbar.make(binding.snackbarAnchor, message, Snackbar.LENGTH_SHORT)
                .withColorAttr(R.attr.snackbarBackgroundColor)
                .withMargin(resources.getDimension(R.dimen.snackbar_margin))
                .setAnchorView(binding.snackbarAnchor)
        }
        if (!snackbar.P()) snackbar.d0()
    }

    private fun handleWalletProvisioning(provision: CardProvisioningViewModel.AddToGoogleButtonState.OnGoogleWalletProvisioning) {
        // Provisioning is skipped once the view has been destroyed
        if (!viewDestroyed) {
            provisioningViewModel.pushProvision(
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
        phoneDialer.call(phoneNumber)
    }

    fun trackPageView(lifecycle: Lifecycle, fSPageConfig: PageConfig) {
        pageTracker.track(lifecycle, fSPageConfig)
    }

    fun showWalletShimmer() {
        walletHelper.show()
    }

    fun hideWalletShimmer() {
        walletHelper.hide()
    }

    fun displayLoader() {
        loaderHelper.show()
    }

    fun hideLoader() {
        loaderHelper.hide()
    }

    fun setupLoader(context: Context, inflater: LayoutInflater) {
        loaderHelper.setup(context, inflater)
    }

    fun setupDialer(context: Context) {
        phoneDialer.attach(context)
    }

    fun setupWalletView(shimmerView: ShimmerFrameLayout) {
        walletHelper.setup(shimmerView)
    }

    // *************************************************************************
    // region Providers
    // ************************************************************************
    class CardMenuViewModelFactory constructor(private val fragment: CardMenuFragment) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked. This factory always returns a CardMenuViewModel, so it must
         * only be asked for that type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CardMenuViewModel(
                fragment.cardInteractor,
                MenuDependencies(
                    CoreModule.getInstance().component
                )
            ) as T
        }
    }

    class CardProvisioningViewModelFactory constructor(private val fragment: CardMenuFragment) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked. This factory always returns a CardProvisioningViewModel built
         * from the fragment's lazy dependencies and its account id.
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
