/*
 * Builds the app's use-case objects on demand and keeps one shared instance of each, so every
 * caller that reads, say, myBagUseCase gets the same object. All members sit in the companion
 * object. Each use case has a nullable private backing field and a public read-only property. The
 * property's getter returns the cached object, or builds it from repositories and other use cases,
 * stores it and returns it. Because getters read each other, one read can build a whole chain of
 * dependencies in argument order, caching each one, and nothing in this companion resets a field
 * once it has been set.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay.MitaRoPDPUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase
import com.valvirex.velmedex.domain.home.buy.GetFavoritesRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.GetShoppingCartRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagUseCase
import com.valvirex.velmedex.domain.home.buy.PaypalBagButtonUseCase
import com.valvirex.velmedex.domain.home.buy.ShippingHeaderUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.brandvalidation.CartItemSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.brandvalidation.FulfillmentDetailsSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.cart.CardmemberExclusiveItemsBannerStateUseCase as CardMemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.cart.OutOfStockBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CheckExclusiveItemsInBagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.KlarnaSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PayPalSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PaymentMethodBuilderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCartUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCheckoutUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.PayPalTokenUseCase
import com.valvirex.velmedex.domain.home.buy.rewards.GetPromotionDescriptionUseCase
import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetCartMessagesUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.session.shared.signin.GetSignInUrlUseCase
import com.valvirex.velmedex.domain.session.shared.signin.scope.SignInScopeUseCase
import com.valvirex.velmedex.domain.welcome.OnboardingStateUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.checkout.neworder.GetOrderConfirmationRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.payment.list.LocalSelectedPaymentMethodIdUseCaseImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase.GetNextCheckoutStepUseCase
import com.valvirex.velmedex.presentation.shared.CartWithBeltatoUseCase
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import kotlin.properties.ReadOnlyProperty
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.domain.session.shared.signin.headers.GuestHeadersUseCaseImpl
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.ams.datefilter.AmsSecretKeyHelper
import com.valvirex.velmedex.framework.cart.GetCardMemberExclusiveItemsUseCaseImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.ModelSizeServiceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizePreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeRepositoryImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.BrandUseCaseImpl
import com.valvirex.profile.loyalty.gateway.LoyaltyServiceClient
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import kotlin.reflect.KProperty

/**
 * The class declares no abstract members, so this silences the static-analysis rule that flags
 * such abstract classes. Its members are reached through the companion rather than through an
 * instance, so the class never needs to be instantiated for them to work.
 */
@Suppress("UnnecessaryAbstractClass")
abstract class UseCasesInjection : RepositoryInjection() {

    /**
     * Callers read these like static members, for example UseCasesInjection.walletUseCase. The
     * delegate objects are created when the companion initialises, but no getter body runs until
     * its property is first read. So a property may refer to one declared further down without any
     * ordering problem.
     */
    companion object {

        /**
         * Cache slots, where null means not built yet. Each slot is written only by the getter of
         * its matching property, inside the also block that runs after the constructor returns. If
         * a constructor throws, the slot stays null and the next read tries to build the object
         * again.
         */
        private var _accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase? = null
        /**
         * Slot for accountUseCase. After the first read fills it, every later read returns this
         * same instance.
         */
        private var _accountUseCase: AccountUseCase? = null
        /**
         * Every slot starts as null, meaning nothing is cached. Any slot added to this companion
         * must also be nulled in onDestroyInstances, otherwise its instance survives the teardown
         * and is still present after the superclass has released its repositories.
         */
        private var _addToCartUseCase: AddToCartUseCase? = null
        private var _afterpayConfigurationUseCase: AfterpayConfigurationUseCase? = null
        private var _mitaRoUseCase: MitaRoUseCase? = null
        private var _afterpayPDPUseCase: MitaRoPDPUseCase? = null
        private var _afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase? = null
        private var _amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase? = null
        /**
         * The ams date filter use case comes from the framework package while the ams key-value
         * use case comes from domain. Both are still cleared in the same teardown pass.
         */
        private var _amsDateFilterUseCase: AmsDateFilterUseCase? = null
        private var _amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase? = null
        private var _billingInfoUseCase: BillingInfoUseCase? = null
        private var _brandUseCase: BrandUseCase? = null
        private var _cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase? = null
        private var _cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase? =
            null
        /**
         * Backs cartItemSingleBrandBagValidatorUseCase; the field name keeps the "BagValidator"
         * wording while the type is CartItemSingleBrandValidator.
         */
        /**
         * The two single-brand validators form a pair, one typed for cart items and one for
         * fulfillment details, and the override clears them one after the other. When changing
         * one, check the other.
         */
        private var _cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator? = null
        /**
         * also runs on the result of let even when let yields null. A read with no manager
         * therefore writes null and leaves the slot empty, and the next read tries again. For
         * example, a read before FrameworkInjection.beltatoManager is set returns null, while a
         * read after it is set builds the use case, reads beltatoTracking and caches the result.
         */
        private var _cartWithBeltatoUseCase: CartWithBeltatoUseCase? = null
        private var _checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase? = null
        private var _checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase? = null
        private var _checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase? = null
        private var _checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase? = null
        private var _claimRewardUseCase: ClaimRewardUseCase? = null
        /**
         * Like every slot above, this one stays null until something in this class assigns it, and
         * the override resets it to null before the superclass teardown runs.
         */
        private var _createDraftOrderUseCase: CreateDraftOrderUseCase? = null
        private var _creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase? = null
        private var _customerServiceContactUseCase: CustomerServiceContactUseCase? = null
        private var _customerServiceUseCase: CustomerServiceUseCase? = null
        private var _emailLookupUseCase: EmailLookupUseCase? = null
        private var _favoritesUseCase: FavoritesUseCase? = null
        private var _featuredUseCase: FeaturedUseCase? = null
        private var _feedbackUrlUseCase: FeedbackUrlUseCase? = null
        /**
         * This slot and the claim-reward slot hold types from the separate com.valvirex.profile.loyalty
         * package. They are cached and released here exactly like the com.valvirex.velmedex use cases.
         */
        private var _fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase? = null
        /**
         * Backs the property fulfillmentDetailsSingleBrandValidatorUseCase, whose name has no
         * "Bag" in it. If either name changes, rename both so the getter still writes to the right
         * slot.
         */
        /**
         * The slot name includes Bag while the property name does not. This getter is its only
         * reader and writer.
         */
        private var _fulfillmentDetailsSingleBrandBagValidatorUseCase: FulfillmentDetailsSingleBrandValidator? =
            null
        private var _getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase? = null
        private var _getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase? = null
        private var _getCartMessagesUseCase: GetCartMessagesUseCase? = null
        private var _getCheckoutUseCase: GetCheckoutUseCase? = null
        private var _getConversionListUseCase: GetConversionListUseCase? = null
        private var _getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase? = null
        /**
         * This slot and the cart-with-Beltato slot hold types imported from the presentation
         * package, next to domain and framework types. The cache is not limited to a single layer.
         */
        private var _getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase? = null
        private var _getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase? =
            null
        private var _getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase? = null
        private var _getRecommendationsUseCase: GetRecommendationsUseCase? = null
        /**
         * Whichever of getSavingCalculatorUseCase and savingCalculatorUseCase is read first fills
         * this slot. For example, reading savingCalculatorUseCase first stores its new object
         * here, and a later read of getSavingCalculatorUseCase returns that same object instead of
         * building another.
         */
        private var _getSavingCalculatorUseCase: GetSavingCalculatorUseCase? = null
        private var _getShippingAddressesUseCase: GetShippingAddressesUseCase? = null
        private var _getShoppingCartRecommendationsUseCase: GetShoppingCartRecommendationsUseCase? = null
        private var _getSignInUrlUseCase: GetSignInUrlUseCase? = null
        private var _giftCardUseCase: GiftCardUseCase? = null
        private var _giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase? = null
        /**
         * Holds the concrete Impl type, and the giftMessageCartUseCase property exposes that same
         * type to callers; _giftMessageCheckoutUseCase below does the same for checkout.
         */
        /**
         * Both gift-message slots are typed as concrete Impl classes, one for the cart and one for
         * checkout. Each is cleared on its own line in the override.
         */
        private var _giftMessageCartUseCase: GiftMessageCartUseCaseImpl? = null
        private var _giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl? = null
        /**
         * This slot is typed as the concrete BeltatoTrackingImpl rather than an abstraction, so
         * only that class or a subclass of it can be stored here.
         */
        private var _beltatoTracking: BeltatoTrackingImpl? = null
        /**
         * The field name and its HeadersUseCase type do not match word for word, so trace this
         * slot by its field name when following where it is cleared.
         */
        private var _guestHeadersUseCase: HeadersUseCase? = null
        /**
         * The slot name is singular while the property name matches it. This getter is the only
         * code that reads or writes that slot.
         */
        private var _homeRecommendationUseCase: HomeRecommendationsUseCase? = null
        private var _klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase? = null
        private var _leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase? = null
        private var _localAccessTokenUseCase: LocalAccessTokenUseCase? = null
        /**
         * Backs localSelectedPaymentMethodIdUseCase, which also exposes the concrete Impl type.
         */
        /**
         * This slot also holds a concrete implementation class instead of an interface, so
         * replacing the implementation means changing this declaration as well.
         */
        private var _localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl? =
            null
        /**
         * The same applies here: the field name and the LocationPreferenceUseCase type differ, and
         * the override clears the slot by this field name.
         */
        private var _locationRecommendationUseCase: LocationPreferenceUseCase? = null
        private var _modelSizePreferenceUseCase: ModelSizePreferenceUseCase? = null
        private var _modelSizeUseCase: ModelSizeUseCase? = null
        private var _modifyCartItemUseCase: ModifyCartItemUseCase? = null
        private var _multiTenderOffersUseCase: MultiTenderOffersUseCase? = null
        private var _myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase? =
            null
        private var _myBagPromoCodesUseCase: MyBagPromoCodesUseCase? = null
        private var _myBagUseCase: MyBagUseCase? = null
        private var _cartItemsUseCase: MyBagUseCase? = null
        private var _myOrdersUseCase: MyOrdersUseCase? = null
        private var _newCardAddedCvvUseCase: NewCardAddedCvvUseCase? = null
        private var _nextProductReviewsUseCase: ProductReviewsNextFetchUseCase? = null
        private var _onboardingStateUseCase: OnboardingStateUseCase? = null
        private var _otpResetPasswordUseCase: OtpResetPasswordUseCase? = null
        private var _outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase? = null
        private var _payPalSelectorStateUseCase: PayPalSelectorStateUseCase? = null
        private var _payPalTokenUseCase: PayPalTokenUseCase? = null
        private var _paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase? = null
        private var _paymentMethodUseCase: PaymentMethodsUseCase? = null
        private var _paypalBagButtonUseCase: PaypalBagButtonUseCase? = null
        private var _pointsConversionUseCase: PointsConversionUseCase? = null
        private var _productReviewSnippetUseCase: ProductReviewSnippetUseCase? = null
        private var _productReviewsUseCase: ProductReviewsUseCase? = null
        private var _pushNotificationMessageUseCase: PushNotificationMessageUseCase? = null
        private var _recoverPasswordUseCase: RecoverPasswordUseCase? = null
        private var _redeemPointsUseCase: RedeemPointsUseCase? = null
        private var _registerAccountUseCase: RegisterAccountUseCase? = null
        private var _shippingHeaderUseCase: ShippingHeaderUseCase? = null
        private var _shippingInfoUseCase: ShippingInfoUseCase? = null
        private var _signInScopeUseCase: SignInScopeUseCase? = null
        /**
         * A second slot of the same type as _signInScopeUseCase. The two properties that fill them
         * build differently configured SignInScopeUseCase objects, which never share state through
         * this file.
         */
        private var _signInScopeUseCaseLegacy: SignInScopeUseCase? = null
        /**
         * The delegate expression below runs during companion initialization. Touching any member
         * of this companion, even accountUseCase, therefore evaluates BaseInjection.appContainer
         * first.
         */
        private var _signedInStatusUseCase: SignedInStatusUseCase? = null
        private var _storeUseCase: StoreUseCase? = null
        private var _thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase? = null
        private var _updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase? = null
        private var _upsUseCase: UPSUseCase? = null
        private var _validateGiftCardUseCase: ValidateGiftCardUseCase? = null
        private var _valueCenterFlagUseCase: ValueCenterFlagUseCase? = null
        private var _walletUseCase: WalletUseCase? = null

        /**
         * This is the getter shape used throughout. ReadOnlyProperty ignores both the receiver and
         * the property metadata, and its lambda runs on every read. The elvis operator returns the
         * cached object when the slot is set. Otherwise it runs the constructor, and also stores
         * the result before returning it. This one needs only the account-security repository and
         * is also passed into accountUseCase below.
         */
        /**
         * Wraps accountSecurityRemoteDevicesRepository alone.
         */
        val accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase by
            ReadOnlyProperty<Any?, AccountSecurityRemoteDevicesUseCase> { _, _ ->
                _accountSecurityRemoteDevicesUseCase ?: AccountSecurityRemoteDevicesUseCase(
                    accountSecurityRemoteDevicesRepository
                ).also { _accountSecurityRemoteDevicesUseCase = it }
            }

        /**
         * Reading this first builds accountSecurityRemoteDevicesUseCase as a side effect.
         * Arguments are evaluated in order: user is read, then the nested getter builds and caches
         * the devices use case, then environment is read. A later direct read of
         * accountSecurityRemoteDevicesUseCase returns that same object, so both callers share one
         * instance.
         */
        /**
         * Built from accountRepository and the session service manager wrapper.
         * paymentMethodBuilderUseCase receives this cached instance, so both work with one account
         * use case.
         */
        val accountUseCase: AccountUseCase by object :
            ReadOnlyProperty<Any?, AccountUseCase> {
            // The elvis returns the cached value when set. Otherwise also stores the new object in
            // the slot before it is returned, so the constructor runs only on a read that finds
            // the slot empty.
            override fun getValue(thisRef: Any?, property: KProperty<*>): AccountUseCase =
                _accountUseCase ?: AccountUseCase(
                    accountRepository,
                    WrapperInjection.sessionServiceManagerWrapper
                ).also { _accountUseCase = it }
        }

        /**
         * One of many cart use cases that take shoppingCartRepository directly rather than going
         * through another use case.
         */
        /**
         * Built from cartRepository and the feature flag helper, in that order, and kept apart
         * from modifyCartItemUseCase.
         */
        val addToCartUseCase: AddToCartUseCase by object :
            ReadOnlyProperty<Any?, AddToCartUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): AddToCartUseCase =
                _addToCartUseCase ?: AddToCartUseCase(
                    cartRepository,
                    FrameworkInjection.featureFlagHelper
                ).also { _addToCartUseCase = it }
        }

        /**
         * Shares the cached afterpayConfigurationUseCase with afterpayPDPUseCase. Whichever of the
         * two is read first also creates the configuration object that the other will reuse. The
         * API repository is read before the configuration getter runs.
         */
        /**
         * Depends on two other cached use cases. With all slots empty, a first read builds
         * afterpayConfigurationUseCase, then validateGiftCardUseCase, then this object, filling
         * all three slots. The selector-state getters later reuse the first two.
         */
        val mitaRoUseCase: MitaRoUseCase by
            object : ReadOnlyProperty<Any?, MitaRoUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): MitaRoUseCase =
                    _mitaRoUseCase ?: MitaRoUseCase(
                        afterpayConfigurationUseCase = afterpayConfigurationUseCase,
                        validateGiftCardUseCase = validateGiftCardUseCase
                    ).also { _mitaRoUseCase = it }
            }

        /**
         * Unlike mitaRoUseCase, this takes only the shared configuration use case and not
         * the Afterpay API repository.
         */
        /**
         * Shares the cached afterpayConfigurationUseCase with mitaRoUseCase and the two
         * selector-state use cases, but needs no gift card validator.
         */
        val afterpayPDPUseCase: MitaRoPDPUseCase by
            object : ReadOnlyProperty<Any?, MitaRoPDPUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): MitaRoPDPUseCase =
                    _afterpayPDPUseCase ?: MitaRoPDPUseCase(
                        afterpayConfigurationUseCase = afterpayConfigurationUseCase
                    ).also { _afterpayPDPUseCase = it }
            }

        /**
         * Declared after its two consumers, which is fine because its lambda only runs when one of
         * them, or an outside caller, reads it.
         */
        /**
         * Depends only on the feature flag helper, so it can be built before any repository is
         * touched. Four other getters read it.
         */
        val afterpayConfigurationUseCase: AfterpayConfigurationUseCase by
            object : ReadOnlyProperty<Any?, AfterpayConfigurationUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AfterpayConfigurationUseCase =
                    _afterpayConfigurationUseCase ?: AfterpayConfigurationUseCase(
                        featureFlagHelper = FrameworkInjection.featureFlagHelper
                    ).also { _afterpayConfigurationUseCase = it }
            }

        /**
         * Has a no-argument constructor, so the cache only ensures a single shared instance. Any
         * selection state the object keeps is seen by every caller for as long as the class stays
         * loaded. klarnaSelectorStateUseCase and payPalSelectorStateUseCase are built the same
         * way.
         */
        /**
         * Takes the gift card validator, the shared configuration and the local selected-id use
         * case in that order. klarnaSelectorStateUseCase receives the same three instances in the
         * same order.
         */
        val afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase by ReadOnlyProperty<Any?, AfterpaySelectorStateUseCase> { _, _ ->
            _afterpaySelectorStateUseCase ?: AfterpaySelectorStateUseCase(
                validateGiftCardUseCase,
                afterpayConfigurationUseCase,
                localSelectedPaymentMethodIdUseCase
            ).also { _afterpaySelectorStateUseCase = it }
        }

        /**
         * Built from user alone. pointsConversionUseCase below also takes only user, but it is a
         * separate type with a separate slot.
         */
        /**
         * A no-argument constructor. getConversionListUseCase receives this cached instance.
         */
        val amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase by
            object : ReadOnlyProperty<Any?, AmountForPointsToDollarUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): AmountForPointsToDollarUseCase =
                    _amountForPointsToDollarUseCase ?: AmountForPointsToDollarUseCase().also {
                        _amountForPointsToDollarUseCase = it
                    }
            }

        /**
         * Needs no inputs, so the first read always succeeds and fills the slot.
         */
        /**
         * Both collaborators are created at the first read: a date preference store over
         * applicationContext, and a key helper configured with the current brand and the
         * environment's debug flag.
         */
        val amsDateFilterUseCase: AmsDateFilterUseCase by
            object : ReadOnlyProperty<Any?, AmsDateFilterUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AmsDateFilterUseCase =
                    _amsDateFilterUseCase ?: AmsDateFilterUseCase(
                        amsDateStringPreference = AmsDateStringPreferenceImpl(applicationContext),
                        secretKeyProvider = AmsSecretKeyHelper(currentBrand = BaseInjection.currentBrand, debug = BaseInjection.environmentManager.isDebug)
                    ).also { _amsDateFilterUseCase = it }
            }

        /**
         * Both local content providers are created inline on the first read. Only this use case
         * holds them, and no other property in this file receives a reference to them.
         */
        /**
         * The repository, local data source, mapper and database handle are created inline and are
         * reachable only through this use case. applicationContext is read at the first read to
         * obtain the database. cardAcquisitionAmsUseCase and shippingHeaderUseCase both receive
         * this instance.
         */
        val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase by
            object : ReadOnlyProperty<Any?, AmsKeyValueLocalContentUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AmsKeyValueLocalContentUseCase =
                    _amsKeyValueLocalContentUseCase ?: AmsKeyValueLocalContentUseCase(
                        repository = AmsKeyValueContentRepositoryImpl(
                            localDataSource = AmsKeyValueContentLocalDataSourceImpl(
                                database = VelmedexDatabase.getDatabase(applicationContext),
                                mapper = AmsKeyValueContentDataMapper()
                            )
                        )
                    ).also { _amsKeyValueLocalContentUseCase = it }
            }

        /**
         * Needs both the cart and billing repositories, passed in that order.
         */
        /**
         * Same shape as shippingInfoUseCase, with billingInfoRepository and the billing body
         * provider in place of the shipping ones.
         */
        val billingInfoUseCase: BillingInfoUseCase by object :
            ReadOnlyProperty<Any?, BillingInfoUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BillingInfoUseCase =
                _billingInfoUseCase ?: BillingInfoUseCase(
                    billingInfoRepository,
                    WrapperInjection.headerProvider,
                    WrapperInjection.billingBodyProvider
                ).also { _billingInfoUseCase = it }
        }

        /**
         * Built from user alone, as is cardAcquisitionAmsUseCase; the named argument matches the
         * constructor parameter user.
         */
        /**
         * Typed as the BrandUseCase interface and built as BrandUseCaseImpl around brandManager.
         */
        val brandUseCase: BrandUseCase by object :
            ReadOnlyProperty<Any?, BrandUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BrandUseCase =
                _brandUseCase ?: BrandUseCaseImpl(brandManager).also { _brandUseCase = it }
        }

        /**
         * Shared by cartWithBeltatoUseCase and walletUseCase, so both get the same instance,
         * whichever of them triggers its construction.
         */
        /**
         * Reads amsKeyValueLocalContentUseCase, so its first read may create the database-backed
         * content chain through that getter.
         */
        val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase by
            ReadOnlyProperty<Any?, CardAcquisitionAmsUseCase> { _, _ ->
                _cardAcquisitionAmsUseCase ?: CardAcquisitionAmsUseCase(amsKeyValueLocalContentUseCase)
                    .also { _cardAcquisitionAmsUseCase = it }
            }

        /**
         * Has a no-argument constructor, like outOfStockBannerStateUseCase. A single banner-state
         * object is shared by every reader.
         */
        /**
         * Reads getCardMemberExclusiveItemsUseCase, so the first read here also builds and caches
         * that use case if needed. checkExclusiveItemsInBagUseCase later receives the same
         * instance.
         */
        val cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase by
            object : ReadOnlyProperty<Any?, CardMemberExclusiveItemsBannerStateUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CardMemberExclusiveItemsBannerStateUseCase =
                    _cardMemberExclusiveItemsBannerStateUseCase
                        ?: CardMemberExclusiveItemsBannerStateUseCase(
                            getCardMemberExclusiveItemsUseCase
                        ).also { _cardMemberExclusiveItemsBannerStateUseCase = it }
            }

        /**
         * Both single-brand validators take brandStoreUseCase by name. They are built from the
         * same input but are two separate objects in separate slots.
         */
        val cartItemSingleBrandBagValidatorUseCase by ReadOnlyProperty<Any?, CartItemSingleBrandValidator> { _, _ ->
            _cartItemSingleBrandBagValidatorUseCase ?: CartItemSingleBrandValidator().also {
                _cartItemSingleBrandBagValidatorUseCase = it
            }
        }

        /**
         * The elvis sits on the following line, but the behaviour is the same as every other
         * getter: the cached validator is returned, or a new one is built and stored.
         */
        val fulfillmentDetailsSingleBrandValidatorUseCase: FulfillmentDetailsSingleBrandValidator by
            object : ReadOnlyProperty<Any?, FulfillmentDetailsSingleBrandValidator> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): FulfillmentDetailsSingleBrandValidator {
                    return _fulfillmentDetailsSingleBrandBagValidatorUseCase
                        ?: FulfillmentDetailsSingleBrandValidator()
                            .also { _fulfillmentDetailsSingleBrandBagValidatorUseCase = it }
                }
            }

        /**
         * Reading this first can build two other cached objects before CartWithBeltatoUseCase is
         * constructed: getCartMessagesUseCase, then cardAcquisitionAmsUseCase.
         */
        val cartWithBeltatoUseCase: CartWithBeltatoUseCase? by ReadOnlyProperty<Any?, CartWithBeltatoUseCase?> { _, _ ->
            _cartWithBeltatoUseCase ?: FrameworkInjection.beltatoManager?.let { beltatoManager ->
                CartWithBeltatoUseCase(
                    beltatoManager,
                    beltatoTracking,
                    FrameworkInjection.beltatoFeatureFlagsHelper
                )
            }.also {
                // Reached only when the slot was empty. With a null manager this writes null, so
                // nothing is cached yet.
                _cartWithBeltatoUseCase = it
            }
        }

        /**
         * Wraps the shared getConversionListUseCase instead of taking the cart repository. A read
         * here therefore also creates and caches the conversion-list use case if it does not exist
         * yet.
         */
        /**
         * Receives the same cached getCardMemberExclusiveItemsUseCase instance as the banner-state
         * use case, building it first if neither has been read yet.
         */
        val checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase by
            object : ReadOnlyProperty<Any?, CheckExclusiveItemsInBagUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckExclusiveItemsInBagUseCase =
                    _checkExclusiveItemsInBagUseCase
                        ?: CheckExclusiveItemsInBagUseCase(getCardMemberExclusiveItemsUseCase)
                            .also { _checkExclusiveItemsInBagUseCase = it }
            }

        /**
         * One of five preference-backed use cases built on preferencesBDSKVManager. The others are
         * leanFavoritesPreferenceUseCase, locationRecommendationUseCase,
         * modelSizePreferenceUseCase and myBagEstimatedTotalPreferenceUseCase.
         */
        /**
         * Wraps checkoutUPSMessagePreferenceRepository through a named argument.
         */
        val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase by
            object : ReadOnlyProperty<Any?, CheckoutUPSMessagePreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckoutUPSMessagePreferenceUseCase {
                    return _checkoutUPSMessagePreferenceUseCase
                        ?: CheckoutUPSMessagePreferenceUseCase(repository = checkoutUPSMessagePreferenceRepository)
                            .also { _checkoutUPSMessagePreferenceUseCase = it }
                }
            }

        /**
         * This is the deepest chain here. From an empty cache, shoppingCartRepository is read
         * first. Then paymentMethodUseCase's getter runs: it reads paymentRepository and builds
         * creditCardVaultEntriesUseCase, then giftCardVaultEntriesUseCase, then
         * PaymentMethodsUseCase itself. performanceSmartTrace is read last, and
         * CheckoutPlaceOrderUseCase is created. One read leaves four objects cached.
         */
        /**
         * Built with WrapperInjection.headerProviderPlaceOrder, a different provider property from
         * the headerProvider given to the other checkout use cases.
         */
        val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase by
            object : ReadOnlyProperty<Any?, CheckoutPlaceOrderUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckoutPlaceOrderUseCase =
                    _checkoutPlaceOrderUseCase ?: CheckoutPlaceOrderUseCase(
                        placeOrderRepository, WrapperInjection.headerProviderPlaceOrder
                    ).also { _checkoutPlaceOrderUseCase = it }
            }

        /**
         * Receives the shared myBagPromoCodesUseCase, so promo-code work in checkout and in the
         * bag goes through one instance. Reading this first also builds that bag use case.
         */
        /**
         * Built with the ReadOnlyProperty lambda constructor. The two underscores discard thisRef
         * and the property metadata, which none of these getters use.
         */
        val checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase by ReadOnlyProperty<Any?, CheckoutPromoCodesUseCase> { _, _ ->
            _checkoutPromoCodesUseCase ?: CheckoutPromoCodesUseCase(
                checkoutPromoCodesRepository, WrapperInjection.headerProvider
            ).also { _checkoutPromoCodesUseCase = it }
        }

        /**
         * Taken from factory.loyaltyRepository. The same factory also supplies storeRepository,
         * feedbackUrl and localContentCoreRepository to other getters here.
         */
        /**
         * Like fetchCustomerBenefitsUseCase, it caches the object from
         * LoyaltyServiceClient.claimRewardsUseCase at the first read instead of constructing one.
         */
        val claimRewardUseCase: ClaimRewardUseCase by object :
            ReadOnlyProperty<Any?, ClaimRewardUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): ClaimRewardUseCase =
                _claimRewardUseCase ?: LoyaltyServiceClient.getClaimRewardsUseCase().also {
                    _claimRewardUseCase = it
                }
        }

        /**
         * Takes only the cart repository, as do getCheckoutUseCase, getShippingAddressesUseCase
         * and shippingInfoUseCase.
         */
        /**
         * Built from draftOrderRepository and the shared feature flag helper, the latter passed by
         * name.
         */
        val createDraftOrderUseCase: CreateDraftOrderUseCase by
            object : ReadOnlyProperty<Any?, CreateDraftOrderUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CreateDraftOrderUseCase =
                    _createDraftOrderUseCase ?: CreateDraftOrderUseCase(
                        draftOrderRepository,
                       featureFlagHelper =  FrameworkInjection.featureFlagHelper
                    ).also { _createDraftOrderUseCase = it }
            }

        /**
         * Receives CreditCardVaultSdkManager by its bare name plus paymentRepository. These are
         * the same two arguments giftCardVaultEntriesUseCase gets, but the two use cases stay
         * separate objects.
         */
        /**
         * Uses vaultEntriesRepository, which giftCardVaultEntriesUseCase also reads. Each of the
         * two use cases is cached in its own slot.
         */
        val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase by
            ReadOnlyProperty<Any?, CreditCardVaultEntriesUseCase> { _, _ ->
                _creditCardVaultEntriesUseCase ?: CreditCardVaultEntriesUseCase(
                    vaultEntriesRepository
                ).also { _creditCardVaultEntriesUseCase = it }
            }

        /**
         * Wraps the shared customerServiceUseCase. Reading this first builds that use case and
         * caches it for any other reader.
         */
        /**
         * Needs only customerServiceContactRepository. The object-expression delegate used here
         * and the ReadOnlyProperty lambda form used elsewhere give the same caching behaviour.
         */
        val customerServiceContactUseCase: CustomerServiceContactUseCase by
            object : ReadOnlyProperty<Any?, CustomerServiceContactUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CustomerServiceContactUseCase =
                    _customerServiceContactUseCase
                        ?: CustomerServiceContactUseCase(customerServiceContactRepository)
                            .also { _customerServiceContactUseCase = it }
            }

        /**
         * Also a dependency of cartWithBeltatoUseCase, which gets this same cached instance.
         */
        /**
         * Constructed with no arguments, so the first read depends on no repository or provider.
         * The slot only keeps a single shared instance.
         */
        val getCartMessagesUseCase: GetCartMessagesUseCase by object : ReadOnlyProperty<Any?, GetCartMessagesUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetCartMessagesUseCase =
                _getCartMessagesUseCase ?: GetCartMessagesUseCase().also {
                    _getCartMessagesUseCase = it
                }
        }

        /**
         * Built from zdDiscrepancyRepository. Its instance is the one
         * customerServiceContactUseCase wraps.
         */
        /**
         * The named argument binds customerServiceRepository, which is a different repository
         * property from the customerServiceContactRepository used by
         * customerServiceContactUseCase.
         */
        val customerServiceUseCase: CustomerServiceUseCase by
            ReadOnlyProperty<Any?, CustomerServiceUseCase> { _, _ ->
                _customerServiceUseCase ?: CustomerServiceUseCase(
                    repository = customerServiceRepository
                ).also { _customerServiceUseCase = it }
            }

        /**
         * Built from emailLookupRepository alone.
         */
        /**
         * The email lookup, account registration, password recovery and OTP reset getters in this
         * group each wrap one repository and share no slot or dependency with each other.
         */
        val emailLookupUseCase: EmailLookupUseCase by object :
            ReadOnlyProperty<Any?, EmailLookupUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): EmailLookupUseCase =
                _emailLookupUseCase ?: EmailLookupUseCase(emailLookupRepository).also {
                    _emailLookupUseCase = it
                }
        }

        /**
         * Uses factory.storeRepository, as homeRecommendationUseCase and storeUseCase do.
         */
        /**
         * Wraps featuredRepository. Nothing else here depends on featuredUseCase.
         */
        val featuredUseCase: FeaturedUseCase by object :
            ReadOnlyProperty<Any?, FeaturedUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FeaturedUseCase =
                _featuredUseCase ?: FeaturedUseCase(featuredRepository).also { _featuredUseCase = it }
        }

        /**
         * A fresh CustomerServiceMiddleware is created here on the first read. It belongs only to
         * this use case and is not the one used by customerServiceUseCase.
         */
        /**
         * Wraps feedbackRepository alone. No other getter in this companion reads
         * feedbackUrlUseCase, so building it never triggers other use cases.
         */
        val feedbackUrlUseCase: FeedbackUrlUseCase by object :
            ReadOnlyProperty<Any?, FeedbackUrlUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FeedbackUrlUseCase =
                _feedbackUrlUseCase
                    ?: FeedbackUrlUseCase(feedbackRepository).also { _feedbackUrlUseCase = it }
        }

        /**
         * Needs no constructor input; the single instance is shared by all readers.
         */
        /**
         * The unavailable-favorites preference repository comes first and favoritesRepository
         * second. Swapping them would pass each repository in the other's place.
         */
        val favoritesUseCase: FavoritesUseCase by ReadOnlyProperty<Any?, FavoritesUseCase> { _, _ ->
            _favoritesUseCase ?: FavoritesUseCase(
                unavailableFavoritesPreferenceRepository,
                favoritesRepository
            ).also {
                _favoritesUseCase = it
            }
        }

        /**
         * Built on signInRepository, which getSignInUrlUseCase also takes.
         */
        /**
         * Wraps authenticationStatusRepository and keeps the instance for all later reads.
         */
        val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase by
            ReadOnlyProperty<Any?, GetAuthenticationStatusUseCase> { _, _ ->
                _getAuthenticationStatusUseCase ?: GetAuthenticationStatusUseCase(
                   authenticationStatusRepository
                ).also { _getAuthenticationStatusUseCase = it }
            }

        /**
         * brandManager.allBrandPrefixes is read once, when the instance is built, so the cached
         * use case keeps the value it returned then. Two feature flag helpers are read at the same
         * moment.
         */
        val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase by object :
            ReadOnlyProperty<Any?, GetCardMemberExclusiveItemsUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): GetCardMemberExclusiveItemsUseCase = _getCardMemberExclusiveItemsUseCase ?: GetCardMemberExclusiveItemsUseCaseImpl(
                FrameworkInjection.productDetailFeatureFlagHelper,
                FrameworkInjection.bagFeatureFlagsHelper,
                brandManager.allBrandPrefixes
            ).also { _getCardMemberExclusiveItemsUseCase = it }
        }

        /**
         * Holds the cached checkout use case. getNextCheckoutStepUseCase does not use this object
         * and builds its own.
         */
        /**
         * Pairs checkoutRepository with WrapperInjection.headerProvider. The same provider
         * property is handed to the promo-code, shipping, billing, gift-message checkout and
         * gift-card use cases.
         */
        val getCheckoutUseCase: GetCheckoutUseCase by object :
            ReadOnlyProperty<Any?, GetCheckoutUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetCheckoutUseCase =
                _getCheckoutUseCase ?: GetCheckoutUseCase(
                    checkoutRepository, WrapperInjection.headerProvider
                ).also { _getCheckoutUseCase = it }
        }

        /**
         * Named argument shoppingCartRepository. The instance is shared with
         * checkExclusiveItemsInBagUseCase.
         */
        /**
         * A first read can build up to three other use cases, each cached in its own slot. These
         * are walletUseCase, taken from the app container, amountForPointsToDollarUseCase and
         * pointsConversionUseCase.
         */
        val getConversionListUseCase: GetConversionListUseCase by
            object : ReadOnlyProperty<Any?, GetConversionListUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetConversionListUseCase {
                    return _getConversionListUseCase ?: GetConversionListUseCase(
                        walletUseCase,
                        amountForPointsToDollarUseCase,
                        pointsConversionUseCase
                    ).also { _getConversionListUseCase = it }
                }
            }

        /**
         * Takes renneMexRepository, as getShoppingCartRecommendationsUseCase does. It is a
         * different type in its own slot.
         */
        val getFavoritesRecommendationsUseCase by ReadOnlyProperty<Any?, GetFavoritesRecommendationsUseCase> { _, _ ->
            _getFavoritesRecommendationsUseCase ?: GetFavoritesRecommendationsUseCase(
                renneMexRepository
            ).also { _getFavoritesRecommendationsUseCase = it }
        }

        /**
         * Shares certonaRepository with getOrderConfirmationRecommendationsUseCase, but each keeps
         * its own use-case object.
         */
        /**
         * A trailing comma after the property parameter is allowed in Kotlin and does not change
         * the override.
         */
        val getRecommendationsUseCase: GetRecommendationsUseCase by
            object : ReadOnlyProperty<Any?, GetRecommendationsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>,
                ): GetRecommendationsUseCase =
                    _getRecommendationsUseCase
                        ?: GetRecommendationsUseCase(renneMexRepository)
                            .also { _getRecommendationsUseCase = it }
            }

        /**
         * Built exactly like getFavoritesRecommendationsUseCase's inputs, so any change to one
         * argument list likely belongs in both.
         */
        val getShoppingCartRecommendationsUseCase by ReadOnlyProperty<Any?, GetShoppingCartRecommendationsUseCase> { _, _ ->
            _getShoppingCartRecommendationsUseCase ?: GetShoppingCartRecommendationsUseCase(
                renneMexRepository
            ).also { _getShoppingCartRecommendationsUseCase = it }
        }

        /**
         * Takes only certonaRepository.
         */
        /**
         * Combines renneMexRepository with favoritesRepository. favoritesRepository
         * is also passed to favoritesUseCase.
         */
        val getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase by
            object : ReadOnlyProperty<Any?, GetOrderConfirmationRecommendationsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetOrderConfirmationRecommendationsUseCase =
                    _getOrderConfirmationRecommendationsUseCase
                        ?: GetOrderConfirmationRecommendationsUseCase(
                            renneMexRepository,
                            favoritesRepository
                        ).also { _getOrderConfirmationRecommendationsUseCase = it }
            }

        /**
         * Built from waysToEarnRepository alone.
         */
        /**
         * Wraps promotionDescriptionRepository alone.
         */
        val getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase by
            ReadOnlyProperty<Any?, GetPromotionDescriptionUseCase> { _, _ ->
                _getPromotionDescriptionUseCase ?: GetPromotionDescriptionUseCase(
                    promotionDescriptionRepository
                ).also { _getPromotionDescriptionUseCase = it }
            }

        /**
         * Wraps shippingAddressRepository alone.
         */
        val getShippingAddressesUseCase: GetShippingAddressesUseCase by
            object : ReadOnlyProperty<Any?, GetShippingAddressesUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetShippingAddressesUseCase {
                    return _getShippingAddressesUseCase ?: GetShippingAddressesUseCase(
                        shippingAddressRepository
                    ).also { _getShippingAddressesUseCase = it }
                }
            }

        /**
         * Built from guestRepository alone.
         */
        val getSavingCalculatorUseCase: GetSavingCalculatorUseCase by ReadOnlyProperty<Any?, GetSavingCalculatorUseCase> { _, _ ->
            _getSavingCalculatorUseCase ?: GetSavingCalculatorUseCase(
                savingsCalculatorRepository
            ).also {
                _getSavingCalculatorUseCase = it
            }
        }

        /**
         * Uses signInRepository, as getAuthenticationStatusUseCase does.
         */
        /**
         * Every field of SignInUrlRequiredData is evaluated once, at the first read. These are the
         * commerce URL from the environment manager, the API key looked up for
         * AuthenticationType.GUEST, a fixed redirect literal and the brand market header. Later
         * changes to those sources are not seen by the cached instance. The encoder and
         * unique-identifier provider come from the surrounding injection scope.
         */
        val getSignInUrlUseCase: GetSignInUrlUseCase by object :
            ReadOnlyProperty<Any?, GetSignInUrlUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetSignInUrlUseCase =
                _getSignInUrlUseCase ?: GetSignInUrlUseCase(
                    base64Encoder = base64AndroidEncoder,
                    uuidProvider = uuidProvider,
                    signInUrlRequiredData = SignInUrlRequiredData(
                        baseUrl = BaseInjection.environmentManager.commerceUrl,
                        apiKey = FrameworkInjection.apiKeyServiceManager.getApiKeyByType(
                            authenticationType = AuthenticationType.GUEST
                        ),
                        redirectUri = "https://shop.example/nativeapps/authorization/cb",
                        headerBrandMarket = FrameworkInjection.getBrandMarketHeader()
                    )
                ).also { _getSignInUrlUseCase = it }
        }

        /**
         * Takes no arguments; it decides from the navigation and guest data passed to it.
         */
        val getNextCheckoutStepUseCase by ReadOnlyProperty<Any?, GetNextCheckoutStepUseCase> { _, _ ->
            _getNextCheckoutStepUseCase
                ?: GetNextCheckoutStepUseCase().also {
                    _getNextCheckoutStepUseCase = it
                }
        }

        /**
         * All four arguments are fixed on the first read: a new HeadersMiddleware, the key from
         * APIKeyProvider, the base URL constant and the store-number cookie literal. Later changes
         * to any of those sources do not reach the cached instance.
         */
        /**
         * Exposed as the HeadersUseCase type though built as GuestHeadersUseCaseImpl. The brand
         * market header and locale header are read once, when it is built, and the two
         * repositories are named through RepositoryInjection explicitly.
         */
        val guestHeadersUseCase: HeadersUseCase by
            object : ReadOnlyProperty<Any?, HeadersUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): HeadersUseCase {
                    return _guestHeadersUseCase ?: GuestHeadersUseCaseImpl(
                        brandMarket = FrameworkInjection.getBrandMarketHeader(),
                        locale = FrameworkInjection.xLocaleHeader,
                        sessionServiceManager = WrapperInjection.sessionServiceManagerWrapper,
                        signedInStatusRepository = RepositoryInjection.signedInStatusRepository,
                        accountRepository = RepositoryInjection.accountRepository
                    ).also { _guestHeadersUseCase = it }
                }

            }

        /**
         * Built on giftCardRepository. validateGiftCardUseCase, by contrast, is built on the cart
         * repository.
         */
        val giftCardUseCase: GiftCardUseCase by
            object : ReadOnlyProperty<Any?, GiftCardUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftCardUseCase {
                    // Arguments are the repository, then the header provider, then the gift card
                    // body provider. This order differs from giftMessageCheckoutUseCase.
                    return _giftCardUseCase ?: GiftCardUseCase(
                        giftCardRepository,
                        WrapperInjection.headerProvider,
                        WrapperInjection.giftCardBodyProvider
                    ).also {
                        _giftCardUseCase = it
                    }
                }
            }

        /**
         * Mirrors creditCardVaultEntriesUseCase's arguments. paymentMethodUseCase reads both.
         */
        /**
         * Reads the same vaultEntriesRepository property as creditCardVaultEntriesUseCase, passed
         * here by name.
         */
        val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase by
            object : ReadOnlyProperty<Any?, GiftCardVaultEntriesUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftCardVaultEntriesUseCase {
                    return _giftCardVaultEntriesUseCase ?: GiftCardVaultEntriesUseCase(
                        paymentVaultEntriesRepository = vaultEntriesRepository
                    ).also {
                        _giftCardVaultEntriesUseCase = it
                    }
                }
            }

        /**
         * The cart and checkout gift-message use cases take the same two arguments, user then
         * shoppingCartRepository, but are separate types with separate slots.
         */
        /**
         * Typed by the implementation class, so callers see GiftMessageCartUseCaseImpl's full
         * member set. It combines giftMessageCartRepository with the shared feature flag helper.
         */
        val giftMessageCartUseCase: GiftMessageCartUseCaseImpl by
            object : ReadOnlyProperty<Any?, GiftMessageCartUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftMessageCartUseCaseImpl =
                    _giftMessageCartUseCase ?: GiftMessageCartUseCaseImpl(
                        giftMessageCartRepository,
                        FrameworkInjection.featureFlagHelper
                    ).also { _giftMessageCartUseCase = it }
            }

        /**
         * Checkout counterpart of giftMessageCartUseCase. Reading one never builds the other.
         */
        /**
         * Arguments are the repository, then the body provider, then the header provider. This
         * order differs from giftCardUseCase, which puts the header provider before its body
         * provider.
         */
        val giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl by
            object : ReadOnlyProperty<Any?, GiftMessageCheckoutUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftMessageCheckoutUseCaseImpl =
                    _giftMessageCheckoutUseCase ?: GiftMessageCheckoutUseCaseImpl(
                        giftMessageCheckoutRepository,
                        WrapperInjection.giftMessageBodyProvider,
                        WrapperInjection.headerProvider
                    ).also { _giftMessageCheckoutUseCase = it }
            }

        /**
         * Receives cartItemsUseCase, the lazily built MyBagUseCase, and not the myBagUseCase
         * property. Tracking and myBagUseCase readers therefore hold different MyBagUseCase
         * objects.
         */
        /**
         * Built with no arguments and no dependence on FrameworkInjection. cartWithBeltatoUseCase
         * reads it only when a manager exists, but other code can read it at any time.
         */
        val beltatoTracking: BeltatoTrackingImpl by object :
            ReadOnlyProperty<Any?, BeltatoTrackingImpl> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BeltatoTrackingImpl {
                return _beltatoTracking ?: BeltatoTrackingImpl()
                    .also { _beltatoTracking = it }
            }
        }

        /**
         * Built from factory.storeRepository.
         */
        val homeRecommendationUseCase: HomeRecommendationsUseCase by object :
            ReadOnlyProperty<Any?, HomeRecommendationsUseCase> {
            // Wraps renneMexRepository, which also feeds the order-confirmation,
            // favorites, shopping-cart and general recommendation use cases.
            override fun getValue(thisRef: Any?, property: KProperty<*>): HomeRecommendationsUseCase =
                _homeRecommendationUseCase
                    ?: HomeRecommendationsUseCase(renneMexRepository).also { _homeRecommendationUseCase = it }
        }

        /**
         * Has a no-argument constructor, like the Afterpay and PayPal selector state use cases.
         */
        /**
         * Has the same dependencies as afterpaySelectorStateUseCase but a separate slot, so the
         * two selector states are distinct objects.
         */
        val klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase by ReadOnlyProperty<Any?, KlarnaSelectorStateUseCase> { _, _ ->
            _klarnaSelectorStateUseCase ?: KlarnaSelectorStateUseCase(
                validateGiftCardUseCase,
                afterpayConfigurationUseCase,
                localSelectedPaymentMethodIdUseCase
            ).also { _klarnaSelectorStateUseCase = it }
        }

        /**
         * Built on preferencesBDSKVManager.
         */
        /**
         * Wraps leanFavoritesRepository alone.
         */
        val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase by
            ReadOnlyProperty<Any?, LeanFavoritesPreferenceUseCase> { _, _ ->
                _leanFavoritesPreferenceUseCase ?: LeanFavoritesPreferenceUseCase(
                    leanFavoritesRepository
                ).also { _leanFavoritesPreferenceUseCase = it }
            }

        /**
         * The property name says recommendation, but the type is LocationPreferenceUseCase built
         * on locationPreferenceRepository.
         */
        val locationRecommendationUseCase by ReadOnlyProperty<Any?, LocationPreferenceUseCase> { _, _ ->
            _locationRecommendationUseCase ?: LocationPreferenceUseCase(locationPreferenceRepository).also {
                _locationRecommendationUseCase = it
            }
        }

        /**
         * Takes secureStorageManager, which signedInStatusUseCase also receives.
         */
        /**
         * Wraps localAccessTokenRepository through a named argument.
         */
        val localAccessTokenUseCase: LocalAccessTokenUseCase by
            object : ReadOnlyProperty<Any?, LocalAccessTokenUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): LocalAccessTokenUseCase =
                    _localAccessTokenUseCase ?: LocalAccessTokenUseCase(
                        localAccessTokenRepository = localAccessTokenRepository
                    ).also { _localAccessTokenUseCase = it }
            }

        /**
         * Uses preferenceManager rather than preferencesBDSKVManager.
         */
        /**
         * This one instance is passed to the update, builder and three selector-state payment use
         * cases, so they all work with the same object. It is built from the checkout feature
         * flags helper and the selected-id preferences.
         */
        val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl by
            object : ReadOnlyProperty<Any?, LocalSelectedPaymentMethodIdUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): LocalSelectedPaymentMethodIdUseCaseImpl {
                    return _localSelectedPaymentMethodIdUseCase
                        ?: LocalSelectedPaymentMethodIdUseCaseImpl(
                            checkoutFeatureFlagsHelper = FrameworkInjection.checkoutFeatureFlagsHelper,
                            paymentMethodSelectorSelectedIdPreferences = FrameworkInjection.paymentMethodSelectorSelectedIdPreferences
                        ).also { _localSelectedPaymentMethodIdUseCase = it }
                }
            }

        /**
         * Built on preferencesBDSKVManager. modelSizeUseCase below uses a different manager.
         */
        /**
         * Creates its own ModelSizePreferenceRepositoryImpl from applicationContext at the first
         * read. That repository is held only by this cached use case.
         */
        val modelSizePreferenceUseCase: ModelSizePreferenceUseCase by
            object : ReadOnlyProperty<Any?, ModelSizePreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ModelSizePreferenceUseCase =
                    _modelSizePreferenceUseCase ?: ModelSizePreferenceUseCase(
                        ModelSizePreferenceRepositoryImpl(applicationContext)
                    ).also { _modelSizePreferenceUseCase = it }
            }

        /**
         * Takes versionPreferencesBDSKVManager, not preferencesBDSKVManager.
         */
        /**
         * Builds a three-level chain at the first read: a service over applicationContext, a
         * repository around the service, and the use case around the repository. None of these
         * inner objects is exposed elsewhere here.
         */
        val modelSizeUseCase: ModelSizeUseCase by
            object : ReadOnlyProperty<Any?, ModelSizeUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ModelSizeUseCase =
                    _modelSizeUseCase ?: ModelSizeUseCase(
                        ModelSizeRepositoryImpl(
                            ModelSizeServiceImpl(
                                applicationContext
                            )
                        )
                    )
                        .also { _modelSizeUseCase = it }
            }

        /**
         * Another preferencesBDSKVManager-backed use case.
         */
        /**
         * Wraps myBagEstimatedTotalPreferenceRepository and keeps the resulting instance for all
         * later reads.
         */
        val myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase by
            object : ReadOnlyProperty<Any?, MyBagEstimatedTotalPreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): MyBagEstimatedTotalPreferenceUseCase =
                    _myBagEstimatedTotalPreferenceUseCase
                        ?: MyBagEstimatedTotalPreferenceUseCase(myBagEstimatedTotalPreferenceRepository)
                            .also { _myBagEstimatedTotalPreferenceUseCase = it }
            }

        /**
         * Named argument shoppingCartRepository. This instance is also the one
         * checkoutPromoCodesUseCase wraps.
         */
        /**
         * Built from cartRepository and the shared feature flag helper.
         */
        val myBagPromoCodesUseCase: MyBagPromoCodesUseCase by ReadOnlyProperty<Any?, MyBagPromoCodesUseCase> { _, _ ->
            _myBagPromoCodesUseCase ?: MyBagPromoCodesUseCase(
                cartRepository,
                FrameworkInjection.featureFlagHelper
            ).also { _myBagPromoCodesUseCase = it }
        }

        /**
         * Built with the same two arguments as cartItemsUseCase, but stored in its own slot, so
         * the two are never the same object.
         */
        /**
         * Reads cartRepository, storeRepository and the feature flag helper. cartRepository is
         * also given to the modify-item, add-to-cart and bag promo-code use cases, and
         * storeRepository to storeUseCase.
         */
        val myBagUseCase: MyBagUseCase by object :
            ReadOnlyProperty<Any?, MyBagUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MyBagUseCase =
                _myBagUseCase ?: MyBagUseCase(
                    cartRepository,
                    storeRepository,
                    FrameworkInjection.featureFlagHelper
                ).also { _myBagUseCase = it }
        }

        /**
         * Built from orderingRepository alone.
         */
        val myOrdersUseCase: MyOrdersUseCase by object :
            ReadOnlyProperty<Any?, MyOrdersUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MyOrdersUseCase =
                _myOrdersUseCase ?: MyOrdersUseCase(myOrdersRepository).also { _myOrdersUseCase = it }
        }

        /**
         * Cached in its own backing field, apart from myBagUseCase's slot. Its value is what
         * beltatoTracking and paypalBagButtonUseCase receive.
         */
        val cartItemsUseCase by ReadOnlyProperty<Any?, MyBagUseCase> { _, _ ->
            _cartItemsUseCase ?: MyBagUseCase(cartRepository, storeRepository, FrameworkInjection.featureFlagHelper)
                .also { _cartItemsUseCase = it }
        }

        /**
         * Takes only the cart repository.
         */
        /**
         * Has the same two dependencies as addToCartUseCase, but each is cached in its own slot,
         * so they are always two distinct objects.
         */
        val modifyCartItemUseCase: ModifyCartItemUseCase by object :
            ReadOnlyProperty<Any?, ModifyCartItemUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): ModifyCartItemUseCase =
                _modifyCartItemUseCase ?: ModifyCartItemUseCase(
                    cartRepository, FrameworkInjection.featureFlagHelper
                ).also { _modifyCartItemUseCase = it }
        }

        /**
         * Built from firstCheckoutBenefitRepository and firstCheckoutBenefitAMSComponent. The
         * cached instance is also handed to walletUseCase.
         */
        /**
         * Wraps multiTenderOffersRepository alone.
         */
        val multiTenderOffersUseCase: MultiTenderOffersUseCase by object :
            ReadOnlyProperty<Any?, MultiTenderOffersUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MultiTenderOffersUseCase =
                _multiTenderOffersUseCase
                    ?: MultiTenderOffersUseCase(multiTenderOffersRepository).also { _multiTenderOffersUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        /**
         * A no-argument constructor, cached for shared use.
         */
        val newCardAddedCvvUseCase: NewCardAddedCvvUseCase by ReadOnlyProperty<Any?, NewCardAddedCvvUseCase> { _, _ ->
            _newCardAddedCvvUseCase ?: NewCardAddedCvvUseCase()
                .also { _newCardAddedCvvUseCase = it }
        }

        /**
         * Has a no-argument constructor and a single shared instance.
         */
        /**
         * A no-argument constructor, cached so that every reader shares one banner-state object.
         */
        val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase by
            ReadOnlyProperty<Any?, OutOfStockBannerStateUseCase> { _, _ ->
                _outOfStockBannerStateUseCase ?: OutOfStockBannerStateUseCase().also {
                    _outOfStockBannerStateUseCase = it
                }
            }

        /**
         * Reading this first creates creditCardVaultEntriesUseCase and then
         * giftCardVaultEntriesUseCase, after paymentRepository is read. checkoutPlaceOrderUseCase
         * later receives this same object.
         */
        /**
         * Takes the standard payment-methods repository first and the headless one second.
         */
        val paymentMethodUseCase: PaymentMethodsUseCase by object :
            ReadOnlyProperty<Any?, PaymentMethodsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): PaymentMethodsUseCase =
                _paymentMethodUseCase
                    ?: PaymentMethodsUseCase(
                        paymentMethodsRepository,
                        paymentMethodsHeadlessRepository
                    ).also { _paymentMethodUseCase = it }
        }

        /**
         * Receives cartItemsUseCase, so it shares that MyBagUseCase with beltatoTracking and not
         * with myBagUseCase.
         */
        /**
         * A no-argument constructor, so the first read needs nothing else from this companion.
         */
        val paypalBagButtonUseCase: PaypalBagButtonUseCase by
            object : ReadOnlyProperty<Any?, PaypalBagButtonUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): PaypalBagButtonUseCase =
                    _paypalBagButtonUseCase ?: PaypalBagButtonUseCase()
                        .also { _paypalBagButtonUseCase = it }
            }

        /**
         * Has a no-argument constructor.
         */
        /**
         * A first read may build both localSelectedPaymentMethodIdUseCase and accountUseCase, and
         * passes them in that order.
         */
        val paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase by ReadOnlyProperty<Any?, PaymentMethodBuilderUseCase> { _, _ ->
            _paymentMethodBuilderUseCase ?: PaymentMethodBuilderUseCase(
                localSelectedPaymentMethodIdUseCase,
                accountUseCase
            ).also { _paymentMethodBuilderUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        /**
         * Takes only the shared local selected-id use case, unlike the other two selector-state
         * use cases.
         */
        val payPalSelectorStateUseCase: PayPalSelectorStateUseCase by ReadOnlyProperty<Any?, PayPalSelectorStateUseCase> { _, _ ->
            _payPalSelectorStateUseCase ?: PayPalSelectorStateUseCase(
                localSelectedPaymentMethodIdUseCase
            ).also { _payPalSelectorStateUseCase = it }
        }

        /**
         * Takes the cart repository, then user.
         */
        /**
         * Wraps pointsRedeemRepository alone.
         */
        val redeemPointsUseCase: RedeemPointsUseCase by object :
            ReadOnlyProperty<Any?, RedeemPointsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RedeemPointsUseCase =
                _redeemPointsUseCase ?: RedeemPointsUseCase(pointsRedeemRepository)
                    .also { _redeemPointsUseCase = it }
        }

        /**
         * Built from user alone.
         */
        /**
         * Wraps pointsConversionRepository. getConversionListUseCase receives this cached
         * instance.
         */
        val pointsConversionUseCase: PointsConversionUseCase by
            object : ReadOnlyProperty<Any?, PointsConversionUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): PointsConversionUseCase {
                    return _pointsConversionUseCase
                        ?: PointsConversionUseCase(pointsConversionRepository).also {
                            _pointsConversionUseCase = it
                        }
                }
            }

        /**
         * The three review use cases all take reviewsRepository but are separate instances in
         * separate slots.
         */
        /**
         * The next-page, full review and snippet getters each read productReviewsRepository but
         * cache their use cases in three separate slots.
         */
        val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewsNextFetchUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewsNextFetchUseCase {
                    return _nextProductReviewsUseCase ?: ProductReviewsNextFetchUseCase(
                        productReviewsRepository
                    )
                        .also { _nextProductReviewsUseCase = it }
                }
            }

        /**
         * Built on reviewsRepository.
         */
        val productReviewSnippetUseCase: ProductReviewSnippetUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewSnippetUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewSnippetUseCase {
                    return _productReviewSnippetUseCase ?: ProductReviewSnippetUseCase(
                        productReviewsRepository
                    )
                        .also { _productReviewSnippetUseCase = it }
                }
            }

        /**
         * Built on reviewsRepository.
         */
        val productReviewsUseCase: ProductReviewsUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewsUseCase {
                    return _productReviewsUseCase ?: ProductReviewsUseCase(productReviewsRepository)
                        .also { _productReviewsUseCase = it }
                }
            }

        /**
         * preferenceManagerOf(context) is called only on the first read. The manager it returns
         * stays inside the cached instance.
         */
        /**
         * Wraps pushNotificationMessageRepository alone.
         */
        val pushNotificationMessageUseCase: PushNotificationMessageUseCase by
            ReadOnlyProperty<Any?, PushNotificationMessageUseCase> { _, _ ->
                _pushNotificationMessageUseCase ?: PushNotificationMessageUseCase(
                    pushNotificationMessageRepository
                ).also { _pushNotificationMessageUseCase = it }
            }

        /**
         * Takes only the cart repository.
         */
        /**
         * Reads amsKeyValueLocalContentUseCase, sharing that instance with
         * cardAcquisitionAmsUseCase.
         */
        val shippingHeaderUseCase: ShippingHeaderUseCase by
            ReadOnlyProperty<Any?, ShippingHeaderUseCase> { _, _ ->
                _shippingHeaderUseCase ?: ShippingHeaderUseCase(amsKeyValueLocalContentUseCase)
                    .also {
                        _shippingHeaderUseCase = it
                    }
            }

        /**
         * Takes a body provider alongside the header provider. Both are read from WrapperInjection
         * when the use case is built and stay with the cached instance.
         */
        val shippingInfoUseCase: ShippingInfoUseCase by ReadOnlyProperty<Any?, ShippingInfoUseCase> { _, _ ->
            _shippingInfoUseCase ?: ShippingInfoUseCase(
                shippingInfoRepository,
                WrapperInjection.headerProvider,
                WrapperInjection.shippingBodyProvider
            ).also { _shippingInfoUseCase = it }
        }

        /**
         * BuildConfig.IsGuest is a build-time constant, so this flag cannot change at runtime. It
         * is paired with secureStorageManager.
         */
        internal val signedInStatusUseCase: SignedInStatusUseCase by BaseInjection.appContainer.let<AppContainer, ReadOnlyProperty<Any?, SignedInStatusUseCase>> { container ->
            object : ReadOnlyProperty<Any?, SignedInStatusUseCase> {
                // Pulls from the captured container, not from BaseInjection.appContainer, so a
                // container assigned later is not consulted by this getter.
                override fun getValue(thisRef: Any?, property: KProperty<*>): SignedInStatusUseCase =
                    _signedInStatusUseCase ?: container.signedInStatusUseCase.also { _signedInStatusUseCase = it }
            }
        }

        /**
         * Shares its slot with signInScopeUseCaseGuest and is built the same way, from
         * signInScopeRepositoryGuest.
         */
        val signInScopeUseCase by ReadOnlyProperty<Any?, SignInScopeUseCase> { _, _ ->
            _signInScopeUseCase ?: SignInScopeUseCase(
                signInScopeRepositoryGuest
            )
                .also { _signInScopeUseCase = it }
        }

        /**
         * Uses a plain custom getter instead of a ReadOnlyProperty delegate, but caches the same
         * way. It is built from signInScopeRepositoryLegacy in its own slot, so it never shares an
         * instance with signInScopeUseCase.
         */
        val signInScopeUseCaseLegacy: SignInScopeUseCase
            get() = _signInScopeUseCaseLegacy ?: SignInScopeUseCase(
                signInScopeRepositoryLegacy
            )
                .also { _signInScopeUseCaseLegacy = it }

        /**
         * Takes factory.storeRepository, storeLocationsRepository and user, in that order.
         */
        /**
         * Wraps storeRepository, the same repository property that myBagUseCase reads.
         */
        val storeUseCase: StoreUseCase by object :
            ReadOnlyProperty<Any?, StoreUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): StoreUseCase =
                _storeUseCase ?: StoreUseCase(storeRepository).also { _storeUseCase = it }
        }

        /**
         * Built from checkoutRepository alone.
         */
        /**
         * Wraps thirdPartyTokenRepository alone.
         */
        val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase by ReadOnlyProperty<Any?, ThirdPartyPaymentsUseCase> { _, _ ->
            _thirdPartyPaymentsUseCase ?: ThirdPartyPaymentsUseCase(thirdPartyTokenRepository)
                .also { _thirdPartyPaymentsUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        /**
         * Reads localSelectedPaymentMethodIdUseCase, so a first read here can also build that
         * shared instance.
         */
        val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase by
            object : ReadOnlyProperty<Any?, UpdateSelectedPaymentMethodUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): UpdateSelectedPaymentMethodUseCase =
                    _updateSelectedPaymentMethodUseCase ?: UpdateSelectedPaymentMethodUseCase(
                        localSelectedPaymentMethodIdUseCase
                    ).also {
                        _updateSelectedPaymentMethodUseCase = it
                    }
            }

        /**
         * Built on the cart repository, not giftCardRepository.
         */
        /**
         * A no-argument constructor. Its single instance is shared by mitaRoUseCase and the
         * two selector-state use cases that take a gift card validator.
         */
        val validateGiftCardUseCase: ValidateGiftCardUseCase by
            object : ReadOnlyProperty<Any?, ValidateGiftCardUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): ValidateGiftCardUseCase =
                    _validateGiftCardUseCase ?: ValidateGiftCardUseCase()
                        .also { _validateGiftCardUseCase = it }
            }

        /**
         * Private, so only walletUseCase reads it in this file. It is built from environment
         * alone.
         */
        /**
         * Private to the companion and built from DataSourcesInjection.valueCenterFlagDataSource
         * rather than from a repository.
         */
        val valueCenterFlagUseCase: ValueCenterFlagUseCase by
            object : ReadOnlyProperty<Any?, ValueCenterFlagUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): ValueCenterFlagUseCase =
                    _valueCenterFlagUseCase ?: ValueCenterFlagUseCase(
                        dataSource = DataSourcesInjection.valueCenterFlagDataSource
                    ).also { _valueCenterFlagUseCase = it }
            }

        /**
         * Combines four cached use cases. A first read here can build cardAcquisitionAmsUseCase,
         * valueCenterFlagUseCase, signedInStatusUseCase and multiTenderOffersUseCase, in that
         * order, before WalletUseCase itself. The same cardAcquisitionAmsUseCase and
         * signedInStatusUseCase objects are handed to every other reader.
         */
        val walletUseCase: WalletUseCase by
            object : ReadOnlyProperty<Any?, WalletUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): WalletUseCase {
                    // Builds nothing. It takes walletUseCase from BaseInjection.appContainer on
                    // this property's first read, so the container is consulted at read time
                    // rather than when the companion initializes.
                    return _walletUseCase ?: BaseInjection.appContainer.walletUseCase.also {
                        _walletUseCase = it
                    }
                }
            }

        /**
         * Takes only the cart repository and is cached like the others.
         */
        /**
         * Built only from FrameworkInjection.sharedFeatureFlagsHelper, read at the first read.
         */
        val upsUseCase: UPSUseCase by
            object : ReadOnlyProperty<Any?, UPSUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): UPSUseCase {
                    return _upsUseCase ?: UPSUseCase(
                        sharedFeatureFlagsHelper =
                        FrameworkInjection.sharedFeatureFlagsHelper
                    )
                        .also { _upsUseCase = it }
                }
            }
/*
 * Gathers the use cases that the injection chain shares and exposes each one as a protected
 * property of a companion object, backed by a bind() delegate. UseCasesInjection extends
 * RepositoryInjection and is abstract, so only subclasses further down the chain can read these
 * properties. Because the properties live in the companion object, all subclasses share one set of
 * delegates rather than each instance getting its own. bind() runs once per property, in
 * declaration order, when the companion object is first initialized. After that, every read goes
 * through the getValue of the delegate that bind() returned.
 */

    
    /**
     * The companion object is initialized once per process, on first access. From then on, each
     * delegate it holds is reused for every read from every subclass. Declaring a property as
     * protected inside a companion object lets subclasses of UseCasesInjection reach it without
     * qualification, while it stays hidden from other classes in the module.
     */
        
        /**
         * Its slot is named _locationRecommendationUseCase, not after the property. This getter is
         * the only reader and writer of that slot.
         */
        val locationPreferenceUseCase: LocationPreferenceUseCase by object :
            ReadOnlyProperty<Any?, LocationPreferenceUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): LocationPreferenceUseCase =
                _locationRecommendationUseCase ?: LocationPreferenceUseCase(
                    locationPreferenceRepository
                )
                    .also { _locationRecommendationUseCase = it }
        }
        
        val otpResetPasswordUseCase: OtpResetPasswordUseCase by object :
            ReadOnlyProperty<Any?, OtpResetPasswordUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): OtpResetPasswordUseCase =
                _otpResetPasswordUseCase ?: OtpResetPasswordUseCase(otpResetPasswordRepository).also {
                    _otpResetPasswordUseCase = it
                }
        }
        
        val recoverPasswordUseCase: RecoverPasswordUseCase by object :
            ReadOnlyProperty<Any?, RecoverPasswordUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RecoverPasswordUseCase =
                _recoverPasswordUseCase ?: RecoverPasswordUseCase(recoverPasswordRepository).also {
                    _recoverPasswordUseCase = it
                }
        }
        
        val registerAccountUseCase: RegisterAccountUseCase by object :
            ReadOnlyProperty<Any?, RegisterAccountUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RegisterAccountUseCase =
                _registerAccountUseCase ?: RegisterAccountUseCase(registerAccountRepository).also {
                    _registerAccountUseCase = it
                }
        }
        
        /**
         * This is the only SignInScopeUseCase property in this class. It is declared with the same
         * bind() call as the others, so the suffix in its name does not change how it is produced
         * here.
         */
        /**
         * The property carries a Guest suffix while its slot does not. The use case is built from
         * signInScopeRepositoryGuest.
         */
        val signInScopeUseCaseGuest: SignInScopeUseCase by object :
            ReadOnlyProperty<Any?, SignInScopeUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): SignInScopeUseCase =
                _signInScopeUseCase ?: SignInScopeUseCase(
                    signInScopeRepositoryGuest
                )
                    .also { _signInScopeUseCase = it }
        }
        
        val savingCalculatorUseCase: GetSavingCalculatorUseCase by ReadOnlyProperty<Any?, GetSavingCalculatorUseCase> { _, _ ->
            _getSavingCalculatorUseCase ?: GetSavingCalculatorUseCase(
                savingsCalculatorRepository
            ).also {
                _getSavingCalculatorUseCase = it
            }
        }
        
        val onboardingStateUseCase: OnboardingStateUseCase by
            object : ReadOnlyProperty<Any?, OnboardingStateUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): OnboardingStateUseCase =
                    _onboardingStateUseCase ?: OnboardingStateUseCase(
                        onboardingStateRepository = onboardingStateRepository,
                    ).also { _onboardingStateUseCase = it }
            }
        
        /**
         * FetchCustomerBenefitsUseCase and ClaimRewardUseCase are imported from the
         * com.valvirex.profile.loyalty package, outside com.valvirex.velmedex. That package must stay on this
         * module's classpath for the companion to compile.
         */
        /**
         * Builds nothing. It takes whatever LoyaltyServiceClient.customerBenefitsUseCase returns
         * at the first read and keeps that reference for all later reads.
         */
        val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase by object :
            ReadOnlyProperty<Any?, FetchCustomerBenefitsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FetchCustomerBenefitsUseCase =
                _fetchCustomerBenefitsUseCase ?: LoyaltyServiceClient.getCustomerBenefitsUseCase().also {
                    _fetchCustomerBenefitsUseCase = it
                }
        }
        
        /**
         * This is the last binding in the companion. A property appended after it has its bind()
         * call made after all the ones above, when the companion object is initialized.
         */
        /**
         * Built from payPalRepository and the shared feature flag helper.
         */
        val payPalTokenUseCase: PayPalTokenUseCase by
            object : ReadOnlyProperty<Any?, PayPalTokenUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): PayPalTokenUseCase {
                    return _payPalTokenUseCase
                        ?: PayPalTokenUseCase(payPalRepository, FrameworkInjection.featureFlagHelper)
                            .also {
                                _payPalTokenUseCase = it
                            }
                }
            }
        
    }
/*
 * Caches one shared instance per use case in private, nullable companion-object fields and adds a
 * teardown step on top of the repository layer it extends. A null field means nothing is cached
 * for that slot. A non-null value stays in place until onDestroyInstances runs. That override
 * writes null to the use-case slots first and only then calls the superclass, so this layer is
 * emptied before the repository layer runs its own release. Because the state lives in the
 * companion object rather than in an instance, clearing it through any one instance clears it for
 * every instance of every subclass.
 */

/**
 * The class is abstract, so it is used only through subclasses. Extending RepositoryInjection puts
 * these cached use cases in the same object as the repository layer, and the override below chains
 * into that layer's teardown.
 */

    // Drops every cached use case instance, then lets the superclass release its own.
    override fun onDestroyInstances() {
        // Each assignment only drops this class's reference. An object that another holder still
        // points to stays alive for that holder, and nothing in this method closes, cancels or
        // resets work inside the use case itself.
        _addToCartUseCase = null
        _accountSecurityRemoteDevicesUseCase = null
        _accountUseCase = null
        _afterpayConfigurationUseCase = null
        _mitaRoUseCase = null
        _afterpayPDPUseCase = null
        _amsKeyValueLocalContentUseCase = null
        _amountForPointsToDollarUseCase = null
        _billingInfoUseCase = null
        _cartItemSingleBrandBagValidatorUseCase = null
        _fulfillmentDetailsSingleBrandBagValidatorUseCase = null
        _cardAcquisitionAmsUseCase = null
        _cardMemberExclusiveItemsBannerStateUseCase = null
        _cartWithBeltatoUseCase = null
        // The Beltato tracker is not a use case, but it is cleared in the same pass as the cart
        // use case cached beside it. Neither of the two outlives the teardown.
        _beltatoTracking = null
        _localSelectedPaymentMethodIdUseCase = null
        _creditCardVaultEntriesUseCase = null
        _customerServiceContactUseCase = null
        _emailLookupUseCase = null
        _favoritesUseCase = null
        _featuredUseCase = null
        _feedbackUrlUseCase = null
        _getAuthenticationStatusUseCase = null
        _getCardMemberExclusiveItemsUseCase = null
        _getCartMessagesUseCase = null
        _getCheckoutUseCase = null
        _checkoutPromoCodesUseCase = null
        _getConversionListUseCase = null
        _getRecommendationsUseCase = null
        _getFavoritesRecommendationsUseCase = null
        // These assignments have no dependency on one another, since each writes null to its own
        // slot. Lines can be reordered, added or removed freely, as long as every cached slot is
        // cleared before the superclass call at the end.
        _getNextCheckoutStepUseCase = null
        _getOrderConfirmationRecommendationsUseCase = null
        _getPromotionDescriptionUseCase = null
        _getSavingCalculatorUseCase = null
        _getShippingAddressesUseCase = null
        _getShoppingCartRecommendationsUseCase = null
        _getSignInUrlUseCase = null
        _guestHeadersUseCase = null
        _homeRecommendationUseCase = null
        _leanFavoritesPreferenceUseCase = null
        _localAccessTokenUseCase = null
        _locationRecommendationUseCase = null
        _modelSizePreferenceUseCase = null
        _modelSizeUseCase = null
        _modifyCartItemUseCase = null
        _multiTenderOffersUseCase = null
        _myBagEstimatedTotalPreferenceUseCase = null
        _myBagPromoCodesUseCase = null
        _myBagUseCase = null
        _cartItemsUseCase = null
        _myOrdersUseCase = null
        _nextProductReviewsUseCase = null
        _otpResetPasswordUseCase = null
        _outOfStockBannerStateUseCase = null
        _paymentMethodUseCase = null
        _paypalBagButtonUseCase = null
        _pointsConversionUseCase = null
        _productReviewSnippetUseCase = null
        _productReviewsUseCase = null
        _pushNotificationMessageUseCase = null
        _recoverPasswordUseCase = null
        _registerAccountUseCase = null
        _shippingHeaderUseCase = null
        _shippingInfoUseCase = null
        _signedInStatusUseCase = null
        _signInScopeUseCase = null
        _signInScopeUseCaseLegacy = null
        _storeUseCase = null
        _upsUseCase = null
        _validateGiftCardUseCase = null
        _valueCenterFlagUseCase = null
        _walletUseCase = null
        _onboardingStateUseCase = null
        _amsDateFilterUseCase = null
        _checkoutPlaceOrderUseCase = null
        _redeemPointsUseCase = null
        _checkoutUPSMessagePreferenceUseCase = null
        _customerServiceUseCase = null
        _giftCardUseCase = null
        _thirdPartyPaymentsUseCase = null
        _brandUseCase = null
        _newCardAddedCvvUseCase = null
        _fetchCustomerBenefitsUseCase = null
        _updateSelectedPaymentMethodUseCase = null
        _giftCardVaultEntriesUseCase = null
        _paymentMethodBuilderUseCase = null
        _payPalSelectorStateUseCase = null
        _afterpaySelectorStateUseCase = null
        _klarnaSelectorStateUseCase = null
        _checkExclusiveItemsInBagUseCase = null
        _claimRewardUseCase = null
        _giftMessageCartUseCase = null
        _giftMessageCheckoutUseCase = null
        _createDraftOrderUseCase = null
        _payPalTokenUseCase = null
        // This call comes last so that no slot in this class still refers to a use case when the
        // repository layer releases its instances. Moving it above the assignments would let the
        // superclass run its teardown while these references remain.
        super.onDestroyInstances()
    }

    /**
     * Companion-object state belongs to the class, not to an instance, so these slots are shared
     * by every instance of every subclass for as long as the class is loaded. Being private, they
     * can be read and written only from code inside this class.
     */

}
