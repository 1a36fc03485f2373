/*
 * Private top-level constants for fragment labels, tags and a saved-state key, visible only within
 * this file.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.afterpay.android.AfterpayEnvironment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getParcelableCompat
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsRepositoryImpl
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterLocalDataSource
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterRemoteDataSource
import com.valvirex.velmedex.data.home.profile.wallet.repository.WalletRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.data.home.profile.wallet.offers.MultiTenderOffersRepositoryImpl
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.databinding.ActivityTallaVanBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BrazeCustomUserAttributesContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.buy.checkout.CheckoutContainer
import com.valvirex.velmedex.di.containers.profile.PersonalizationContainer
import com.valvirex.velmedex.di.containers.profile.wallet.WalletSegmentationContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.AfterpayButtonStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.PayPalButtonStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletRepository
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenRepository
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.cart.GetCardMemberExclusiveItemsUseCaseImpl
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.tallaVanFSPage
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.buy.BagFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CreditCardNumberErrorPreferenceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsService
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesService
import com.valvirex.velmedex.framework.home.buy.payment.list.LocalSelectedPaymentMethodIdUseCaseImpl
import com.valvirex.velmedex.framework.home.buy.payment.list.PaymentMethodSelectorSelectedIdPreferencesImpl
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersService
import com.valvirex.velmedex.framework.home.profile.wallet.valuecenter.ValueCenterService
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderService
import com.valvirex.velmedex.framework.preferences.impl.ScreenCaptureBooleanPreferenceImpl
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterFlagPreference
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterLocalDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterRemoteDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.mapper.WalletDataMapper
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.LocalizedActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.MitaRoStateMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.buy.bag.view.setAccessibilityHeadingCompat
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutInternalViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.afterpay.AfterpayViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaReturnUrlProvider
import com.valvirex.velmedex.presentation.home.buy.checkout.toolbar.CheckoutToolbarLifecycleCallbacks
import com.valvirex.velmedex.presentation.home.buy.tallavan.extension.checkoutArgs
import com.valvirex.velmedex.presentation.home.buy.tallavan.model.TallaVanActivityArguments
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapperImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.ScreenCaptureFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.home.shared.ToolbarController
import com.valvirex.velmedex.presentation.home.shared.ToolbarControllerImpl
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.session.shared.PostLoginStatusViewModel
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.presentation.utils.extensions.disableScreenCapture
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import com.valvirex.payment.vendors.core.PaymentServiceFactory
import com.valvirex.payment.vendors.providers.afterpay.init.AfterpayConfig
import com.valvirex.payment.vendors.providers.klarna.init.KlarnaConfig
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardApplyProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

private const val ERROR_ORDER_FRAGMENT_LABEL = "fragment_error_order"

private const val FORM_ADDRESS_PROMISE_FRAGMENT: String = "FormAddressPromiseFragment"

private const val SAVED_INSTANCE_STATE = "saved_instance_state"

private const val SHIPPING_FRAGMENT: String = "ShippingFragment"
/*
 * Runs the checkout flow. On creation it sets up the Afterpay and Klarna payment providers, builds
 * the use cases and view models that the checkout screens share, and picks the navigation graph's
 * start destination from the launch arguments. Most dependencies are lazy properties built on
 * first use from the application-wide container. The checkout, bag and PayPal containers are
 * installed on the application object while this screen lives and torn down in onDestroy.
 * onCreate's order matters: containers are read before any factory uses them, the internal view
 * model exists before the shared one copies its data, and the nav controller is set before the
 * error handler receives it.
 */

/**
 * The loader, error handling, toolbar and page tracking behaviour come from delegate instances via
 * Kotlin's by. Each delegate is created once with the activity, and the calls onCreate makes on
 * them (attachLoader, attachToolbar, initErrorHandlerController, initFSPageManager) wire them to
 * this screen's views and lifecycle.
 */
@Suppress("TooManyFunctions")
class TallaVanActivity :
    LocalizedActivity(),
    BrandLoaderController by LottieLoaderController(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    ToolbarController by ToolbarControllerImpl(),
    FSPageManager by FSPageManagerImpl() {

    /**
     * The key below is shared with the screen that launched this one and reads the result.
     */
    companion object {
        /**
         * This names the result extra that carries the updated-bag message. It is put on the
         * Intent that is returned with RESULT_OK when postLoginStatusViewModel emits a message.
         */
        const val CHECKOUT_PROMISE_ACTIVITY_SHOW_UPDATED_BAG_MESSAGE =
            "checkout_promise_activity_show_toast_message"
    }

    internal val brandManager = BrandManager.INSTANCE
    /**
     * This holds the inflated layout and is assigned in onCreate before setContentView. Anything
     * that reads binding, such as setupActionBar, must run after that point.
     */
    private lateinit var binding: ActivityTallaVanBinding
    /**
     * Being lazy, this returns the same instance on every read, so the object registered in
     * onCreate is the one unregistered in onDestroy. A freshly built callback would not match the
     * registered one and would stay registered.
     */
    private val toolbarLifecycleCallback by lazy {
        CheckoutToolbarLifecycleCallbacks(this)
    }
    private val appContainer by lazy {
        AppContainer.getInstance(applicationContext)
    }
    /**
     * These lateinit view models are assigned only in initCheckoutInternalViewModel and
     * initViewModels. Reading one before onCreate reaches those calls throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutSharedViewModel: CheckoutSharedViewModel
    private lateinit var authenticationNeededSharedViewModel: AuthenticationNeededSharedViewModel
    private lateinit var acceleratedCheckoutGuestViewModel: AcceleratedCheckoutGuestViewModel
    private lateinit var payPalSharedViewModel: PayPalSharedViewModel
    private lateinit var walletSharedViewModel: WalletSharedViewModel
    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
    private lateinit var checkoutInternalViewModel: CheckoutInternalViewModel
    private lateinit var afterpayViewModel: AfterpayViewModel
    private lateinit var thirdPartyPaymentsViewModel: ThirdPartyPaymentsViewModel
    private lateinit var fenneZoSharedViewModel: FenneZoSharedViewModel
    /**
     * These are copied from the application object in onCreate, right after velmedexApp installs new
     * instances.
     */
    private lateinit var checkoutContainer: CheckoutContainer
    private lateinit var paypalContainer: PaypalContainer
    private val mitaRoStateMapper: MitaRoStateMapper by lazy {
        MitaRoStateMapper()
    }
    internal val analyticsService by lazy {
        appContainer.analyticsService
    }
    private val featureFlagHelper by lazy {
        appContainer.featureFlagHelper
    }
    private val signedInStatusUseCase by lazy {
        appContainer.signedInStatusUseCase
    }
    private val sessionServiceManager by lazy {
        appContainer.sessionServiceManager
    }

    /**
     * This is read once in onCreate to decide whether the window blocks screen capture.
     */
    private val screenCapturePreference: ScreenCaptureBooleanPreferenceImpl by lazy {
        ScreenCaptureBooleanPreferenceImpl(this)
    }

    /**
     * The fragment callbacks get their own preference instance, so each fragment's screen-capture
     * setting is applied as it is created.
     */
    private val screenCaptureFragmentLifeCycleCallbacks by lazy {
        ScreenCaptureFragmentLifecycleCallbacks(ScreenCaptureBooleanPreferenceImpl(this))
    }

    /**
     * This has no backing field: every read calls VelmedexDatabase.getDatabase(this). The lazy data
     * sources below capture whatever instance is returned on their first use.
     */
    private val database: VelmedexDatabase
        get() = VelmedexDatabase.getDatabase(this)

    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelperImpl by lazy {
        WalletFeatureFlagsHelperImpl(featureFlagHelper)
    }

    /**
     * The provider call is deprecated, hence the suppression. The peek service is built only when
     * the wallet view model factory first runs.
     */
    @Suppress("DEPRECATION")
    private val cardPeekService: BarclaysCardPeekService by lazy {
        BarclaysCardPeekProvider.getInstance().getCardPeekService(applicationContext)
    }

    /**
     * This is backed by a preference stored under the application context, not the activity, and
     * is passed to WalletSharedViewModel.
     */
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase by lazy {
        ValueCenterFlagUseCase(
            ValueCenterFlagPreference(applicationContext)
        )
    }
    /**
     * The local value-center source reads from the Room database and maps rows with
     * WalletDataMapper. The remote source below calls the network service.
     */
    private val valueCenterLocalDataSource: ValueCenterLocalDataSource by lazy {
        ValueCenterLocalDataSourceImpl(database, WalletDataMapper())
    }

    private val valueCenterRemoteDataSource: ValueCenterRemoteDataSource by lazy {
        ValueCenterRemoteDataSourceImpl(getService(ValueCenterService::class.java))
    }

    /**
     * The repository combines the local and remote value-center sources. walletUseCase wraps it
     * for WalletSharedViewModel.
     */
    private val walletRepository: WalletRepository by lazy {
        WalletRepositoryImpl(
            valueCenterLocalDataSource,
            valueCenterRemoteDataSource
        )
    }

    private val walletUseCase: WalletUseCase by lazy {
        WalletUseCase(walletRepository)
    }

    /**
     * The access token comes from the application container's token service manager. The use case
     * built on it is shared by the wallet view model and OpenBarclaysFlowMapperImpl.
     */
    private val localAccessTokenRepository: LocalAccessTokenRepository by lazy {
        LocalAccessTokenRepositoryImpl(
            LocalAccessTokenDataSourceImpl(appContainer.localAccessTokenServiceManager)
        )
    }

    private val localAccessTokenUseCase: LocalAccessTokenUseCase by lazy {
        LocalAccessTokenUseCase(localAccessTokenRepository)
    }

    /**
     * Key/value content is read only from the local database here, through a chain of data source,
     * repository and use case.
     */
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase by lazy {
        AmsKeyValueLocalContentUseCase(
            AmsKeyValueContentRepositoryImpl(
                AmsKeyValueContentLocalDataSourceImpl(
                    database,
                    AmsKeyValueContentDataMapper()
                )
            )
        )
    }

    /**
     * Offers are fetched remotely through a service created by getService. The use case goes to
     * CheckoutSharedViewModel.
     */
    private val multiTenderOffersUseCase: MultiTenderOffersUseCase by lazy {
        MultiTenderOffersUseCase(
            MultiTenderOffersRepositoryImpl(
                MultiTenderOffersDataSourceImpl(getService(MultiTenderOffersService::class.java))
            )
        )
    }

    /**
     * Account data is read from the local database. AccountUseCase also takes the session service
     * manager, wrapped, and feeds AfterpayViewModel.
     */
    private val accountLocalDataSource: AccountLocalDataSourceImpl by lazy {
        AccountLocalDataSourceImpl(database, AccountDataMapper())
    }

    internal val accountUseCase: AccountUseCase by lazy {
        AccountUseCase(
            AccountRepositoryImpl(accountLocalDataSource),
            SessionServiceManagerWrapperImpl(sessionServiceManager)
        )
    }

    /**
     * This flag is reset to false in onDestroy, so a card-number error state does not carry over
     * into the next checkout.
     */
    private val creditCardNumberErrorState: CreditCardNumberErrorPreferenceImpl by lazy {
        CreditCardNumberErrorPreferenceImpl(this)
    }

    /**
     * One mapper instance is shared by CheckoutInternalViewModel and CheckoutSharedViewModel, so
     * both convert checkout data between parcelable and domain form in the same way.
     */
    private val checkoutParcelableMapper: CheckoutParcelableMapper by lazy {
        CheckoutParcelableMapper(CartItemParcelableMapper())
    }

    /**
     * This launches the sign-in and guest sign-in screens chosen in handleByNavigationStatus.
     */
    private val sessionLauncher: SessionLauncher by lazy {
        SessionLauncher(activity = this)
    }

    internal val newRelicClient by lazy {
        appContainer.newRelicClient
    }

    // Fresh checkout, bag and PayPal containers are installed on the application for this flow.
    private val velmedexApp by lazy {
        (application as VelmedexApp).also { app ->
            app.checkoutContainer = CheckoutContainer()
            // These assignments run only on the first read of velmedexApp, which onCreate makes when
            // it copies the containers out. Later reads, including those in onDestroy, return the
            // same application object without replacing the containers.
            app.bagContainer = BagContainer()
            app.paypalContainer = PaypalContainer()
        }
    }

    /**
     * The arguments are parsed on first access, which happens in initCheckoutInternalViewModel.
     * Every later read returns that same parsed object.
     */
    private val args: TallaVanActivityArguments by lazy {
        checkoutArgs()
    }
    private val storesInfoParcelableMapper: SimpleStoreInfoParcelableMapper by lazy {
        SimpleStoreInfoParcelableMapper()
    }
    private val authenticationServiceManager by lazy {
        appContainer.authenticationServiceManager
    }

    /**
     * This is assigned in onCreate from the application. The postLoginStatusViewModel factory
     * reads it, so that view model must not be touched before the assignment.
     */
    private lateinit var bagContainer: BagContainer
    private val paymentMethodSelectorSelectedIdPreferences:
        PaymentMethodSelectorSelectedIdPreferencesImpl by lazy {
            PaymentMethodSelectorSelectedIdPreferencesImpl(this)
        }
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelperImpl by lazy {
        CheckoutFeatureFlagsHelperImpl(featureFlagHelper)
    }
    /**
     * This combines a checkout feature flag with the stored payment selection. It picks the PayPal
     * user action in initViewModels and is given to both checkout view models.
     */
    private val localSelectedPaymentMethodIdUseCase by lazy {
        LocalSelectedPaymentMethodIdUseCaseImpl(
            checkoutFeatureFlagsHelper,
            paymentMethodSelectorSelectedIdPreferences
        )
    }

    /**
     * One personalization service is shared by WalletSharedViewModel and CardApplySharedViewModel.
     */
    private val personalizationService: PersonalizationService by lazy {
        PersonalizationContainer().personalization
    }
    /**
     * Both this container and the Braze attributes container below are destroyed in onDestroy.
     */
    private val walletSegmentationContainer: WalletSegmentationContainer by lazy {
        WalletSegmentationContainer()
    }
    private val walletSegmentationHelper: WalletSegmentationHelper by lazy {
        walletSegmentationContainer.getWalletSegmentationHelper()
    }
    private val brazeCustomUserAttributesContainer: BrazeCustomUserAttributesContainer by lazy {
        BrazeCustomUserAttributesContainer()
    }

    /**
     * viewModels resolves its factory lazily, so bagContainer is read only when this property is
     * first used in initViewModels, after onCreate has assigned it.
     */
    private val postLoginStatusViewModel: PostLoginStatusViewModel by viewModels {
        bagContainer.postLoginViewModelFactory
    }
    /**
     * Both are set in setGraphNavigation. The error handler, the up-navigation logic and
     * requestResetPassword all depend on them.
     */
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the views inflated afterwards use it.
        setTheme()
        super.onCreate(savedInstanceState)
        // The activity context is injected here and again in onStart, so the injection layer
        // refers to this screen whenever it becomes visible.
        BaseInjection.injectContext(this)
        FrameworkInjection.initNetworkProviders()
        // The Afterpay provider is configured from feature flags: the minimum, maximum and
        // currency are each passed as strings via toString. It also gets the current locale and a
        // fixed production environment, and the provider is cleared in onDestroy.
        PaymentServiceFactory.afterpayManager
            .initProvider(
                AfterpayConfig(
                    this,
                    featureFlagHelper.getAfterpayMinimumAmount().toString(),
                    featureFlagHelper.getAfterpayMaximumAmount().toString(),
                    featureFlagHelper.getAfterpayCurrency().toString(),
                    LocaleHelper.getLocale(),
                    AfterpayEnvironment.PRODUCTION
                )
            )

        // The Klarna provider is bound to this activity and cleared in onDestroy.
        PaymentServiceFactory.klarnaManager
            .initProvider(KlarnaConfig(this))

        // Reading velmedexApp here runs its lazy initializer, which has just set all three
        // containers. That is why the non-null assertions hold at this point.
        checkoutContainer = velmedexApp.checkoutContainer!!
        bagContainer = velmedexApp.bagContainer!!
        paypalContainer = velmedexApp.paypalContainer!!
        // Screen capture is blocked unless the stored preference enables it.
        if (!screenCapturePreference.isScreenCaptureEnabled()) {
            window.disableScreenCapture()
        }
        binding = ActivityTallaVanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loader view is attached so that showLoader and hideLoader, used by onDisplayLoader,
        // have a view to act on.
        attachLoader(binding.loaderLayout.root)

        // This reads back the SavedState written in onSaveInstanceState under the same key. On a
        // fresh launch the bundle is null and so is this value.
        val savedInstanceState = savedInstanceState?.getParcelableCompat(
            "saved_instance_state",
            SavedState::class.java
        )
        // The internal view model is created first because initViewModels copies its ready
        // checkout info into the shared view model.
        initCheckoutInternalViewModel(savedInstanceState?.latestCheckout)
        initViewModels()
        setupActionBar()
        // setGraphNavigation must run before initErrorHandlerController, which receives
        // navController. A lateinit read before that point would throw.
        setGraphNavigation()
        initFSPageManager(lifecycle, tallaVanFSPage)

        // Passing true also reports child fragments nested inside other fragments, such as those
        // hosted by the nav host fragment.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            toolbarLifecycleCallback,
            true
        )
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            screenCaptureFragmentLifeCycleCallbacks,
            true
        )

        // The last two lambdas route the error handler's sign-in and password-reset requests back
        // into this activity's public methods.
        initErrorHandlerController(
            supportFragmentManager,
            binding.errorContainer.id,
            checkoutInternalViewModel,
            this,
            navController,
            authenticationServiceManager,
            featureFlagHelper,
            newRelicClient,
            appContainer.accountUseCase,
            sessionServiceManager,
            {
                requestCredentialsForAuthentication(it)
            },
            {
                requestResetPassword()
            }
        )
    }

    /**
     * The new Intent replaces the stored one, so later getIntent calls see it. args was already
     * parsed on first access and is not re-read.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
    }

    /**
     * This builds CheckoutInternalViewModel through an inline factory and stores it in
     * checkoutInternalViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initCheckoutInternalViewModel(savedInstanceCheckoutInfo: CheckoutParcelable?) {
        // Saved checkout data takes precedence over the launch arguments. If SavedState held a
        // checkout, that checkout is used; if it held null or there was no saved state,
        // args.checkoutInfo is used.
        val checkoutInfo = savedInstanceCheckoutInfo ?: args.checkoutInfo
        val viewModelProvider =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CheckoutInternalViewModel(
                        checkoutParcelableMapper,
                        storesInfoParcelableMapper,
                        signedInStatusUseCase,
                        localSelectedPaymentMethodIdUseCase,
                        sessionServiceManager,
                        checkoutInfo,
                        args.storesInfo,
                        analyticsService
                    ) as T
                }
            }
        // The factory runs only when this activity's ViewModelStore has no instance yet. After a
        // configuration change the retained view model is returned, and the checkoutInfo chosen
        // above is ignored.
        checkoutInternalViewModel =
            ViewModelProvider(this, viewModelProvider).get(CheckoutInternalViewModel::class.java)
    }

    /**
     * This creates every view model the checkout fragments share. Each one is retained in this
     * activity's ViewModelStore, so fragments asking for the activity-scoped instance receive the
     * same objects.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod")
    private fun initViewModels() {
        // The guest accelerated-checkout view model comes from the bag container's factory.
        acceleratedCheckoutGuestViewModel =
            ViewModelProvider(
                this,
                bagContainer.acceleratedCheckoutGuestViewModelFactory
            )[
                AcceleratedCheckoutGuestViewModel::class.java
            ]

        // A locally selected PayPal method gives UserImmediateOrder. Any other selection gives
        // UserReviewOrder.
        val action = if (localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected()) {
            PayPalHelper.PayPalUserAction.UserImmediateOrder
        } else {
            PayPalHelper.PayPalUserAction.UserReviewOrder
        }
        payPalSharedViewModel =
            ViewModelProvider(
                this,
                paypalContainer.initPaypalSharedViewModel(this, action, false)
            )[
                PayPalSharedViewModel::class.java
            ]
        val cartItemDataMapper = CartItemDataMapper()
        // The draft-order use case is built from the network client and the checkout mapper, and
        // is used only by AfterpayViewModel.
        val createDraftOrderUseCase = CreateDraftOrderUseCase(
            DraftOrderRepositoryImpl(
                DraftOrderDataSourceImpl(
                    appContainer.gapNetworkClient.create(
                        DraftOrderService::class.java
                    )
                ),
                CheckoutDataMapper(cartItemDataMapper)
            ),
            featureFlagHelper
        )

        // The wallet view model needs the wallet, token, content, account-flag and personalization
        // dependencies built lazily above. Most of them are first created when this factory runs.
        val viewModelWalletSharedProvider =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WalletSharedViewModel(
                        walletUseCase,
                        valueCenterFlagUseCase,
                        localAccessTokenUseCase,
                        signedInStatusUseCase,
                        amsKeyValueLocalContentUseCase,
                        LoyaltyCardUiMapper(this@TallaVanActivity),
                        featureFlagHelper,
                        walletFeatureFlagsHelper,
                        cardPeekService,
                        appContainer.environmentManager,
                        sessionServiceManager,
                        appContainer.analyticsService,
                        WalletEventsAnalyticsImpl(appContainer.analyticsService, walletSegmentationHelper),
                        ProfileFeatureFlagsHelperImpl(featureFlagHelper),
                        OpenBarclaysFlowMapperImpl(sessionServiceManager, localAccessTokenUseCase),
                        personalizationService,
                        walletSegmentationHelper,
                        brazeCustomUserAttributesContainer.brazeCustomerUserAttributes
                    ) as T
                }
            }
        walletSharedViewModel =
            ViewModelProvider(
                this,
                viewModelWalletSharedProvider
            )[WalletSharedViewModel::class.java]

        // This use case is built from a network service and passed to ThirdPartyPaymentsViewModel.
        val thirdPartyPaymentVendorsUseCase =
            ThirdPartyPaymentsUseCase(
                ThirdPartyPaymentsRepositoryImpl(
                    ThirdPartyPaymentsDataSourceImpl(
                        appContainer.gapNetworkClient.create(ThirdPartyPaymentsService::class.java)
                    )
                )
            )

        val afterpayViewModelProvider =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AfterpayViewModel(
                        createDraftOrderUseCase,
                        MappersInjection.thirdPartyPaymentsErrorsUiMapper,
                        analyticsService,
                        newRelicClient
                    ) as T
                }
            }
        afterpayViewModel =
            ViewModelProvider(
                this,
                afterpayViewModelProvider
            )[AfterpayViewModel::class.java]

        // A fixed identifier string is passed to the Klarna return URL provider.
        val klarnaReturnUrlProvider = KlarnaReturnUrlProvider("com.valvirex.mobile.bananarepublic")

        val thirdPartyPaymentsViewModelProvider =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ThirdPartyPaymentsViewModel(
                        thirdPartyPaymentVendorsUseCase,
                        klarnaReturnUrlProvider,
                        newRelicClient,
                        accountUseCase,
                        UseCasesInjection.brandUseCase,
                        MappersInjection.thirdPartyPaymentsErrorsUiMapper,
                        analyticsService,
                        MappersInjection.klarnaExtraMerchantDataMapper
                    ) as T
                }
            }
        thirdPartyPaymentsViewModel =
            ViewModelProvider(
                this,
                thirdPartyPaymentsViewModelProvider
            )[ThirdPartyPaymentsViewModel::class.java]

        appContainer.gapNetworkClient.create(CheckoutPromoCodesService::class.java)
        // The member-exclusive items use case combines the product-detail and bag flag helpers
        // with the brand prefixes from BrandManager.
        val productDetailFeatureFlagHelper = ProductDetailFeatureFlagHelperImpl(
            appContainer.featureFlagHelper
        )
        val bagFeatureFlagsHelper = BagFeatureFlagsHelperImpl(featureFlagHelper)
        val getCardMemberExclusiveItemsUseCase =
            GetCardMemberExclusiveItemsUseCaseImpl(
                productDetailFeatureFlagHelper,
                bagFeatureFlagsHelper,
                BrandManager.INSTANCE.allBrandPrefixes
            )

        // Besides the containers' use cases, this factory takes two values from the launch
        // arguments: the backorder flag and the bag seller type. A retained instance keeps the
        // values it was first built with.
        val checkoutSharedViewModelProvider =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CheckoutSharedViewModel(
                        UseCasesInjection.checkoutPromoCodesUseCase,
                        checkoutContainer.getBillingInfoUseCase(),
                        checkoutParcelableMapper,
                        multiTenderOffersUseCase,
                        signedInStatusUseCase,
                        newRelicClient,
                        args.isThereBackorderCartItem,
                        args.bagSellerType,
                        checkoutContainer.getCheckoutUseCase(),
                        getCardMemberExclusiveItemsUseCase,
                        GiftCardListUiMapper(
                            this@TallaVanActivity,
                            SpannableStringProviderImpl()
                        ),
                        checkoutFeatureFlagsHelper,
                        CardValidatorImpl(),
                        AfterpayButtonStateUseCase(ValidateGiftCardUseCase()),
                        PayPalButtonStateUseCase(),
                        localSelectedPaymentMethodIdUseCase,
                        checkoutContainer.getNewCardAddedCvvUseCase(),
                        CheckoutEventsAnalyticsImpl(
                            analyticsService
                        ),
                        SharedFeatureFlagsHelperImpl(featureFlagHelper)
                    ) as T
                }
            }
        checkoutSharedViewModel =
            ViewModelProvider(
                this,
                checkoutSharedViewModelProvider
            ).get(CheckoutSharedViewModel::class.java)

        val fenneZoSharedViewModelProvider =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FenneZoSharedViewModel() as T
                }
            }
        fenneZoSharedViewModel =
            ViewModelProvider(
                this,
                fenneZoSharedViewModelProvider
            ).get(FenneZoSharedViewModel::class.java)

        // If the internal view model already has its info, the checkout and store map are pushed
        // into the shared view model. A null value skips this step.
        checkoutInternalViewModel.onInfoReady.value?.let {
            checkoutSharedViewModel.setCheckout(it.checkout)
            checkoutSharedViewModel.storesInfo = it.storeInfoMap
        }
        // The Afterpay copy state and the point conversion list always come from the launch
        // arguments, even when the checkout was restored from saved state.
        checkoutSharedViewModel.setMitaRoState(
            mitaRoStateMapper.toMitaRoState(args.mitaRoStateParcelable)
        )
        checkoutSharedViewModel.setPointsConversionItems(args.pointConversionList)
        // The promos sheet's bonus cash reads the customer's wallet from the shared view model.
        checkoutSharedViewModel.prepareWalletInfoFromCache()

        val authenticationNeededSharedViewModelProvider =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AuthenticationNeededSharedViewModel(
                        signedInStatusUseCase
                    ) as T
                }
            }
        authenticationNeededSharedViewModel =
            ViewModelProvider(
                this,
                authenticationNeededSharedViewModelProvider
            )[AuthenticationNeededSharedViewModel::class.java]
        // Navigation states from this view model open the sign-in screens in
        // handleByNavigationStatus. requestCredentialsForAuthentication triggers them.
        authenticationNeededSharedViewModel.onNavigationState.observe(
            this,
            ::handleByNavigationStatus
        )

        // The card-apply view model gets a card-apply object from its provider, built with this
        // activity.
        val cardApplyViewModelProvider = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CardApplySharedViewModel(
                    BarclaysCardApplyProvider.getInstance().getCardApply(this@TallaVanActivity),
                    CardApplyDataHelperImpl(checkoutFeatureFlagsHelper),
                    WalletFeatureFlagsHelperImpl(featureFlagHelper),
                    appContainer.signedInStatusUseCase,
                    personalizationService
                ) as T
            }
        }

        cardApplySharedViewModel =
            ViewModelProvider(
                this,
                cardApplyViewModelProvider
            )[CardApplySharedViewModel::class.java]

        // The review message is enabled before the observer is added, so a message can be emitted
        // for this screen.
        postLoginStatusViewModel.enableShowReviewMessage()

        // Inside apply, this is the Intent, while setResult and finish resolve to the activity.
        // The message is returned with RESULT_OK and the screen closes.
        postLoginStatusViewModel.onShowUpdatedBagMessage.observe(this) { message ->
            Intent().apply {
                putExtra(CHECKOUT_PROMISE_ACTIVITY_SHOW_UPDATED_BAG_MESSAGE, message)
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    /**
     * GoToGuestSignIn opens the guest sign-in tab, and GoToSignIn opens sign-in with the status's
     * flowId. Both use the same request code, and every other state is ignored.
     */
    private fun handleByNavigationStatus(status: AuthenticationNeededSharedViewModel.Navigation) {
        when (status) {
            AuthenticationNeededSharedViewModel.Navigation.GoToGuestSignIn -> {
                sessionLauncher.navigateToGuestSignIn(
                    3858,
                    SessionFragment.Companion.SessionTabs.GUEST_SIGN_IN_TAB
                )
            }

            is AuthenticationNeededSharedViewModel.Navigation.GoToSignIn -> {
                sessionLauncher.navigateToSignIn(
                    3858,
                    status.flowId
                )
            }

            else -> Unit
        }
    }

    /**
     * This inflates the checkout graph and sets its start destination from the launch arguments
     * before installing it on the nav host's controller.
     */
    private fun setGraphNavigation() {
        navController = findNavController(R.id.checkout_nav_host_fragment)
        navGraph = navController.navInflater.inflate(R.navigation.checkout_nav_graph)

        // GoToPreview starts at the preview destination. Every other navigation value starts at
        // accelerated review.
        val startDestination = if (args.checkoutNavigation is TallaVanNavigation.GoToPreview) {
            R.id.checkout_preview_dest
        } else {
            R.id.accelerated_review_dest
        }

        navGraph.setStartDestination(startDestination)
        // Only the preview start gets an arguments bundle, holding costUntilFreeShipping converted
        // with toFloat. For example, a value of 12.5 is stored as 12.5f, and accelerated review
        // receives null.
        val bundle = if (args.checkoutNavigation is TallaVanNavigation.GoToPreview) {
            Bundle().apply {
                putFloat("costUntilFreeShipping", args.costUntilFreeShipping.toFloat())
            }
        } else {
            null
        }
        // setGraph applies the start destination chosen above, so it must follow
        // setStartDestination.
        navController.setGraph(navGraph, bundle)
    }

    /**
     * The result arrives asynchronously through onNavigationState and is handled by
     * handleByNavigationStatus.
     */
    fun requestCredentialsForAuthentication(flowId: String?) {
        authenticationNeededSharedViewModel.getUserStatus(flowId)
    }

    /**
     * This navigates the checkout controller with an action generated for the featured screen,
     * passing true.
     */
    fun requestResetPassword() {
        navController.safeNavigate(
            FeaturedFragmentDirections.actionFeaturedDestToResetPasswordDest(true)
        )
    }

    /**
     * attachToolbar runs before setSupportActionBar so the delegated controller holds the toolbar.
     * The default title is hidden because the layout's toolbar_title view shows it instead.
     */
    fun setupActionBar() {
        attachToolbar(binding.toolbar)
        binding.toolbar.setToolbarTitleFont(brandManager.currentBrand == Brand.BananaRepublic)
        // Only the BananaRepublic brand gets its own title font flag and dark primary title
        // colour.
        if (brandManager.currentBrand == Brand.BananaRepublic) {
            binding.toolbar.setTitleColor(
                resources.getColor(
                    R.color.banana_republic_dark_primary_color,
                    null
                )
            )
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both the toolbar and its title view are marked as accessibility headings, and the title
        // keeps its original casing.
        binding.toolbar.setAccessibilityHeadingCompat(true)
        binding.toolbar.findViewById<View>(R.id.toolbar_title)
            .setAccessibilityHeadingCompat(true)
        binding.toolbar.findViewById<TextView>(R.id.toolbar_title).isAllCaps = false
    }

    /**
     * Fragments call this to show or hide the loader attached in onCreate.
     */
    fun onDisplayLoader(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    /**
     * System back is routed to the same logic as the toolbar's up button.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION", "RedundantSuppression")
    override fun onBackPressed() {
        onSupportNavigateUp()
    }

    /**
     * Creates a network service of the given type from the application's network client.
     */
    private fun <T> getService(service: Class<T>): T =
        appContainer.gapNetworkClient.create(service)

    /**
     * Steps: finish if the first fragment is on the error-order screen, let back callbacks or the
     * two form screens consume the press, then navigate up, finishing when nothing is left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        // first() throws NoSuchElementException if no fragment is attached. finish() does not
        // stop execution, so the method returns right after it.
        if (checkFragmentIsErrorCustomerService(supportFragmentManager.fragments.first())) {
            finish()
            return true
        }
        // When the dispatcher handles the press, false is returned and no up navigation happens
        // here.
        if (canBackPressedDispatcherNavigateUp()) {
            return false
        }
        // navController is declared as NavController, so the first branch is always taken and
        // navigation up goes through NavigationController.navigateUp.
        val navigateUpBool = when (navController) {
            is NavController -> NavigationController.navigateUp(navController)
            else -> navController.navigateUp()
        }
        // navigateUp returns false at the graph's start destination. Finishing there closes
        // checkout instead of leaving the user on a screen with nothing to pop.
        if (!navigateUpBool) {
            finish()
        }
        return true
    }

    /**
     * True only when the fragment is a NavHostFragment whose current destination has the label
     * fragment_error_order. Any other fragment type, or a null destination, gives false.
     */
    private fun checkFragmentIsErrorCustomerService(lastFragment: Fragment): Boolean {
        (lastFragment as? NavHostFragment)
            ?.let { fragment ->
                if (fragment.navController.currentDestination?.label == "fragment_error_order") {
                    return true
                }
            }
        return false
    }

    /**
     * An enabled back callback, or a current destination labelled ShippingFragment or
     * FormAddressPromiseFragment, makes the dispatcher handle the press. These label strings must
     * match the destination labels in the nav graph.
     */
    private fun canBackPressedDispatcherNavigateUp(): Boolean {
        if (onBackPressedDispatcher.hasEnabledCallbacks() ||
            navController.currentDestination
                ?.label == "ShippingFragment" ||
            navController.currentDestination
                ?.label == "FormAddressPromiseFragment"
        ) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }

    /**
     * The shared view model's latest checkout is saved under the key that onCreate reads, so a
     * recreated screen rebuilds from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val checkout = checkoutSharedViewModel.getCheckoutParcelable()
        val saveInstanceState = SavedState(checkout)
        outState.putParcelable("saved_instance_state", saveInstanceState)
    }

    override fun onStart() {
        super.onStart()
        BaseInjection.injectContext(this)
    }

    /**
     * The PayPal result is checked on every resume, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        payPalSharedViewModel.checkPayPalResult()
    }

    /**
     * Callbacks are unregistered and per-flow state is released before super.onDestroy. The bag
     * and PayPal containers are also cleared from the application, while its checkout container
     * reference stays set.
     */
    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(toolbarLifecycleCallback)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            screenCaptureFragmentLifeCycleCallbacks
        )
        // Resetting the flag keeps a card-number error state from carrying into the next checkout.
        creditCardNumberErrorState.setCreditCardNumberErrorShownState(false)
        checkoutContainer.onDestroyInstances()
        bagContainer.onDestroyInstances()
        velmedexApp.bagContainer = null
        paypalContainer.onDestroyInstances()
        velmedexApp.paypalContainer = null
        // This clears the payment providers that onCreate set up.
        PaymentServiceFactory.klarnaManager.clearProvider()
        PaymentServiceFactory.afterpayManager.clearProvider()
        walletSegmentationContainer.onDestroyInstances()
        brazeCustomUserAttributesContainer.onDestroyInstances()
        super.onDestroy()
    }

    /**
     * The pop animations are applied after super.finish, so closing checkout uses the navigator's
     * exit transition.
     */
    override fun finish() {
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    /**
     * Every attached ErrorFragment gets this activity as its retry listener.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ErrorFragment) {
            fragment.setOnRetryListener(this)
        }
    }

    /**
     * This is the parcelable wrapper that keeps the latest checkout across activity recreation.
     * The checkout may be null.
     */
    data class SavedState(val latestCheckout: CheckoutParcelable?) : Parcelable {
        /**
         * Zero means no special objects such as file descriptors are in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is a presence flag followed by the checkout's own fields. A null checkout
         * writes only 0, and a present one writes 1 and then its contents.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (latestCheckout == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                latestCheckout.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Fields are read in the order they were written. A leading 0 gives
                // SavedState(null), and any other value reads the checkout from the following
                // fields through CheckoutParcelable.CREATOR.
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CheckoutParcelable.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                    )
                }

                // This returns an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
