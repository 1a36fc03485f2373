/*
 * Supplies the objects that the shopping-bag, sign-in and checkout-entry screens need, all built
 * from the app-wide injection objects. Each ViewModel type gets a `ViewModelProvider.Factory`.
 * Fixed-argument factories are built once when the container is constructed. Factories that need
 * caller data, such as shared ViewModels or field ids, are built on demand by public functions. A
 * few helper objects are created on first read, cached in nullable backing fields and shared by
 * every ViewModel built afterwards. `onDestroyInstances` empties those caches, so the next read
 * builds fresh instances.
 */
package com.valvirex.velmedex.di.containers.buy

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.WrapperInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.AutoApplyCheckoutInfoViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.AutoApplyGiftCardProviderImpl
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.ShippingBannerViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagNorthStarAnalyticsManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagSnackbarManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BannerManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsViewModel
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.SignInViewModel
import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInViewModel
import com.valvirex.velmedex.presentation.session.shared.PostLoginStatusViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.SharedCartDataMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.CardPromoUiMapper
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * Holds both the eagerly built factories and the lazily cached helpers. Kotlin runs property
 * initializers in declaration order, so every delegate declared below is in place before any
 * factory property is initialized.
 */
@Suppress("TooManyFunctions", "LongMethod", "LongParameterList")
class BagContainer : BaseContainer() {

    /**
     * Read once when the container is constructed. It keeps that value for the container's
     * lifetime, even if `BaseInjection` later reports another brand.
     */
    val currentBrand: Brand = BaseInjection.currentBrand

    /**
     * Each nullable `_` field is the cache behind the public property just below it. Null means
     * "not built yet, or cleared by onDestroyInstances". The delegate fills the field on first
     * read.
     */
    private var _encryptionHelper: EncryptionHelper? = null
    /**
     * The first read builds an `EncryptionHelper` with the application context. Later reads return
     * that same instance until the cache is cleared.
     */
    val encryptionHelper by EncryptionHelperLazy(this::_encryptionHelper)

    private var _sessionEventsAnalytics: SessionEventsAnalytics? = null
    /**
     * This one instance is shared by `SignInViewModel` and `GuestSignInViewModel` when they are
     * created through this container.
     */
    val sessionEventsAnalytics by SessionEventsAnalyticsLazy(this::_sessionEventsAnalytics)

    private var _bagEventsAnalytics: BagEventsAnalytics? = null
    /**
     * This one instance is shared by `EmptyBagViewModel`, `BagSharedViewModel` and the NorthStar
     * analytics manager.
     */
    val bagEventsAnalytics by BagEventsAnalyticsLazy(this::_bagEventsAnalytics)

    private var _shopEventsAnalytics: ShopEventsAnalytics? = null
    val shopEventsAnalytics by ShopEventsAnalyticsLazy(this::_shopEventsAnalytics)

    private var _bagNorthStarAnalyticsManager: BagNorthStarAnalyticsManager? = null
    /**
     * Building this manager also reads `bagEventsAnalytics` and `shopEventsAnalytics`, so all
     * three share the same analytics objects.
     */
    val bagNorthStarAnalyticsManager by BagNorthStarAnalyticsManagerLazy(this::_bagNorthStarAnalyticsManager)

    private var _bagSnackbarManager: BagSnackbarManager? = null
    /**
     * Shared by every `MyBagNorthStarViewModel` created while the cache is populated.
     */
    val bagSnackbarManager by BagSnackbarManagerLazy(this::_bagSnackbarManager)

    private var _bannerManager: BannerManager? = null
    /**
     * Shared by every `MyBagNorthStarViewModel` created while the cache is populated. It is built
     * from the same banner-state use cases that `BagSharedViewModel` receives directly.
     */
    val bannerManager by BannerManagerLazy(this::_bannerManager)

    /**
     * The factory object is created during construction. The initializer lambda inside it runs
     * only when a ViewModel of that class is requested, so every dependency it names is read at
     * that later moment.
     */
    val postLoginViewModelFactory: ViewModelProvider.Factory = initPostLoginViewModelFactory()

    private fun initPostLoginViewModelFactory() : ViewModelProvider.Factory {
        return viewModelFactory {
            // Only `PostLoginStatusViewModel` is registered. Any other class requested from this
            // factory is not served by it.
            addInitializer(PostLoginStatusViewModel::class) {
                // Both token-holding service managers are passed as one list, authenticated first
                // and unauthenticated second.
                PostLoginStatusViewModel(
                    UseCasesInjection.amsKeyValueLocalContentUseCase,
                    listOf(
                        FrameworkInjection.authenticationServiceManager,
                        FrameworkInjection.unauthenticatedTokenServiceManager
                    )
                )
            }
        }
    }
    /**
     * Has no field of its own. Every read forwards to `FrameworkInjection`, so callers always get
     * whatever helper that object currently exposes.
     */
    val bagFeatureFlagsHelper: BagFeatureFlagsHelper
        get() = FrameworkInjection.bagFeatureFlagsHelper


    val acceleratedCheckoutGuestViewModelFactory: ViewModelProvider.Factory =
        initAcceleratedCheckoutGuestViewModelFactory()

    /**
     * Built once at construction. The lambda pulls the shipping-info use case and the address
     * mapper only when the ViewModel is created.
     */
    private fun initAcceleratedCheckoutGuestViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(AcceleratedCheckoutGuestViewModel::class) {
                AcceleratedCheckoutGuestViewModel(
                    UseCasesInjection.shippingInfoUseCase,
                    MappersInjection.formAddressCheckoutMapper
                )
            }
        }
    }

    val shippingBannerViewModelFactory: ViewModelProvider.Factory = initShippingBannerViewModelFactory()

    /**
     * Pairs the local key-value content source with the banner text mapper, so the shipping banner
     * text comes from locally cached content.
     */
    private fun initShippingBannerViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(ShippingBannerViewModel::class) {
                ShippingBannerViewModel(
                    UseCasesInjection.amsKeyValueLocalContentUseCase,
                    MappersInjection.shippingBannerTextMapper
                )
            }
        }
    }

    val emptyBagViewModelFactory: ViewModelProvider.Factory = initEmptyBagViewModelFactory()

    /**
     * Registers only `EmptyBagViewModel`. The factory is reused for the container's lifetime.
     */
    private fun initEmptyBagViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(EmptyBagViewModel::class) {
                // Every argument is resolved inside the lambda when the ViewModel is created, not
                // when the container is built. This includes `getCustomerIdFromDeeplink()` and the
                // cached `bagEventsAnalytics`. A ViewModel created after `onDestroyInstances`
                // therefore receives a newly built analytics object.
                EmptyBagViewModel(
                    featureFlagHelper = FrameworkInjection.featureFlagHelper,
                    walletFeaturedUseCase = UseCasesInjection.featuredUseCase,
                    favoritesUseCase = UseCasesInjection.favoritesUseCase,
                    favoritesDataMapper = MappersInjection.favoritesDataMapper,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    getRecommendationsUseCase = UseCasesInjection.getRecommendationsUseCase,
                    recommendationsUiMapper = MappersInjection.emptyCartRecommendationsUIMapper,
                    bagEventsAnalytics = bagEventsAnalytics,
                    sessionServiceManager = FrameworkInjection.sessionServiceManager,
                    habanaCustomerIdProvider = BaseInjection.appContainer.customerIdFromDeeplink,
                    productRecommendationFeatureFlagHelper = FrameworkInjection.productRecommendationFeatureFlagHelper,
                    bagFeatureFlagsHelper = FrameworkInjection.bagFeatureFlagsHelper
                )
            }
        }
    }

    val promoRewardsViewModelFactory: ViewModelProvider.Factory = initPromoRewardsInjection()

    /**
     * Built once at construction, but the function name does not match the `...ViewModelFactory`
     * naming used by its siblings.
     */
    private fun initPromoRewardsInjection(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(PromoRewardsViewModel::class) {
                // The scenario a sheet was opened with (its "scenario" argument), else the bag's.
                PromoRewardsViewModel(
                    getPromotionDescriptionUseCase = UseCasesInjection.getPromotionDescriptionUseCase,
                    promotionDescriptionUIMapper = MappersInjection.promotionDescriptionUIMapper,
                    promotionCurationUiMapper = MappersInjection.promoRewardsUiMapper,
                    scenario = this[DEFAULT_ARGS_KEY]?.get("scenario") as? PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
                        ?: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario.PROMO_CODES_MY_BAG,
                    featureFlagHelper = FrameworkInjection.featureFlagHelper
                )
            }
        }
    }

    val autoApplyCheckoutViewModelFactory: ViewModelProvider.Factory = initAutoApplyCheckoutViewModelFactory()

    /**
     * Built once at construction. The lambda runs only when the ViewModel is requested.
     */
    private fun initAutoApplyCheckoutViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(AutoApplyCheckoutInfoViewModel::class) {
                // `featureFlagHelper` is filled with `sharedFeatureFlagsHelper` rather than
                // `FrameworkInjection.featureFlagHelper`, so the two helpers must not be swapped
                // when editing this argument list.
                AutoApplyCheckoutInfoViewModel(
                    mitaRoUseCase = UseCasesInjection.mitaRoUseCase,
                    getCheckoutUseCase = UseCasesInjection.getCheckoutUseCase,
                    shippingInfoUseCase = UseCasesInjection.shippingInfoUseCase,
                    billingInfoUseCase = UseCasesInjection.billingInfoUseCase,
                    getConversionListUseCase = UseCasesInjection.getConversionListUseCase,
                    getNextCheckoutStepUseCase = UseCasesInjection.getNextCheckoutStepUseCase,
                    checkoutMapper = MappersInjection.checkoutParcelableMapper,
                    bagTypeParcelableMapper = MappersInjection.bagTypeParcelableMapper,
                    checkoutPreviewCartCheckoutMapper = MappersInjection.checkoutPreviewCartCheckoutMapper,
                    newRelicClient = FrameworkInjection.newRelicClient,
                    cardMemberExclusiveItemsUseCase = UseCasesInjection.getCardMemberExclusiveItemsUseCase,
                    upsUseCase = UseCasesInjection.upsUseCase,
                    giftCardUseCase = UseCasesInjection.giftCardUseCase,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    sharedFeatureFlagsHelper = FrameworkInjection.sharedFeatureFlagsHelper,
                    autoApplyGiftCardProvider = AutoApplyGiftCardProviderImpl(UseCasesInjection.getCheckoutUseCase)
                )
            }
        }
    }

    val signInViewModelFactory: ViewModelProvider.Factory = initSignInViewModelFactory()

    /**
     * Built once at construction. The cached encryption and session analytics objects are read
     * only when the ViewModel is created.
     */
    private fun initSignInViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(SignInViewModel::class) {
                // Uses the guest variant of the sign-in scope use case. The ViewModel receives the
                // container's cached `encryptionHelper` and `sessionEventsAnalytics`, reading the
                // first creates it if absent.
                SignInViewModel(
                    getSignInUrlUseCase = UseCasesInjection.getSignInUrlUseCase,
                    headersUseCase = UseCasesInjection.guestHeadersUseCase,
                    unauthenticatedTokenServiceManager = FrameworkInjection.unauthenticatedTokenServiceManager,
                    sessionServiceManager =  FrameworkInjection.sessionServiceManager,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    personalizationService = FrameworkInjection.personalizationService,
                    valueCenterFlagUseCase = UseCasesInjection.valueCenterFlagUseCase,
                    signInScopeUseCase = UseCasesInjection.signInScopeUseCaseGuest,
                    encryptionHelper = encryptionHelper,
                    sessionAnalytics = sessionEventsAnalytics,
                    newRelicClient = FrameworkInjection.newRelicClient,
                    walletUseCase = UseCasesInjection.walletUseCase,
                    analyticsService = FrameworkInjection.analyticsService,
                    beltatoManager = FrameworkInjection.beltatoManager,
                    uniqueIdentifierProvider = BaseInjection.uuidProvider
                )
            }
        }
    }

    /**
     * Not cached: each call returns a new factory that captures the given `fieldsIds` list.
     * Callers with different field sets therefore get ViewModels configured with their own list.
     */
    fun initGuestSignInViewModelFactory(fieldsIds: List<Int>): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(GuestSignInViewModel::class) {
                // The ViewModel receives the list as passed. An empty list is handed through
                // unchanged.
                GuestSignInViewModel(
                    signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                    sessionAnalytics = sessionEventsAnalytics,
                    fieldsIds = fieldsIds
                )
            }
        }
    }

    /**
     * A new factory per call. The caller must already hold the `BagSharedViewModel` and
     * `WalletSharedViewModel` instances. The NorthStar ViewModel is wired to those exact objects
     * rather than to new ones.
     */
    fun initBagNorthStarFactory(
        bagSharedViewModel: BagSharedViewModel,
        walletSharedViewModel: WalletSharedViewModel
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(MyBagNorthStarViewModel::class) {
                // The three manager arguments go through the cached delegates. ViewModels built
                // from separate factories still share one analytics manager, snackbar manager and
                // banner manager until the cache is cleared.
                MyBagNorthStarViewModel(
                    authenticationStatusUseCase = UseCasesInjection.getAuthenticationStatusUseCase,
                    modifyCartItemUseCase = UseCasesInjection.modifyCartItemUseCase,
                    promoCodesUseCase = UseCasesInjection.myBagPromoCodesUseCase,
                    localSelectedPaymentMethodIdUseCase = UseCasesInjection.localSelectedPaymentMethodIdUseCase,
                    appContainer = BaseInjection.appContainer,
                    signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                    myBagUiMapperMessageProvider = MappersInjection.myBagUiMapperMessageProvider,
                    mergeBagUserBagInteractionUseCase = FrameworkInjection.mergeBagUserBagInteractionUseCase,
                    personalizationPreferences = FrameworkInjection.personalizationPreferences,
                    personalizationService = FrameworkInjection.personalizationService,
                    bagSharedViewModelContract = bagSharedViewModel,
                    walletSharedViewModel = walletSharedViewModel,
                    bagNorthStarAnalyticsManager = bagNorthStarAnalyticsManager,
                    bagSnackbarManager = bagSnackbarManager,
                    sharedFeatureFlagsHelper = FrameworkInjection.sharedFeatureFlagsHelper,
                    bannerManager = bannerManager
                )
            }
        }
    }

    /**
     * A new factory per call. The `BagSharedViewModel` it produces is the one callers then pass to
     * `initBagNorthStarFactory`, so this factory must be used first when both screens need the bag
     * state.
     */
    fun initBagSharedViewModelFactory(
        walletSharedViewModel: WalletSharedViewModel,
        sharedCartDataMapper: SharedCartDataMapper,
        cardPromoUiMapper: CardPromoUiMapper
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(BagSharedViewModel::class) {
                // The two mappers and the wallet ViewModel come from the caller. Everything else
                // is read from the injection objects at creation time, including the container's
                // cached `bagEventsAnalytics`.
                BagSharedViewModel(
                    walletSharedViewModel = walletSharedViewModel,
                    localContentUseCase = UseCasesInjection.amsKeyValueLocalContentUseCase,
                    myBagUseCase = UseCasesInjection.myBagUseCase,
                    signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                    getSavingCalculatorUseCase = UseCasesInjection.getSavingCalculatorUseCase,
                    leanFavoritesPreferenceUseCase = UseCasesInjection.leanFavoritesPreferenceUseCase,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    getShoppingCartRecommendationsUseCase = UseCasesInjection.getShoppingCartRecommendationsUseCase,
                    myBagEstimatedTotalPreferenceUseCase = UseCasesInjection.myBagEstimatedTotalPreferenceUseCase,
                    modifyCartItemUseCase = UseCasesInjection.modifyCartItemUseCase,
                    amountForPointsToDollarUseCase = UseCasesInjection.amountForPointsToDollarUseCase,
                    pointsConversionUseCase = UseCasesInjection.pointsConversionUseCase,
                    paypalBagButtonUseCase = UseCasesInjection.paypalBagButtonUseCase,
                    addToCartUseCase = UseCasesInjection.addToCartUseCase,
                    cardAcquisitionAmsUseCase = UseCasesInjection.cardAcquisitionAmsUseCase,
                    getCardMemberExclusiveItemsUseCase = UseCasesInjection.getCardMemberExclusiveItemsUseCase,
                    cardMemberExclusiveItemsBannerStateUseCase = UseCasesInjection.cardMemberExclusiveItemsBannerStateUseCase,
                    outOfStockBannerStateUseCase = UseCasesInjection.outOfStockBannerStateUseCase,
                    multiTenderOffersUseCase = UseCasesInjection.multiTenderOffersUseCase,
                    walletFeatureFlagsHelper = FrameworkInjection.walletFeatureFlagHelper,
                    featureFlagHelper = FrameworkInjection.featureFlagHelper,
                    bagFeatureFlagsHelper = FrameworkInjection.bagFeatureFlagsHelper,
                    appContainer = BaseInjection.appContainer,
                    newRelicClient = FrameworkInjection.newRelicClient,
                    myBagUiMapperMessageProvider = MappersInjection.myBagUiMapperMessageProvider,
                    sharedCartDataMapper = sharedCartDataMapper,
                    cardPromoUIMapper = cardPromoUiMapper,
                    redeemingStatusMessageUiMapper = MappersInjection.redeemingStatusMessageUiMapper,
                    cardApplyDataHelper = WrapperInjection.cardApplyDataHelper,
                    bagEventsAnalytics = bagEventsAnalytics,
                    personalizationPreferences = FrameworkInjection.personalizationPreferences,
                    mergeBagUserBagInteractionUseCase = FrameworkInjection.mergeBagUserBagInteractionUseCase,
                    productRecommendationFeatureFlagHelper = FrameworkInjection.productRecommendationFeatureFlagHelper,
                    sharedFeatureFlagsHelper = FrameworkInjection.sharedFeatureFlagsHelper,
                    productReviewSnippetUseCase = UseCasesInjection.productReviewSnippetUseCase,
                    cardWithBeltatoUseCase = UseCasesInjection.cartWithBeltatoUseCase
                )
            }
        }
    }

    /**
     * Built once at construction. The lambda supplies the third-party payment use case, the Klarna
     * return-URL provider and the error and merchant-data mappers when the ViewModel is created.
     */
    val thirdPartyPaymentsViewModelFactory: ViewModelProvider.Factory = initThirdPartyPaymentsViewModelFactory()

    private fun initThirdPartyPaymentsViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            addInitializer(ThirdPartyPaymentsViewModel::class) {
                ThirdPartyPaymentsViewModel(
                    thirdPartyPaymentsUseCase = UseCasesInjection.thirdPartyPaymentsUseCase,
                    klarnaReturnUrlProvider = WrapperInjection.klarnaReturnUrlProvider,
                    newRelicClient = FrameworkInjection.newRelicClient,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    brandUseCase = UseCasesInjection.brandUseCase,
                    thirdPartyPaymentsErrorsUiMapper = MappersInjection.thirdPartyPaymentsErrorsUiMapper,
                    analyticsService = FrameworkInjection.analyticsService,
                    klarnaExtraMerchantDataMapper = MappersInjection.klarnaExtraMerchantDataMapper
                )
            }
        }
    }

    /**
     * Forwards the optional savings-calculator callback to the mapper builder in
     * `MappersInjection`. A null callback is passed through as null. Nothing is cached in this
     * container.
     */
    internal fun getMyBagUiMapperNorthStar(savingsCalculatorCallback: ((String) -> Unit)?): MyBagUiMapperNorthStar =
        MappersInjection.initMyBagUiMapperNorthStar(savingsCalculatorCallback)

    /**
     * Returns the mapper held by `MappersInjection` as-is. Clearing this container has no effect
     * on it.
     */
    fun getMyBagUiMapperTenderShiftRewardsNorthStar(): MyBagUiMapperTenderShiftRewardsNorthStar =
        MappersInjection.myBagUiMapperTenderShiftRewardsNorthStar

    /**
     * Returns the mapper held by `MappersInjection` as-is. Like the rewards mapper above, it is
     * not part of the cache that `onDestroyInstances` empties.
     */
    fun getMyBagUiMapperTenderShiftOrderSummaryNorthStar(): MyBagUiMapperTenderShiftOrderSummaryNorthStar =
        MappersInjection.myBagUiMapperTenderShiftOrderSummaryNorthStar


    /**
     * Empties every lazily built cache so the next read of each public property builds a new
     * instance. ViewModels created earlier keep the objects they were given. Factory properties
     * and `currentBrand` are left untouched.
     */
    override fun onDestroyInstances() {
        _encryptionHelper = null
        _sessionEventsAnalytics = null
        _bagEventsAnalytics = null
        _shopEventsAnalytics = null
        _bagNorthStarAnalyticsManager = null
        _bagSnackbarManager = null
        _bannerManager = null

        // Runs the base container's own teardown after this container's caches have been cleared.
        super.onDestroyInstances()
    }

    /**
     * Each lazy class follows one pattern. It reads the backing field through the property
     * reference, returns the value if it is non-null, and otherwise builds a new object, stores it
     * and returns it.
     */
    private class EncryptionHelperLazy(
        private val backingField: KMutableProperty0<EncryptionHelper?>
    ): ReadOnlyProperty<Any?, EncryptionHelper> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): EncryptionHelper {
            // For example, on the first read the field is null, so a helper is built and stored.
            // On a second read the field holds that helper, so it is returned without building.
            // After `onDestroyInstances` sets the field to null, the next read builds again.
            return backingField.get() ?: EncryptionHelper(BaseInjection.applicationContext).also {
                backingField.set(it)
            }
        }
    }

    private class SessionEventsAnalyticsLazy(
        private val backingField: KMutableProperty0<SessionEventsAnalytics?>
    ): ReadOnlyProperty<Any?, SessionEventsAnalytics> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SessionEventsAnalytics {
            // The analytics service is read from `FrameworkInjection` only when a new instance is
            // built. A cached instance keeps the service it was built with.
            return backingField.get() ?: SessionEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
                backingField.set(it)
            }
        }
    }

    private class BagEventsAnalyticsLazy(
        private val backingField: KMutableProperty0<BagEventsAnalytics?>
    ): ReadOnlyProperty<Any?, BagEventsAnalytics> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): BagEventsAnalytics {
            // Built with `FrameworkInjection.analyticsService` at the time of the first read. The
            // instance is stored back into `_bagEventsAnalytics` through the property reference.
            return backingField.get() ?: BagEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
                backingField.set(it)
            }
        }
    }

    private class ShopEventsAnalyticsLazy(
        private val backingField: KMutableProperty0<ShopEventsAnalytics?>
    ): ReadOnlyProperty<Any?, ShopEventsAnalytics> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): ShopEventsAnalytics {
            // The same build-once-then-return pattern, storing into `_shopEventsAnalytics`.
            return backingField.get() ?: ShopEventsAnalyticsImpl(FrameworkInjection.analyticsService).also {
                backingField.set(it)
            }
        }
    }

    /**
     * Typed to `BagContainer` rather than `Any?` because building the manager needs `thisRef` to
     * reach the container's other cached analytics properties.
     */
    private class BagNorthStarAnalyticsManagerLazy(
        private val backingField: KMutableProperty0<BagNorthStarAnalyticsManager?>
    ): ReadOnlyProperty<BagContainer, BagNorthStarAnalyticsManager> {
        override fun getValue(thisRef: BagContainer, property: KProperty<*>): BagNorthStarAnalyticsManager {
            // Reading `thisRef.bagEventsAnalytics` and `thisRef.shopEventsAnalytics` runs their
            // own delegates. Those two are created and cached first if absent, so the manager and
            // the direct users of those properties hold the same objects.
            return backingField.get() ?: BagNorthStarAnalyticsManager(
                FrameworkInjection.bagFeatureFlagsHelper,
                thisRef.bagEventsAnalytics,
                thisRef.shopEventsAnalytics,
                WrapperInjection.bagAnalyticsProductSourceHelper
            ).also {
                backingField.set(it)
            }
        }
    }

    private class BagSnackbarManagerLazy(
        private val backingField: KMutableProperty0<BagSnackbarManager?>
    ): ReadOnlyProperty<Any?, BagSnackbarManager> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): BagSnackbarManager {
            // Needs no dependencies. The stored instance is what every NorthStar ViewModel created
            // afterwards receives.
            return backingField.get() ?: BagSnackbarManager().also {
                backingField.set(it)
            }
        }
    }

    private class BannerManagerLazy(
        private val backingField: KMutableProperty0<BannerManager?>
    ): ReadOnlyProperty<Any?, BannerManager> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): BannerManager {
            // The use cases and mappers are read from the injection objects only when a new
            // manager is built. A cached manager keeps the references it was built with until
            // `onDestroyInstances` clears it.
            return backingField.get() ?: BannerManager(
                cardMemberExclusiveItemsBannerStateUseCase = UseCasesInjection.cardMemberExclusiveItemsBannerStateUseCase,
                outOfStockBannerStateUseCase = UseCasesInjection.outOfStockBannerStateUseCase,
                myBagUiMapperMessageProvider = MappersInjection.myBagUiMapperMessageProvider,
                bannerUIMapper = MappersInjection.bannerUIMapper,
                getCartMessagesUseCase = UseCasesInjection.getCartMessagesUseCase
            ).also {
                backingField.set(it)
            }
        }
    }
}
