/*
 * Builds and hands out single shared instances of repositories and data sources, wiring each from
 * data sources on Services, mappers from MapperRegistry and the context from AppGraph. Each public
 * getter in the companion reads the value of a holder, and that holder returns its private
 * nullable field when set, or else builds the instance and stores it there. reset on any instance
 * nulls those fields, so the next getter call rebuilds, and then calls the parent's reset. Because
 * the fields live in the companion, all instances and all static callers share one set of cached
 * objects. Several field and getter names differ from the types they hold, such as
 * getCartRepository returning a StoreRepository, so follow each holder to see which field it
 * fills.
 */
package app.core2

import accesstoken.AccessTokenRepository
import app.account.AccountLocalDataSourceDelegate
import accountdata.AccountDataSource
import app.cymetro.AccountSecurityRemoteDevicesRepository
import address.ShippingAddressRepository
import address.AddressRepositoryImpl
import addressheadless.HeadlessShippingAddressRepository
import app.auth3.AccessTokenProvider
import app.payment3.VaultEntriesRepository
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesRepositoryImpl
import app.shipping3.ContactSupportRepositoryImpl
import customer.FeedbackRepository
import emaillookup.EmailLookupRepositoryImpl
import email.lookup.EmailLookupRepository
import favorites.FavoritesRepository
import favorites.repository.FavoritesRepositoryImpl
import featured2.FeaturedRepository
import featured4.FeaturedRepositoryImpl
import feedback.FeedbackUrlProviderImpl
import headless.address.HeadlessShippingAddressRepositoryImpl
import app.launchstatus.WelcomeStateRepositoryImpl
import app.cart.mapping.VaultEntryMapper
import myorders.MyOrdersRepository
import myordersdata.MyOrdersRepositoryImpl
import notifications.NotificationRepository
import passwordreset2.OtpResetPasswordRepository
import app.otp.reset.OtpResetPasswordRepositoryImpl
import payment.PaymentMethodsRepository
import app.payment2.PaymentMethodsRepositoryImpl
import personalization.PersonalizationServiceRepository
import personalizationdata.PersonalizationServiceRepositoryImpl
import preferences.PreferenceDataSource
import app.prefs.LeanFavoritesPrefs
import privacy.PrivacyPolicy
import app.productdata.ProductReviewsRepositoryImpl
import app.evralix.ProductRecommendationMapper
import recommendations.ProductRecommendationsRepository
import app.recommendations.RenneMexRepositoryImpl
import recoverpassword.RecoverPasswordRepository
import recoverpassword.RecoverPasswordRepositoryImpl
import register.RegisterAccountRepository
import registeraccount.RegisterAccountRepositoryImpl
import store.PreferencesRepositoryImpl
import store.StoreRepositoryImpl
import search.SearchRepository
import storelocator.StoreRepository
import store.mapping.StoreDtoMapper
import tracking.TrackingHelper
import app.launch.WelcomeStateRepository
import welcomedata.WelcomeStateDataSource

/**
 * The class is abstract and adds only reset; all wiring sits in the companion, so every subclass
 * shares the same cached instances.
 */
abstract class ServiceLocator2: Services() {
    /**
     * This clears the companion's backing fields for every holder except the vault entry mapper,
     * which has no field. Each of those holders builds a new instance on its next call, as noted
     * on the companion.
     */
    override fun reset() {
        // The order of these assignments does not matter, since each only drops a cached reference
        // and nothing is built here. Example: getSearchRepository returns instance A on two calls,
        // this sets searchRepository to null, and the third call builds a new instance B; callers
        // that kept A still hold A.
        sessionStore = null
        cartRepository = null
        bagRepository = null
        loginRepository = null
        analyticsTracker = null
        searchRepository = null
        shippingEstimateRepository = null
        productRepository = null
        storeRepository = null
        notificationRepository = null
        registerAccountRepository = null
        feedbackRepository = null
        emailLookupRepository = null
        paymentMethodsRepository = null
        vaultEntriesRepository = null
        otpResetPasswordRepository = null
        welcomeStateRepository = null
        recoverPasswordRepository = null
        checkoutRepository = null
        myOrdersRepository = null
        addressRepository = null
        headlessShippingAddressRepository = null
        // The parent's reset runs last, after every field here is already null.
        super.reset()
    }

    /**
     * Each holder but the vault entry mapper's is a synchronized resettableLazy, so its
     * initializer runs on every call and returns the nullable field it checks with `?:`; an
     * instance is built only while that field is null, once at first and again after reset.
     */
    companion object {
        /**
         * A plain lazy with no backing field, so reset leaves it untouched: one VaultEntryMapper
         * serves every VaultEntriesRepositoryImpl built, both before and after resets.
         */
        private val vaultEntryMapperLazy = lazy {
            VaultEntryMapper()
        }

        /**
         * Writes sessionStore, which getSessionStore exposes; the reviews repository is built over
         * the PowerReview data source.
         */
        private val productReviewsRepositoryLazy: Lazy<ProductReviewsRepositoryImpl> = resettableLazy {
            sessionStore ?: ProductReviewsRepositoryImpl(Services.getPowerReviewDataSource())
                .also { sessionStore = it }
        }

        /**
         * Writes cartRepository, read through getCartRepository; each build also makes a fresh
         * StoreDtoMapper to go with the remote and local store data sources.
         */
        private val storeRepositoryLazy: Lazy<StoreRepository> = resettableLazy {
            cartRepository ?: StoreRepositoryImpl(
                Services.getStoreRemoteDataSource(),
                Services.getStoreLocalDataSource(),
                StoreDtoMapper()
            ).also { cartRepository = it }
        }

        /**
         * Writes bagRepository for getBagRepository, built over the chat data source.
         */
        private val personalizationRepositoryLazy: Lazy<PersonalizationServiceRepository> = resettableLazy {
            bagRepository ?: PersonalizationServiceRepositoryImpl(Services.getChatDataSource())
                .also { bagRepository = it }
        }

        /**
         * Writes loginRepository for getLoginRepository; each build wraps the tracking client that
         * ServiceLocator returns at that moment in a new TrackingHelper, so a rebuild after reset
         * picks up the client current then.
         */
        private val accessTokenProviderLazy: Lazy<AccessTokenProvider> = resettableLazy {
            loginRepository ?: AccessTokenRepository(TrackingHelper(ServiceLocator.getTrackingClient()))
                .also { loginRepository = it }
        }

        /**
         * Writes analyticsTracker for getAnalyticsTracker, an AccountLocalDataSourceDelegate over
         * the cart data source.
         */
        private val accountDataSourceLazy: Lazy<AccountDataSource> = resettableLazy {
            analyticsTracker
                ?: AccountLocalDataSourceDelegate(Services.getCartDataSource())
                    .also { analyticsTracker = it }
        }

        /**
         * Writes paymentMethodsRepository, built over the payment methods data source.
         */
        private val paymentMethodsRepositoryLazy: Lazy<PaymentMethodsRepository> = resettableLazy {
            paymentMethodsRepository ?: PaymentMethodsRepositoryImpl(Services.getPaymentMethodsDataSource())
                .also { paymentMethodsRepository = it }
        }

        /**
         * Writes vaultEntriesRepository; getLoginBridge supplies the one shared mapper from
         * vaultEntryMapperLazy, so after reset only the repository is rebuilt and the mapper
         * carries over.
         */
        private val vaultEntriesRepositoryLazy: Lazy<VaultEntriesRepository> = resettableLazy {
            vaultEntriesRepository ?: VaultEntriesRepositoryImpl(
                Services.getVaultEntriesDataSource(),
                getLoginBridge()
            ).also { vaultEntriesRepository = it }
        }

        /**
         * Writes otpResetPasswordRepository, built over the OTP reset password data source.
         */
        private val otpResetPasswordRepositoryLazy: Lazy<OtpResetPasswordRepository> = resettableLazy {
            otpResetPasswordRepository ?: OtpResetPasswordRepositoryImpl(
                Services.getOtpResetPasswordDataSource()
            )
                .also { otpResetPasswordRepository = it }
        }

        /**
         * Writes recoverPasswordRepository, built over the recover password data source.
         */
        private val recoverPasswordRepositoryLazy: Lazy<RecoverPasswordRepository> = resettableLazy {
            recoverPasswordRepository
                ?: RecoverPasswordRepositoryImpl(Services.getRecoverPasswordDataSource())
                    .also { recoverPasswordRepository = it }
        }

        /**
         * Writes welcomeStateRepository. The build reads the application context from AppGraph, so
         * a context must be available at the first call and again at the first call after each
         * reset.
         */
        private val welcomeStateRepositoryLazy = resettableLazy {
            welcomeStateRepository ?: WelcomeStateRepositoryImpl(
                WelcomeStateDataSource(
                    AppGraph.requireContext().applicationContext,
                    false
                )
            )
                .also { welcomeStateRepository = it }
        }

        /**
         * Writes addressRepository. This holder and the headless one below both ask MapperRegistry
         * for the shipping address mapper; whether they get one mapper or two depends on
         * MapperRegistry.
         */
        private val addressRepositoryLazy: Lazy<ShippingAddressRepository> = resettableLazy {
            addressRepository ?: AddressRepositoryImpl(
                Services.getAddressDataSource(),
                MapperRegistry.getShippingAddressDataMapper()
            )
                .also { addressRepository = it }
        }

        /**
         * Writes headlessShippingAddressRepository, which is read through
         * getHeadlessShippingAddressRepository.
         */
        private val evnoDorRepositoryLazy: Lazy<HeadlessShippingAddressRepository> = resettableLazy {
            headlessShippingAddressRepository ?: HeadlessShippingAddressRepositoryImpl(
                Services.getHeadlessShippingAddressDataSource(),
                MapperRegistry.getShippingAddressDataMapper()
            )
                .also { headlessShippingAddressRepository = it }
        }

        private val myOrdersRepositoryLazy: Lazy<MyOrdersRepository> = resettableLazy {
            // with(MapperRegistry) makes the two mapper getters resolve on MapperRegistry. The
            // .also is applied to the result of the with block, so the built repository is the
            // value stored in the field.
            myOrdersRepository ?: with(MapperRegistry) {
                MyOrdersRepositoryImpl(
                    Services.getMyOrdersDataSource(),
                    getMyOrderDetailsDataMapper(),
                    getMyOrderTrackingDataMapper()
                )
            }.also { myOrdersRepository = it }
        }

        /**
         * Writes notificationRepository with an AccountSecurityRemoteDevicesRepository over the
         * bag data source; getNotificationRepository returns it typed as a NotificationRepository.
         */
        private val notificationRepositoryLazy: Lazy<NotificationRepository> = resettableLazy {
            notificationRepository ?: AccountSecurityRemoteDevicesRepository(Services.getBagDataSource())
                .also { notificationRepository = it }
        }

        /**
         * Writes checkoutRepository for getCheckoutRepository, built over the content page and
         * content data sources.
         */
        private val contactSupportRepositoryLazy: Lazy<ContactSupportRepositoryImpl> = resettableLazy {
            checkoutRepository ?: ContactSupportRepositoryImpl(
                Services.getContentPageDataSource(),
                Services.getContentDataSource()
            ).also { checkoutRepository = it }
        }

        /**
         * Writes productRepository; getProductRepository returns this FeaturedRepository, built
         * over the brand data source.
         */
        private val featuredRepositoryLazy: Lazy<FeaturedRepository> = resettableLazy {
            productRepository ?: FeaturedRepositoryImpl(Services.getBrandDataSource())
                .also { productRepository = it }
        }

        /**
         * Writes feedbackRepository for getFeedbackRepository with a FeedbackUrlProviderImpl over
         * the feedback URL data source.
         */
        private val urlProviderLazy: Lazy<FeedbackRepository> = resettableLazy {
            feedbackRepository ?: FeedbackUrlProviderImpl(Services.getFeedbackUrlDataSource())
                .also { feedbackRepository = it }
        }

        /**
         * Writes shippingEstimateRepository, read through getShippingEstimateRepository. Each
         * build asks ServiceLocator for the feature flag helper and passes it to a new
         * ProductRecommendationMapper, so the helper present at build time stays in use until the
         * next reset.
         */
        private val renneMexRepositoryLazy = resettableLazy {
            shippingEstimateRepository ?: RenneMexRepositoryImpl(
                Services.getStoreDataSource(),
                Services.getPaymentSessionDataSource(),
                ProductRecommendationMapper(ServiceLocator.requireFeatureFlagHelper())
            ).also { shippingEstimateRepository = it }
        }

        /**
         * Writes storeRepository for getStoreRepository, built on favorites prefs that take the
         * application context.
         */
        private val favoritesRepositoryLazy = resettableLazy {
            storeRepository ?: FavoritesRepositoryImpl(
                LeanFavoritesPrefs(AppGraph.requireContext().applicationContext)
            )
                .also { storeRepository = it }
        }

        /**
         * Writes searchRepository for getSearchRepository. Unlike the welcome and favorites
         * holders, PreferenceDataSource gets AppGraph.requireContext() itself rather than its
         * applicationContext.
         */
        private val searchRepositoryLazy: Lazy<SearchRepository> = resettableLazy {
            searchRepository ?: PreferencesRepositoryImpl(
                PreferenceDataSource(AppGraph.requireContext()),
                PrivacyPolicy()
            )
                .also { searchRepository = it }
        }

        /**
         * Writes emailLookupRepository, built over the email lookup data source.
         */
        private val emailLookupRepositoryLazy: Lazy<EmailLookupRepository> = resettableLazy {
            emailLookupRepository
                ?: EmailLookupRepositoryImpl(Services.getEmailLookupDataSource())
                    .also { emailLookupRepository = it }
        }

        /**
         * Writes registerAccountRepository, read through getRegisterAccountRepository.
         */
        private val accountRepositoryLazy: Lazy<RegisterAccountRepository> = resettableLazy {
            registerAccountRepository
                ?: RegisterAccountRepositoryImpl(Services.getRegisterAccountDataSource())
                    .also { registerAccountRepository = it }
        }

        /**
         * Null until getSessionStore is first called, and again after each reset; only
         * productReviewsRepositoryLazy and reset write it.
         */
        private var sessionStore: ProductReviewsRepositoryImpl? = null
        fun getSessionStore(): ProductReviewsRepositoryImpl = productReviewsRepositoryLazy.value

        private var cartRepository: StoreRepository? = null
        fun getCartRepository(): StoreRepository = storeRepositoryLazy.value

        private var bagRepository: PersonalizationServiceRepository? = null
        fun getBagRepository(): PersonalizationServiceRepository = personalizationRepositoryLazy.value

        private var loginRepository: AccessTokenProvider? = null
        fun getLoginRepository(): AccessTokenProvider = accessTokenProviderLazy.value

        /**
         * Private and backed by the plain lazy, so it returns the same mapper for the whole life
         * of the companion, regardless of reset.
         */
        private fun getLoginBridge(): VaultEntryMapper = vaultEntryMapperLazy.value

        private var analyticsTracker: AccountDataSource? = null
        fun getAnalyticsTracker(): AccountDataSource = accountDataSourceLazy.value

        private var paymentMethodsRepository: PaymentMethodsRepository? = null
        fun getPaymentMethodsRepository(): PaymentMethodsRepository = paymentMethodsRepositoryLazy.value

        private var vaultEntriesRepository: VaultEntriesRepository? = null
        fun getVaultEntriesRepository(): VaultEntriesRepository = vaultEntriesRepositoryLazy.value

        private var otpResetPasswordRepository: OtpResetPasswordRepository? = null
        fun getOtpResetPasswordRepository(): OtpResetPasswordRepository =
            otpResetPasswordRepositoryLazy.value

        private var welcomeStateRepository: WelcomeStateRepository? = null
        fun getWelcomeStateRepository(): WelcomeStateRepository = welcomeStateRepositoryLazy.value

        private var recoverPasswordRepository: RecoverPasswordRepository? = null
        fun getRecoverPasswordRepository(): RecoverPasswordRepository =
            recoverPasswordRepositoryLazy.value

        /**
         * Typed as the concrete ContactSupportRepositoryImpl rather than an interface, so
         * getCheckoutRepository exposes that class to its callers.
         */
        private var checkoutRepository: ContactSupportRepositoryImpl? = null
        fun getCheckoutRepository(): ContactSupportRepositoryImpl = contactSupportRepositoryLazy.value

        private var myOrdersRepository: MyOrdersRepository? = null
        fun getMyOrdersRepository(): MyOrdersRepository = myOrdersRepositoryLazy.value

        private var addressRepository: ShippingAddressRepository? = null
        fun getAddressRepository(): ShippingAddressRepository = addressRepositoryLazy.value

        private var headlessShippingAddressRepository: HeadlessShippingAddressRepository? = null
        fun getHeadlessShippingAddressRepository(): HeadlessShippingAddressRepository =
            evnoDorRepositoryLazy.value

        private var registerAccountRepository: RegisterAccountRepository? = null
        fun getRegisterAccountRepository(): RegisterAccountRepository = accountRepositoryLazy.value

        private var emailLookupRepository: EmailLookupRepository? = null
        fun getEmailLookupRepository(): EmailLookupRepository = emailLookupRepositoryLazy.value

        private var feedbackRepository: FeedbackRepository? = null
        fun getFeedbackRepository(): FeedbackRepository = urlProviderLazy.value

        private var productRepository: FeaturedRepository? = null
        fun getProductRepository(): FeaturedRepository = featuredRepositoryLazy.value

        private var notificationRepository: NotificationRepository? = null
        fun getNotificationRepository(): NotificationRepository = notificationRepositoryLazy.value

        private var storeRepository: FavoritesRepository? = null
        fun getStoreRepository(): FavoritesRepository = favoritesRepositoryLazy.value

        private var searchRepository: SearchRepository? = null
        fun getSearchRepository(): SearchRepository = searchRepositoryLazy.value

        /**
         * Holds the ProductRecommendationsRepository that renneMexRepositoryLazy builds. The field
         * and its getter keep their shipping estimate names.
         */
        private var shippingEstimateRepository: ProductRecommendationsRepository? = null
        fun getShippingEstimateRepository(): ProductRecommendationsRepository =
            renneMexRepositoryLazy.value
    }
}
