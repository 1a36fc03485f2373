/*
 * Builds and caches the app's shared data sources and API clients, and lets all of them be dropped
 * and rebuilt together. Each entry in the companion has three parts: a private nullable field, a
 * resettableLazy holder whose initializer returns that field or builds, stores and returns a new
 * instance, and a public property delegated to the holder. Instances are assembled from AppGraph
 * (context, configured Retrofit clients, environment, brand and UUID providers), ServiceLocator
 * (auth settings, Gson, market code), ApiEndpoints and BrandConfig, and the database-backed
 * sources get the database through its own holder. reset() nulls the fields and then calls the
 * parent reset, so the next read of each property builds a fresh instance. AppGraph must be
 * populated before the first read of any property that draws on it.
 */
package app.core2

import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import address.places.AddressApi
import address.places.AddressServiceImpl
import app.account.AccountDataSourceImpl
import app.account.LocalAccountDataSource
import app.cymetro.AccountSecurityRemoteDevicesDataSource
import app.auth3.AccessTokenProvider
import app.myorders2.MyOrdersRepositoryImpl
import app.myorders2.MyOrdersService
import app.otp.reset.OtpResetPasswordDataSource
import app.payment2.PaymentMethodsDataSource
import app.profile.session.SessionIdProvider
import app.recommendations.RecommendationsApi
import app.recommendations.RecommendationsClient
import app.reviews2.ReviewsRepository
import app.store.StoreMapper
import auth2.AuthStatusProvider
import basket.BasketApiImpl
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.PowerReviewDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.FeedbackUrlDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import content.ContentDataSource
import content.ContentPageDataSource
import devices.AccountSecurityRemoteApi
import devices.AccountSecurityRemoteDevicesDataSourceImpl
import emaillookup.EmailLookupDataSource
import app.emaillookup.EmailLookupApi
import app.emaillookup.EmailLookupCall
import featured.remote.FeaturedApi
import featured.remote.FeaturedDataSourceImpl
import featured4.FeaturedDataSource
import feedback.FeedbackDataSource
import gateway.PowerReviewWriteApi
import gateway.RecommendationsService
import evnodor.HeadlessShippingAddressApi
import evnodor.HeadlessShippingAddressDataSource
import passwordreset.OtpPasswordResetRepository
import passwordreset.OtpResetPasswordService
import passwordreset.OtpValidateAndResetPasswordService
import paymentmethods.PaymentMethodsApi
import paymentmethods.PaymentMethodsRepository
import personalization.PersonalizationDataSource
import app.featureflags.PersonalizationApi
import app.featureflags.PersonalizationDataSourceImpl
import powerreview.PowerReviewApi
import productapi.BasketApi
import productapi.BasketApiService
import recoverpassword.RecoverPasswordDataSource
import recoverpassword.remote.RecoverPasswordApi
import recoverpassword.remote.RecoverPasswordRepository
import registeraccount.RegisterAccountDataSource
import account.register.RegisterAccountRepository
import account.register.RegisterAccountService
import store.StoreLocalDataSource
import store.StoreRemoteDataSource
import token.GetAccessTokenUseCase
import usecase.AccountUseCase
import valuecenter.ValueCenterFlagStateDataSource
import app.checkout.payment.VaultEntriesRemoteDataSource
import app.checkout.payment.VaultEntriesService
import wallet4.WalletPreferences

/**
 * A Lazy that runs its initializer, under its own lock, on every read. The holders below return
 * their backing field when it is set and otherwise build an instance and store it there, so each
 * is built once and again on the first read after reset() clears its field.
 */
internal fun <T> resettableLazy(initializer: () -> T): Lazy<T> = object : Lazy<T> {
    // The lock is this Lazy object, so holders never block one another, but every read of a
    // property pays for the lock plus the null check on its backing field.
    override val value: T get() = synchronized(this) { initializer() }
    // Returns true unconditionally; whether an instance exists is tracked by each holder's backing
    // field, not by this object.
    override fun isInitialized() = true
}

/**
 * Companion-held, process-wide instances that are built on first use. Each one pairs a nullable
 * backing field with a resettableLazy, and that Lazy is what the public property delegates to. It
 * is synchronized, so concurrent first reads build only one instance.
 */
abstract class Services : ApiEndpoints() {
    /**
     * Members of the companion are shared by the whole process, so reset() on any Services
     * instance clears the same fields for every caller.
     */
    companion object {
        /**
         * Set only by databaseInitializer and cleared only by reset(); the other holders reach the
         * database through the database property, never through this field.
         */
        private var _database: VelmedexDatabase? = null
        /**
         * The backing field is consulted on every access, so after reset() the next access opens
         * the database again. That access reads the context from AppGraph, so AppGraph must have
         * a context before anything that touches the database.
         */
        val databaseInitializer = resettableLazy {
            _database ?: VelmedexDatabase.getInstance(AppGraph.requireContext()).also {
                _database = it
            }
        }
        /**
         * Each read of this property calls databaseInitializer.value, so it takes that holder's
         * lock and returns the cached database while the field is set.
         */
        val database: VelmedexDatabase by databaseInitializer

        private var _storeLocalDataSource: StoreLocalDataSource? = null
        /**
         * Reading database here takes the database holder's lock inside this holder's lock, and
         * may open the database on the first read. The built source keeps the database instance it
         * was given until reset() clears this field as well.
         */
        val storeLocalDataSourceInitializer = resettableLazy {
            _storeLocalDataSource ?: StoreLocalDataSourceImpl(
                database,
                StoreMapper()
            ).also {
                _storeLocalDataSource = it
            }
        }
        val storeLocalDataSource: StoreLocalDataSource by storeLocalDataSourceInitializer

        private var _storeRemoteDataSource: StoreRemoteDataSource? = null
        val storeRemoteDataSourceInitializer = resettableLazy {
            _storeRemoteDataSource
                ?: StoreRemoteDataSourceImpl(AppGraph.config.apiRetrofit().create(StoreService::class.java)).also {
                    _storeRemoteDataSource = it
                }
        }
        val storeRemoteDataSource: StoreRemoteDataSource by storeRemoteDataSourceInitializer

        private var _powerReviewDataSource: ReviewsRepository? = null
        val powerReviewDataSourceInitializer = resettableLazy {
            // Takes two separate Retrofit clients, one for the read API and one for the write API,
            // and the environment manager and brand manager from AppGraph at build time.
            _powerReviewDataSource ?: PowerReviewDataSourceImpl(
                AppGraph.config.powerReviewRetrofit().create(PowerReviewApi::class.java),
                AppGraph.config.powerReviewWriteRetrofit().create(PowerReviewWriteApi::class.java),
                AppGraph.requireEnvironmentManager(),
                AppGraph.requireBrandManager()
            ).also {
                _powerReviewDataSource =
                    it
            }
        }
        val powerReviewDataSource: ReviewsRepository by powerReviewDataSourceInitializer

        private var _cartDataSource: LocalAccountDataSource? = null
        val cartDataSourceInitializer = resettableLazy {
            // Backed by the same database holder and AccountMapper pairing that the
            // personalization source builds for itself, but this instance is separate from that
            // one.
            _cartDataSource ?: AccountLocalDataSourceImpl(
                database,
                AccountMapper()
            ).also {
                _cartDataSource = it
            }
        }
        val cartDataSource: LocalAccountDataSource by cartDataSourceInitializer

        private var _chatDataSource: PersonalizationDataSource? = null
        val chatDataSourceInitializer = resettableLazy {
            // The access token, session id and shopper id are passed as functions that the source
            // calls on each request, so a login, logout or token refresh afterwards reaches this
            // instance; the brand code and market code are evaluated once, when this source is
            // first read. A missing session id or shopper id becomes an empty string rather than
            // null. The account chain builds its own AccountLocalDataSourceImpl over the same
            // database instead of reusing cartDataSource.
            _chatDataSource ?: PersonalizationDataSourceImpl(
                AppGraph.config.apiRetrofit().create(PersonalizationApi::class.java),
                { GetAccessTokenUseCase(AccessTokenProvider(ServiceLocator.getGson())).getAccessToken() },
                AccountUseCase(
                    AccountDataSourceImpl(
                        AccountLocalDataSourceImpl(
                            database, AccountMapper()
                        )
                    ),
                    SessionIdProvider(ServiceLocator.getAuthSettings())
                ),
                { ServiceLocator.getAuthSettings().getSessionId() ?: "" },
                { ServiceLocator.getAuthSettings().getShopperId() ?: "" },
                AppGraph.requireBrandManager().brandCode,
                ServiceLocator.getMarketCode()

            ).also {
                // Only the outer PersonalizationDataSourceImpl is cached here; the AccountUseCase
                // and account data sources built inside it are reachable only through it.
                _chatDataSource = it
            }
        }
        val chatDataSource: PersonalizationDataSource by chatDataSourceInitializer

        private var _brandDataSource: FeaturedDataSource? = null
        val brandDataSourceInitializer = resettableLazy {
            // The environment name and brand name are read once, at build time, so a later
            // environment or brand change reaches this source only after reset().
            _brandDataSource ?: FeaturedDataSourceImpl(
                AppGraph.config.featuredRetrofit().create(FeaturedApi::class.java),
                AppGraph.requireEnvironmentManager().currentEnvironmentName(),
                AppGraph.requireBrandManager().brandName
            ).also {
                _brandDataSource = it
            }
        }
        val brandDataSource: FeaturedDataSource by brandDataSourceInitializer

        private var _recommendationsApi: RecommendationsApi? = null
        val storeDataSourceInitializer = resettableLazy {
            // The brand slug comes from BrandConfig's default rather than from AppGraph's brand
            // manager. The auth settings object itself is passed in, not values read from it.
            _recommendationsApi ?: RecommendationsClient(
                AppGraph.config.recommendationsRetrofit().create(
                    RecommendationsService::class.java
                ), ServiceLocator.getAuthSettings(),
                AppGraph.requireUuidProvider(),
                BrandConfig.getDefault().brandSlug
            ).also {
                _recommendationsApi = it
            }
        }
        val storeDataSource: RecommendationsApi by storeDataSourceInitializer

        private var _basketApi: BasketApi? = null
        val paymentSessionDataSourceInitializer = resettableLazy {
            // Receives the auth settings object together with a BasketApiService built from the
            // shared API Retrofit client.
            _basketApi ?: BasketApiImpl(AppGraph.config.apiRetrofit().create(BasketApiService::class.java), ServiceLocator.getAuthSettings()).also {
                _basketApi = it
            }
        }
        val paymentSessionDataSource: BasketApi by paymentSessionDataSourceInitializer

        private var _accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource? =
            null
        // Internal production builds talk to the internal endpoints
        val bagDataSourceInitializer = resettableLazy {
            // The environment name must match exactly. Either branch picks the Retrofit client
            // only when it builds the source, which is kept in the field until reset().
            if (AppGraph.config.environment().environmentName() == "Production-Internal") {
                // The null check sits inside each branch, so the environment name is compared on
                // every read, but once an instance is stored either branch returns it unchanged.
                _accountSecurityRemoteDevicesDataSource
                    ?: AccountSecurityRemoteDevicesDataSourceImpl(ApiEndpoints.internalRetrofit().create(
                        AccountSecurityRemoteApi::class.java)
                    ).also { _accountSecurityRemoteDevicesDataSource = it }
            } else {
                _accountSecurityRemoteDevicesDataSource
                    ?: AccountSecurityRemoteDevicesDataSourceImpl(ApiEndpoints.defaultRetrofit().create(
                        AccountSecurityRemoteApi::class.java)
                    ).also { _accountSecurityRemoteDevicesDataSource = it }
            }
        }
        val bagDataSource: AccountSecurityRemoteDevicesDataSource by bagDataSourceInitializer

        private var _feedBackDataSource: FeedbackDataSource? = null
        val feedbackUrlDataSourceInitializer = resettableLazy {
            // Only the brand manager is passed in, and it is fetched from AppGraph when this
            // source is first built.
            _feedBackDataSource ?: FeedbackUrlDataSourceImpl(
                AppGraph.requireBrandManager()
            ).also {
                _feedBackDataSource = it
            }
        }
        val feedbackUrlDataSource: FeedbackDataSource by feedbackUrlDataSourceInitializer

        private var _valueCenterFlagDataSource: WalletPreferences? = null
        val valueCenterFlagDataSourceInitializer = resettableLazy {
            // Built from the application context, and exposed under the WalletPreferences type
            // rather than under its own class.
            _valueCenterFlagDataSource ?: ValueCenterFlagStateDataSource(
                AppGraph.requireContext()
            ).also {
                _valueCenterFlagDataSource = it
            }
        }
        val valueCenterFlagDataSource: WalletPreferences by valueCenterFlagDataSourceInitializer

        private var _authStatusProvider: AuthStatusProvider? = null


        private var _registerAccountDataSource: RegisterAccountDataSource? = null
        val registerAccountDataSourceInitializer = resettableLazy {
            // Like the payment, email lookup, vault, password recovery, orders and address holders
            // below, this one only wraps a Retrofit service built from the shared API client.
            _registerAccountDataSource ?: RegisterAccountRepository(
                AppGraph.config.apiRetrofit().create(RegisterAccountService::class.java)
            ).also {
                _registerAccountDataSource = it
            }
        }
        val registerAccountDataSource: RegisterAccountDataSource by registerAccountDataSourceInitializer

        private var _paymentMethodsDataSource: PaymentMethodsDataSource? = null
        val paymentMethodsDataSourceInitializer = resettableLazy {
            // Stores a PaymentMethodsRepository in a field typed as PaymentMethodsDataSource, so
            // callers see only that interface.
            _paymentMethodsDataSource ?: PaymentMethodsRepository(
                AppGraph.config.apiRetrofit().create(PaymentMethodsApi::class.java)
            ).also {
                _paymentMethodsDataSource = it
            }
        }
        val paymentMethodsDataSource: PaymentMethodsDataSource by paymentMethodsDataSourceInitializer

        private var _emailLookupDataSource: EmailLookupDataSource? = null
        val emailLookupDataSourceInitializer = resettableLazy {
            // EmailLookupCall is what gets stored, under the EmailLookupDataSource type.
            _emailLookupDataSource ?: EmailLookupCall(
                AppGraph.config.apiRetrofit().create(EmailLookupApi::class.java)
            ).also {
                _emailLookupDataSource = it
            }
        }
        val emailLookupDataSource: EmailLookupDataSource by emailLookupDataSourceInitializer

        private var _vaultEntriesDataSource: VaultEntriesDataSource? = null
        val vaultEntriesDataSourceInitializer = resettableLazy {
            // The vault entries source uses the shared API client, not the ApiEndpoints clients
            // that the device and OTP holders use.
            _vaultEntriesDataSource ?: VaultEntriesRemoteDataSource(
                AppGraph.config.apiRetrofit().create(VaultEntriesService::class.java)
            ).also {
                _vaultEntriesDataSource = it
            }
        }
        val vaultEntriesDataSource: VaultEntriesDataSource by vaultEntriesDataSourceInitializer

        private var _otpResetPasswordDataSource: OtpResetPasswordDataSource? = null
        val otpResetPasswordDataSourceInitializer = resettableLazy {
            // The two services come from different clients: the reset request goes through
            // ApiEndpoints' default Retrofit, while validate-and-reset goes through AppGraph's API
            // Retrofit.
            _otpResetPasswordDataSource ?: OtpPasswordResetRepository(
                ApiEndpoints.defaultRetrofit().create(OtpResetPasswordService::class.java),
                AppGraph.config.apiRetrofit().create(OtpValidateAndResetPasswordService::class.java)
            ).also {
                _otpResetPasswordDataSource = it
            }
        }
        val otpResetPasswordDataSource: OtpResetPasswordDataSource by otpResetPasswordDataSourceInitializer

        private var _recoverPasswordDataSource: RecoverPasswordDataSource? = null
        val recoverPasswordDataSourceInitializer = resettableLazy {
            _recoverPasswordDataSource ?: RecoverPasswordRepository(
                AppGraph.config.apiRetrofit().create(RecoverPasswordApi::class.java)
            ).also {
                _recoverPasswordDataSource = it
            }
        }
        val recoverPasswordDataSource: RecoverPasswordDataSource by recoverPasswordDataSourceInitializer

        private var _myOrderDataSourceImpl: MyOrdersRepositoryImpl? = null
        val myOrdersDataSourceInitializer = resettableLazy {
            // Exposed as the concrete MyOrdersRepositoryImpl type rather than as an interface, as
            // are the address and headless shipping holders below.
            _myOrderDataSourceImpl ?: MyOrdersRepositoryImpl(
                AppGraph.config.apiRetrofit().create(MyOrdersService::class.java)
            ).also { _myOrderDataSourceImpl = it }
        }
        val myOrdersDataSource: MyOrdersRepositoryImpl by myOrdersDataSourceInitializer

        private var _addressDataSourceImpl: AddressServiceImpl? = null
        val addressDataSourceInitializer = resettableLazy {
            _addressDataSourceImpl ?: AddressServiceImpl(
                AppGraph.config.apiRetrofit().create(AddressApi::class.java)
            ).also { _addressDataSourceImpl = it }
        }
        val addressDataSource: AddressServiceImpl by addressDataSourceInitializer

        private var _headlessShippingAddressDataSourceImpl: HeadlessShippingAddressDataSource? = null
        val headlessShippingAddressDataSourceInitializer = resettableLazy {
            // The field, the holder and the property all use the concrete
            // HeadlessShippingAddressDataSource class.
            _headlessShippingAddressDataSourceImpl ?: HeadlessShippingAddressDataSource(
                AppGraph.config.apiRetrofit().create(HeadlessShippingAddressApi::class.java)
            ).also { _headlessShippingAddressDataSourceImpl = it }
        }
        val headlessShippingAddressDataSource: HeadlessShippingAddressDataSource by headlessShippingAddressDataSourceInitializer

        private var _contentPageDataSource: ContentPageDataSource? = null
        val contentPageDataSourceInitializer = resettableLazy {
            // Takes no dependencies, so a rebuild after reset() differs from the old instance only
            // in identity and in whatever state it holds.
            _contentPageDataSource ?: ContentPageDataSource().also { _contentPageDataSource = it }
        }
        val contentPageDataSource: ContentPageDataSource by contentPageDataSourceInitializer

        private var _contentDataSource: ContentDataSource? = null
        val contentDataSourceInitializer = resettableLazy {
            // The brand comes from BrandConfig's default, and the Resources object is taken from
            // the AppGraph context when this source is built.
            _contentDataSource ?: ContentDataSource(
                BrandConfig.getDefault().brand,
                AppGraph.requireContext().resources
            ).also { _contentDataSource = it }
        }
        val contentDataSource: ContentDataSource by contentDataSourceInitializer
    }

    /**
     * Clears the backing fields first and then lets ApiEndpoints reset its own state. The holders
     * above read their fields, so each builds a new instance on its next read.
     */
    override fun reset() {
        // The previous database instance is dropped here but not closed. Instances that callers
        // already hold keep pointing at whatever they were built with.
        _database = null
        _storeLocalDataSource = null
        _storeRemoteDataSource = null
        _powerReviewDataSource = null
        _cartDataSource = null
        _chatDataSource = null
        _brandDataSource = null
        _recommendationsApi = null
        _basketApi = null
        _accountSecurityRemoteDevicesDataSource = null
        _feedBackDataSource = null
        _valueCenterFlagDataSource = null
        _authStatusProvider = null
        _registerAccountDataSource = null
        _paymentMethodsDataSource = null
        _emailLookupDataSource = null
        _vaultEntriesDataSource = null
        _otpResetPasswordDataSource = null
        _recoverPasswordDataSource = null
        _contentPageDataSource = null
        _contentDataSource = null
        _myOrderDataSourceImpl = null
        _addressDataSourceImpl = null
        _headlessShippingAddressDataSourceImpl = null
        // Runs after every field is cleared, so any holder read once reset() returns builds its
        // instance from the state ApiEndpoints has after its own reset.
        super.reset()
    }
}
