/*
 * Caches one shared instance per use case in private, nullable companion-object fields and adds a
 * teardown step on top of the repository layer it extends. A null field means nothing is cached
 * for that slot. A non-null value stays in place until onDestroyInstances runs. That override
 * writes null to the use-case slots first and only then calls the superclass, so this layer is
 * emptied before the repository layer runs its own release. Because the state lives in the
 * companion object rather than in an instance, clearing it through any one instance clears it for
 * every instance of every subclass.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay.MitaRoPDPUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase
import com.valvirex.velmedex.domain.home.buy.GetFavoritesRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.GetShoppingCartRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.brandvalidation.CartItemSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.brandvalidation.FulfillmentDetailsSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.cart.CardMemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CheckExclusiveItemsInBagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.KlarnaSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCartUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCheckoutUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.rewards.GetPromotionDescriptionUseCase
import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetCartMessagesUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.session.shared.signin.GetSignInUrlUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.checkout.neworder.GetOrderConfirmationRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.payment.list.LocalSelectedPaymentMethodIdUseCaseImpl
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase.GetNextCheckoutStepUseCase
import com.valvirex.velmedex.presentation.shared.CartWithBeltatoUseCase
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase

/**
 * The class is abstract, so it is used only through subclasses. Extending RepositoryInjection puts
 * these cached use cases in the same object as the repository layer, and the override below chains
 * into that layer's teardown.
 */
abstract class UseCasesInjection : RepositoryInjection() {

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
    companion object {

        /**
         * Every slot starts as null, meaning nothing is cached. Any slot added to this companion
         * must also be nulled in onDestroyInstances, otherwise its instance survives the teardown
         * and is still present after the superclass has released its repositories.
         */
        private var _addToCartUseCase: AddToCartUseCase? = null

        private var _accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase? = null

        private var _accountUseCase: AccountUseCase? = null

        private var _afterpayConfigurationUseCase: AfterpayConfigurationUseCase? = null

        private var _mitaRoUseCase: MitaRoUseCase? = null

        private var _afterpayPDPUseCase: MitaRoPDPUseCase? = null

        private var _amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase? = null

        private var _amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase? = null

        private var _billingInfoUseCase: BillingInfoUseCase? = null

        /**
         * The two single-brand validators form a pair, one typed for cart items and one for
         * fulfillment details, and the override clears them one after the other. When changing
         * one, check the other.
         */
        private var _cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator? = null

        private var _fulfillmentDetailsSingleBrandBagValidatorUseCase: FulfillmentDetailsSingleBrandValidator? =
            null

        private var _cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase? = null

        private var _cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase? =
            null

        private var _cartWithBeltatoUseCase: CartWithBeltatoUseCase? = null

        /**
         * This slot is typed as the concrete BeltatoTrackingImpl rather than an abstraction, so
         * only that class or a subclass of it can be stored here.
         */
        private var _beltatoTracking: BeltatoTrackingImpl? = null

        /**
         * This slot also holds a concrete implementation class instead of an interface, so
         * replacing the implementation means changing this declaration as well.
         */
        private var _localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl? =
            null

        private var _creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase? = null

        private var _customerServiceContactUseCase: CustomerServiceContactUseCase? = null

        private var _emailLookupUseCase: EmailLookupUseCase? = null

        private var _favoritesUseCase: FavoritesUseCase? = null

        private var _featuredUseCase: FeaturedUseCase? = null

        private var _feedbackUrlUseCase: FeedbackUrlUseCase? = null

        private var _getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase? = null

        private var _getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase? = null

        private var _getCartMessagesUseCase: GetCartMessagesUseCase? = null

        private var _getCheckoutUseCase: GetCheckoutUseCase? = null

        private var _checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase? = null

        private var _getConversionListUseCase: GetConversionListUseCase? = null

        private var _getRecommendationsUseCase: GetRecommendationsUseCase? = null

        private var _getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase? = null

        /**
         * This slot and the cart-with-Beltato slot hold types imported from the presentation
         * package, next to domain and framework types. The cache is not limited to a single layer.
         */
        private var _getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase? = null

        private var _getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase? =
            null

        private var _getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase? = null

        private var _getSavingCalculatorUseCase: GetSavingCalculatorUseCase? = null

        private var _getShippingAddressesUseCase: GetShippingAddressesUseCase? = null

        private var _getShoppingCartRecommendationsUseCase: GetShoppingCartRecommendationsUseCase? =
            null

        private var _getSignInUrlUseCase: GetSignInUrlUseCase? = null

        /**
         * The field name and its HeadersUseCase type do not match word for word, so trace this
         * slot by its field name when following where it is cleared.
         */
        private var _guestHeadersUseCase: HeadersUseCase? = null

        private var _homeRecommendationUseCase: HomeRecommendationsUseCase? = null

        private var _leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase? = null

        private var _localAccessTokenUseCase: LocalAccessTokenUseCase? = null

        /**
         * The same applies here: the field name and the LocationPreferenceUseCase type differ, and
         * the override clears the slot by this field name.
         */
        private var _locationRecommendationUseCase: LocationPreferenceUseCase? = null

        private var _modelSizePreferenceUseCase: ModelSizePreferenceUseCase? = null

        private var _modelSizeUseCase: ModelSizeUseCase? = null

        private var _modifyCartItemUseCase: ModifyCartItemUseCase? = null

        private var _myBagUseCase: MyBagUseCase? = null

        /**
         * The ams date filter use case comes from the framework package while the ams key-value
         * use case comes from domain. Both are still cleared in the same teardown pass.
         */
        private var _amsDateFilterUseCase: AmsDateFilterUseCase? = null

        private var _checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase? = null

        private var _checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase? = null

        private var _customerServiceUseCase: CustomerServiceUseCase? = null

        private var _giftCardUseCase: GiftCardUseCase? = null

        private var _brandUseCase: BrandUseCase? = null

        /**
         * This slot and the claim-reward slot hold types from the separate com.valvirex.profile.loyalty
         * package. They are cached and released here exactly like the com.valvirex.velmedex use cases.
         */
        private var _fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase? = null

        private var _giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase? = null

        private var _afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase? = null

        private var _klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase? = null

        private var _checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase? = null

        private var _claimRewardUseCase: ClaimRewardUseCase? = null

        /**
         * Both gift-message slots are typed as concrete Impl classes, one for the cart and one for
         * checkout. Each is cleared on its own line in the override.
         */
        private var _giftMessageCartUseCase: GiftMessageCartUseCaseImpl? = null

        private var _giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl? = null

        /**
         * Like every slot above, this one stays null until something in this class assigns it, and
         * the override resets it to null before the superclass teardown runs.
         */
        private var _createDraftOrderUseCase: CreateDraftOrderUseCase? = null
    }

}
