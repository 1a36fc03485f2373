/*
 * Provides lazily built, process-wide use cases, data sources and a URL signer on top of
 * ServiceLocator2, all held in the companion object rather than in instances. Most properties use
 * a synchronized getter: it returns the cached field, or builds the object from dependencies read
 * from ServiceLocator2, ServiceLocator1, ServiceLocator or BaseServiceLocator and stores it.
 * reset() nulls most of those fields and then calls the parent's reset, so the next read of a
 * cleared property rebuilds it. Three properties use by lazy instead, and their delegates keep the
 * first value regardless of the backing fields. Objects handed out before a reset keep the
 * dependencies they were built with.
 */
package app.core2

import com.valvirex.velmedex.framework.room.VelmedexDatabase
import dj.CustomerServiceContactUseCase
import dj.FeatureFlagRepository
import myorders.MyOrdersUseCase
import customerservice.FeedbackUrlUseCase
import app.auth3.LocalAccessTokenUseCase
import authstate.ValueCenterFlagUseCase
import payment.AddPaymentMethodUseCase
import app.payment3.CreditCardVaultEntriesUseCase
import app.wallet2.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import cart.header.GetAuthenticationStatusUseCase
import account.RegisterAccountUseCase
import email.lookup.EmailLookupUseCase
import passwordreset2.OtpResetPasswordUseCase
import app.launch.WelcomeStateUseCase
import nj.RecoverPasswordUseCase
import shipping.address.GetShippingAddressesUseCase
import app.pdp.data.ReviewSnippetSource
import app.pdp.data.ReviewPaginationSource
import app.pdp.data.ReviewListSource
import app.modelsize.ModelSizePreferenceUseCase
import cyralix.GetModelSizesUseCase
import cyralix.ModelSizePreferenceRepositoryImpl
import cyralix.ModelSizeRepositoryImpl
import wk.ModelSizeService
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import vm.AmsKeyValueContentMapper
import fe.PointsRepository
import app.signing.AmsUrlSigner
import app.signing.AmsSecretKeyProvider
import app.prefs.DatePrefs
import storelocator.StoreUseCase
import personalization.PersonalizationServiceUseCase
import featured2.FeaturedUseCase
import nl.OrderHistoryUseCase
import cj.GiftCardUseCase
import favorites.FavoritesInteractor
import ni.CartItemsUseCase
import fh.ProductDetailRepository
import app.profile.session.SessionIdProvider
import ui.AccountUseCase as AccountUseCaseUi

/**
 * The caches live in the companion, so every instance of this class or any subclass sees the same
 * objects; only reset() works through an instance.
 */
abstract class ServiceLocator3 : ServiceLocator2() {

    /**
     * Clearing a field only drops the cached reference. The object is rebuilt on the next read of
     * its getter, using whatever the parent locators return at that moment. Callers that already
     * hold the old object keep using it and its old dependencies.
     */
    override fun reset() {
        _trackingHelper = null
        _authRepository = null
        _sessionTokenStore = null
        _contentCache = null
        _roomDatabaseRepository = null
        _productDetailRepository = null
        _dataStoreAccess = null
        _analyticsSessionSender = null
        _shippingQuoteService = null
        _storeUseCase = null
        _personalizationServiceUseCase = null
        _bagRepository = null
        _orderHistoryUseCase = null
        _giftCardUseCase = null
        _emailSignInUseCase = null
        _cartItemsUseCase = null
        _feedbackUrlUseCase = null
        _localAccessTokenUseCase = null
        _valueCenterFlagUseCase = null
        _walletUseCase = null
        _signedInStatusUseCase = null
        _guestSessionUseCase = null
        _emailLookupUseCase = null
        _registerAccountUseCase = null
        _otpResetPasswordUseCase = null
        _welcomeStateUseCase = null
        _recoverPasswordUseCase = null
        _myOrdersUseCase = null
        _getShippingAddressesUseCase = null
        // The parent's reset runs only after this layer's fields are null, so both layers end up
        // cleared before this method returns.
        super.reset()
    }

    /**
     * synchronized(this) in these getters locks this companion object, so every getter here shares
     * one monitor, and a slow first build blocks all the others until it finishes.
     */
    companion object {

        // Cached instances; each lazy reuses a cached one or creates and caches a new one.
        private var _trackingHelper: ReviewSnippetSource? = null
        private var _authRepository: ModelSizePreferenceUseCase? = null
        private var _sessionTokenStore: GetModelSizesUseCase? = null
        private var _contentCache: CustomerServiceContactUseCase? = null
        private var _roomDatabaseRepository: AmsKeyValueContentUseCase? = null
        private var _productDetailRepository: ProductDetailRepository? = null
        private var _dataStoreAccess: AmsUrlSigner? = null
        private var _analyticsSessionSender: ReviewListSource? = null
        private var _shippingQuoteService: ReviewPaginationSource? = null
        private var _storeUseCase: StoreUseCase? = null
        private var _personalizationServiceUseCase: PersonalizationServiceUseCase? = null
        private var _bagRepository: FeaturedUseCase? = null
        private var _orderHistoryUseCase: OrderHistoryUseCase? = null
        private var _giftCardUseCase: GiftCardUseCase? = null
        private var _emailSignInUseCase: FavoritesInteractor? = null
        private var _cartItemsUseCase: CartItemsUseCase? = null
        /**
         * This field and the two payment fields below it are written only from inside by lazy
         * blocks, and reset() does not clear them.
         */
        private var _promoCodeUseCase: AccountUseCaseUi? = null
        private var _addPaymentMethodUseCase: AddPaymentMethodUseCase? = null
        private var _creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase? = null
        private var _feedbackUrlUseCase: FeedbackUrlUseCase? = null
        private var _localAccessTokenUseCase: LocalAccessTokenUseCase? = null
        private var _valueCenterFlagUseCase: ValueCenterFlagUseCase? = null
        private var _walletUseCase: WalletUseCase? = null
        private var _signedInStatusUseCase: SignedInStatusUseCase? = null
        private var _guestSessionUseCase: GetAuthenticationStatusUseCase? = null
        private var _registerAccountUseCase: RegisterAccountUseCase? = null
        private var _emailLookupUseCase: EmailLookupUseCase? = null
        private var _otpResetPasswordUseCase: OtpResetPasswordUseCase? = null
        private var _welcomeStateUseCase: WelcomeStateUseCase? = null
        private var _recoverPasswordUseCase: RecoverPasswordUseCase? = null
        private var _myOrdersUseCase: MyOrdersUseCase? = null
        private var _getShippingAddressesUseCase: GetShippingAddressesUseCase? = null

        /**
         * Each getter runs under the companion object's lock, so concurrent first reads build a
         * single instance. The .also call binds to the constructor,
         * not to the elvis result. The field is assigned only when a new instance is created,
         * never when a cached one is returned.
         */
        val trackingHelper: ReviewSnippetSource get() = synchronized(this) {
            // ServiceLocator2.sessionStore is read only when this source is built after startup or
            // a reset; later reads return the cached source even if the parent's value has
            // changed.
            _trackingHelper ?: ReviewSnippetSource(ServiceLocator2.sessionStore)
                .also { _trackingHelper = it }
        }

        val authRepository: ModelSizePreferenceUseCase get() = synchronized(this) {
            // The preference repository is created here and passed straight into the use case, so
            // it is not cached on its own and is recreated only when this use case is rebuilt.
            _authRepository ?: ModelSizePreferenceUseCase(
                ModelSizePreferenceRepositoryImpl(BaseServiceLocator.context)
            ).also { _authRepository = it }
        }

        val sessionTokenStore: GetModelSizesUseCase get() = synchronized(this) {
            // Three levels are built inside out: the service over the context, the repository over
            // the service, and the use case over the repository. None of the inner objects is
            // cached separately, so a rebuild after reset recreates all three.
            _sessionTokenStore ?: GetModelSizesUseCase(
                ModelSizeRepositoryImpl(ModelSizeService(BaseServiceLocator.context))
            ).also { _sessionTokenStore = it }
        }

        val contentCache: CustomerServiceContactUseCase get() = synchronized(this) {
            // Receives ServiceLocator2.checkoutRepository as it stands at the first read after
            // startup or a reset.
            _contentCache ?: CustomerServiceContactUseCase(ServiceLocator2.checkoutRepository)
                .also { _contentCache = it }
        }

        val roomDatabaseRepository: AmsKeyValueContentUseCase get() = synchronized(this) {
            // Built inside out: the database and a new mapper go into the local data source, that
            // goes into PointsRepository, and that goes into the use case. getDatabase receives
            // the application context, not the stored context itself.
            _roomDatabaseRepository ?: AmsKeyValueContentUseCase(
                PointsRepository(
                    AmsKeyValueContentLocalDataSource(
                        VelmedexDatabase.getDatabase(BaseServiceLocator.context.applicationContext),
                        AmsKeyValueContentMapper()
                    )
                )
            ).also { _roomDatabaseRepository = it }
        }

        val productDetailRepository: ProductDetailRepository get() = synchronized(this) {
            // The FeatureFlagRepository made here wraps ServiceLocator.featureFlagHelper and is
            // reachable only through this repository; no other getter in this file shares it.
            _productDetailRepository ?: ProductDetailRepository(
                FeatureFlagRepository(ServiceLocator.featureFlagHelper)
            ).also { _productDetailRepository = it }
        }

        /**
         * isProduction() is called only when this signer is built. The resulting Boolean is
         * what AmsSecretKeyProvider keeps, so a later environment change does not reach an
         * existing signer.
         */
        val dataStoreAccess: AmsUrlSigner get() = synchronized(this) {
            // DatePrefs and the key provider are created once per signer, and
            // BaseServiceLocator.repository is captured as it stands at that moment, together with
            // the Boolean described above.
            _dataStoreAccess ?: AmsUrlSigner(
                DatePrefs(BaseServiceLocator.context.applicationContext),
                AmsSecretKeyProvider(
                    BaseServiceLocator.repository,
                    BaseServiceLocator.environmentManager.isProduction()
                )
            ).also { _dataStoreAccess = it }
        }

        val analyticsSessionSender: ReviewListSource get() = synchronized(this) {
            // Built the same way as trackingHelper but cached in its own field, so the snippet,
            // list and pagination sources are three separate objects, each given
            // ServiceLocator2.sessionStore at its own first read.
            _analyticsSessionSender ?: ReviewListSource(ServiceLocator2.sessionStore)
                .also { _analyticsSessionSender = it }
        }

        val shippingQuoteService: ReviewPaginationSource get() = synchronized(this) {
            _shippingQuoteService ?: ReviewPaginationSource(ServiceLocator2.sessionStore)
                .also { _shippingQuoteService = it }
        }

        val storeUseCase: StoreUseCase get() = synchronized(this) {
            // From here on, most getters follow one pattern: a single object built over a single
            // dependency read from ServiceLocator2 while the companion lock is held.
            _storeUseCase ?: StoreUseCase(ServiceLocator2.cartRepository)
                .also { _storeUseCase = it }
        }

        val personalizationServiceUseCase: PersonalizationServiceUseCase get() = synchronized(this) {
            _personalizationServiceUseCase ?: PersonalizationServiceUseCase(ServiceLocator2.bagRepository)
                .also { _personalizationServiceUseCase = it }
        }

        val bagRepository: FeaturedUseCase get() = synchronized(this) {
            _bagRepository ?: FeaturedUseCase(ServiceLocator2.productRepository)
                .also { _bagRepository = it }
        }

        val orderHistoryUseCase: OrderHistoryUseCase get() = synchronized(this) {
            _orderHistoryUseCase ?: OrderHistoryUseCase(ServiceLocator2.shippingEstimateRepository)
                .also { _orderHistoryUseCase = it }
        }

        val giftCardUseCase: GiftCardUseCase get() = synchronized(this) {
            _giftCardUseCase ?: GiftCardUseCase(ServiceLocator2.searchRepository)
                .also { _giftCardUseCase = it }
        }

        val emailSignInUseCase: FavoritesInteractor get() = synchronized(this) {
            _emailSignInUseCase ?: FavoritesInteractor(ServiceLocator2.storeRepository)
                .also { _emailSignInUseCase = it }
        }

        val cartItemsUseCase: CartItemsUseCase get() = synchronized(this) {
            _cartItemsUseCase ?: CartItemsUseCase(ServiceLocator2.notificationRepository)
                .also { _cartItemsUseCase = it }
        }

        /**
         * by lazy stores the value inside its delegate after the first read, so this block runs
         * once, _promoCodeUseCase is never consulted again, and reset() has no effect on it. The
         * delegate guards itself with its own lock, not the companion object's.
         */
        val promoCodeUseCase: AccountUseCaseUi by lazy {
            // The second argument wraps ServiceLocator.checkoutClient, while the first comes from
            // ServiceLocator2.
            _promoCodeUseCase ?: AccountUseCaseUi(
                ServiceLocator2.analyticsTracker,
                SessionIdProvider(ServiceLocator.checkoutClient)
            ).also { _promoCodeUseCase = it }
        }

        val myOrdersUseCase: MyOrdersUseCase get() = synchronized(this) {
            _myOrdersUseCase ?: MyOrdersUseCase(ServiceLocator2.myOrdersRepository)
                .also { _myOrdersUseCase = it }
        }

        val feedbackUrlUseCase: FeedbackUrlUseCase get() = synchronized(this) {
            _feedbackUrlUseCase ?: FeedbackUrlUseCase(ServiceLocator2.feedbackRepository)
                .also { _feedbackUrlUseCase = it }
        }

        val localAccessTokenUseCase: LocalAccessTokenUseCase get() = synchronized(this) {
            _localAccessTokenUseCase ?: LocalAccessTokenUseCase(ServiceLocator2.loginRepository)
                .also { _localAccessTokenUseCase = it }
        }

        val valueCenterFlagUseCase: ValueCenterFlagUseCase get() = synchronized(this) {
            // Unlike its neighbours, this getter takes its repository from ServiceLocator1.
            _valueCenterFlagUseCase ?: ValueCenterFlagUseCase(ServiceLocator1.valueCenterRepository)
                .also { _valueCenterFlagUseCase = it }
        }

        /**
         * Same lazy pattern as promoCodeUseCase: the first instance stays in the delegate, and
         * reset() does not reach it.
         */
        val addPaymentMethodUseCase: AddPaymentMethodUseCase by lazy {
            _addPaymentMethodUseCase ?: AddPaymentMethodUseCase(ServiceLocator2.paymentMethodsRepository)
                .also { _addPaymentMethodUseCase = it }
        }

        val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase by lazy {
            // Also lazy, so the vault entries repository it received on first read is kept for as
            // long as the delegate lives.
            _creditCardVaultEntriesUseCase ?: CreditCardVaultEntriesUseCase(ServiceLocator2.vaultEntriesRepository)
                .also { _creditCardVaultEntriesUseCase = it }
        }

        val walletUseCase: WalletUseCase get() = synchronized(this) {
            // Here .also binds to the property read from the BaseServiceLocator instance, so
            // nothing is constructed; the field caches whatever object that locator returns at
            // first read, and a later change there is seen only after reset().
            _walletUseCase ?: BaseServiceLocator.getInstance().walletUseCase
                .also { _walletUseCase = it }
        }

        val signedInStatusUseCase: SignedInStatusUseCase get() = synchronized(this) {
            // Cached the same way as walletUseCase: the field holds the BaseServiceLocator
            // instance's object, not a new one.
            _signedInStatusUseCase ?: BaseServiceLocator.getInstance().signedInStatusUseCase
                .also { _signedInStatusUseCase = it }
        }

        val registerAccountUseCase: RegisterAccountUseCase get() = synchronized(this) {
            _registerAccountUseCase ?: RegisterAccountUseCase(ServiceLocator2.registerAccountRepository)
                .also { _registerAccountUseCase = it }
        }

        val emailLookupUseCase: EmailLookupUseCase get() = synchronized(this) {
            _emailLookupUseCase ?: EmailLookupUseCase(ServiceLocator2.emailLookupRepository)
                .also { _emailLookupUseCase = it }
        }

        val otpResetPasswordUseCase: OtpResetPasswordUseCase get() = synchronized(this) {
            _otpResetPasswordUseCase ?: OtpResetPasswordUseCase(ServiceLocator2.otpResetPasswordRepository)
                .also { _otpResetPasswordUseCase = it }
        }

        val welcomeStateUseCase: WelcomeStateUseCase get() = synchronized(this) {
            _welcomeStateUseCase ?: WelcomeStateUseCase(ServiceLocator2.welcomeStateRepository)
                .also { _welcomeStateUseCase = it }
        }

        val recoverPasswordUseCase: RecoverPasswordUseCase get() = synchronized(this) {
            _recoverPasswordUseCase ?: RecoverPasswordUseCase(ServiceLocator2.recoverPasswordRepository)
                .also { _recoverPasswordUseCase = it }
        }

        val shippingAddressesUseCase: GetShippingAddressesUseCase get() = synchronized(this) {
            // The property name differs from its field; reset() clears it as
            // _getShippingAddressesUseCase. The address repository and the headless shipping
            // address repository are passed in that order.
            _getShippingAddressesUseCase ?: GetShippingAddressesUseCase(
                ServiceLocator2.addressRepository,
                ServiceLocator2.headlessShippingAddressRepository
            ).also { _getShippingAddressesUseCase = it }
        }
    }
}
