/*
 * Builds each repository the app uses once, caches it, and wires its implementation to the data
 * sources, mappers and preference stores it needs. Every repository lives in a private nullable
 * field of the companion object. A read-only property exposes it, and that property's getter
 * creates the instance on first read and returns the cached one afterwards. Several checkout
 * getters read the composite checkout services flag when they build. They then either construct a
 * legacy implementation or hand back the shared composite draft order repository, which shares one
 * composite order data store with the promotions and order placement repositories.
 * onDestroyInstances clears every cache before delegating to the parent, so the next read after a
 * reset builds fresh objects.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.browse.shop.favorites.LeanFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedRepositoryImpl
import com.valvirex.velmedex.data.home.buy.calculator.SavingsCalculatorRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutUPSMessagePreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.RedeemPointsRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositeCheckoutDraftOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositePlaceOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CheckoutPromoCodesRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CompositeCheckoutPromotionsRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.PayPalRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsRepositoryImpl
import com.valvirex.velmedex.data.home.buy.gift.cart.GiftMessageCartRepositoryImpl
import com.valvirex.velmedex.data.home.buy.gift.checkout.GiftMessageCheckoutRepositoryImpl
import com.valvirex.velmedex.data.home.buy.mybag.MyBagEstimatedTotalPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.buy.rewards.PromotionDescriptionRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.SignedInStatusRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.customer.CustomerServiceRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.customer.feedback.FeedbackRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.devices.AccountSecurityRemoteDevicesRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.myorders.MyOrdersRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.PaymentMethodsRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.locator.LocationPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.offers.MultiTenderOffersRepositoryImpl
import com.valvirex.velmedex.data.home.shared.AuthenticationStatusRepositoryImpl
import com.valvirex.velmedex.data.home.shared.CartRepositoryImpl
import com.valvirex.velmedex.data.home.shared.CustomerServiceContactRepositoryImpl
import com.valvirex.velmedex.data.home.shared.ShippingInfoRepositoryImpl
import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionRepositoryImpl
import com.valvirex.velmedex.data.notifications.NotificationsRepositoryImpl
import com.valvirex.velmedex.data.session.emaillookup.EmailLookupRepositoryImpl
import com.valvirex.velmedex.data.session.otp.OtpResetPasswordRepositoryImpl
import com.valvirex.velmedex.data.session.recoverpassword.RecoverPasswordRepositoryImpl
import com.valvirex.velmedex.data.session.register.RegisterAccountRepositoryImpl
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.data.session.shared.signin.scope.SignInScopeRepositoryImpl
import com.valvirex.velmedex.data.welcome.OnboardingStateRepositoryImpl
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceRepository
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedRepository
import com.valvirex.velmedex.domain.home.buy.AuthenticationStatusRepository
import com.valvirex.velmedex.domain.home.buy.cardpromo.SavingsCalculatorRepository
import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceRepository
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutRepository
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceRepository
import com.valvirex.velmedex.domain.home.buy.checkout.DraftOrderRepository
import com.valvirex.velmedex.domain.home.buy.checkout.PayPalRepository
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsRepository
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.payment.VaultEntriesRepository
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesRepository
import com.valvirex.velmedex.domain.home.buy.checkout.review.PlaceOrderRepository
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsRepository
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageCartRepository
import com.valvirex.velmedex.domain.home.buy.rewards.PromotionDescriptionRepository
import com.valvirex.velmedex.domain.home.profile.account.AccountRepository
import com.valvirex.velmedex.domain.home.profile.account.SignedInStatusRepository
import com.valvirex.velmedex.domain.home.profile.account.address.ShippingAddressRepository
import com.valvirex.velmedex.domain.home.profile.account.customer.CustomerServiceRepository
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackRepository
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesRepository
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersRepository
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsRepository
import com.valvirex.velmedex.domain.home.profile.account.payment.headless.PaymentMethodsHeadlessRepository
import com.valvirex.velmedex.domain.home.profile.account.store.locator.LocationPreferenceRepository
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersRepository
import com.valvirex.velmedex.domain.home.shared.account.store.StoreRepository
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactRepository
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionRepository
import com.valvirex.velmedex.domain.notifications.repository.NotificationsRepository
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupRepository
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordRepository
import com.valvirex.velmedex.domain.session.profile.signin.scope.SignInScopeRepository
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordRepository
import com.valvirex.velmedex.domain.session.register.RegisterAccountRepository
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenRepository
import com.valvirex.velmedex.domain.welcome.OnboardingStateRepository
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ProductReviewsRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.repository.ProductReviewsRepository
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesRepository
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceRepository
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexRepositoryImpl
import com.valvirex.velmedex.framework.preferences.dataStore.CompositeOrderDataStoreImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.di.MappersInjection.MappersInject.checkoutAddressBodyMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.checkoutCardBodyMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.checkoutDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.checkoutPlaceOrderMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.compositeCheckoutDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.compositePlaceOrderMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.myBagDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.myOrderDetailsDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.myOrderTrackingDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.payPalDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.renneMexDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.shippingAddressDataMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.storeDTOMapper
import com.valvirex.velmedex.di.MappersInjection.MappersInject.vaultEntryDataMapper

/**
 * Abstract and extends DataSourcesInjection. The getters below pass the data source and mapper
 * properties they reference straight into repository constructors, so those properties are read
 * only at the moment a repository is first built, not on every access.
 */
abstract class RepositoryInjection : DataSourcesInjection() {

    // region Singleton Instances
    override fun onDestroyInstances() {
        // Clears every cached repository so the next getter read rebuilds it from current
        // dependencies and rechecks any feature flag. Each private cache field in the companion
        // object needs a line here; a field left out would keep serving its old instance after a
        // reset. Several checkout caches may point at the same composite draft order object, so
        // they are all dropped together here.
        _accountRepository = null
        _accountSecurityRemoteDevicesRepository = null
        _authenticationStatusRepository = null
        _billingInfoRepository = null
        _cartRepository = null
        _checkoutRepository = null
        _compositeCheckoutDraftOrderRepository = null
        _checkoutPromoCodesRepository = null
        _customerServiceContactRepository = null
        _emailLookupRepository = null
        _favoritesRepository = null
        _featuredRepository = null
        _feedbackRepository = null
        _leanFavoritesPreferenceRepository = null
        _localAccessTokenRepository = null
        _locationPreferenceRepository = null
        _multiTenderOffersRepository = null
        _myBagEstimatedTotalPreferenceRepository = null
        _myOrdersRepository = null
        _otpResetPasswordRepository = null
        _paymentMethodsHeadlessRepository = null
        _paymentMethodsRepository = null
        _pointsConversionRepository = null
        _renneMexRepository = null
        _productReviewsRepository = null
        _promotionDescriptionRepository = null
        _pushNotificationMessageRepository = null
        _recoverPasswordRepository = null
        _registerAccountRepository = null
        _savingsCalculatorRepository = null
        _ShippingAddressRepository = null
        _shippingInfoRepository = null
        _signedInStatusRepository = null
        // Guest and legacy sign-in scope repositories are separate objects with separate caches,
        // so both lines are needed to reset sign-in scope fully.
        _signInScopeRepositoryGuest = null
        _signInScopeRepositoryLegacy = null
        _storeRepository = null
        _unavailableFavoritesPreferenceRepository = null
        _vaultEntriesRepository = null
        _onboardingStateRepository = null
        _PlaceOrderRepository = null
        _pointsRedeemRepository = null
        _checkoutUPSMessagePreferenceRepository = null
        _customerServiceRepository = null
        _giftCardRepository = null
        _thirdPartyPaymentsRepository = null
        _giftMessageCartRepository = null
        _giftMessageCheckoutRepository = null
        // The composite order data store is reset as well, so composite repositories built after a
        // reset receive a new store instead of the one held by the discarded repositories.
        _compositeOrderDataStore = null
        _draftOrderRepository = null
        _payPalRepository = null

        // Runs only after this class's caches are cleared. Because cleanup travels up through
        // super calls, any subclass override must also call super for these repository caches to
        // be dropped at all.
        super.onDestroyInstances()
    }

    /**
     * Companion state is a single copy per class, so every caller in the app sees the same
     * repository objects no matter which RepositoryInjection subclass it goes through, until
     * onDestroyInstances runs.
     */
    companion object {

        /**
         * Each cache starts null and is filled by its getter on first read. Null always means
         * either not built yet or cleared by onDestroyInstances.
         */
        private var _authenticationStatusRepository: AuthenticationStatusRepository? = null
        private var _emailLookupRepository: EmailLookupRepository? = null
        private var _paymentMethodsHeadlessRepository: PaymentMethodsHeadlessRepository? = null
        private var _paymentMethodsRepository: PaymentMethodsRepository? = null
        private var _accountSecurityRemoteDevicesRepository: AccountSecurityRemoteDevicesRepository? = null
        /**
         * Two caches of the same interface: the guest and legacy variants are distinct objects
         * built with different second data sources.
         */
        private var _signInScopeRepositoryGuest: SignInScopeRepository? = null
        private var _signInScopeRepositoryLegacy: SignInScopeRepository? = null
        private var _cartRepository: CartRepository? = null
        private var _checkoutRepository: CheckoutRepository? = null
        private var _checkoutPromoCodesRepository: CheckoutPromoCodesRepository? = null
        /**
         * With the composite flag on at build time, the billing info, shipping info, gift card and
         * gift message checkout caches all hold this same object. That is why those fields are
         * typed as the shared CheckoutUpdateRepository interface.
         */
        private var _compositeCheckoutDraftOrderRepository: CheckoutUpdateRepository? = null
        private var _billingInfoRepository: CheckoutUpdateRepository? = null
        private var _accountRepository: AccountRepository? = null
        private var _recoverPasswordRepository: RecoverPasswordRepository? = null
        private var _myOrdersRepository: MyOrdersRepository? = null
        private var _customerServiceContactRepository: CustomerServiceContactRepository? = null
        private var _favoritesRepository: FavoritesRepository? = null
        private var _featuredRepository: FeaturedRepository? = null
        private var _feedbackRepository: FeedbackRepository? = null
        private var _leanFavoritesPreferenceRepository: LeanFavoritesPreferenceRepository? = null
        private var _locationPreferenceRepository: LocationPreferenceRepository? = null
        private var _multiTenderOffersRepository: MultiTenderOffersRepository? = null
        private var _myBagEstimatedTotalPreferenceRepository: MyBagEstimatedTotalPreferenceRepository? = null
        private var _pushNotificationMessageRepository: NotificationsRepository? = null
        private var _promotionDescriptionRepository: PromotionDescriptionRepository? = null
        private var _registerAccountRepository: RegisterAccountRepository? = null
        private var _otpResetPasswordRepository: OtpResetPasswordRepository? = null
        private var _savingsCalculatorRepository: SavingsCalculatorRepository? = null
        private var _shippingInfoRepository: CheckoutUpdateRepository? = null
        private var _signedInStatusRepository: SignedInStatusRepository? = null
        private var _unavailableFavoritesPreferenceRepository: UnavailableFavoritesPreferenceRepository? = null
        private var _ShippingAddressRepository: ShippingAddressRepository? = null
        private var _localAccessTokenRepository: LocalAccessTokenRepository? = null
        private var _productReviewsRepository: ProductReviewsRepository? = null
        private var _storeRepository: StoreRepository? = null
        private var _renneMexRepository: RenneMexRepository? = null
        private var _pointsConversionRepository: PointsConversionRepository? = null
        private var _vaultEntriesRepository: VaultEntriesRepository? = null
        private var _onboardingStateRepository: OnboardingStateRepository? = null
        private var _checkoutUPSMessagePreferenceRepository: CheckoutUPSMessagePreferenceRepository? = null
        private var _customerServiceRepository: CustomerServiceRepository? = null
        private var _giftCardRepository: CheckoutUpdateRepository? = null
        private var _giftMessageCartRepository: GiftMessageCartRepository? = null
        private var _giftMessageCheckoutRepository: CheckoutUpdateRepository? = null

        // region Singleton Repositories

        /**
         * Provides the RecoverPasswordRepository.
         */
        val recoverPasswordRepository: RecoverPasswordRepository get() {
            // Copying the field into a local lets the compiler smart-cast it to non-null for the
            // return, since a mutable property can't be smart-cast directly. The same read,
            // build-if-null, store, return pattern repeats in every getter below.
            var recoverPasswordRepository = _recoverPasswordRepository
            if (recoverPasswordRepository == null) {
                recoverPasswordRepository =
                    RecoverPasswordRepositoryImpl(recoverPasswordDataSource)
                // Storing the new instance makes every later read return this same object until
                // onDestroyInstances sets the field back to null.
                _recoverPasswordRepository = recoverPasswordRepository
            }
            return recoverPasswordRepository
        }

        /**
         * Provides the MyOrdersRepository.
         */
        val myOrdersRepository: MyOrdersRepository get() {
            var myOrdersRepository = _myOrdersRepository
            if (myOrdersRepository == null) {
                // Built from one data source and two mappers, one for order details and one for
                // tracking. They are passed positionally in that order, so the argument order must
                // match the constructor's.
                myOrdersRepository =
                    MyOrdersRepositoryImpl(
                        myOrdersDataSource,
                        myOrderDetailsDataMapper,
                        myOrderTrackingDataMapper
                    )
                _myOrdersRepository = myOrdersRepository
            }

            return myOrdersRepository
        }

        /**
         * Provides the FavoritesRepository.
         */
        val favoritesRepository: FavoritesRepository get() {
            var favoritesRepository = _favoritesRepository
            if (favoritesRepository == null) {
                // Local alias for favoritesDataSource; the property is read once here and passed
                // positionally as the first constructor argument.
                val customerDataSource = favoritesDataSource
                // The CHAS migration flag is read only when the repository is first built.
                // Example: if the flag is false at first read, the instance keeps
                // enableCHASMigration = false for the rest of the cache lifetime, even if the flag
                // later turns true, until onDestroyInstances clears it.
                val enableCHASMigration = FrameworkInjection.featureFlagHelper.isFavoritesCHASMigrationEnabled()

                favoritesRepository =
                    FavoritesRepositoryImpl(
                        customerDataSource,
                        isFavoritesChasMigrationEnabled = enableCHASMigration)
                _favoritesRepository = favoritesRepository
            }

            return favoritesRepository
        }

        /**
         * Provides the FeaturedRepository.
         */
        val featuredRepository: FeaturedRepository get() {
            var featuredRepository = _featuredRepository
            if (featuredRepository == null) {
                // These local vals shadow the properties of the same name: each property is read
                // once and then passed by name to the constructor.
                val featuredDataSource = featuredDataSource
                val featuredDataModelMapper = featuredDataModelMapper
                featuredRepository =
                    FeaturedRepositoryImpl(
                        featuredDataSource = featuredDataSource,
                        featuredDataModelMapper = featuredDataModelMapper,
                    )
                _featuredRepository = featuredRepository
            }

            return featuredRepository
        }

        /**
         * Provides the LeanFavoritesRepository.
         */
        val leanFavoritesRepository: LeanFavoritesPreferenceRepository get() {
            var leanFavoritesPreferenceRepository = _leanFavoritesPreferenceRepository
            if (leanFavoritesPreferenceRepository == null) {
                // The preference data source comes from FrameworkInjection rather than from the
                // data source properties the other getters use, and it is fetched only on this
                // first build.
                val leanFavoritesPreferenceDataSource = FrameworkInjection.getLeanFavoritesPreference()
                leanFavoritesPreferenceRepository = LeanFavoritesPreferenceRepositoryImpl(leanFavoritesPreferenceDataSource)
                _leanFavoritesPreferenceRepository = leanFavoritesPreferenceRepository
            }

            return leanFavoritesPreferenceRepository
        }

        /**
         * Provides the LocationPreferenceRepository.
         */
        val locationPreferenceRepository: LocationPreferenceRepository get() {
            var locationPreferenceRepository = _locationPreferenceRepository
            if (locationPreferenceRepository == null) {
                val locationPreferenceDataSource = FrameworkInjection.getLocationPreference()
                // Combines the stored location preference with the privacy policy data source from
                // getPrivacyPolicyDataSource(); both are obtained only when the repository is
                // first built.
                val privacyPolicyDataSource = DataSourcesInjection.privacyPolicyDataSource
                locationPreferenceRepository = LocationPreferenceRepositoryImpl(locationPreferenceDataSource, privacyPolicyDataSource)
                _locationPreferenceRepository = locationPreferenceRepository
            }

            return locationPreferenceRepository
        }

        /**
         * Provides the MyBagEstimatedTotalPreferenceRepository.
         */
        val myBagEstimatedTotalPreferenceRepository: MyBagEstimatedTotalPreferenceRepository get() {
            var myBagEstimatedTotalPreferenceRepository = _myBagEstimatedTotalPreferenceRepository
            if (myBagEstimatedTotalPreferenceRepository == null) {
                // Like the other preference-backed repositories here, this one wraps a single data
                // source that FrameworkInjection supplies.
                val myBagEstimatedTotalPreferenceDataSource = FrameworkInjection.getMyBagEstimatedTotalPreference()
                myBagEstimatedTotalPreferenceRepository = MyBagEstimatedTotalPreferenceRepositoryImpl(myBagEstimatedTotalPreferenceDataSource)
                _myBagEstimatedTotalPreferenceRepository = myBagEstimatedTotalPreferenceRepository
            }

            return myBagEstimatedTotalPreferenceRepository
        }

        /**
         * Provides the PushNotificationMessageRepository.
         */
        val pushNotificationMessageRepository: NotificationsRepository get() {
            var pushNotificationMessageRepository = _pushNotificationMessageRepository
            if (pushNotificationMessageRepository == null) {
                // The field and getter are named pushNotificationMessageRepository but hold a
                // NotificationsRepository built from FrameworkInjection's notifications info.
                val pushNotificationInfo = FrameworkInjection.getNotificationsInfo()
                pushNotificationMessageRepository = NotificationsRepositoryImpl(pushNotificationInfo)
                _pushNotificationMessageRepository = pushNotificationMessageRepository
            }

            return pushNotificationMessageRepository
        }

        /**
         * Provides the OtpResetPasswordRepository.
         */
        val otpResetPasswordRepository: OtpResetPasswordRepository get() {
            var otpResetPasswordRepository = _otpResetPasswordRepository
            if (otpResetPasswordRepository == null) {
                // Besides its own data source, it also takes emailLookupDataSource, the same
                // property that emailLookupRepository is built from.
                otpResetPasswordRepository =
                    OtpResetPasswordRepositoryImpl(
                        otpResetPasswordDataSource,
                        emailLookupDataSource
                    )
                _otpResetPasswordRepository = otpResetPasswordRepository
            }

            return otpResetPasswordRepository
        }

        /**
         * Provides the RegisterAccountRepository.
         */
        val registerAccountRepository: RegisterAccountRepository get() {
            var registerAccountRepository = _registerAccountRepository
            if (registerAccountRepository == null) {
                registerAccountRepository =
                    RegisterAccountRepositoryImpl(
                        registerAccountDataSource
                    )
                _registerAccountRepository = registerAccountRepository
            }

            return registerAccountRepository
        }

        /**
         * Provides the EmailLookupRepository.
         */
        val emailLookupRepository: EmailLookupRepository get() {
            var emailLookupRepository = _emailLookupRepository
            if (emailLookupRepository == null) {
                emailLookupRepository =
                    EmailLookupRepositoryImpl(
                        emailLookupDataSource
                    )
                _emailLookupRepository = emailLookupRepository
            }

            return emailLookupRepository
        }

        /**
         * Provides the AuthenticationStatusRepository.
         */
        val authenticationStatusRepository: AuthenticationStatusRepository get() {
            var authenticationStatusRepository = _authenticationStatusRepository
            if (authenticationStatusRepository == null) {
                authenticationStatusRepository =
                    AuthenticationStatusRepositoryImpl(
                        authenticationStatusDataSource
                    )
                _authenticationStatusRepository = authenticationStatusRepository
            }

            return authenticationStatusRepository
        }

        /**
         * Provides the SignInScopeRepository.
         */
        val signInScopeRepositoryGuest: SignInScopeRepository get() {
            // The guest and legacy variants both take signInScopeNativeDataSource first and differ
            // only in the second argument. Each keeps its own cache, so reading one never creates
            // the other.
            var signInScopeRepository = _signInScopeRepositoryGuest
            if (signInScopeRepository == null) {
                signInScopeRepository =
                    SignInScopeRepositoryImpl(
                        signInScopeNativeDataSource,
                        guestSignInScopeDataSource
                    )
                _signInScopeRepositoryGuest = signInScopeRepository
            }
            return signInScopeRepository
        }

        /**
         * Provides the SignInScopeRepository.
         */
        val signInScopeRepositoryLegacy: SignInScopeRepository get() {
            var signInScopeRepository = _signInScopeRepositoryLegacy
            if (signInScopeRepository == null) {
                // Second argument is signInScopeLegacyDataSource; otherwise this is built exactly
                // like signInScopeRepositoryGuest.
                signInScopeRepository =
                    SignInScopeRepositoryImpl(
                        signInScopeNativeDataSource,
                        signInScopeLegacyDataSource
                    )
                _signInScopeRepositoryLegacy = signInScopeRepository
            }
            return signInScopeRepository
        }

        /**
         * Provides the ShippingAddressRepository.
         */
        val shippingAddressRepository: ShippingAddressRepository get() {
            // Receives localeDataStore alongside its data source and mapper;
            // paymentMethodsHeadlessRepository is given the same localeDataStore property.
            var shippingAddressRepository = _ShippingAddressRepository
            if (shippingAddressRepository == null) {
                shippingAddressRepository =
                    ShippingAddressRepositoryImpl(
                        shippingAddressDataSource,
                        shippingAddressDataMapper,
                        localeDataStore
                    )
                _ShippingAddressRepository = shippingAddressRepository
            }
            return shippingAddressRepository
        }

        /**
         * Provides the PaymentMethodsHeadlessRepository.
         */
        val paymentMethodsHeadlessRepository: PaymentMethodsHeadlessRepository get() {
            var paymentMethodsHeadlessRepository = _paymentMethodsHeadlessRepository
            if (paymentMethodsHeadlessRepository == null) {
                paymentMethodsHeadlessRepository =
                    PaymentMethodsHeadlessRepositoryImpl(
                        paymentMethodsHeadlessDataSource,
                        localeDataStore
                    )
                _paymentMethodsHeadlessRepository = paymentMethodsHeadlessRepository
            }
            return paymentMethodsHeadlessRepository
        }

        /**
         * Provides the PaymentMethodsRepository.
         */
        val paymentMethodsRepository: PaymentMethodsRepository get() {
            var paymentMethodsRepository = _paymentMethodsRepository
            if (paymentMethodsRepository == null) {
                paymentMethodsRepository =
                    PaymentMethodsRepositoryImpl(
                        paymentMethodsDataSource
                    )
                _paymentMethodsRepository = paymentMethodsRepository
            }

            return paymentMethodsRepository
        }

        /**
         * Provides the AccountSecurityRemoteDevicesRepository.
         */
        val accountSecurityRemoteDevicesRepository: AccountSecurityRemoteDevicesRepository get() {
            var accountSecurityRemoteDevicesRepository = _accountSecurityRemoteDevicesRepository
            if (accountSecurityRemoteDevicesRepository == null) {
                accountSecurityRemoteDevicesRepository =
                    AccountSecurityRemoteDevicesRepositoryImpl(
                        accountSecurityRemoteDevicesDataSource
                    )
                _accountSecurityRemoteDevicesRepository = accountSecurityRemoteDevicesRepository
            }

            return accountSecurityRemoteDevicesRepository
        }

        /**
         * Provides the AccountRepository.
         */
        val accountRepository: AccountRepository get() {
            var accountRepository = _accountRepository
            if (accountRepository == null) {
                // accountLocalDataSource is also the only input of signedInStatusRepository, so
                // the two repositories are separate objects built over the same source property.
                accountRepository =
                    AccountRepositoryImpl(
                        accountLocalDataSource,
                    )
                _accountRepository = accountRepository
            }

            return accountRepository
        }

        /**
         * Provides the FeedbackRepository.
         */
        val feedbackRepository: FeedbackRepository get() {
            var feedbackRepository = _feedbackRepository
            if (feedbackRepository == null) {
                feedbackRepository =
                    FeedbackRepositoryImpl(feedBackDataSource)
                _feedbackRepository = feedbackRepository
            }
            return feedbackRepository
        }

        /**
         * Provides the CartRepository.
         */
        val cartRepository: CartRepository get() {
            var cartRepository = _cartRepository
            if (cartRepository == null) {
                // Positional arguments, in order: the get, add, update, adjustment and reward
                // points cart data sources, then myBagDataMapper, which giftMessageCartRepository
                // also receives.
                cartRepository =
                    CartRepositoryImpl(
                        getCartDataSource,
                        addToCartDataSource,
                        updateCartItemDataSource,
                        cartAdjustmentDataSource,
                        rewardPointsCartDataSource,
                        myBagDataMapper
                    )
                _cartRepository = cartRepository
            }

            return cartRepository
        }

        /**
         * Provides the CheckoutRepository.
         */
        val checkoutRepository: CheckoutRepository get() {
            var checkoutRepository = _checkoutRepository
            if (checkoutRepository == null) {
                // Both branches build CheckoutRepositoryImpl; the flag only picks the data source
                // and mapper pair. Example: if the flag is true at first read,
                // compositeCheckoutDataSourceImpl is paired with compositeCheckoutDataMapper, and
                // that pairing stays until onDestroyInstances even if the flag later turns false.
                checkoutRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CheckoutRepositoryImpl(
                        compositeCheckoutDataSourceImpl,
                        compositeCheckoutDataMapper
                    )
                } else {
                    CheckoutRepositoryImpl(
                        checkoutDataSourceImpl,
                        checkoutDataMapper
                    )
                }
                _checkoutRepository = checkoutRepository
            }

            return checkoutRepository
        }

        /**
         * Can be read directly without any flag check. With the flag on, billingInfoRepository,
         * giftMessageCheckoutRepository, shippingInfoRepository and giftCardRepository all return
         * this same instance. Reading compositeOrderDataStore here may itself create and cache the
         * store, which is how the draft order, promotions and place order composite repositories
         * end up holding one store object.
         */
        val compositeCheckoutDraftOrderRepository: CheckoutUpdateRepository get() {
            var repository = _compositeCheckoutDraftOrderRepository
            if (repository == null) {
                repository = CompositeCheckoutDraftOrderRepositoryImpl(
                    compositeCheckoutDraftOrderDataSource = compositeCheckoutDraftOrderDataSource,
                    compositeOrderDataStore = compositeOrderDataStore,
                    compositeCheckoutDataMapper = compositeCheckoutDataMapper
                )
                _compositeCheckoutDraftOrderRepository = repository
            }
            return repository
        }

        /**
         * Provides the CheckoutPromoCodesRepository.
         */
        val checkoutPromoCodesRepository: CheckoutPromoCodesRepository get() {
            var checkoutPromoCodesRepository = _checkoutPromoCodesRepository
            if (checkoutPromoCodesRepository == null) {
                // Unlike checkoutRepository, the two branches here build different classes. The
                // composite one reuses compositeOrderDataStore. The legacy one gets a new
                // PersonalizationPreferencesImpl bound to the application context, and that object
                // is created once per cache lifetime and held only by this repository.
                checkoutPromoCodesRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeCheckoutPromotionsRepositoryImpl(
                        compositeCheckoutPromotionsDataSourceImpl,
                        compositeCheckoutDataMapper,
                        compositeOrderDataStore
                    )
                } else {
                    CheckoutPromoCodesRepositoryImpl(
                        checkoutPromoCodesDataSourceImpl,
                        checkoutDataMapper,
                        PersonalizationPreferencesImpl(BaseInjection.applicationContext)
                    )
                }
                _checkoutPromoCodesRepository = checkoutPromoCodesRepository
            }

            return checkoutPromoCodesRepository
        }

        /**
         * Provides the CheckoutUpdateRepository.
         */
        val billingInfoRepository: CheckoutUpdateRepository get() {
            var billingInfoRepository = _billingInfoRepository
            if (billingInfoRepository == null) {
                // With the flag on, no billing-specific object is made: the getter reads
                // compositeCheckoutDraftOrderRepository, creating it if needed, and caches that
                // same reference here. Example: with the flag on, reading billingInfoRepository
                // and then shippingInfoRepository returns the one composite draft order object
                // both times.
                billingInfoRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    compositeCheckoutDraftOrderRepository
                } else {
                    // The legacy path needs separate address and card body mappers besides
                    // checkoutDataMapper, passed positionally in that order after the data source.
                    BillingInfoRepositoryImpl(
                        billingInfoDataSource,
                        checkoutAddressBodyMapper,
                        checkoutCardBodyMapper,
                        checkoutDataMapper
                    )
                }
                _billingInfoRepository = billingInfoRepository
            }

            return billingInfoRepository
        }

        /**
         * Not flag-dependent: this always builds GiftMessageCartRepositoryImpl, and it shares
         * myBagDataMapper with cartRepository.
         */
        val giftMessageCartRepository: GiftMessageCartRepository get() {
            var giftMessageCartRepository = _giftMessageCartRepository
            if (giftMessageCartRepository == null) {
                giftMessageCartRepository = GiftMessageCartRepositoryImpl( giftMessageCartDataSource, myBagDataMapper)
                _giftMessageCartRepository = giftMessageCartRepository
            }

            return giftMessageCartRepository
        }

        val giftMessageCheckoutRepository: CheckoutUpdateRepository get() {
            var giftMessageCheckoutRepository = _giftMessageCheckoutRepository
            if (giftMessageCheckoutRepository == null) {
                // The flag is read on this getter's own first access, separately from the other
                // checkout getters. If the flag changes between the first reads of different
                // getters, one may hold the composite draft order object while another holds a
                // legacy implementation.
                giftMessageCheckoutRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    compositeCheckoutDraftOrderRepository
                } else {
                    GiftMessageCheckoutRepositoryImpl(
                        giftMessageCheckoutDataSource,
                        checkoutDataMapper
                    )
                }
                _giftMessageCheckoutRepository = giftMessageCheckoutRepository
            }

            return giftMessageCheckoutRepository
        }


        /**
         * Provides the ProductReviewsRepository.
         */
        val productReviewsRepository: ProductReviewsRepository get() {
            var productReviewsRepository = _productReviewsRepository
            if (productReviewsRepository == null) {
                productReviewsRepository =
                    ProductReviewsRepositoryImpl(
                        powerReviewDataSource
                    )
                _productReviewsRepository = productReviewsRepository
            }

            return productReviewsRepository
        }

        /**
         * Provides the StoreRepository.
         */
        val storeRepository: StoreRepository get() {
            var storeRepository = _storeRepository
            if (storeRepository == null) {
                // Takes the remote store data source, the local store data source and
                // storeDTOMapper, in that positional order.
                storeRepository = StoreRepositoryImpl(
                    storeRemoteDataSource,
                    storeLocalDataSource,
                    storeDTOMapper
                )
                _storeRepository = storeRepository
            }

            return storeRepository
        }

        /**
         * Provides the SavingsCalculatorRepository.
         */
        val savingsCalculatorRepository: SavingsCalculatorRepository get() {
            var savingsCalculatorRepository = _savingsCalculatorRepository
            if (savingsCalculatorRepository == null) {
                savingsCalculatorRepository =
                    SavingsCalculatorRepositoryImpl(
                        savingsCalculatorDataSource
                    )
                _savingsCalculatorRepository = savingsCalculatorRepository
            }

            return savingsCalculatorRepository
        }

        /**
         * Provides the CustomerServiceContactRepository.
         */
        val customerServiceContactRepository: CustomerServiceContactRepository get() {
            var customerServiceContactRepository = _customerServiceContactRepository
            if (customerServiceContactRepository == null) {
                // Named arguments keep the two contact sources apart. phoneNumberDataSource is
                // also the property passed to customerServiceRepository.
                customerServiceContactRepository = CustomerServiceContactRepositoryImpl(
                    phoneNumberDataSource = phoneNumberDataSource,
                    emailDataSource = emailDataSource

                )
                _customerServiceContactRepository = customerServiceContactRepository
            }

            return customerServiceContactRepository
        }

        /**
         * Same flag-driven choice as billingInfoRepository: with the flag on it returns the shared
         * composite draft order object, and with it off it builds a ShippingInfoRepositoryImpl
         * that uses checkoutDataMapper.
         */
        val shippingInfoRepository: CheckoutUpdateRepository get() {
            var shippingInfoRepository = _shippingInfoRepository
            if (shippingInfoRepository == null) {
                shippingInfoRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    compositeCheckoutDraftOrderRepository
                } else {
                    ShippingInfoRepositoryImpl(
                        shippingInfoDataSource = shippingInfoDataSource,
                        checkoutDataMapper = checkoutDataMapper
                    )
                }
                _shippingInfoRepository = shippingInfoRepository
            }

            return shippingInfoRepository
        }

        /**
         * Reads the same accountLocalDataSource property as accountRepository. The two caches are
         * independent fields, and onDestroyInstances clears each one explicitly.
         */
        val signedInStatusRepository: SignedInStatusRepository get() {
            var signedInStatusRepository = _signedInStatusRepository
            if (signedInStatusRepository == null) {
                signedInStatusRepository =
                    SignedInStatusRepositoryImpl(
                        accountLocalDataSource
                    )
                _signedInStatusRepository = signedInStatusRepository
            }

            return signedInStatusRepository
        }

        /**
         * Wraps localAccessTokenDataSource alone. Because it is cached, only a reset rebinds it to
         * whatever that property returns afterwards.
         */
        val localAccessTokenRepository: LocalAccessTokenRepository get() {
            var localAccessTokenRepository = _localAccessTokenRepository
            if (localAccessTokenRepository == null) {
                localAccessTokenRepository =
                    LocalAccessTokenRepositoryImpl(
                        localAccessTokenDataSource
                    )
                _localAccessTokenRepository = localAccessTokenRepository
            }

            return localAccessTokenRepository
        }

        val renneMexRepository: RenneMexRepository get() {
            var renneMexRepository = _renneMexRepository
            if (renneMexRepository == null) {
                // The constructor parameter internalRecommendationsDataSource is fed from
                // productInternalRecommendationDataSource; the external source and the mapper are
                // passed under matching names.
                renneMexRepository = RenneMexRepositoryImpl(
                    renneMexDataSource = productRecommendationDataSource,
                    internalRenneMexDataSource = productInternalRecommendationDataSource,
                    dataMapper = renneMexDataMapper
                )
                _renneMexRepository = renneMexRepository
            }

            return renneMexRepository
        }

        val pointsConversionRepository: PointsConversionRepository get() {
            var pointsConversionRepository = _pointsConversionRepository
            if (pointsConversionRepository == null) {
                // Wraps pointsConversionDataSource, passed by name; no flag decides between
                // implementations here.
                pointsConversionRepository = PointsConversionRepositoryImpl(
                    pointsConversionDataSource = pointsConversionDataSource
                )
                _pointsConversionRepository = pointsConversionRepository
            }

            return pointsConversionRepository
        }

        val multiTenderOffersRepository: MultiTenderOffersRepository get() {
            var multiTenderOffersRepository = _multiTenderOffersRepository
            if (multiTenderOffersRepository == null) {
                // Its single data source is passed by name as dataSource; the instance is shared
                // by every caller until a reset.
                multiTenderOffersRepository = MultiTenderOffersRepositoryImpl(
                    multiTenderOffersDataSource = multiTenderOffersDataSource
                )
                _multiTenderOffersRepository = multiTenderOffersRepository
            }

            return multiTenderOffersRepository
        }

        val promotionDescriptionRepository: PromotionDescriptionRepository get() {
            var promotionDescriptionRepository = _promotionDescriptionRepository
            if (promotionDescriptionRepository == null) {
                // The constructor parameter promotionDescriptionRepositoryDataSource receives the
                // promotionDescriptionDataSource property.
                promotionDescriptionRepository = PromotionDescriptionRepositoryImpl(
                    promotionDescriptionDataSource = promotionDescriptionDataSource
                )
                _promotionDescriptionRepository = promotionDescriptionRepository
            }
            return promotionDescriptionRepository
        }

        val unavailableFavoritesPreferenceRepository: UnavailableFavoritesPreferenceRepository get() {
            var unavailableFavoritesPreferencesRepository = _unavailableFavoritesPreferenceRepository
            if (unavailableFavoritesPreferencesRepository == null) {
                // The FrameworkInjection preference is fetched only on first build. The local
                // variable's plural name refers to the same single repository held in the singular
                // field.
                val unavailableFavoritesPreferenceDataSource = FrameworkInjection.getUnavailableFavoritesPreference()
                unavailableFavoritesPreferencesRepository = UnavailableFavoritesPreferenceRepositoryImpl(unavailableFavoritesPreferenceDataSource)
                _unavailableFavoritesPreferenceRepository = unavailableFavoritesPreferencesRepository
            }
            return unavailableFavoritesPreferencesRepository
        }

        val vaultEntriesRepository: VaultEntriesRepository get() {
            var vaultEntriesRepository = _vaultEntriesRepository
            if (vaultEntriesRepository == null) {
                // Pairs vaultEntriesDataSource with vaultEntryDataMapper; no flag is involved, so
                // both checkout modes use this same implementation.
                vaultEntriesRepository =
                    VaultEntriesRepositoryImpl(vaultEntriesDataSource, vaultEntryDataMapper)
                _vaultEntriesRepository = vaultEntriesRepository
            }

            return vaultEntriesRepository
        }

        /**
         * Provides the OnboardingStateRepository.
         */
        val onboardingStateRepository: OnboardingStateRepository get() {
            var onboardingStateRepository = _onboardingStateRepository
            if (onboardingStateRepository == null) {
                // The onboarding state data source comes from a FrameworkInjection preference and
                // is fetched only when the repository is first built.
                val onboardingStatusPreferenceDataSource = FrameworkInjection.getOnboardingStatePreference()
                onboardingStateRepository = OnboardingStateRepositoryImpl(onboardingStatusPreferenceDataSource)
                _onboardingStateRepository = onboardingStateRepository
            }

            return onboardingStateRepository
        }

        /**
         * Declared next to its getter rather than with the other caches. A getter can refer to a
         * companion property declared after it because getters only run once the companion has
         * been initialized.
         */
        private var _PlaceOrderRepository: PlaceOrderRepository? = null
        val placeOrderRepository: PlaceOrderRepository get() {
            var placeOrderRepository = _PlaceOrderRepository
            if (placeOrderRepository == null) {
                // The composite branch needs both the place-order and draft-order data sources,
                // the composite mappers, the header provider from WrapperInjection and
                // compositeOrderDataStore. That store is the same one held by the composite draft
                // order and promotions repositories. The legacy branch needs only a data source
                // and its mapper.
                placeOrderRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositePlaceOrderRepositoryImpl(
                        compositePlaceOrderDataSource,
                        compositeCheckoutDraftOrderDataSource,
                        compositeCheckoutDataMapper,
                        WrapperInjection.headerProvider,
                        compositePlaceOrderMapper,
                        compositeOrderDataStore
                    )
                } else {
                    CheckoutPlaceOrderRepositoryImpl(
                        checkoutPlaceOrderDataSource,
                        checkoutPlaceOrderMapper
                    )
                }
                _PlaceOrderRepository = placeOrderRepository
            }
            return placeOrderRepository
        }

        private var _pointsRedeemRepository: RedeemPointsRepository? = null
        val pointsRedeemRepository: RedeemPointsRepository get() {
            var redeemPointsRepository = _pointsRedeemRepository
            if (redeemPointsRepository == null) {
                // Both branches build the same class, differing only in data source and mapper.
                // The composite branch passes them by name; the legacy branch passes them
                // positionally, relying on the constructor taking the data source first.
                redeemPointsRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    RedeemPointsRepositoryImpl(
                        service = compositeCheckoutRewardsDataSource,
                        checkoutDataMapper = compositeCheckoutDataMapper
                    )
                } else {
                    RedeemPointsRepositoryImpl(
                        pointsRedeemDataSource,
                        checkoutDataMapper
                    )
                }
                _pointsRedeemRepository = redeemPointsRepository
            }
            return redeemPointsRepository
        }

        val checkoutUPSMessagePreferenceRepository: CheckoutUPSMessagePreferenceRepository get() {
            var checkoutUPSMessagePreferenceRepository = _checkoutUPSMessagePreferenceRepository
            if (checkoutUPSMessagePreferenceRepository == null) {
                // Backed by a FrameworkInjection preference that is fetched only when the
                // repository is first built.
                val checkoutUPSPreferenceDataSource = FrameworkInjection.getCheckoutUPSMessagePreference()
                checkoutUPSMessagePreferenceRepository = CheckoutUPSMessagePreferenceRepositoryImpl(checkoutUPSPreferenceDataSource)
                _checkoutUPSMessagePreferenceRepository = checkoutUPSMessagePreferenceRepository
            }

            return checkoutUPSMessagePreferenceRepository
        }

        /**
         * Provides the CustomerServiceRepository.
         */
        val customerServiceRepository: CustomerServiceRepository get() {
            var customerServiceRepository = _customerServiceRepository
            if (customerServiceRepository == null) {
                // The named argument communicationsDataSource receives customerServiceDataSource.
                // phoneNumberDataSource is the same property customerServiceContactRepository
                // uses.
                customerServiceRepository =
                    CustomerServiceRepositoryImpl(
                        phoneNumberDataSource = phoneNumberDataSource,
                        dataSource = customerServiceDataSource
                    )
                _customerServiceRepository = customerServiceRepository
            }

            return customerServiceRepository
        }

        val giftCardRepository: CheckoutUpdateRepository get() {
            var giftCardRepository = _giftCardRepository
            if (giftCardRepository == null) {
                // This is the fourth checkout getter that collapses onto
                // compositeCheckoutDraftOrderRepository when the flag is on. With the flag off it
                // builds a GiftCardRepositoryImpl over giftCardDataSource and checkoutDataMapper.
                giftCardRepository = if (FrameworkInjection.checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    compositeCheckoutDraftOrderRepository
                } else {
                    GiftCardRepositoryImpl(
                        giftCardDataSource,
                        checkoutDataMapper
                    )
                }
                _giftCardRepository = giftCardRepository
            }

            return giftCardRepository
        }
        private var _thirdPartyPaymentsRepository: ThirdPartyPaymentsRepository? = null
        /**
         * The getter is named thirdPartyTokenRepository, while its field and type refer to
         * third-party payments. onDestroyInstances clears it through
         * _thirdPartyPaymentsRepository.
         */
        val thirdPartyTokenRepository: ThirdPartyPaymentsRepository get() {
            var thirdPartyPaymentsRepository = _thirdPartyPaymentsRepository
            if (thirdPartyPaymentsRepository == null) {
                thirdPartyPaymentsRepository =
                    ThirdPartyPaymentsRepositoryImpl(thirdPartyPaymentsDataSource)
                _thirdPartyPaymentsRepository = thirdPartyPaymentsRepository
            }

            return thirdPartyPaymentsRepository
        }

        private var _compositeOrderDataStore: CompositeOrderDataStore? = null
        /**
         * Built from the application context supplied by BaseInjection on first read. The
         * composite draft order, promotions and place order repositories share this one store as
         * long as each was built after the store was cached and before the next reset.
         */
        val compositeOrderDataStore: CompositeOrderDataStore get() {
            var compositeOrderDataStore = _compositeOrderDataStore
            if (compositeOrderDataStore == null) {
                compositeOrderDataStore = CompositeOrderDataStoreImpl(BaseInjection.applicationContext)
                _compositeOrderDataStore = compositeOrderDataStore
            }
            return compositeOrderDataStore
        }

        val draftOrderRepository: DraftOrderRepository get() {
            var draftOrderRepository = _draftOrderRepository
            if (draftOrderRepository == null) {
                // Not flag-dependent: this always pairs draftOrderDataSource with the legacy
                // checkoutDataMapper, whichever checkout services mode is active.
                draftOrderRepository = DraftOrderRepositoryImpl(
                    draftOrderDataSource,
                    checkoutDataMapper
                )
                _draftOrderRepository = draftOrderRepository
            }

            return draftOrderRepository
        }
        /**
         * This cache field is declared after its getter and is still cleared by onDestroyInstances
         * like the others.
         */
        private var _draftOrderRepository: DraftOrderRepository? = null

        val payPalRepository: PayPalRepository get() {
            var payPalRepository = _payPalRepository
            if (payPalRepository == null) {
                // Built with named arguments from payPalDataSource and payPalDataMapper. As with
                // every getter here, one instance lives until onDestroyInstances clears it.
                payPalRepository = PayPalRepositoryImpl(
                    dataSource = payPalDataSource,
                    payPalDataMapper = payPalDataMapper
                )
                _payPalRepository = payPalRepository
            }

            return payPalRepository
        }
        private var _payPalRepository: PayPalRepository? = null
    }
}
