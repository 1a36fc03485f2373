/*
 * Keeps one shared holder for each data source, mapper, data store and the Room database type, and
 * empties them all when the injection layer is torn down. The holders live in the companion
 * object, so their values belong to the class and not to any one instance: every instance of every
 * DataSourcesInjection subclass sees the same set, and a single teardown call clears them for all
 * of them. onDestroyInstances writes null into each holder and then passes control to the teardown
 * of ServiceClientInjection, so the chain of overrides runs from this layer toward the base. After
 * the reset, each holder is back to the null it had when the companion was first initialized.
 */
package com.valvirex.velmedex.di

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
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesDataSource
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationsDataSource
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSource
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutRewardsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CompositeCheckoutPromotionsDataSourceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.signin.scope.GuestSignInScopeDataSourceImpl

// Shared data source holders are kept in the companion object; onDestroyInstances clears them.
abstract class DataSourcesInjection : ServiceClientInjection() {

    /**
     * Resets references rather than destroying objects. Each holder gives up what it points to,
     * and any instance that nothing else still references becomes eligible for garbage collection.
     * No method is called on the held objects; only the fields change. Calling this twice is
     * harmless, because writing null into a holder that is already null changes nothing.
     */
    override fun onDestroyInstances() {

        // The order of these assignments does not affect the outcome, because each one writes only
        // its own holder and none reads another. There is exactly one line here for each of the
        // sixty holders in the companion. A holder added there needs a matching line here, or it
        // keeps its value across teardowns.
        _addToCartDataSource = null
        _accountLocalDataSource = null
        _accountSecurityRemoteDevicesDataSource = null
        // This holder and the one on the next line have the same type but are separate fields, so
        // both must be reset. Clearing one leaves the other untouched.
        _authStatusDataSource = null
        _authenticationStatusDataSource = null
        _billingInfoDataSource = null
        _cartAdjustmentDataSource = null
        _checkoutDataSource = null
        _compositeCheckoutDataSource = null
        _compositeCheckoutDraftOrderDataSource = null
        _compositeCheckoutPromotionsDataSource = null
        // Only the reference to the VelmedexDatabase is dropped here. The database object itself
        // receives no call in this method.
        _dataBase = null
        _emailDataSource = null
        _emailLookupDataSource = null
        _favoritesDataSource = null
        _feedBackDataSource = null
        _featuredDataSource = null
        _featuredDataModelMapper = null
        _ismMapper = null
        _getCartDataSource = null
        _guestSignInScopeDataSource = null
        _localAccessTokenDataSource = null
        _multiTenderOffersDataSource = null
        _myOrdersDataSource = null
        _otpResetPasswordDataSource = null
        _paymentMethodsDataSource = null
        _paymentMethodsHeadlessDataSource = null
        _phoneNumberDataSource = null
        _pointsConversionDataSource = null
        _powerReviewDataSource = null
        _privacyPolicyDataSource = null
        _productInternalRecommendationDataSource = null
        _renneMexDataSource = null
        _promotionDescriptionDataSource = null
        _recoverPasswordDataSource = null
        _registerAccountDataSource = null
        _rewardPointsCartDataSource = null
        _savingsCalculatorDataSource = null
        _shippingAddressDataSource = null
        _shippingInfoDataSource = null
        _signInScopeNativeDataSource = null
        _storeLocalDataSource = null
        _storeRemoteDataSource = null
        _updateCartItemDataSource = null
        _valueCenterFlagDataSource = null
        _vaultEntriesDataSource = null
        _checkoutPlaceOrderDataSource = null
        _compositePlaceOrderDataSource = null
        _pointsRedeemDataSource = null
        _compositeCheckoutRewardsDataSource = null
        _signInScopeLegacyDataSource = null
        _customerServiceDataSource = null
        // _localdataStore holds a LocaleDataStore from the preferences package, and it is reset
        // together with the data sources.
        _localdataStore = null
        _giftCardDataSource = null
        _thirdPartyPaymentsDataSource = null
        _giftMessageCartDataSource = null
        _giftMessageCheckoutDataSource = null
        _compositeOrderDataStore = null
        _draftOrderDataSource = null
        _payPalDataSource = null

        // Calling super keeps the teardown of ServiceClientInjection in the chain; leaving it out
        // would skip that class's own reset. It runs last, so by the time the base teardown
        // starts, every holder in this layer is already null.
        super.onDestroyInstances()
    }

    /**
     * Companion members exist once per loaded class, not once per instance, so values stored here
     * outlive any single DataSourcesInjection object until onDestroyInstances clears them. Because
     * every holder is private, only code inside DataSourcesInjection and its companion can read or
     * write it. Subclasses cannot reach these fields directly.
     */
    companion object {
        /**
         * Every holder is nullable and starts as null. Any code that reads one must handle the
         * null left both by the initial state and by a reset.
         */
        private var _addToCartDataSource: AddToCartDataSource? = null
        private var _accountLocalDataSource: AccountLocalDataSource? = null
        private var _accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource? =
            null
        private var _authStatusDataSource: AuthenticationStatusDataSource? = null
        /**
         * This holder has the same AuthenticationStatusDataSource type as _authStatusDataSource,
         * but it is a distinct field. A value stored in one is not visible through the other.
         */
        private var _authenticationStatusDataSource: AuthenticationStatusDataSource? = null
        private var _billingInfoDataSource: BillingInfoDataSource? = null
        private var _cartAdjustmentDataSource: CartAdjustmentDataSource? = null
        /**
         * Some holders are typed to a concrete Impl class from the framework package instead of a
         * data-layer type. Anything stored in such a holder must be that exact class or a subclass
         * of it.
         */
        private var _checkoutDataSource: CheckoutDataSourceImpl? = null
        private var _compositeCheckoutDataSource: CompositeCheckoutDataSourceImpl? = null
        private var _compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource? =
            null
        private var _compositeCheckoutPromotionsDataSource: CompositeCheckoutPromotionsDataSourceImpl? =
            null
        /**
         * This holder is typed to the Room database class rather than to a data source. It is
         * cleared in the same reset as the data sources, so in this object the database reference
         * and the sources share one lifetime.
         */
        private var _dataBase: VelmedexDatabase? = null
        private var _emailDataSource: EmailDataSource? = null
        private var _emailLookupDataSource: EmailLookupDataSource? = null
        private var _favoritesDataSource: FavoritesDataSource? = null
        private var _feedBackDataSource: FeedbackUrlDataSource? = null
        private var _featuredDataSource: FeaturedDataSource? = null
        private var _featuredDataModelMapper: FeaturedDataModelMapper? = null
        private var _ismMapper: ISMMapper? = null
        private var _getCartDataSource: GetCartDataSource? = null
        /**
         * Like the checkout holders, this one is typed to a framework Impl class,
         * GuestSignInScopeDataSourceImpl. Callers therefore get the concrete type rather than an
         * abstraction.
         */
        private var _guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl? = null
        private var _localAccessTokenDataSource: LocalAccessTokenDataSource? = null
        private var _multiTenderOffersDataSource: MultiTenderOffersDataSource? = null
        private var _myOrdersDataSource: MyOrdersDataSource? = null
        private var _otpResetPasswordDataSource: OtpResetPasswordDataSource? = null
        private var _paymentMethodsDataSource: PaymentMethodsDataSource? = null
        private var _paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource? = null
        private var _phoneNumberDataSource: PhoneNumberDataSource? = null
        private var _pointsConversionDataSource: PointsConversionDataSource? = null
        private var _powerReviewDataSource: PowerReviewDataSource? = null
        private var _privacyPolicyDataSource: PrivacyPolicyDataSource? = null
        private var _productInternalRecommendationDataSource: InternalRecommendationsDataSource? =
            null
        private var _renneMexDataSource: RenneMexDataSource? = null
        private var _promotionDescriptionDataSource: PromotionDescriptionDataSource? = null
        private var _recoverPasswordDataSource: RecoverPasswordDataSource? = null
        private var _registerAccountDataSource: RegisterAccountDataSource? = null
        private var _rewardPointsCartDataSource: RewardPointsCartDataSource? = null
        private var _savingsCalculatorDataSource: SavingsCalculatorDataSource? = null
        private var _shippingAddressDataSource: ShippingAddressDataSource? = null
        private var _shippingInfoDataSource: ShippingInfoDataSource? = null
        private var _signInScopeNativeDataSource: SignInScopeNativeDataSource? = null
        private var _storeLocalDataSource: StoreLocalDataSource? = null
        private var _storeRemoteDataSource: StoreRemoteDataSource? = null
        private var _updateCartItemDataSource: UpdateCartItemDataSource? = null
        private var _valueCenterFlagDataSource: ValueCenterFlagStateDataSource? = null
        private var _vaultEntriesDataSource: VaultEntriesDataSource? = null
        private var _checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource? = null
        private var _compositePlaceOrderDataSource: CompositePlaceOrderDataSource? = null
        /**
         * PointsRedeemDataSourceImpl and CompositeCheckoutRewardsDataSourceImpl are held as
         * concrete framework classes, like the other checkout Impl holders. All of them are reset
         * together in onDestroyInstances.
         */
        private var _pointsRedeemDataSource: PointsRedeemDataSourceImpl? = null
        private var _compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl? =
            null
        private var _signInScopeLegacyDataSource: SignInScopeLegacyDataSource? = null
        private var _customerServiceDataSource: CustomerServiceDataSource? = null
        private var _localdataStore: LocaleDataStore? = null
        private var _giftCardDataSource: GiftCardDataSource? = null
        private var _thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource? = null
        private var _giftMessageCartDataSource: GiftMessageCartDataSource? = null
        private var _giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource? = null
        /**
         * CompositeOrderDataStore comes from the domain preferences package, while most holders
         * here hold data-layer or framework types. It is still cleared in the same reset as the
         * rest.
         */
        private var _compositeOrderDataStore: CompositeOrderDataStore? = null
        private var _draftOrderDataSource: DraftOrderDataSource? = null
        /**
         * This is the last holder in the companion, and it is also the last one reset in
         * onDestroyInstances. The declarations and the reset lines match one to one, sixty each,
         * so compare the two lists when adding or removing a holder.
         */
        private var _payPalDataSource: PayPalDataSource? = null

    }
}
