/*
 * Gathers the use cases that the injection chain shares and exposes each one as a protected
 * property of a companion object, backed by a bind() delegate. UseCasesInjection extends
 * RepositoryInjection and is abstract, so only subclasses further down the chain can read these
 * properties. Because the properties live in the companion object, all subclasses share one set of
 * delegates rather than each instance getting its own. bind() runs once per property, in
 * declaration order, when the companion object is first initialized. After that, every read goes
 * through the getValue of the delegate that bind() returned.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagUseCase
import com.valvirex.velmedex.domain.home.buy.PaypalBagButtonUseCase
import com.valvirex.velmedex.domain.home.buy.ShippingHeaderUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.cart.OutOfStockBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CheckExclusiveItemsInBagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.KlarnaSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PayPalSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PaymentMethodBuilderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCartUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCheckoutUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.PayPalTokenUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.session.shared.signin.scope.SignInScopeUseCase
import com.valvirex.velmedex.domain.welcome.OnboardingStateUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase

// Shared use case instances, each provided through a static delegate.
internal abstract class UseCasesInjection : RepositoryInjection() {
    
    /**
     * The companion object is initialized once per process, on first access. From then on, each
     * delegate it holds is reused for every read from every subclass. Declaring a property as
     * protected inside a companion object lets subclasses of UseCasesInjection reach it without
     * qualification, while it stays hidden from other classes in the module.
     */
    companion object {
        
        /**
         * bind() is called with no arguments at every site. The only things that differ between
         * these declarations are the property name and the declared type. The declared type also
         * fixes what a reader gets back, so changing a type here changes what every subclass sees.
         */
        protected val localAccessTokenUseCase: LocalAccessTokenUseCase by bind()
        
        protected val locationPreferenceUseCase: LocationPreferenceUseCase by bind()
        
        protected val modelSizePreferenceUseCase: ModelSizePreferenceUseCase by bind()
        
        protected val modelSizeUseCase: ModelSizeUseCase by bind()
        
        protected val modifyCartItemUseCase: ModifyCartItemUseCase by bind()
        
        protected val multiTenderOffersUseCase: MultiTenderOffersUseCase by bind()
        
        protected val myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase by bind()
        
        protected val myBagPromoCodesUseCase: MyBagPromoCodesUseCase by bind()
        
        protected val myBagUseCase: MyBagUseCase by bind()
        
        protected val myOrdersUseCase: MyOrdersUseCase by bind()
        
        /**
         * The property name does not follow the type name, ProductReviewsNextFetchUseCase. Search
         * by type, not by name, when looking for where this use case is read.
         */
        protected val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase by bind()
        
        protected val otpResetPasswordUseCase: OtpResetPasswordUseCase by bind()
        
        protected val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase by bind()
        
        /**
         * The property name is singular, but the type is PaymentMethodsUseCase. As with the review
         * fetcher above, callers reach this use case under the property name.
         */
        protected val paymentMethodUseCase: PaymentMethodsUseCase by bind()
        
        protected val paypalBagButtonUseCase: PaypalBagButtonUseCase by bind()
        
        protected val pointsConversionUseCase: PointsConversionUseCase by bind()
        
        protected val productReviewSnippetUseCase: ProductReviewSnippetUseCase by bind()
        
        protected val productReviewsUseCase: ProductReviewsUseCase by bind()
        
        protected val pushNotificationMessageUseCase: PushNotificationMessageUseCase by bind()
        
        protected val recoverPasswordUseCase: RecoverPasswordUseCase by bind()
        
        protected val registerAccountUseCase: RegisterAccountUseCase by bind()
        
        protected val shippingHeaderUseCase: ShippingHeaderUseCase by bind()
        
        protected val shippingInfoUseCase: ShippingInfoUseCase by bind()
        
        /**
         * This is the only SignInScopeUseCase property in this class. It is declared with the same
         * bind() call as the others, so the suffix in its name does not change how it is produced
         * here.
         */
        protected val signInScopeUseCaseGuest: SignInScopeUseCase by bind()
        
        protected val signedInStatusUseCase: SignedInStatusUseCase by bind()
        
        protected val storeUseCase: StoreUseCase by bind()
        
        /**
         * The rest of the list is not in alphabetical order. A new property can go anywhere, as
         * long as its place in the order does not affect what bind() returns for the properties
         * declared after it.
         */
        protected val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase by bind()
        
        protected val redeemPointsUseCase: RedeemPointsUseCase by bind()
        
        protected val savingCalculatorUseCase: GetSavingCalculatorUseCase by bind()
        
        protected val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase by bind()
        
        /**
         * UPSUseCase is imported from a presentation mapper package rather than a domain package.
         * This property therefore ties this class to that package's build visibility.
         */
        protected val upsUseCase: UPSUseCase by bind()
        
        protected val validateGiftCardUseCase: ValidateGiftCardUseCase by bind()
        
        /**
         * ValueCenterFlagUseCase comes from a data package, and AmsDateFilterUseCase further down
         * comes from a framework package. This class mixes layers, so moving any of these types
         * means updating its import here.
         */
        protected val valueCenterFlagUseCase: ValueCenterFlagUseCase by bind()
        
        protected val walletUseCase: WalletUseCase by bind()
        
        protected val onboardingStateUseCase: OnboardingStateUseCase by bind()
        
        protected val amsDateFilterUseCase: AmsDateFilterUseCase by bind()
        
        protected val customerServiceUseCase: CustomerServiceUseCase by bind()
        
        protected val giftCardUseCase: GiftCardUseCase by bind()
        
        protected val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase by bind()
        
        protected val brandUseCase: BrandUseCase by bind()
        
        protected val newCardAddedCvvUseCase: NewCardAddedCvvUseCase by bind()
        
        /**
         * FetchCustomerBenefitsUseCase and ClaimRewardUseCase are imported from the
         * com.valvirex.profile.loyalty package, outside com.valvirex.velmedex. That package must stay on this
         * module's classpath for the companion to compile.
         */
        protected val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase by bind()
        
        protected val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase by bind()
        
        protected val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase by bind()
        
        protected val paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase by bind()
        
        protected val payPalSelectorStateUseCase: PayPalSelectorStateUseCase by bind()
        
        protected val afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase by bind()
        
        protected val klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase by bind()
        
        protected val checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase by bind()
        
        protected val claimRewardUseCase: ClaimRewardUseCase by bind()
        
        /**
         * The declared type is the concrete GiftMessageCartUseCaseImpl, not an interface.
         * Subclasses can therefore reach any public member of that class, and replacing it with
         * another type requires changing this declaration.
         */
        protected val giftMessageCartUseCase: GiftMessageCartUseCaseImpl by bind()
        
        /**
         * This property is also typed as a concrete implementation class. Readers depend on
         * GiftMessageCheckoutUseCaseImpl itself, in the same way as with the cart gift message
         * property above.
         */
        protected val giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl by bind()
        
        protected val createDraftOrderUseCase: CreateDraftOrderUseCase by bind()
        
        /**
         * This is the last binding in the companion. A property appended after it has its bind()
         * call made after all the ones above, when the companion object is initialized.
         */
        protected val payPalTokenUseCase: PayPalTokenUseCase by bind()
        
    }
}
