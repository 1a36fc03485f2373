/*
 * Keeps one shared instance of each data source, mapper, data store and the VelmedexDatabase in the
 * companion object, so every subclass and caller reads the same objects without creating an
 * instance. Each instance sits in a private nullable var. A public read-only property reads that
 * var through a ReadOnlyProperty lambda that applies !! on every access. The delegate caches
 * nothing, so a read always returns what the backing var holds at that moment, and a read before
 * the var is set throws a NullPointerException. Each backing var must therefore be filled before
 * any caller touches its matching property.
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
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CompositeCheckoutPromotionsDataSourceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.signin.scope.GuestSignInScopeDataSourceImpl
import kotlin.properties.ReadOnlyProperty

/**
 * Holds the shared data source instances in nullable backing references and
 * exposes them through delegated properties.
 */
abstract class DataSourcesInjection : ServiceClientInjection() {

    /**
     * The companion makes every reference static to DataSourcesInjection, so all subclasses share
     * one set of instances. The private backing vars can be reached from this companion and from
     * DataSourcesInjection's own body, but not from subclasses, which can only use the public
     * read-only properties.
     */
    companion object {

        /**
         * Starts as null, and this companion has no initializer that assigns it. Whatever sets it
         * determines the instance that every read of checkoutDataSourceImpl returns from then on.
         */
        private var _checkoutDataSource: CheckoutDataSourceImpl? = null

        /**
         * ReadOnlyProperty is a fun interface, so the lambda is its getValue. It ignores the
         * receiver and the property metadata and runs on every read. For example, while
         * _checkoutDataSource is null a read throws. After it is set to instance A, reads return
         * A, and if it is later set to B, the next read returns B.
         */
        val checkoutDataSourceImpl: CheckoutDataSourceImpl
                by ReadOnlyProperty<Any, CheckoutDataSourceImpl> { _, _ -> _checkoutDataSource!! }

        private var _compositeCheckoutDataSource: CompositeCheckoutDataSourceImpl? = null

        /**
         * Backed by its own var, separate from _checkoutDataSource, so filling one of the two
         * checkout references leaves the other unset and still throwing.
         */
        val compositeCheckoutDataSourceImpl: CompositeCheckoutDataSourceImpl
                by ReadOnlyProperty<Any, CompositeCheckoutDataSourceImpl> { _, _ -> _compositeCheckoutDataSource!! }

        private var _compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource? = null

        /**
         * The exposed type is the same one the backing var stores, so callers get exactly the
         * object that was assigned, with no wrapping.
         */
        val compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource
                by ReadOnlyProperty<Any, CompositeCheckoutDraftOrderDataSource> { _, _ -> _compositeCheckoutDraftOrderDataSource!! }

        private var _checkoutPromoCodesDataSource: CheckoutPromoCodesDataSourceImpl? = null

        /**
         * Exposes the concrete CheckoutPromoCodesDataSourceImpl rather than an abstraction, so
         * callers can use members specific to that class.
         */
        val checkoutPromoCodesDataSourceImpl: CheckoutPromoCodesDataSourceImpl
                by ReadOnlyProperty<Any, CheckoutPromoCodesDataSourceImpl> { _, _ -> _checkoutPromoCodesDataSource!! }

        private var _compositeCheckoutPromotionsDataSource: CompositeCheckoutPromotionsDataSourceImpl? = null

        /**
         * Like the promo codes entry, this exposes a concrete Impl type and is filled
         * independently of it.
         */
        val compositeCheckoutPromotionsDataSourceImpl: CompositeCheckoutPromotionsDataSourceImpl
                by ReadOnlyProperty<Any, CompositeCheckoutPromotionsDataSourceImpl> { _, _ -> _compositeCheckoutPromotionsDataSource!! }

        private var _emailLookupDataSource: EmailLookupDataSource? = null

        /**
         * Reads _emailLookupDataSource freshly on each access. A caller that stores the returned
         * object keeps the old instance even if the var is later replaced.
         */
        val emailLookupDataSource: EmailLookupDataSource
                by ReadOnlyProperty<Any, EmailLookupDataSource> { _, _ -> _emailLookupDataSource!! }

        private var _featuredDataSource: FeaturedDataSource? = null

        /**
         * Set apart from _featuredDataModelMapper, so the featured data source and its mapper must
         * each be assigned before use.
         */
        val featuredDataSource: FeaturedDataSource
                by ReadOnlyProperty<Any, FeaturedDataSource> { _, _ -> _featuredDataSource!! }

        private var _favoritesDataSource: FavoritesDataSource? = null

        val favoritesDataSource: FavoritesDataSource
                by ReadOnlyProperty<Any, FavoritesDataSource> { _, _ -> _favoritesDataSource!! }

        private var _featuredDataModelMapper: FeaturedDataModelMapper? = null

        /**
         * Returns the mapper held in _featuredDataModelMapper. Nothing here links it to the
         * instance in featuredDataSource.
         */
        val featuredDataModelMapper: FeaturedDataModelMapper
                by ReadOnlyProperty<Any, FeaturedDataModelMapper> { _, _ -> _featuredDataModelMapper!! }

        private var _ismMapper: ISMMapper? = null

        /**
         * Reads _ismMapper with the same !! pattern and throws while that var is null.
         */
        val ismMapper: ISMMapper
                by ReadOnlyProperty<Any, ISMMapper> { _, _ -> _ismMapper!! }

        private var _updateCartItemDataSource: UpdateCartItemDataSource? = null

        /**
         * The cart references (update, get, reward points, add) each have their own var. Code that
         * reads all four throws at the first one still unset.
         */
        val updateCartItemDataSource: UpdateCartItemDataSource
                by ReadOnlyProperty<Any, UpdateCartItemDataSource> { _, _ -> _updateCartItemDataSource!! }

        private var _getCartDataSource: GetCartDataSource? = null

        val getCartDataSource: GetCartDataSource
                by ReadOnlyProperty<Any, GetCartDataSource> { _, _ -> _getCartDataSource!! }

        private var _rewardPointsCartDataSource: RewardPointsCartDataSource? = null

        val rewardPointsCartDataSource: RewardPointsCartDataSource
                by ReadOnlyProperty<Any, RewardPointsCartDataSource> { _, _ -> _rewardPointsCartDataSource!! }

        private var _addToCartDataSource: AddToCartDataSource? = null

        val addToCartDataSource: AddToCartDataSource
                by ReadOnlyProperty<Any, AddToCartDataSource> { _, _ -> _addToCartDataSource!! }

        private var _privacyPolicyDataSource: PrivacyPolicyDataSource? = null

        /**
         * A plain accessor over _privacyPolicyDataSource that follows the same null rule.
         */
        val privacyPolicyDataSource: PrivacyPolicyDataSource
                by ReadOnlyProperty<Any, PrivacyPolicyDataSource> { _, _ -> _privacyPolicyDataSource!! }

        private var _paymentMethodsDataSource: PaymentMethodsDataSource? = null

        /**
         * The standard and headless payment methods sources are held apart, so setting one does
         * not make the other readable.
         */
        val paymentMethodsDataSource: PaymentMethodsDataSource
                by ReadOnlyProperty<Any, PaymentMethodsDataSource> { _, _ -> _paymentMethodsDataSource!! }

        private var _paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource? = null

        val paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource
                by ReadOnlyProperty<Any, PaymentMethodsHeadlessDataSource> { _, _ -> _paymentMethodsHeadlessDataSource!! }

        private var _localAccessTokenDataSource: LocalAccessTokenDataSource? = null

        /**
         * Returns the current _localAccessTokenDataSource instance, or throws if none has been
         * assigned yet.
         */
        val localAccessTokenDataSource: LocalAccessTokenDataSource
                by ReadOnlyProperty<Any, LocalAccessTokenDataSource> { _, _ -> _localAccessTokenDataSource!! }

        private var _signInScopeNativeDataSource: SignInScopeNativeDataSource? = null

        /**
         * The native, legacy and guest sign-in scope sources are three separate references. Only
         * the guest one exposes a concrete Impl type.
         */
        val signInScopeNativeDataSource: SignInScopeNativeDataSource
                by ReadOnlyProperty<Any, SignInScopeNativeDataSource> { _, _ -> _signInScopeNativeDataSource!! }

        private var _signInScopeLegacyDataSource: SignInScopeLegacyDataSource? = null

        val signInScopeLegacyDataSource: SignInScopeLegacyDataSource
                by ReadOnlyProperty<Any, SignInScopeLegacyDataSource> { _, _ -> _signInScopeLegacyDataSource!! }

        private var _guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl? = null

        val guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl
                by ReadOnlyProperty<Any, GuestSignInScopeDataSourceImpl> { _, _ -> _guestSignInScopeDataSource!! }

        private var _recoverPasswordDataSource: RecoverPasswordDataSource? = null

        /**
         * The password recovery, OTP reset and registration sources each read their own backing
         * var with no shared state between them.
         */
        val recoverPasswordDataSource: RecoverPasswordDataSource
                by ReadOnlyProperty<Any, RecoverPasswordDataSource> { _, _ -> _recoverPasswordDataSource!! }

        private var _otpResetPasswordDataSource: OtpResetPasswordDataSource? = null

        val otpResetPasswordDataSource: OtpResetPasswordDataSource
                by ReadOnlyProperty<Any, OtpResetPasswordDataSource> { _, _ -> _otpResetPasswordDataSource!! }

        private var _registerAccountDataSource: RegisterAccountDataSource? = null

        val registerAccountDataSource: RegisterAccountDataSource
                by ReadOnlyProperty<Any, RegisterAccountDataSource> { _, _ -> _registerAccountDataSource!! }

        private var _powerReviewDataSource: PowerReviewDataSource? = null

        /**
         * Reads _powerReviewDataSource on every access.
         */
        val powerReviewDataSource: PowerReviewDataSource
                by ReadOnlyProperty<Any, PowerReviewDataSource> { _, _ -> _powerReviewDataSource!! }

        private var _myOrdersDataSource: MyOrdersDataSource? = null

        /**
         * Reads _myOrdersDataSource on every access, with the same null behavior as the others.
         */
        val myOrdersDataSource: MyOrdersDataSource
                by ReadOnlyProperty<Any, MyOrdersDataSource> { _, _ -> _myOrdersDataSource!! }

        private var _cartAdjustmentDataSource: CartAdjustmentDataSource? = null

        /**
         * Returns _cartAdjustmentDataSource. It is independent of the four cart references
         * declared above.
         */
        val cartAdjustmentDataSource: CartAdjustmentDataSource
                by ReadOnlyProperty<Any, CartAdjustmentDataSource> { _, _ -> _cartAdjustmentDataSource!! }

        private var _renneMexDataSource: RenneMexDataSource? = null

        /**
         * The public name productRecommendationDataSource differs from the backing
         * _renneMexDataSource, so a search for one name will not find the other.
         */
        val productRecommendationDataSource: RenneMexDataSource
                by ReadOnlyProperty<Any, RenneMexDataSource> { _, _ -> _renneMexDataSource!! }

        private var _productInternalRecommendationDataSource: InternalRecommendationsDataSource? = null

        /**
         * This public name matches its backing var _productInternalRecommendationDataSource,
         * although the stored type is InternalRecommendationsDataSource.
         */
        val productInternalRecommendationDataSource: InternalRecommendationsDataSource
                by ReadOnlyProperty<Any, InternalRecommendationsDataSource> { _, _ -> _productInternalRecommendationDataSource!! }

        private var _feedBackDataSource: FeedbackUrlDataSource? = null

        /**
         * The public feedBackDataSource returns a FeedbackUrlDataSource held in
         * _feedBackDataSource.
         */
        val feedBackDataSource: FeedbackUrlDataSource
                by ReadOnlyProperty<Any, FeedbackUrlDataSource> { _, _ -> _feedBackDataSource!! }

        private var _promotionDescriptionDataSource: PromotionDescriptionDataSource? = null

        /**
         * Reads _promotionDescriptionDataSource on every access.
         */
        val promotionDescriptionDataSource: PromotionDescriptionDataSource
                by ReadOnlyProperty<Any, PromotionDescriptionDataSource> { _, _ -> _promotionDescriptionDataSource!! }

        private var _vaultEntriesDataSource: VaultEntriesDataSource? = null

        /**
         * Reads _vaultEntriesDataSource on every access.
         */
        val vaultEntriesDataSource: VaultEntriesDataSource
                by ReadOnlyProperty<Any, VaultEntriesDataSource> { _, _ -> _vaultEntriesDataSource!! }

        private var _pointsConversionDataSource: PointsConversionDataSource? = null
        /**
         * This property follows the same pattern over _pointsConversionDataSource, placed right
         * after its backing var.
         */
        val pointsConversionDataSource: PointsConversionDataSource
                by ReadOnlyProperty<Any, PointsConversionDataSource> { _, _ -> _pointsConversionDataSource!! }

        private var _savingsCalculatorDataSource: SavingsCalculatorDataSource? = null

        /**
         * Reads _savingsCalculatorDataSource on every access.
         */
        val savingsCalculatorDataSource: SavingsCalculatorDataSource
                by ReadOnlyProperty<Any, SavingsCalculatorDataSource> { _, _ -> _savingsCalculatorDataSource!! }

        private var _shippingInfoDataSource: ShippingInfoDataSource? = null

        /**
         * Reads _shippingInfoDataSource, which is separate from _shippingAddressDataSource further
         * down.
         */
        val shippingInfoDataSource: ShippingInfoDataSource
                by ReadOnlyProperty<Any, ShippingInfoDataSource> { _, _ -> _shippingInfoDataSource!! }

        private var _billingInfoDataSource: BillingInfoDataSource? = null
        /**
         * Reads _billingInfoDataSource on every access.
         */
        val billingInfoDataSource: BillingInfoDataSource
                by ReadOnlyProperty<Any, BillingInfoDataSource> { _, _ -> _billingInfoDataSource!! }

        private var _checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource? = null

        /**
         * The checkout and composite place-order sources are held apart, so each must be assigned
         * before its own property is read.
         */
        val checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource
                by ReadOnlyProperty<Any, CheckoutPlaceOrderDataSource> { _, _ -> _checkoutPlaceOrderDataSource!! }

        private var _compositePlaceOrderDataSource: CompositePlaceOrderDataSource? = null

        val compositePlaceOrderDataSource: CompositePlaceOrderDataSource
                by ReadOnlyProperty<Any, CompositePlaceOrderDataSource> { _, _ -> _compositePlaceOrderDataSource!! }

        private var _pointsRedeemDataSource: PointsRedeemDataSourceImpl? = null

        /**
         * Exposes the concrete PointsRedeemDataSourceImpl.
         */
        val pointsRedeemDataSource: PointsRedeemDataSourceImpl
                by ReadOnlyProperty<Any, PointsRedeemDataSourceImpl> { _, _ -> _pointsRedeemDataSource!! }

        private var _compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl? = null

        /**
         * Exposes CompositeCheckoutRewardsDataSourceImpl, a concrete type, even though the
         * property name has no Impl suffix.
         */
        val compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl
                by ReadOnlyProperty<Any, CompositeCheckoutRewardsDataSourceImpl> { _, _ -> _compositeCheckoutRewardsDataSource!! }

        private var _customerServiceDataSource: CustomerServiceDataSource? = null

        /**
         * Reads _customerServiceDataSource on every access.
         */
        val customerServiceDataSource: CustomerServiceDataSource
                by ReadOnlyProperty<Any, CustomerServiceDataSource> { _, _ -> _customerServiceDataSource!! }

        private var _localdataStore: LocaleDataStore? = null
        /**
         * The public localeDataStore is backed by a var named _localdataStore, so the two names
         * differ in spelling.
         */
        val localeDataStore: LocaleDataStore
                by ReadOnlyProperty<Any, LocaleDataStore> { _, _ -> _localdataStore!! }

        private var _accountLocalDataSource: AccountLocalDataSource? = null

        /**
         * Reads _accountLocalDataSource, which is separate from the remote devices source below.
         */
        val accountLocalDataSource: AccountLocalDataSource
                by ReadOnlyProperty<Any, AccountLocalDataSource> { _, _ -> _accountLocalDataSource!! }

        private var _accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource? = null

        /**
         * Reads _accountSecurityRemoteDevicesDataSource on every access.
         */
        val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
                by ReadOnlyProperty<Any, AccountSecurityRemoteDevicesDataSource> { _, _ -> _accountSecurityRemoteDevicesDataSource!! }

        private var _phoneNumberDataSource: PhoneNumberDataSource? = null

        /**
         * The phone number and email sources each have their own backing var.
         */
        val phoneNumberDataSource: PhoneNumberDataSource
                by ReadOnlyProperty<Any, PhoneNumberDataSource> { _, _ -> _phoneNumberDataSource!! }

        private var _emailDataSource: EmailDataSource? = null

        val emailDataSource: EmailDataSource
                by ReadOnlyProperty<Any, EmailDataSource> { _, _ -> _emailDataSource!! }

        private var _dataBase: VelmedexDatabase? = null

        /**
         * Returns whatever VelmedexDatabase instance _dataBase holds. Reassigning the var changes
         * what later reads get, but a caller that stored an earlier instance keeps it.
         */
        val dataBase: VelmedexDatabase
                by ReadOnlyProperty<Any, VelmedexDatabase> { _, _ -> _dataBase!! }

        private var _storeLocalDataSource: StoreLocalDataSource? = null

        /**
         * The local and remote store sources are filled independently, so either one can throw
         * while the other works.
         */
        val storeLocalDataSource: StoreLocalDataSource
                by ReadOnlyProperty<Any, StoreLocalDataSource> { _, _ -> _storeLocalDataSource!! }

        private var _storeRemoteDataSource: StoreRemoteDataSource? = null

        val storeRemoteDataSource: StoreRemoteDataSource
                by ReadOnlyProperty<Any, StoreRemoteDataSource> { _, _ -> _storeRemoteDataSource!! }

        private var _authenticationStatusDataSource: AuthenticationStatusDataSource? = null

        /**
         * Reads only _authenticationStatusDataSource.
         */
        val authenticationStatusDataSource: AuthenticationStatusDataSource
                by ReadOnlyProperty<Any, AuthenticationStatusDataSource> { _, _ -> _authenticationStatusDataSource!! }

        /**
         * Shares its type with _authenticationStatusDataSource but has no delegated property here.
         * Assigning it does not change what authenticationStatusDataSource returns.
         */
        private var _authStatusDataSource: AuthenticationStatusDataSource? = null

        private var _compositeOrderDataStore: CompositeOrderDataStore? = null

        /**
         * Returns the CompositeOrderDataStore held in _compositeOrderDataStore.
         */
        val compositeOrderDataStore: CompositeOrderDataStore
                by ReadOnlyProperty<Any, CompositeOrderDataStore> { _, _ -> _compositeOrderDataStore!! }

        private var _draftOrderDataSource: DraftOrderDataSource? = null

        /**
         * Reads _draftOrderDataSource, which is separate from the composite draft order reference
         * near the top.
         */
        val draftOrderDataSource: DraftOrderDataSource
                by ReadOnlyProperty<Any, DraftOrderDataSource> { _, _ -> _draftOrderDataSource!! }

        private var _valueCenterFlagDataSource: ValueCenterFlagStateDataSource? = null

        /**
         * The public name valueCenterFlagDataSource returns a ValueCenterFlagStateDataSource.
         */
        val valueCenterFlagDataSource: ValueCenterFlagStateDataSource
                by ReadOnlyProperty<Any, ValueCenterFlagStateDataSource> { _, _ -> _valueCenterFlagDataSource!! }

        private var _multiTenderOffersDataSource: MultiTenderOffersDataSource? = null

        /**
         * Reads _multiTenderOffersDataSource on every access.
         */
        val multiTenderOffersDataSource: MultiTenderOffersDataSource
                by ReadOnlyProperty<Any, MultiTenderOffersDataSource> { _, _ -> _multiTenderOffersDataSource!! }

        private var _giftCardDataSource: GiftCardDataSource? = null

        /**
         * The gift card, third-party payment and PayPal sources each read their own var and throw
         * independently while unset.
         */
        val giftCardDataSource: GiftCardDataSource
                by ReadOnlyProperty<Any, GiftCardDataSource> { _, _ -> _giftCardDataSource!! }

        private var _thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource? = null

        val thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource
                by ReadOnlyProperty<Any, ThirdPartyPaymentsDataSource> { _, _ -> _thirdPartyPaymentsDataSource!! }

        private var _payPalDataSource: PayPalDataSource? = null

        val payPalDataSource: PayPalDataSource
                by ReadOnlyProperty<Any, PayPalDataSource> { _, _ -> _payPalDataSource!! }

        private var _shippingAddressDataSource: ShippingAddressDataSource? = null

        /**
         * Reads _shippingAddressDataSource on every access.
         */
        val shippingAddressDataSource: ShippingAddressDataSource
                by ReadOnlyProperty<Any, ShippingAddressDataSource> { _, _ -> _shippingAddressDataSource!! }

        private var _giftMessageCartDataSource: GiftMessageCartDataSource? = null

        /**
         * Gift message handling has separate cart and checkout references, so each of the two must
         * be assigned before it is read.
         */
        val giftMessageCartDataSource: GiftMessageCartDataSource
                by ReadOnlyProperty<Any, GiftMessageCartDataSource> { _, _ -> _giftMessageCartDataSource!! }

        private var _giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource? = null

        val giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource
                by ReadOnlyProperty<Any, GiftMessageCheckoutDataSource> { _, _ -> _giftMessageCheckoutDataSource!! }
    }
}
