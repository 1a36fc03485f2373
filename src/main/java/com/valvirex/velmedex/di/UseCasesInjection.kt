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
import com.valvirex.velmedex.domain.home.buy.cart.GetCardMemberExclusiveItemsUseCase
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
    /**
     * An empty companion still lets companion extensions be declared on UseCasesInjection.
     */
    companion object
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
