/*
 * Builds and caches the data sources, data stores and a few mappers that the rest of the app
 * reads, each exposed as a read-only property of the companion. Every property is a
 * ReadOnlyProperty delegate. Its getter checks a private nullable field and, only when that field
 * is null, builds the object from network clients, the application context, brand and environment
 * values, stores it with also, and returns it. A few properties read others: the two local sources
 * go through dataBase, featuredDataSource goes through ismMapper, and the composite rewards source
 * goes through compositeOrderDataStore, so those dependents share one cached object. Each
 * network-backed source creates its service interface from one of several clients, and settings
 * read during construction stay fixed in the cached instance. No set-up order is needed, because
 * the first read of any property builds it and anything it depends on.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.common.forms.validations.card.VelmedexCardValidator
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.PowerReviewDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.AddToCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.CartAdjustmentDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.GetCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.RewardPointsCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.UpdateCartItemDataSource
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositePlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSource
import com.valvirex.velmedex.data.home.buy.gift.cart.GiftMessageCartDataSource
import com.valvirex.velmedex.data.home.buy.gift.checkout.GiftMessageCheckoutDataSource
import com.valvirex.velmedex.data.home.buy.rewards.PromotionDescriptionDataSource
import com.valvirex.velmedex.data.home.profile.account.AccountLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.CustomerServiceDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.email.EmailDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.feedback.FeedbackUrlDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.data.home.profile.account.devices.AccountSecurityRemoteDevicesDataSource
import com.valvirex.velmedex.data.home.profile.account.myorders.MyOrdersDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.PaymentMethodsDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSource
import com.valvirex.velmedex.data.home.profile.account.privacy.PrivacyPolicyDataSource
import com.valvirex.velmedex.data.home.profile.account.status.AuthenticationStatusDataSource
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRemoteDataSource
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterFlagStateDataSource
import com.valvirex.velmedex.data.home.profile.wallet.offers.MultiTenderOffersDataSource
import com.valvirex.velmedex.data.home.shared.ShippingInfoDataSource
import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionDataSource
import com.valvirex.velmedex.data.preferences.LocaleDataStore
import com.valvirex.velmedex.data.session.emaillookup.EmailLookupDataSource
import com.valvirex.velmedex.data.session.otp.OtpResetPasswordDataSource
import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeLegacyDataSource
import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeNativeDataSource
import com.valvirex.velmedex.data.session.recoverpassword.RecoverPasswordDataSource
import com.valvirex.velmedex.data.session.register.RegisterAccountDataSource
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenDataSource
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.velmedex.framework.cart.AddToCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.AddToCartService
import com.valvirex.velmedex.framework.cart.CartAdjustmentDataSourceImpl
import com.valvirex.velmedex.framework.cart.CartAdjustmentService
import com.valvirex.velmedex.framework.cart.GetCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.GetCartService
import com.valvirex.velmedex.framework.cart.RewardPointsCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.RewardPointsCartService
import com.valvirex.velmedex.framework.cart.UpdateCartItemDataSourceImpl
import com.valvirex.velmedex.framework.cart.UpdateCartItemService
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.PdpModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.PowerReviewService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.PowerReviewDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.RenneMexService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductReviewService
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesDataSource
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmplienceService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.FeaturedDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.ISMService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PDPService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PromotionService
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.InternalRecommendationDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationService
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationsDataSource
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSource
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutService
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutRewardsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutService
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemService
import com.valvirex.velmedex.framework.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.composite.CompositePlaceOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsService
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageCartDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageCheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageService
import com.valvirex.velmedex.framework.home.buy.payment.BillingInfoDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.BillingInfoService
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesService
import com.valvirex.velmedex.framework.home.buy.payment.CompositeCheckoutPromotionsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardService
import com.valvirex.velmedex.framework.home.buy.payment.VaultEntriesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.VaultEntriesService
import com.valvirex.velmedex.framework.home.buy.review.CheckoutPlaceOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.review.CheckoutPlaceOrderService
import com.valvirex.velmedex.framework.home.buy.rewards.PromotionDescriptionDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.rewards.PromotionDescriptionService
import com.valvirex.velmedex.framework.home.profile.account.address.ShippingAddressDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.address.ShippingAddressService
import com.valvirex.velmedex.framework.home.profile.account.devices.AccountSecurityRemoteDevicesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.devices.AccountSecurityRemoteDevicesService
import com.valvirex.velmedex.framework.home.profile.account.favorites.FavoritesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.myorders.MyOrdersDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.myorders.MyOrdersService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.PaymentMethodsDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.PaymentMethodsService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.PaymentMethodsHeadlessMapper
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model.PaymentMethodsMapper
import com.valvirex.velmedex.framework.home.profile.account.status.AuthenticationStatusDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.status.AuthenticationStatusService
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersService
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderService
import com.valvirex.velmedex.framework.home.shared.buy.PayPalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.PayPalService
import com.valvirex.velmedex.framework.home.shared.buy.SavingsCalculatorDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.SavingsCalculatorService
import com.valvirex.velmedex.framework.home.shared.buy.ShippingInfoDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.ShippingInfoService
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionService
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.preferences.dataStore.CompositeOrderDataStoreImpl
import com.valvirex.velmedex.framework.preferences.dataStore.LocaleDataStoreImpl
import com.valvirex.velmedex.framework.preferences.impl.ContentApiTypePreferenceImpl
import com.valvirex.velmedex.framework.profile.account.FeedbackUrlDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.session.emaillookup.EmailLookupDataSourceImpl
import com.valvirex.velmedex.framework.session.emaillookup.EmailLookupService
import com.valvirex.velmedex.framework.session.otp.OtpResetPasswordDataSourceImpl
import com.valvirex.velmedex.framework.session.otp.OtpResetPasswordService
import com.valvirex.velmedex.framework.session.otp.OtpValidateAndResetPasswordService
import com.valvirex.velmedex.framework.session.recoverpassword.RecoverPasswordDataSourceImpl
import com.valvirex.velmedex.framework.session.recoverpassword.RecoverPasswordService
import com.valvirex.velmedex.framework.session.register.RegisterAccountDataSourceImpl
import com.valvirex.velmedex.framework.session.register.RegisterAccountService
import com.valvirex.velmedex.framework.shared.account.customer.CustomerServiceDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.EmailDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.PhoneNumberDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.PrivacyPolicyDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.signin.scope.GuestSignInScopeDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.signin.scope.SignInScopeLegacyDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.signin.scope.SignInScopeNativeDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterFlagPreference
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlin.properties.ReadOnlyProperty

/**
 * Being abstract and holding only a companion, this class carries no instance state. Everything it
 * provides is reached through the companion properties, which reach the clients of
 * ServiceClientInjection by qualified name.
 */
abstract class DataSourcesInjection: ServiceClientInjection() {

    // Each data source is created on first access and cached in its backing field;
    // every read goes through the field, so a cleared field is rebuilt on the next access.
    companion object {

        /**
         * Set by accountLocalDataSource; the instance it holds wraps the database object read from
         * dataBase when it was built.
         */
        private var _accountLocalDataSource: AccountLocalDataSource? = null

        /**
         * Holds the remote devices source built on the client chosen for whichever environment was
         * current on the first successful read.
         */
        private var _accountSecurityRemoteDevicesDataSource:
            AccountSecurityRemoteDevicesDataSource? = null

        private var _addToCartDataSource: AddToCartDataSource? = null

        private var _authenticationStatusDataSource: AuthenticationStatusDataSource? = null

        private var _billingInfoDataSource: BillingInfoDataSource? = null

        private var _cartAdjustmentDataSource: CartAdjustmentDataSource? = null

        /**
         * Typed as the concrete CheckoutDataSourceImpl rather than an interface, matching the
         * property checkoutDataSourceImpl that fills it.
         */
        private var _checkoutDataSource: CheckoutDataSourceImpl? = null

        private var _checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource? = null

        /**
         * Concrete-typed like its property checkoutPromoCodesDataSourceImpl, so callers of that
         * property see the implementation class directly.
         */
        private var _checkoutPromoCodesDataSource: CheckoutPromoCodesDataSourceImpl? = null

        /**
         * Filled by compositeCheckoutDataSourceImpl. The draft order, promotions, place-order and
         * rewards sources use the same service interface but keep their own fields, so none of
         * them reuses this instance.
         */
        private var _compositeCheckoutDataSource: CompositeCheckoutDataSourceImpl? = null

        private var _compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource? =
            null

        private var _compositeCheckoutPromotionsDataSource: CompositeCheckoutPromotionsDataSourceImpl? =
            null

        /**
         * Set by compositeCheckoutRewardsDataSource, whose instance also holds the store cached in
         * _compositeOrderDataStore.
         */
        private var _compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl? = null

        /**
         * Shared field: compositeOrderDataStore fills it, and compositeCheckoutRewardsDataSource
         * reaches it through that property instead of building its own store.
         */
        private var _compositeOrderDataStore: CompositeOrderDataStore? = null

        private var _compositePlaceOrderDataSource: CompositePlaceOrderDataSource? = null

        private var _customerServiceDataSource: CustomerServiceDataSource? = null

        /**
         * The database object that accountLocalDataSource and storeLocalDataSource both receive
         * through the dataBase property once it has been built.
         */
        private var _dataBase: VelmedexDatabase? = null

        private var _draftOrderDataSource: DraftOrderDataSource? = null

        private var _emailDataSource: EmailDataSource? = null

        private var _emailLookupDataSource: EmailLookupDataSource? = null

        private var _favoritesDataSource: FavoritesDataSource? = null

        /**
         * Filled by featuredDataModelMapper; no other property in this class reads that mapper.
         */
        private var _featuredDataModelMapper: FeaturedDataModelMapper? = null

        private var _featuredDataSource: FeaturedDataSource? = null

        private var _feedBackDataSource: FeedbackUrlDataSource? = null

        private var _getCartDataSource: GetCartDataSource? = null

        private var _giftCardDataSource: GiftCardDataSource? = null

        private var _giftMessageCartDataSource: GiftMessageCartDataSource? = null

        private var _giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource? = null

        /**
         * Uses the concrete GuestSignInScopeDataSourceImpl type, matching its property, unlike the
         * legacy and native scope fields, which use interfaces.
         */
        private var _guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl? = null

        /**
         * Shared mapper: set by ismMapper and passed into featuredDataSource through
         * Companion.ismMapper, so both see one object.
         */
        private var _ismMapper: ISMMapper? = null

        private var _localAccessTokenDataSource: LocalAccessTokenDataSource? = null

        /**
         * Backing field of localeDataStore, kept under the name _localdataStore.
         */
        private var _localdataStore: LocaleDataStore? = null

        private var _multiTenderOffersDataSource: MultiTenderOffersDataSource? = null

        private var _myOrdersDataSource: MyOrdersDataSource? = null

        private var _otpResetPasswordDataSource: OtpResetPasswordDataSource? = null

        private var _payPalDataSource: PayPalDataSource? = null

        private var _paymentMethodsDataSource: PaymentMethodsDataSource? = null

        private var _paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource? = null

        private var _phoneNumberDataSource: PhoneNumberDataSource? = null

        private var _pointsConversionDataSource: PointsConversionDataSource? = null

        /**
         * Concrete-typed, filled by pointsRedeemDataSource.
         */
        private var _pointsRedeemDataSource: PointsRedeemDataSourceImpl? = null

        private var _powerReviewDataSource: PowerReviewDataSource? = null

        private var _privacyPolicyDataSource: PrivacyPolicyDataSource? = null

        /**
         * Backing field of productInternalRecommendationDataSource. It is declared with the
         * framework-level InternalRecommendationsDataSource type rather than a data-layer
         * interface.
         */
        private var _productInternalRecommendationDataSource:
            InternalRecommendationsDataSource? = null

        /**
         * Backing field of productRecommendationDataSource; the field name is plural while the
         * property name is singular.
         */
        private var _renneMexDataSource: RenneMexDataSource? = null

        private var _promotionDescriptionDataSource: PromotionDescriptionDataSource? = null

        private var _recoverPasswordDataSource: RecoverPasswordDataSource? = null

        private var _registerAccountDataSource: RegisterAccountDataSource? = null

        private var _rewardPointsCartDataSource: RewardPointsCartDataSource? = null

        private var _savingsCalculatorDataSource: SavingsCalculatorDataSource? = null

        private var _shippingAddressDataSource: ShippingAddressDataSource? = null

        private var _shippingInfoDataSource: ShippingInfoDataSource? = null

        private var _signInScopeLegacyDataSource: SignInScopeLegacyDataSource? = null

        private var _signInScopeNativeDataSource: SignInScopeNativeDataSource? = null

        private var _storeLocalDataSource: StoreLocalDataSource? = null

        private var _storeRemoteDataSource: StoreRemoteDataSource? = null

        private var _thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource? = null

        private var _updateCartItemDataSource: UpdateCartItemDataSource? = null

        /**
         * Holds a ValueCenterFlagPreference, the preference-backed implementation that
         * valueCenterFlagDataSource builds.
         */
        private var _valueCenterFlagDataSource: ValueCenterFlagStateDataSource? = null

        private var _vaultEntriesDataSource: VaultEntriesDataSource? = null

        /**
         * Reads dataBase, which may build the database during this same first read, and passes it
         * with the account mapper from MappersInjection. storeLocalDataSource reads the same
         * property, so both local sources wrap the one database object cached there.
         */
        val accountLocalDataSource: AccountLocalDataSource by ReadOnlyProperty<Any?, AccountLocalDataSource> { _, _ ->
            _accountLocalDataSource ?: run {
                // If building the database or the implementation throws, also never runs and the
                // field stays null, so the next read attempts the whole construction again; the
                // same holds for every property below.
                AccountLocalDataSourceImpl(dataBase, MappersInjection.accountDataMapper).also {
                    // Storing inside also keeps the expression's value equal to the new instance,
                    // which the elvis branch then returns to the caller on this first read.
                    _accountLocalDataSource = it
                }
            }
        }

        /**
         * Picks its HTTP client by comparing the current environment name with one exact,
         * case-sensitive string. The comparison runs only until an instance is cached, so a later
         * environment switch leaves the cached source on its original client.
         */
        val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource by ReadOnlyProperty<Any?, AccountSecurityRemoteDevicesDataSource> { _, _ ->
            _accountSecurityRemoteDevicesDataSource ?: run {
                // Example: an environment named Production-Internal takes this branch and uses
                // prodInternalHttpClient; any other name, including a differently cased one, falls
                // to the else branch and uses externalHttpClient.
                if (BaseInjection.appContainer.environmentManager.currentEnvironment == "Production-Internal") {
                    // The service interface and the implementation class are the same in both
                    // branches; only the client that creates the service differs.
                    val apiService =
                        ServiceClientInjection.prodInternalHttpClient.create(AccountSecurityRemoteDevicesService::class.java)
                    AccountSecurityRemoteDevicesDataSourceImpl(apiService).also {
                        _accountSecurityRemoteDevicesDataSource = it
                    }
                } else {
                    val apiService =
                        ServiceClientInjection.externalHttpClient.create(AccountSecurityRemoteDevicesService::class.java)
                    // Both branches write the same field, so whichever branch ran first is what
                    // every later read returns.
                    AccountSecurityRemoteDevicesDataSourceImpl(apiService).also {
                        _accountSecurityRemoteDevicesDataSource = it
                    }
                }
            }
        }

        /**
         * Its service comes from the app container's general client, gapNetworkClient, like most
         * cart and account sources here, rather than from the external client used by the
         * composite checkout sources.
         */
        val addToCartDataSource: AddToCartDataSource by ReadOnlyProperty<Any?, AddToCartDataSource> { _, _ ->
            _addToCartDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(AddToCartService::class.java)
                AddToCartDataSourceImpl(service).also {
                    _addToCartDataSource = it
                }
            }
        }

        /**
         * Built from one service on the general client; it reads no other companion property, so
         * nothing else is constructed on its first read.
         */
        val authenticationStatusDataSource: AuthenticationStatusDataSource by ReadOnlyProperty<Any?, AuthenticationStatusDataSource> { _, _ ->
            _authenticationStatusDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(AuthenticationStatusService::class.java)
                AuthenticationStatusDataSourceImpl(apiService).also {
                    _authenticationStatusDataSource = it
                }
            }
        }

        /**
         * Billing info also uses the general client and depends on no other cached object.
         */
        val billingInfoDataSource: BillingInfoDataSource by ReadOnlyProperty<Any?, BillingInfoDataSource> { _, _ ->
            _billingInfoDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(BillingInfoService::class.java)
                BillingInfoDataSourceImpl(apiService).also {
                    _billingInfoDataSource = it
                }
            }
        }

        /**
         * The add-to-cart, cart adjustment, get-cart and update-item sources each make their own
         * create call on the same general client and are cached in separate fields.
         */
        val cartAdjustmentDataSource: CartAdjustmentDataSource by ReadOnlyProperty<Any?, CartAdjustmentDataSource> { _, _ ->
            _cartAdjustmentDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CartAdjustmentService::class.java)
                CartAdjustmentDataSourceImpl(apiService).also {
                    _cartAdjustmentDataSource = it
                }
            }
        }

        /**
         * Exposed as the concrete CheckoutDataSourceImpl type, so callers can reach every public
         * member of the implementation; its backing field is named _checkoutDataSource.
         */
        val checkoutDataSourceImpl: CheckoutDataSourceImpl by ReadOnlyProperty<Any?, CheckoutDataSourceImpl> { _, _ ->
            _checkoutDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutService::class.java)
                CheckoutDataSourceImpl(apiService).also {
                    _checkoutDataSource = it
                }
            }
        }

        /**
         * First of five sources built on CompositeCheckoutService from the external client: this
         * one, the draft order, promotions, place-order and rewards sources. Each makes its own
         * create call and caches only its own result.
         */
        val compositeCheckoutDataSourceImpl: CompositeCheckoutDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutDataSourceImpl> { _, _ ->
            _compositeCheckoutDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutDataSourceImpl(apiService).also {
                    _compositeCheckoutDataSource = it
                }
            }
        }

        /**
         * Uses the same service interface and client as compositeCheckoutDataSourceImpl but is a
         * different implementation with its own field, so reading one never builds the other.
         */
        val compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource by ReadOnlyProperty<Any?, CompositeCheckoutDraftOrderDataSource> { _, _ ->
            _compositeCheckoutDraftOrderDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutDraftOrderDataSourceImpl(apiService).also {
                    _compositeCheckoutDraftOrderDataSource = it
                }
            }
        }

        /**
         * Promo codes use the general client, while compositeCheckoutPromotionsDataSourceImpl
         * below uses the external client. Both are exposed as their concrete implementation types.
         */
        val checkoutPromoCodesDataSourceImpl: CheckoutPromoCodesDataSourceImpl by ReadOnlyProperty<Any?, CheckoutPromoCodesDataSourceImpl> { _, _ ->
            _checkoutPromoCodesDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutPromoCodesService::class.java)
                CheckoutPromoCodesDataSourceImpl(apiService).also {
                    _checkoutPromoCodesDataSource = it
                }
            }
        }

        /**
         * Built independently of compositeCheckoutDataSourceImpl even though both wrap
         * CompositeCheckoutService from the same external client.
         */
        val compositeCheckoutPromotionsDataSourceImpl: CompositeCheckoutPromotionsDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutPromotionsDataSourceImpl> { _, _ ->
            _compositeCheckoutPromotionsDataSource ?: run {
                val apiService =
                    ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutPromotionsDataSourceImpl(apiService).also {
                    _compositeCheckoutPromotionsDataSource = it
                }
            }
        }

        /**
         * Obtains the database from VelmedexDatabase.getDatabase with the application context and
         * caches what that call returns. accountLocalDataSource and storeLocalDataSource both read
         * this property, so both get the object cached here.
         */
        val dataBase: VelmedexDatabase by ReadOnlyProperty<Any?, VelmedexDatabase> { _, _ ->
            _dataBase ?: run {
                VelmedexDatabase.getDatabase(BaseInjection.applicationContext).also {
                    _dataBase = it
                }
            }
        }

        /**
         * Takes the brand from BrandManager.INSTANCE, whereas feedBackDataSource and
         * customerServiceDataSource take BaseInjection.currentBrand. Each receives its brand once,
         * when built, so a brand read later does not reach an instance that is already cached.
         */
        val emailDataSource: EmailDataSource by ReadOnlyProperty<Any?, EmailDataSource> { _, _ ->
            _emailDataSource ?: run {
                EmailDataSourceImpl(BrandManager.INSTANCE.currentBrand, BaseInjection.applicationContext.resources).also {
                    _emailDataSource = it
                }
            }
        }

        /**
         * Email lookup uses the general client. Its first read only creates the service and the
         * implementation.
         */
        val emailLookupDataSource: EmailLookupDataSource by ReadOnlyProperty<Any?, EmailLookupDataSource> { _, _ ->
            _emailLookupDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(EmailLookupService::class.java)
                EmailLookupDataSourceImpl(apiService).also {
                    _emailLookupDataSource = it
                }
            }
        }

        /**
         * The declared FavoritesDataSource type comes from the framework favorites service
         * package, while the implementation comes from the profile favorites package; callers see
         * only the interface.
         */
        val favoritesDataSource: FavoritesDataSource by ReadOnlyProperty<Any?, FavoritesDataSource> { _, _ ->
            _favoritesDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(FavoritesService::class.java)
                FavoritesDataSourceImpl(service).also {
                    _favoritesDataSource = it
                }
            }
        }

        /**
         * Builds the featured content source from six services spread over four clients, plus
         * environment, brand and migration values. All of these are read once, when the instance
         * is first constructed.
         */
        val featuredDataSource: FeaturedDataSource by ReadOnlyProperty<Any?, FeaturedDataSource> { _, _ ->
            _featuredDataSource ?: run {
                // A null migration type from the preference becomes an empty string, so
                // FeaturedDataSourceImpl never receives null here. The preference is read only on
                // construction, so a later change reaches only a rebuilt instance.
                val contentApiFlagFromCallBack =
                    ContentApiTypePreferenceImpl(BaseInjection.applicationContext).getContentApiMigrationType() ?: ""
                val amsService = BaseInjection.appContainer.amsNetworkClient.create(AmsService::class.java)
                // AmplienceService, ISMService and PDPService are created from one shared client.
                // AmsService comes from amsNetworkClient and PromotionService from
                // commerceNetworkClient.
                val amplienceService =
                    BaseInjection.appContainer.amplienceNetworkClient.create(AmplienceService::class.java)
                val ismService = BaseInjection.appContainer.amplienceNetworkClient.create(ISMService::class.java)
                val promotionService = BaseInjection.appContainer.commerceNetworkClient.create(PromotionService::class.java)
                val pdpService = BaseInjection.appContainer.amplienceNetworkClient.create(PDPService::class.java)
                // ConfigurationsService comes from the general client, the same client the cart
                // and account sources use.
                val configurationsService =
                    BaseInjection.appContainer.gapNetworkClient.create(ConfigurationsService::class.java)

                // Arguments are positional, so their order must match the constructor; swapping
                // two arguments of the same type would still compile. Companion.ismMapper passes
                // the shared cached mapper, while PdpModelMapper is new for each build. The last
                // argument is true only when the environment name is exactly Production-Preview,
                // so Production-Internal yields false.
                FeaturedDataSourceImpl(
                    amsService,
                    amplienceService,
                    ismService,
                    promotionService,
                    pdpService,
                    configurationsService,
                    BaseInjection.environmentManager.getAndroidOSUrlParam(),
                    BaseInjection.currentBrand.getBrandName(),
                    UtilsParams(),
                    contentApiFlagFromCallBack,
                    Companion.ismMapper,
                    PdpModelMapper(),
                    BaseInjection.appContainer.environmentManager.currentEnvironment == "Production-Preview"
                ).also {
                    // If any of the six create calls above throws, this line is never reached, and
                    // the next read repeats all of them.
                    _featuredDataSource = it
                }
            }
        }

        /**
         * A mapper with no dependencies, cached like the data sources so that every reader of this
         * property gets the same mapper object.
         */
        val featuredDataModelMapper: FeaturedDataModelMapper by ReadOnlyProperty<Any?, FeaturedDataModelMapper> { _, _ ->
            _featuredDataModelMapper ?: run {
                FeaturedDataModelMapper().also {
                    _featuredDataModelMapper = it
                }
            }
        }

        /**
         * Also read by featuredDataSource through Companion.ismMapper, so the featured source and
         * every other reader of this property share one ISMMapper.
         */
        val ismMapper: ISMMapper by ReadOnlyProperty<Any?, ISMMapper> { _, _ ->
            _ismMapper ?: run {
                ISMMapper().also {
                    _ismMapper = it
                }
            }
        }

        /**
         * Receives BaseInjection.currentBrand when built; its backing field is
         * _feedBackDataSource.
         */
        val feedBackDataSource: FeedbackUrlDataSource by ReadOnlyProperty<Any?, FeedbackUrlDataSource> { _, _ ->
            _feedBackDataSource ?: run {
                FeedbackUrlDataSourceImpl(BaseInjection.currentBrand).also {
                    _feedBackDataSource = it
                }
            }
        }

        /**
         * Cart retrieval uses the general client and, like the other cart sources, depends on no
         * other companion property.
         */
        val getCartDataSource: GetCartDataSource by ReadOnlyProperty<Any?, GetCartDataSource> { _, _ ->
            _getCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GetCartService::class.java)
                GetCartDataSourceImpl(apiService).also {
                    _getCartDataSource = it
                }
            }
        }

        /**
         * Exposed as its concrete implementation type. It and the legacy scope source each receive
         * BaseInjection.environmentManager, while the native scope source takes no arguments.
         */
        val guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl by ReadOnlyProperty<Any?, GuestSignInScopeDataSourceImpl> { _, _ ->
            _guestSignInScopeDataSource ?: run {
                GuestSignInScopeDataSourceImpl(BaseInjection.environmentManager).also {
                    _guestSignInScopeDataSource = it
                }
            }
        }

        /**
         * Built from the same environment manager as the guest scope source but cached in its own
         * field, so the two are separate instances.
         */
        val signInScopeLegacyDataSource: SignInScopeLegacyDataSource by ReadOnlyProperty<Any?, SignInScopeLegacyDataSource> { _, _ ->
            _signInScopeLegacyDataSource ?: run {
                SignInScopeLegacyDataSourceImpl(BaseInjection.environmentManager).also {
                    _signInScopeLegacyDataSource = it
                }
            }
        }

        /**
         * Wraps localAccessTokenServiceManager from FrameworkInjection; no network client is
         * created here.
         */
        val localAccessTokenDataSource: LocalAccessTokenDataSource by ReadOnlyProperty<Any?, LocalAccessTokenDataSource> { _, _ ->
            _localAccessTokenDataSource ?: run {
                LocalAccessTokenDataSourceImpl(FrameworkInjection.localAccessTokenServiceManager).also {
                    _localAccessTokenDataSource = it
                }
            }
        }

        /**
         * Wallet offers use the general client and need nothing else from this class.
         */
        val multiTenderOffersDataSource: MultiTenderOffersDataSource by ReadOnlyProperty<Any?, MultiTenderOffersDataSource> { _, _ ->
            _multiTenderOffersDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(MultiTenderOffersService::class.java)
                MultiTenderOffersDataSourceImpl(apiService).also {
                    _multiTenderOffersDataSource = it
                }
            }
        }

        /**
         * Order history is built from a single general-client service.
         */
        val myOrdersDataSource: MyOrdersDataSource by ReadOnlyProperty<Any?, MyOrdersDataSource> { _, _ ->
            _myOrdersDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(MyOrdersService::class.java)
                MyOrdersDataSourceImpl(apiService).also {
                    _myOrdersDataSource = it
                }
            }
        }

        /**
         * Combines two services from two clients: the reset service comes from the external client
         * and the validate-and-reset service from the general client.
         */
        val otpResetPasswordDataSource: OtpResetPasswordDataSource by ReadOnlyProperty<Any?, OtpResetPasswordDataSource> { _, _ ->
            _otpResetPasswordDataSource ?: run {
                val resetService = ServiceClientInjection.externalHttpClient.create(OtpResetPasswordService::class.java)
                val validateService =
                    BaseInjection.appContainer.gapNetworkClient.create(OtpValidateAndResetPasswordService::class.java)
                // The constructor takes the reset service first and the validate service second.
                // Both are created before the implementation, so a failure in either leaves the
                // field null.
                OtpResetPasswordDataSourceImpl(resetService, validateService).also {
                    _otpResetPasswordDataSource = it
                }
            }
        }

        /**
         * A fresh PaymentMethodsMapper is built together with the implementation. That mapper
         * lives only inside this cached source and is not shared with the headless variant below.
         */
        val paymentMethodsDataSource: PaymentMethodsDataSource by ReadOnlyProperty<Any?, PaymentMethodsDataSource> { _, _ ->
            _paymentMethodsDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PaymentMethodsService::class.java)
                PaymentMethodsDataSourceImpl(apiService, PaymentMethodsMapper()).also {
                    _paymentMethodsDataSource = it
                }
            }
        }

        /**
         * The headless variant uses the external client and maps results through
         * PaymentMethodsHeadlessMapper, which needs a card validator.
         */
        val paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource by ReadOnlyProperty<Any?, PaymentMethodsHeadlessDataSource> { _, _ ->
            _paymentMethodsHeadlessDataSource ?: run {
                val apiService =
                    ServiceClientInjection.externalHttpClient.create(PaymentMethodsHeadlessService::class.java)
                // The validator is created here and owned only by this mapper; no other property
                // receives it.
                val validator: VelmedexCardValidator = CardValidatorImpl()
                PaymentMethodsHeadlessDataSourceImpl(apiService, PaymentMethodsHeadlessMapper(validator)).also {
                    _paymentMethodsHeadlessDataSource = it
                }
            }
        }

        /**
         * Built with no arguments, so its construction does not wait on the context, brand or any
         * client.
         */
        val phoneNumberDataSource: PhoneNumberDataSource by ReadOnlyProperty<Any?, PhoneNumberDataSource> { _, _ ->
            _phoneNumberDataSource ?: run {
                PhoneNumberDataSourceImpl().also {
                    _phoneNumberDataSource = it
                }
            }
        }

        /**
         * Points conversion uses the general client, separately from the points redeem and cart
         * reward points sources.
         */
        val pointsConversionDataSource: PointsConversionDataSource by ReadOnlyProperty<Any?, PointsConversionDataSource> { _, _ ->
            _pointsConversionDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PointsConversionService::class.java)
                PointsConversionDataSourceImpl(apiService).also {
                    _pointsConversionDataSource = it
                }
            }
        }

        /**
         * Uses two dedicated clients, one for each review service, plus the environment manager
         * and current brand, which are captured when the instance is built.
         */
        val powerReviewDataSource: PowerReviewDataSource by ReadOnlyProperty<Any?, PowerReviewDataSource> { _, _ ->
            _powerReviewDataSource ?: run {
                val powerReviewService = BaseInjection.appContainer.powerReviewNetworkClient.create(PowerReviewService::class.java)
                val productReviewService = BaseInjection.appContainer.productReviewNetworkClient.create(ProductReviewService::class.java)
                // Arguments in order: the review service, the product review service, the
                // environment manager, then the brand.
                PowerReviewDataSourceImpl(
                    powerReviewService,
                    productReviewService,
                    BaseInjection.environmentManager,
                    BaseInjection.currentBrand
                ).also {
                    _powerReviewDataSource = it
                }
            }
        }

        /**
         * Like phoneNumberDataSource, built with no arguments and cached after the first read.
         */
        val privacyPolicyDataSource: PrivacyPolicyDataSource by ReadOnlyProperty<Any?, PrivacyPolicyDataSource> { _, _ ->
            _privacyPolicyDataSource ?: run {
                PrivacyPolicyDataSourceImpl().also {
                    _privacyPolicyDataSource = it
                }
            }
        }

        /**
         * Backed by InternalRecommendationDataSourceImpl, which receives a general-client service
         * and the session service manager from FrameworkInjection.
         */
        val productInternalRecommendationDataSource: InternalRecommendationsDataSource by ReadOnlyProperty<Any?, InternalRecommendationsDataSource> { _, _ ->
            _productInternalRecommendationDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(InternalRecommendationService::class.java)
                InternalRecommendationDataSourceImpl(apiService, FrameworkInjection.sessionServiceManager).also {
                    _productInternalRecommendationDataSource = it
                }
            }
        }

        /**
         * The property name is singular while its field is plural. The implementation combines a
         * service from recommendationNetworkClient with the session manager, uuidProvider, the
         * brand prefix and bagFeatureFlagsHelper, all read once at construction.
         */
        val productRecommendationDataSource: RenneMexDataSource by ReadOnlyProperty<Any?, RenneMexDataSource> { _, _ ->
            _renneMexDataSource ?: run {
                val service = BaseInjection.appContainer.recommendationNetworkClient.create(RenneMexService::class.java)
                // The brand prefix comes from BrandManager.INSTANCE rather than BaseInjection, the
                // same source emailDataSource uses for its brand.
                RenneMexDataSourceImpl(
                    service,
                    FrameworkInjection.sessionServiceManager,
                    BaseInjection.uuidProvider,
                    BrandManager.INSTANCE.currentBrandPrefix,
                    FrameworkInjection.bagFeatureFlagsHelper
                ).also {
                    _renneMexDataSource = it
                }
            }
        }

        /**
         * Promotion descriptions use the general client.
         */
        val promotionDescriptionDataSource: PromotionDescriptionDataSource by ReadOnlyProperty<Any?, PromotionDescriptionDataSource> { _, _ ->
            _promotionDescriptionDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PromotionDescriptionService::class.java)
                PromotionDescriptionDataSourceImpl(apiService).also {
                    _promotionDescriptionDataSource = it
                }
            }
        }

        /**
         * Password recovery uses the general client, unlike otpResetPasswordDataSource, whose
         * reset service comes from the external client.
         */
        val recoverPasswordDataSource: RecoverPasswordDataSource by ReadOnlyProperty<Any?, RecoverPasswordDataSource> { _, _ ->
            _recoverPasswordDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RecoverPasswordService::class.java)
                RecoverPasswordDataSourceImpl(apiService).also {
                    _recoverPasswordDataSource = it
                }
            }
        }

        /**
         * Account registration uses the general client.
         */
        val registerAccountDataSource: RegisterAccountDataSource by ReadOnlyProperty<Any?, RegisterAccountDataSource> { _, _ ->
            _registerAccountDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RegisterAccountService::class.java)
                RegisterAccountDataSourceImpl(apiService).also {
                    _registerAccountDataSource = it
                }
            }
        }

        /**
         * Cart reward points use the general client and have their own service, separate from
         * those of pointsRedeemDataSource and pointsConversionDataSource.
         */
        val rewardPointsCartDataSource: RewardPointsCartDataSource by ReadOnlyProperty<Any?, RewardPointsCartDataSource> { _, _ ->
            _rewardPointsCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RewardPointsCartService::class.java)
                RewardPointsCartDataSourceImpl(apiService).also {
                    _rewardPointsCartDataSource = it
                }
            }
        }

        /**
         * The savings calculator uses the general client.
         */
        val savingsCalculatorDataSource: SavingsCalculatorDataSource by ReadOnlyProperty<Any?, SavingsCalculatorDataSource> { _, _ ->
            _savingsCalculatorDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(SavingsCalculatorService::class.java)
                SavingsCalculatorDataSourceImpl(apiService).also {
                    _savingsCalculatorDataSource = it
                }
            }
        }

        /**
         * Shipping addresses and shippingInfoDataSource below both use the general client, but
         * with different service interfaces and separate fields.
         */
        val shippingAddressDataSource: ShippingAddressDataSource by ReadOnlyProperty<Any?, ShippingAddressDataSource> { _, _ ->
            _shippingAddressDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ShippingAddressService::class.java)
                ShippingAddressDataSourceImpl(apiService).also {
                    _shippingAddressDataSource = it
                }
            }
        }

        val shippingInfoDataSource: ShippingInfoDataSource by ReadOnlyProperty<Any?, ShippingInfoDataSource> { _, _ ->
            _shippingInfoDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ShippingInfoService::class.java)
                ShippingInfoDataSourceImpl(apiService).also {
                    _shippingInfoDataSource = it
                }
            }
        }

        /**
         * The native scope implementation takes no environment manager, unlike the guest and
         * legacy scope sources.
         */
        val signInScopeNativeDataSource: SignInScopeNativeDataSource by ReadOnlyProperty<Any?, SignInScopeNativeDataSource> { _, _ ->
            _signInScopeNativeDataSource ?: run {
                SignInScopeNativeDataSourceImpl().also {
                    _signInScopeNativeDataSource = it
                }
            }
        }

        /**
         * Reads dataBase, so it shares the cached database with accountLocalDataSource. The
         * StoreEntityMapper is created for this instance only.
         */
        val storeLocalDataSource: StoreLocalDataSource by ReadOnlyProperty<Any?, StoreLocalDataSource> { _, _ ->
            _storeLocalDataSource ?: run {
                StoreLocalDataSourceImpl(dataBase, StoreEntityMapper()).also {
                    _storeLocalDataSource = it
                }
            }
        }

        /**
         * The remote store source uses the general client and never reads storeLocalDataSource, so
         * the local and remote store sources can be built in either order.
         */
        val storeRemoteDataSource: StoreRemoteDataSource by ReadOnlyProperty<Any?, StoreRemoteDataSource> { _, _ ->
            _storeRemoteDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(StoreService::class.java)
                StoreRemoteDataSourceImpl(apiService).also {
                    _storeRemoteDataSource = it
                }
            }
        }

        /**
         * Updating cart items uses the general client.
         */
        val updateCartItemDataSource: UpdateCartItemDataSource by ReadOnlyProperty<Any?, UpdateCartItemDataSource> { _, _ ->
            _updateCartItemDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(UpdateCartItemService::class.java)
                UpdateCartItemDataSourceImpl(service).also {
                    _updateCartItemDataSource = it
                }
            }
        }

        /**
         * Backed by a preference class built from the application context, with no network client.
         * Callers see it only through the ValueCenterFlagStateDataSource interface.
         */
        val valueCenterFlagDataSource: ValueCenterFlagStateDataSource by ReadOnlyProperty<Any?, ValueCenterFlagStateDataSource> { _, _ ->
            _valueCenterFlagDataSource ?: run {
                ValueCenterFlagPreference(BaseInjection.applicationContext).also {
                    _valueCenterFlagDataSource = it
                }
            }
        }

        /**
         * Vault entries use the general client.
         */
        val vaultEntriesDataSource: VaultEntriesDataSource by ReadOnlyProperty<Any?, VaultEntriesDataSource> { _, _ ->
            _vaultEntriesDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(VaultEntriesService::class.java)
                VaultEntriesDataSourceImpl(apiService).also {
                    _vaultEntriesDataSource = it
                }
            }
        }

        /**
         * This order placement source uses the general client, while compositePlaceOrderDataSource
         * below uses CompositeCheckoutService from the external client. The two are cached
         * independently.
         */
        val checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource by ReadOnlyProperty<Any?, CheckoutPlaceOrderDataSource> { _, _ ->
            _checkoutPlaceOrderDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutPlaceOrderService::class.java)
                CheckoutPlaceOrderDataSourceImpl(apiService).also {
                    _checkoutPlaceOrderDataSource = it
                }
            }
        }

        /**
         * The last of the five sources built on CompositeCheckoutService from the external client.
         */
        val compositePlaceOrderDataSource: CompositePlaceOrderDataSource by ReadOnlyProperty<Any?, CompositePlaceOrderDataSource> { _, _ ->
            _compositePlaceOrderDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositePlaceOrderDataSourceImpl(apiService).also {
                    _compositePlaceOrderDataSource = it
                }
            }
        }

        /**
         * Exposed as its concrete implementation type and built from a general-client service.
         */
        val pointsRedeemDataSource: PointsRedeemDataSourceImpl by ReadOnlyProperty<Any?, PointsRedeemDataSourceImpl> { _, _ ->
            _pointsRedeemDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PointsRedeemService::class.java)
                PointsRedeemDataSourceImpl(apiService).also {
                    _pointsRedeemDataSource = it
                }
            }
        }

        /**
         * Reads compositeOrderDataStore, which builds that store on first use. The rewards source
         * and every direct reader of compositeOrderDataStore therefore share one store.
         */
        val compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutRewardsDataSourceImpl> { _, _ ->
            _compositeCheckoutRewardsDataSource ?: run {
                // The service is created before the store is read, so if building the store
                // throws, this field stays null and the next read creates the service again.
                val service = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutRewardsDataSourceImpl(
                    service, Companion.compositeOrderDataStore
                ).also {
                    _compositeCheckoutRewardsDataSource = it
                }
            }
        }

        /**
         * Receives BaseInjection.currentBrand and the application resources, both captured once
         * when the instance is built.
         */
        val customerServiceDataSource: CustomerServiceDataSource by ReadOnlyProperty<Any?, CustomerServiceDataSource> { _, _ ->
            _customerServiceDataSource ?: run {
                CustomerServiceDataSourceImpl(
                    BaseInjection.currentBrand, BaseInjection.applicationContext.resources
                ).also {
                    _customerServiceDataSource = it
                }
            }
        }

        /**
         * Cached in _localdataStore, whose name differs from the property's. LocaleDataStoreImpl
         * receives the application context.
         */
        val localeDataStore: LocaleDataStore by ReadOnlyProperty<Any?, LocaleDataStore> { _, _ ->
            _localdataStore ?: run {
                LocaleDataStoreImpl(BaseInjection.applicationContext).also {
                    _localdataStore = it
                }
            }
        }

        /**
         * Gift cards use the general client.
         */
        val giftCardDataSource: GiftCardDataSource by ReadOnlyProperty<Any?, GiftCardDataSource> { _, _ ->
            _giftCardDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftCardService::class.java)
                GiftCardDataSourceImpl(apiService).also {
                    _giftCardDataSource = it
                }
            }
        }

        /**
         * Third-party payments use the general client.
         */
        val thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource by ReadOnlyProperty<Any?, ThirdPartyPaymentsDataSource> { _, _ ->
            _thirdPartyPaymentsDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ThirdPartyPaymentsService::class.java)
                ThirdPartyPaymentsDataSourceImpl(apiService).also {
                    _thirdPartyPaymentsDataSource = it
                }
            }
        }

        /**
         * The gift message cart and checkout sources each create GiftMessageService from the
         * general client through their own create call and are cached in separate fields.
         */
        val giftMessageCartDataSource: GiftMessageCartDataSource by ReadOnlyProperty<Any?, GiftMessageCartDataSource> { _, _ ->
            _giftMessageCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftMessageService::class.java)
                GiftMessageCartDataSourceImpl(apiService).also {
                    _giftMessageCartDataSource = it
                }
            }
        }

        /**
         * Same service interface and client as giftMessageCartDataSource, but a different
         * implementation; reading one does not build the other.
         */
        val giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource by ReadOnlyProperty<Any?, GiftMessageCheckoutDataSource> { _, _ ->
            _giftMessageCheckoutDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftMessageService::class.java)
                GiftMessageCheckoutDataSourceImpl(apiService).also {
                    _giftMessageCheckoutDataSource = it
                }
            }
        }

        /**
         * Also read by compositeCheckoutRewardsDataSource, so whichever of the two is read first
         * builds this store from the application context.
         */
        val compositeOrderDataStore: CompositeOrderDataStore by ReadOnlyProperty<Any?, CompositeOrderDataStore> { _, _ ->
            _compositeOrderDataStore ?: run {
                CompositeOrderDataStoreImpl(BaseInjection.applicationContext).also {
                    _compositeOrderDataStore = it
                }
            }
        }

        /**
         * Draft orders here use the general client, separately from
         * compositeCheckoutDraftOrderDataSource, which goes through the external client.
         */
        val draftOrderDataSource: DraftOrderDataSource by ReadOnlyProperty<Any?, DraftOrderDataSource> { _, _ ->
            _draftOrderDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(DraftOrderService::class.java)
                DraftOrderDataSourceImpl(apiService).also {
                    _draftOrderDataSource = it
                }
            }
        }

        /**
         * Uses the general client; the implementation receives only that service.
         */
        val payPalDataSource: PayPalDataSource by ReadOnlyProperty<Any?, PayPalDataSource> { _, _ ->
            _payPalDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PayPalService::class.java)
                PayPalDataSourceImpl(apiService).also {
                    _payPalDataSource = it
                }
            }
        }
    }
}
