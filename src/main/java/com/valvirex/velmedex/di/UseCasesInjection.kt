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
import com.valvirex.velmedex.domain.home.buy.cart.CardMemberExclusiveItemsBannerStateUseCase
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
        private var _accountUseCase: AccountUseCase? = null
        private var _addToCartUseCase: AddToCartUseCase? = null
        private var _afterpayConfigurationUseCase: AfterpayConfigurationUseCase? = null
        private var _mitaRoUseCase: MitaRoUseCase? = null
        private var _afterpayPDPUseCase: MitaRoPDPUseCase? = null
        private var _afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase? = null
        private var _amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase? = null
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
        private var _cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator? = null
        private var _cartWithBeltatoUseCase: CartWithBeltatoUseCase? = null
        private var _checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase? = null
        private var _checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase? = null
        private var _checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase? = null
        private var _checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase? = null
        private var _claimRewardUseCase: ClaimRewardUseCase? = null
        private var _createDraftOrderUseCase: CreateDraftOrderUseCase? = null
        private var _creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase? = null
        private var _customerServiceContactUseCase: CustomerServiceContactUseCase? = null
        private var _customerServiceUseCase: CustomerServiceUseCase? = null
        private var _emailLookupUseCase: EmailLookupUseCase? = null
        private var _favoritesUseCase: FavoritesUseCase? = null
        private var _featuredUseCase: FeaturedUseCase? = null
        private var _feedbackUrlUseCase: FeedbackUrlUseCase? = null
        private var _fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase? = null
        /**
         * Backs the property fulfillmentDetailsSingleBrandValidatorUseCase, whose name has no
         * "Bag" in it. If either name changes, rename both so the getter still writes to the right
         * slot.
         */
        private var _fulfillmentDetailsSingleBrandBagValidatorUseCase: FulfillmentDetailsSingleBrandValidator? =
            null
        private var _getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase? = null
        private var _getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase? = null
        private var _getCartMessagesUseCase: GetCartMessagesUseCase? = null
        private var _getCheckoutUseCase: GetCheckoutUseCase? = null
        private var _getConversionListUseCase: GetConversionListUseCase? = null
        private var _getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase? = null
        private var _getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase? = null
        private var _getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase? =
            null
        private var _getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase? = null
        private var _getRecommendationsUseCase: GetRecommendationsUseCase? = null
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
        private var _giftMessageCartUseCase: GiftMessageCartUseCaseImpl? = null
        private var _giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl? = null
        private var _beltatoTracking: BeltatoTrackingImpl? = null
        private var _guestHeadersUseCase: HeadersUseCase? = null
        private var _homeRecommendationUseCase: HomeRecommendationsUseCase? = null
        private var _klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase? = null
        private var _leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase? = null
        private var _localAccessTokenUseCase: LocalAccessTokenUseCase? = null
        /**
         * Backs localSelectedPaymentMethodIdUseCase, which also exposes the concrete Impl type.
         */
        private var _localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl? =
            null
        private var _locationRecommendationUseCase: LocationPreferenceUseCase? = null
        private var _modelSizePreferenceUseCase: ModelSizePreferenceUseCase? = null
        private var _modelSizeUseCase: ModelSizeUseCase? = null
        private var _modifyCartItemUseCase: ModifyCartItemUseCase? = null
        private var _multiTenderOffersUseCase: MultiTenderOffersUseCase? = null
        private var _myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase? =
            null
        private var _myBagPromoCodesUseCase: MyBagPromoCodesUseCase? = null
        private var _myBagUseCase: MyBagUseCase? = null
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
        val accountSecurityRemoteDevicesUseCase by ReadOnlyProperty<Any?, AccountSecurityRemoteDevicesUseCase> { _, _ ->
            _accountSecurityRemoteDevicesUseCase ?: AccountSecurityRemoteDevicesUseCase(
                accountSecurityRepository
            ).also { _accountSecurityRemoteDevicesUseCase = it }
        }

        /**
         * Reading this first builds accountSecurityRemoteDevicesUseCase as a side effect.
         * Arguments are evaluated in order: user is read, then the nested getter builds and caches
         * the devices use case, then environment is read. A later direct read of
         * accountSecurityRemoteDevicesUseCase returns that same object, so both callers share one
         * instance.
         */
        val accountUseCase by ReadOnlyProperty<Any?, AccountUseCase> { _, _ ->
            _accountUseCase ?: AccountUseCase(
                user = user,
                accountSecurityRemoteDevicesUseCase = accountSecurityRemoteDevicesUseCase,
                environment = environment
            ).also { _accountUseCase = it }
        }

        /**
         * One of many cart use cases that take shoppingCartRepository directly rather than going
         * through another use case.
         */
        val addToCartUseCase by ReadOnlyProperty<Any?, AddToCartUseCase> { _, _ ->
            _addToCartUseCase ?: AddToCartUseCase(
                shoppingCartRepository,
            ).also { _addToCartUseCase = it }
        }

        /**
         * Shares the cached afterpayConfigurationUseCase with afterpayPDPUseCase. Whichever of the
         * two is read first also creates the configuration object that the other will reuse. The
         * API repository is read before the configuration getter runs.
         */
        val mitaRoUseCase by ReadOnlyProperty<Any?, MitaRoUseCase> { _, _ ->
            _mitaRoUseCase ?: MitaRoUseCase(
                afterpayApiRepository,
                afterpayConfigurationUseCase
            ).also { _mitaRoUseCase = it }
        }

        /**
         * Unlike mitaRoUseCase, this takes only the shared configuration use case and not
         * the Afterpay API repository.
         */
        val afterpayPDPUseCase by ReadOnlyProperty<Any?, MitaRoPDPUseCase> { _, _ ->
            _afterpayPDPUseCase ?: MitaRoPDPUseCase(afterpayConfigurationUseCase).also {
                _afterpayPDPUseCase = it
            }
        }

        /**
         * Declared after its two consumers, which is fine because its lambda only runs when one of
         * them, or an outside caller, reads it.
         */
        val afterpayConfigurationUseCase by ReadOnlyProperty<Any?, AfterpayConfigurationUseCase> { _, _ ->
            _afterpayConfigurationUseCase ?: AfterpayConfigurationUseCase(
                afterpayApiRepository
            ).also { _afterpayConfigurationUseCase = it }
        }

        /**
         * Has a no-argument constructor, so the cache only ensures a single shared instance. Any
         * selection state the object keeps is seen by every caller for as long as the class stays
         * loaded. klarnaSelectorStateUseCase and payPalSelectorStateUseCase are built the same
         * way.
         */
        val afterpaySelectorStateUseCase by ReadOnlyProperty<Any?, AfterpaySelectorStateUseCase> { _, _ ->
            _afterpaySelectorStateUseCase ?: AfterpaySelectorStateUseCase().also {
                _afterpaySelectorStateUseCase = it
            }
        }

        /**
         * Built from user alone. pointsConversionUseCase below also takes only user, but it is a
         * separate type with a separate slot.
         */
        val amountForPointsToDollarUseCase by ReadOnlyProperty<Any?, AmountForPointsToDollarUseCase> { _, _ ->
            _amountForPointsToDollarUseCase ?: AmountForPointsToDollarUseCase(user).also {
                _amountForPointsToDollarUseCase = it
            }
        }

        /**
         * Needs no inputs, so the first read always succeeds and fills the slot.
         */
        val amsDateFilterUseCase by ReadOnlyProperty<Any?, AmsDateFilterUseCase> { _, _ ->
            _amsDateFilterUseCase ?: AmsDateFilterUseCase().also { _amsDateFilterUseCase = it }
        }

        /**
         * Both local content providers are created inline on the first read. Only this use case
         * holds them, and no other property in this file receives a reference to them.
         */
        val amsKeyValueLocalContentUseCase by ReadOnlyProperty<Any?, AmsKeyValueLocalContentUseCase> { _, _ ->
            _amsKeyValueLocalContentUseCase ?: AmsKeyValueLocalContentUseCase(
                AmsContentProviderLocalContentProvider(),
                AmsKeyValuesLocalContentProvider()
            ).also {
                _amsKeyValueLocalContentUseCase = it
            }
        }

        /**
         * Needs both the cart and billing repositories, passed in that order.
         */
        val billingInfoUseCase by ReadOnlyProperty<Any?, BillingInfoUseCase> { _, _ ->
            _billingInfoUseCase ?: BillingInfoUseCase(
                shoppingCartRepository,
                billingRepository,
            ).also { _billingInfoUseCase = it }
        }

        /**
         * Built from user alone, as is cardAcquisitionAmsUseCase; the named argument matches the
         * constructor parameter user.
         */
        val brandUseCase by ReadOnlyProperty<Any?, BrandUseCase> { _, _ ->
            _brandUseCase ?: BrandUseCase(user = user).also { _brandUseCase = it }
        }

        /**
         * Shared by cartWithBeltatoUseCase and walletUseCase, so both get the same instance,
         * whichever of them triggers its construction.
         */
        val cardAcquisitionAmsUseCase by ReadOnlyProperty<Any?, CardAcquisitionAmsUseCase> { _, _ ->
            _cardAcquisitionAmsUseCase ?: CardAcquisitionAmsUseCase(user = user).also {
                _cardAcquisitionAmsUseCase = it
            }
        }

        /**
         * Has a no-argument constructor, like outOfStockBannerStateUseCase. A single banner-state
         * object is shared by every reader.
         */
        val cardMemberExclusiveItemsBannerStateUseCase by ReadOnlyProperty<Any?, CardMemberExclusiveItemsBannerStateUseCase> { _, _ ->
            _cardMemberExclusiveItemsBannerStateUseCase ?: CardMemberExclusiveItemsBannerStateUseCase()
                .also {
                    _cardMemberExclusiveItemsBannerStateUseCase = it
                }
        }

        /**
         * Both single-brand validators take brandStoreUseCase by name. They are built from the
         * same input but are two separate objects in separate slots.
         */
        val cartItemSingleBrandBagValidatorUseCase by ReadOnlyProperty<Any?, CartItemSingleBrandValidator> { _, _ ->
            _cartItemSingleBrandBagValidatorUseCase ?: CartItemSingleBrandValidator(
                brandStoreUseCase = brandStoreUseCase
            ).also {
                _cartItemSingleBrandBagValidatorUseCase = it
            }
        }

        /**
         * The elvis sits on the following line, but the behaviour is the same as every other
         * getter: the cached validator is returned, or a new one is built and stored.
         */
        val fulfillmentDetailsSingleBrandValidatorUseCase by ReadOnlyProperty<Any?, FulfillmentDetailsSingleBrandValidator> { _, _ ->
            _fulfillmentDetailsSingleBrandBagValidatorUseCase
                ?: FulfillmentDetailsSingleBrandValidator(brandStoreUseCase = brandStoreUseCase).also {
                    _fulfillmentDetailsSingleBrandBagValidatorUseCase = it
                }
        }

        /**
         * Reading this first can build two other cached objects before CartWithBeltatoUseCase is
         * constructed: getCartMessagesUseCase, then cardAcquisitionAmsUseCase.
         */
        val cartWithBeltatoUseCase by ReadOnlyProperty<Any?, CartWithBeltatoUseCase> { _, _ ->
            _cartWithBeltatoUseCase ?: CartWithBeltatoUseCase(
                getCartMessagesUseCase,
                cardAcquisitionAmsUseCase
            )
                .also { _cartWithBeltatoUseCase = it }
        }

        /**
         * Wraps the shared getConversionListUseCase instead of taking the cart repository. A read
         * here therefore also creates and caches the conversion-list use case if it does not exist
         * yet.
         */
        val checkExclusiveItemsInBagUseCase by ReadOnlyProperty<Any?, CheckExclusiveItemsInBagUseCase> { _, _ ->
            _checkExclusiveItemsInBagUseCase ?: CheckExclusiveItemsInBagUseCase(
                getConversionListUseCase = getConversionListUseCase,
            ).also { _checkExclusiveItemsInBagUseCase = it }
        }

        /**
         * One of five preference-backed use cases built on preferencesBDSKVManager. The others are
         * leanFavoritesPreferenceUseCase, locationRecommendationUseCase,
         * modelSizePreferenceUseCase and myBagEstimatedTotalPreferenceUseCase.
         */
        val checkoutUPSMessagePreferenceUseCase by ReadOnlyProperty<Any?, CheckoutUPSMessagePreferenceUseCase> { _, _ ->
            _checkoutUPSMessagePreferenceUseCase
                ?: CheckoutUPSMessagePreferenceUseCase(preferencesBDSKVManager).also {
                    _checkoutUPSMessagePreferenceUseCase = it
                }
        }

        /**
         * This is the deepest chain here. From an empty cache, shoppingCartRepository is read
         * first. Then paymentMethodUseCase's getter runs: it reads paymentRepository and builds
         * creditCardVaultEntriesUseCase, then giftCardVaultEntriesUseCase, then
         * PaymentMethodsUseCase itself. performanceSmartTrace is read last, and
         * CheckoutPlaceOrderUseCase is created. One read leaves four objects cached.
         */
        val checkoutPlaceOrderUseCase by ReadOnlyProperty<Any?, CheckoutPlaceOrderUseCase> { _, _ ->
            _checkoutPlaceOrderUseCase ?: CheckoutPlaceOrderUseCase(
                shoppingCartRepository,
                paymentMethodUseCase,
                performanceSmartTrace
            ).also { _checkoutPlaceOrderUseCase = it }
        }

        /**
         * Receives the shared myBagPromoCodesUseCase, so promo-code work in checkout and in the
         * bag goes through one instance. Reading this first also builds that bag use case.
         */
        val checkoutPromoCodesUseCase by ReadOnlyProperty<Any?, CheckoutPromoCodesUseCase> { _, _ ->
            _checkoutPromoCodesUseCase
                ?: CheckoutPromoCodesUseCase(promoCodesUseCase = myBagPromoCodesUseCase).also {
                    _checkoutPromoCodesUseCase = it
                }
        }

        /**
         * Taken from factory.loyaltyRepository. The same factory also supplies storeRepository,
         * feedbackUrl and localContentCoreRepository to other getters here.
         */
        val claimRewardUseCase by ReadOnlyProperty<Any?, ClaimRewardUseCase> { _, _ ->
            _claimRewardUseCase ?: ClaimRewardUseCase(
                factory.loyaltyRepository,
            ).also { _claimRewardUseCase = it }
        }

        /**
         * Takes only the cart repository, as do getCheckoutUseCase, getShippingAddressesUseCase
         * and shippingInfoUseCase.
         */
        val createDraftOrderUseCase by ReadOnlyProperty<Any?, CreateDraftOrderUseCase> { _, _ ->
            _createDraftOrderUseCase ?: CreateDraftOrderUseCase(
                shoppingCartRepository,
            ).also { _createDraftOrderUseCase = it }
        }

        /**
         * Receives CreditCardVaultSdkManager by its bare name plus paymentRepository. These are
         * the same two arguments giftCardVaultEntriesUseCase gets, but the two use cases stay
         * separate objects.
         */
        val creditCardVaultEntriesUseCase by ReadOnlyProperty<Any?, CreditCardVaultEntriesUseCase> { _, _ ->
            _creditCardVaultEntriesUseCase ?: CreditCardVaultEntriesUseCase(
                CreditCardVaultSdkManager,
                paymentRepository,
            ).also { _creditCardVaultEntriesUseCase = it }
        }

        /**
         * Wraps the shared customerServiceUseCase. Reading this first builds that use case and
         * caches it for any other reader.
         */
        val customerServiceContactUseCase by ReadOnlyProperty<Any?, CustomerServiceContactUseCase> { _, _ ->
            _customerServiceContactUseCase ?: CustomerServiceContactUseCase(
                customerServiceUseCase = customerServiceUseCase
            ).also {
                _customerServiceContactUseCase = it
            }
        }

        /**
         * Also a dependency of cartWithBeltatoUseCase, which gets this same cached instance.
         */
        val getCartMessagesUseCase by ReadOnlyProperty<Any?, GetCartMessagesUseCase> { _, _ ->
            _getCartMessagesUseCase ?: GetCartMessagesUseCase(
                messagesRepository = messagesRepository
            ).also { _getCartMessagesUseCase = it }
        }

        /**
         * Built from zdDiscrepancyRepository. Its instance is the one
         * customerServiceContactUseCase wraps.
         */
        val customerServiceUseCase by ReadOnlyProperty<Any?, CustomerServiceUseCase> { _, _ ->
            _customerServiceUseCase ?: CustomerServiceUseCase(zdDiscrepancyRepository)
                .also { _customerServiceUseCase = it }
        }

        /**
         * Built from emailLookupRepository alone.
         */
        val emailLookupUseCase by ReadOnlyProperty<Any?, EmailLookupUseCase> { _, _ ->
            _emailLookupUseCase ?: EmailLookupUseCase(emailLookupRepository)
                .also { _emailLookupUseCase = it }
        }

        /**
         * Uses factory.storeRepository, as homeRecommendationUseCase and storeUseCase do.
         */
        val featuredUseCase by ReadOnlyProperty<Any?, FeaturedUseCase> { _, _ ->
            _featuredUseCase ?: FeaturedUseCase(
                factory.storeRepository
            ).also { _featuredUseCase = it }
        }

        /**
         * A fresh CustomerServiceMiddleware is created here on the first read. It belongs only to
         * this use case and is not the one used by customerServiceUseCase.
         */
        val feedbackUrlUseCase by ReadOnlyProperty<Any?, FeedbackUrlUseCase> { _, _ ->
            _feedbackUrlUseCase ?: FeedbackUrlUseCase(
                factory.feedbackUrl,
                CustomerServiceMiddleware()
            ).also { _feedbackUrlUseCase = it }
        }

        /**
         * Needs no constructor input; the single instance is shared by all readers.
         */
        val favoritesUseCase by ReadOnlyProperty<Any?, FavoritesUseCase> { _, _ ->
            _favoritesUseCase ?: FavoritesUseCase().also { _favoritesUseCase = it }
        }

        /**
         * Built on signInRepository, which getSignInUrlUseCase also takes.
         */
        val getAuthenticationStatusUseCase by ReadOnlyProperty<Any?, GetAuthenticationStatusUseCase> { _, _ ->
            _getAuthenticationStatusUseCase ?: GetAuthenticationStatusUseCase(
                signInRepository
            ).also { _getAuthenticationStatusUseCase = it }
        }

        val getCardMemberExclusiveItemsUseCase by ReadOnlyProperty<Any?, GetCardMemberExclusiveItemsUseCase> { _, _ ->
            _getCardMemberExclusiveItemsUseCase ?: GetCardMemberExclusiveItemsUseCase(
                shoppingCartRepository
            ).also { _getCardMemberExclusiveItemsUseCase = it }
        }

        /**
         * Holds the cached checkout use case. getNextCheckoutStepUseCase does not use this object
         * and builds its own.
         */
        val getCheckoutUseCase by ReadOnlyProperty<Any?, GetCheckoutUseCase> { _, _ ->
            _getCheckoutUseCase ?: GetCheckoutUseCase(
                shoppingCartRepository,
            ).also { _getCheckoutUseCase = it }
        }

        /**
         * Named argument shoppingCartRepository. The instance is shared with
         * checkExclusiveItemsInBagUseCase.
         */
        val getConversionListUseCase by ReadOnlyProperty<Any?, GetConversionListUseCase> { _, _ ->
            _getConversionListUseCase ?: GetConversionListUseCase(
                shoppingCartRepository = shoppingCartRepository
            ).also { _getConversionListUseCase = it }
        }

        /**
         * Takes the same four arguments, in the same order, as
         * getShoppingCartRecommendationsUseCase: cart repository, home recommendation repository,
         * recProducts and storeRepository. It is a different type in its own slot.
         */
        val getFavoritesRecommendationsUseCase by ReadOnlyProperty<Any?, GetFavoritesRecommendationsUseCase> { _, _ ->
            _getFavoritesRecommendationsUseCase ?: GetFavoritesRecommendationsUseCase(
                shoppingCartRepository,
                homeRecommendationRepository,
                recProducts,
                storeRepository
            ).also { _getFavoritesRecommendationsUseCase = it }
        }

        /**
         * Shares certonaRepository with getOrderConfirmationRecommendationsUseCase, but each keeps
         * its own use-case object.
         */
        val getRecommendationsUseCase by ReadOnlyProperty<Any?, GetRecommendationsUseCase> { _, _ ->
            _getRecommendationsUseCase ?: GetRecommendationsUseCase(certonaRepository)
                .also { _getRecommendationsUseCase = it }
        }

        /**
         * Built exactly like getFavoritesRecommendationsUseCase's inputs, so any change to one
         * argument list likely belongs in both.
         */
        val getShoppingCartRecommendationsUseCase by ReadOnlyProperty<Any?, GetShoppingCartRecommendationsUseCase> { _, _ ->
            _getShoppingCartRecommendationsUseCase ?: GetShoppingCartRecommendationsUseCase(
                shoppingCartRepository,
                homeRecommendationRepository,
                recProducts,
                storeRepository
            ).also { _getShoppingCartRecommendationsUseCase = it }
        }

        /**
         * Takes only certonaRepository.
         */
        val getOrderConfirmationRecommendationsUseCase by ReadOnlyProperty<Any?, GetOrderConfirmationRecommendationsUseCase> { _, _ ->
            _getOrderConfirmationRecommendationsUseCase
                ?: GetOrderConfirmationRecommendationsUseCase(
                    certonaRepository,
                )
                    .also { _getOrderConfirmationRecommendationsUseCase = it }
        }

        /**
         * Built from waysToEarnRepository alone.
         */
        val getPromotionDescriptionUseCase by ReadOnlyProperty<Any?, GetPromotionDescriptionUseCase> { _, _ ->
            _getPromotionDescriptionUseCase ?: GetPromotionDescriptionUseCase(waysToEarnRepository)
                .also { _getPromotionDescriptionUseCase = it }
        }

        val getShippingAddressesUseCase by ReadOnlyProperty<Any?, GetShippingAddressesUseCase> { _, _ ->
            _getShippingAddressesUseCase ?: GetShippingAddressesUseCase(
                shoppingCartRepository,
            ).also { _getShippingAddressesUseCase = it }
        }

        /**
         * Built from guestRepository alone.
         */
        val getSavingCalculatorUseCase by ReadOnlyProperty<Any?, GetSavingCalculatorUseCase> { _, _ ->
            _getSavingCalculatorUseCase ?: GetSavingCalculatorUseCase(guestRepository).also {
                _getSavingCalculatorUseCase = it
            }
        }

        /**
         * Uses signInRepository, as getAuthenticationStatusUseCase does.
         */
        val getSignInUrlUseCase by ReadOnlyProperty<Any?, GetSignInUrlUseCase> { _, _ ->
            _getSignInUrlUseCase ?: GetSignInUrlUseCase(signInRepository).also {
                _getSignInUrlUseCase = it
            }
        }

        /**
         * Builds a new GetCheckoutUseCase from shoppingCartRepository instead of reading the
         * cached getCheckoutUseCase property. The two checkout objects are therefore distinct, and
         * the inner one is reachable only through this use case.
         */
        val getNextCheckoutStepUseCase by ReadOnlyProperty<Any?, GetNextCheckoutStepUseCase> { _, _ ->
            _getNextCheckoutStepUseCase
                ?: GetNextCheckoutStepUseCase(GetCheckoutUseCase(shoppingCartRepository)).also {
                    _getNextCheckoutStepUseCase = it
                }
        }

        /**
         * All four arguments are fixed on the first read: a new HeadersMiddleware, the key from
         * APIKeyProvider, the base URL constant and the store-number cookie literal. Later changes
         * to any of those sources do not reach the cached instance.
         */
        val guestHeadersUseCase by ReadOnlyProperty<Any?, HeadersUseCase> { _, _ ->
            _guestHeadersUseCase ?: HeadersUseCase(
                middleware = HeadersMiddleware(),
                apiKey = APIKeyProvider.apiKey,
                baseURL = GapUrls.BASE_URL,
                storeNumberCookie = ""
            ).also { _guestHeadersUseCase = it }
        }

        /**
         * Built on giftCardRepository. validateGiftCardUseCase, by contrast, is built on the cart
         * repository.
         */
        val giftCardUseCase by ReadOnlyProperty<Any?, GiftCardUseCase> { _, _ ->
            _giftCardUseCase ?: GiftCardUseCase(giftCardRepository).also { _giftCardUseCase = it }
        }

        /**
         * Mirrors creditCardVaultEntriesUseCase's arguments. paymentMethodUseCase reads both.
         */
        val giftCardVaultEntriesUseCase by ReadOnlyProperty<Any?, GiftCardVaultEntriesUseCase> { _, _ ->
            _giftCardVaultEntriesUseCase ?: GiftCardVaultEntriesUseCase(
                CreditCardVaultSdkManager,
                paymentRepository
            ).also { _giftCardVaultEntriesUseCase = it }
        }

        /**
         * The cart and checkout gift-message use cases take the same two arguments, user then
         * shoppingCartRepository, but are separate types with separate slots.
         */
        val giftMessageCartUseCase by ReadOnlyProperty<Any?, GiftMessageCartUseCaseImpl> { _, _ ->
            _giftMessageCartUseCase ?: GiftMessageCartUseCaseImpl(user, shoppingCartRepository).also {
                _giftMessageCartUseCase = it
            }
        }

        /**
         * Checkout counterpart of giftMessageCartUseCase. Reading one never builds the other.
         */
        val giftMessageCheckoutUseCase by ReadOnlyProperty<Any?, GiftMessageCheckoutUseCaseImpl> { _, _ ->
            _giftMessageCheckoutUseCase ?: GiftMessageCheckoutUseCaseImpl(user, shoppingCartRepository)
                .also { _giftMessageCheckoutUseCase = it }
        }

        /**
         * Receives cartItemsUseCase, the lazily built MyBagUseCase, and not the myBagUseCase
         * property. Tracking and myBagUseCase readers therefore hold different MyBagUseCase
         * objects.
         */
        val beltatoTracking by ReadOnlyProperty<Any?, BeltatoTrackingImpl> { _, _ ->
            _beltatoTracking ?: BeltatoTrackingImpl(
                cartItemsUseCase, user
            ).also { _beltatoTracking = it }
        }

        /**
         * Built from factory.storeRepository.
         */
        val homeRecommendationUseCase by ReadOnlyProperty<Any?, HomeRecommendationsUseCase> { _, _ ->
            _homeRecommendationUseCase ?: HomeRecommendationsUseCase(factory.storeRepository)
                .also { _homeRecommendationUseCase = it }
        }

        /**
         * Has a no-argument constructor, like the Afterpay and PayPal selector state use cases.
         */
        val klarnaSelectorStateUseCase by ReadOnlyProperty<Any?, KlarnaSelectorStateUseCase> { _, _ ->
            _klarnaSelectorStateUseCase ?: KlarnaSelectorStateUseCase().also {
                _klarnaSelectorStateUseCase = it
            }
        }

        /**
         * Built on preferencesBDSKVManager.
         */
        val leanFavoritesPreferenceUseCase by ReadOnlyProperty<Any?, LeanFavoritesPreferenceUseCase> { _, _ ->
            _leanFavoritesPreferenceUseCase ?: LeanFavoritesPreferenceUseCase(preferencesBDSKVManager)
                .also { _leanFavoritesPreferenceUseCase = it }
        }

        /**
         * The property name says recommendation, but the type is LocationPreferenceUseCase built
         * on preferencesBDSKVManager.
         */
        val locationRecommendationUseCase by ReadOnlyProperty<Any?, LocationPreferenceUseCase> { _, _ ->
            _locationRecommendationUseCase ?: LocationPreferenceUseCase(preferencesBDSKVManager).also {
                _locationRecommendationUseCase = it
            }
        }

        /**
         * Takes secureStorageManager, which signedInStatusUseCase also receives.
         */
        val localAccessTokenUseCase by ReadOnlyProperty<Any?, LocalAccessTokenUseCase> { _, _ ->
            _localAccessTokenUseCase ?: LocalAccessTokenUseCase(
                secureStorageManager = secureStorageManager
            ).also { _localAccessTokenUseCase = it }
        }

        /**
         * Uses preferenceManager rather than preferencesBDSKVManager.
         */
        val localSelectedPaymentMethodIdUseCase by ReadOnlyProperty<Any?, LocalSelectedPaymentMethodIdUseCaseImpl> { _, _ ->
            _localSelectedPaymentMethodIdUseCase ?: LocalSelectedPaymentMethodIdUseCaseImpl(
                preferenceManager = preferenceManager
            ).also {
                _localSelectedPaymentMethodIdUseCase = it
            }
        }

        /**
         * Built on preferencesBDSKVManager. modelSizeUseCase below uses a different manager.
         */
        val modelSizePreferenceUseCase by ReadOnlyProperty<Any?, ModelSizePreferenceUseCase> { _, _ ->
            _modelSizePreferenceUseCase ?: ModelSizePreferenceUseCase(preferencesBDSKVManager).also {
                _modelSizePreferenceUseCase = it
            }
        }

        /**
         * Takes versionPreferencesBDSKVManager, not preferencesBDSKVManager.
         */
        val modelSizeUseCase by ReadOnlyProperty<Any?, ModelSizeUseCase> { _, _ ->
            _modelSizeUseCase ?: ModelSizeUseCase(versionPreferencesBDSKVManager)
                .also { _modelSizeUseCase = it }
        }

        /**
         * Another preferencesBDSKVManager-backed use case.
         */
        val myBagEstimatedTotalPreferenceUseCase by ReadOnlyProperty<Any?, MyBagEstimatedTotalPreferenceUseCase> { _, _ ->
            _myBagEstimatedTotalPreferenceUseCase ?: MyBagEstimatedTotalPreferenceUseCase(
                preferencesBDSKVManager
            ).also { _myBagEstimatedTotalPreferenceUseCase = it }
        }

        /**
         * Named argument shoppingCartRepository. This instance is also the one
         * checkoutPromoCodesUseCase wraps.
         */
        val myBagPromoCodesUseCase by ReadOnlyProperty<Any?, MyBagPromoCodesUseCase> { _, _ ->
            _myBagPromoCodesUseCase ?: MyBagPromoCodesUseCase(
                shoppingCartRepository = shoppingCartRepository
            ).also { _myBagPromoCodesUseCase = it }
        }

        /**
         * Built with the same two arguments as cartItemsUseCase, but stored in its own slot, so
         * the two are never the same object.
         */
        val myBagUseCase by ReadOnlyProperty<Any?, MyBagUseCase> { _, _ ->
            _myBagUseCase ?: MyBagUseCase(shoppingCartRepository, environment)
                .also { _myBagUseCase = it }
        }

        /**
         * Built from orderingRepository alone.
         */
        val myOrdersUseCase by ReadOnlyProperty<Any?, MyOrdersUseCase> { _, _ ->
            _myOrdersUseCase ?: MyOrdersUseCase(orderingRepository).also { _myOrdersUseCase = it }
        }

        /**
         * Cached by Kotlin's lazy delegate instead of a backing field, using lazy's default
         * synchronized mode. Its value is what beltatoTracking and paypalBagButtonUseCase receive.
         */
        val cartItemsUseCase by lazy { MyBagUseCase(shoppingCartRepository, environment) }

        /**
         * Takes only the cart repository.
         */
        val modifyCartItemUseCase by ReadOnlyProperty<Any?, ModifyCartItemUseCase> { _, _ ->
            _modifyCartItemUseCase ?: ModifyCartItemUseCase(shoppingCartRepository)
                .also { _modifyCartItemUseCase = it }
        }

        /**
         * Built from firstCheckoutBenefitRepository and firstCheckoutBenefitAMSComponent. The
         * cached instance is also handed to walletUseCase.
         */
        val multiTenderOffersUseCase by ReadOnlyProperty<Any?, MultiTenderOffersUseCase> { _, _ ->
            _multiTenderOffersUseCase ?: MultiTenderOffersUseCase(
                firstCheckoutBenefitRepository, firstCheckoutBenefitAMSComponent
            ).also { _multiTenderOffersUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        val newCardAddedCvvUseCase by ReadOnlyProperty<Any?, NewCardAddedCvvUseCase> { _, _ ->
            _newCardAddedCvvUseCase ?: NewCardAddedCvvUseCase().also { _newCardAddedCvvUseCase = it }
        }

        /**
         * Has a no-argument constructor and a single shared instance.
         */
        val outOfStockBannerStateUseCase by ReadOnlyProperty<Any?, OutOfStockBannerStateUseCase> { _, _ ->
            _outOfStockBannerStateUseCase ?: OutOfStockBannerStateUseCase()
                .also { _outOfStockBannerStateUseCase = it }
        }

        /**
         * Reading this first creates creditCardVaultEntriesUseCase and then
         * giftCardVaultEntriesUseCase, after paymentRepository is read. checkoutPlaceOrderUseCase
         * later receives this same object.
         */
        val paymentMethodUseCase by ReadOnlyProperty<Any?, PaymentMethodsUseCase> { _, _ ->
            _paymentMethodUseCase ?: PaymentMethodsUseCase(
                paymentRepository,
                creditCardVaultEntriesUseCase,
                giftCardVaultEntriesUseCase
            ).also { _paymentMethodUseCase = it }
        }

        /**
         * Receives cartItemsUseCase, so it shares that MyBagUseCase with beltatoTracking and not
         * with myBagUseCase.
         */
        val paypalBagButtonUseCase by ReadOnlyProperty<Any?, PaypalBagButtonUseCase> { _, _ ->
            _paypalBagButtonUseCase ?: PaypalBagButtonUseCase(
                cartItemsUseCase
            ).also { _paypalBagButtonUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        val paymentMethodBuilderUseCase by ReadOnlyProperty<Any?, PaymentMethodBuilderUseCase> { _, _ ->
            _paymentMethodBuilderUseCase ?: PaymentMethodBuilderUseCase().also {
                _paymentMethodBuilderUseCase = it
            }
        }

        /**
         * Has a no-argument constructor.
         */
        val payPalSelectorStateUseCase by ReadOnlyProperty<Any?, PayPalSelectorStateUseCase> { _, _ ->
            _payPalSelectorStateUseCase ?: PayPalSelectorStateUseCase().also {
                _payPalSelectorStateUseCase = it
            }
        }

        /**
         * Takes the cart repository, then user.
         */
        val redeemPointsUseCase by ReadOnlyProperty<Any?, RedeemPointsUseCase> { _, _ ->
            _redeemPointsUseCase ?: RedeemPointsUseCase(shoppingCartRepository, user).also {
                _redeemPointsUseCase = it
            }
        }

        /**
         * Built from user alone.
         */
        val pointsConversionUseCase by ReadOnlyProperty<Any?, PointsConversionUseCase> { _, _ ->
            _pointsConversionUseCase ?: PointsConversionUseCase(user)
                .also { _pointsConversionUseCase = it }
        }

        /**
         * The three review use cases all take reviewsRepository but are separate instances in
         * separate slots.
         */
        val nextProductReviewsUseCase by ReadOnlyProperty<Any?, ProductReviewsNextFetchUseCase> { _, _ ->
            _nextProductReviewsUseCase ?: ProductReviewsNextFetchUseCase(reviewsRepository).also {
                _nextProductReviewsUseCase = it
            }
        }

        /**
         * Built on reviewsRepository.
         */
        val productReviewSnippetUseCase by ReadOnlyProperty<Any?, ProductReviewSnippetUseCase> { _, _ ->
            _productReviewSnippetUseCase ?: ProductReviewSnippetUseCase(reviewsRepository).also {
                _productReviewSnippetUseCase = it
            }
        }

        /**
         * Built on reviewsRepository.
         */
        val productReviewsUseCase by ReadOnlyProperty<Any?, ProductReviewsUseCase> { _, _ ->
            _productReviewsUseCase ?: ProductReviewsUseCase(reviewsRepository)
                .also { _productReviewsUseCase = it }
        }

        /**
         * preferenceManagerOf(context) is called only on the first read. The manager it returns
         * stays inside the cached instance.
         */
        val pushNotificationMessageUseCase by ReadOnlyProperty<Any?, PushNotificationMessageUseCase> { _, _ ->
            _pushNotificationMessageUseCase
                ?: PushNotificationMessageUseCase(preferenceManagerOf(context))
                    .also { _pushNotificationMessageUseCase = it }
        }

        /**
         * Takes only the cart repository.
         */
        val shippingHeaderUseCase by ReadOnlyProperty<Any?, ShippingHeaderUseCase> { _, _ ->
            _shippingHeaderUseCase ?: ShippingHeaderUseCase(shoppingCartRepository)
                .also { _shippingHeaderUseCase = it }
        }

        val shippingInfoUseCase by ReadOnlyProperty<Any?, ShippingInfoUseCase> { _, _ ->
            _shippingInfoUseCase ?: ShippingInfoUseCase(
                shoppingCartRepository,
            ).also { _shippingInfoUseCase = it }
        }

        /**
         * BuildConfig.IsGuest is a build-time constant, so this flag cannot change at runtime. It
         * is paired with secureStorageManager.
         */
        val signedInStatusUseCase by ReadOnlyProperty<Any?, SignedInStatusUseCase> { _, _ ->
            _signedInStatusUseCase ?: SignedInStatusUseCase(
                secureStorageManager,
                BuildConfig.IsGuest
            )
                .also { _signedInStatusUseCase = it }
        }

        /**
         * The third argument is worked out once: whether the debug environment stored for context
         * equals UAT at the moment of the first read. If the debug environment is switched later,
         * the cached instance keeps the old answer for as long as the class stays loaded.
         */
        val signInScopeUseCase by ReadOnlyProperty<Any?, SignInScopeUseCase> { _, _ ->
            _signInScopeUseCase ?: SignInScopeUseCase(
                factory.localContentCoreRepository,
                RemoteConfigFetcher,
                BronxDebugPreferencesManager.getEnvironment(context) == BronxEnvironment.UAT
            )
                .also { _signInScopeUseCase = it }
        }

        /**
         * Uses a plain custom getter instead of a ReadOnlyProperty delegate, but caches the same
         * way. It is built with a new Fetcher and only two arguments, whereas signInScopeUseCase
         * gets RemoteConfigFetcher and the UAT check. The two never share an instance.
         */
        val signInScopeUseCaseLegacy: SignInScopeUseCase
            get() = _signInScopeUseCaseLegacy ?: SignInScopeUseCase(
                factory.localContentCoreRepository,
                Fetcher()
            )
                .also { _signInScopeUseCaseLegacy = it }

        /**
         * Takes factory.storeRepository, storeLocationsRepository and user, in that order.
         */
        val storeUseCase by ReadOnlyProperty<Any?, StoreUseCase> { _, _ ->
            _storeUseCase ?: StoreUseCase(factory.storeRepository, storeLocationsRepository, user)
                .also { _storeUseCase = it }
        }

        /**
         * Built from checkoutRepository alone.
         */
        val thirdPartyPaymentsUseCase by ReadOnlyProperty<Any?, ThirdPartyPaymentsUseCase> { _, _ ->
            _thirdPartyPaymentsUseCase ?: ThirdPartyPaymentsUseCase(
                checkoutRepository
            ).also { _thirdPartyPaymentsUseCase = it }
        }

        /**
         * Has a no-argument constructor.
         */
        val updateSelectedPaymentMethodUseCase by ReadOnlyProperty<Any?, UpdateSelectedPaymentMethodUseCase> { _, _ ->
            _updateSelectedPaymentMethodUseCase ?: UpdateSelectedPaymentMethodUseCase().also {
                _updateSelectedPaymentMethodUseCase = it
            }
        }

        /**
         * Built on the cart repository, not giftCardRepository.
         */
        val validateGiftCardUseCase by ReadOnlyProperty<Any?, ValidateGiftCardUseCase> { _, _ ->
            _validateGiftCardUseCase ?: ValidateGiftCardUseCase(
                shoppingCartRepository
            ).also { _validateGiftCardUseCase = it }
        }

        /**
         * Private, so only walletUseCase reads it in this file. It is built from environment
         * alone.
         */
        private val valueCenterFlagUseCase by ReadOnlyProperty<Any?, ValueCenterFlagUseCase> { _, _ ->
            _valueCenterFlagUseCase ?: ValueCenterFlagUseCase(
                environment,
            ).also { _valueCenterFlagUseCase = it }
        }

        /**
         * Combines four cached use cases. A first read here can build cardAcquisitionAmsUseCase,
         * valueCenterFlagUseCase, signedInStatusUseCase and multiTenderOffersUseCase, in that
         * order, before WalletUseCase itself. The same cardAcquisitionAmsUseCase and
         * signedInStatusUseCase objects are handed to every other reader.
         */
        val walletUseCase by ReadOnlyProperty<Any?, WalletUseCase> { _, _ ->
            _walletUseCase ?: WalletUseCase(
                cardAcquisitionAmsUseCase,
                valueCenterFlagUseCase,
                signedInStatusUseCase,
                multiTenderOffersUseCase
            ).also { _walletUseCase = it }
        }

        /**
         * Takes only the cart repository and is cached like the others.
         */
        val upsUseCase by ReadOnlyProperty<Any?, UPSUseCase> { _, _ ->
            _upsUseCase ?: UPSUseCase(shoppingCartRepository).also { _upsUseCase = it }
        }
    }
}
