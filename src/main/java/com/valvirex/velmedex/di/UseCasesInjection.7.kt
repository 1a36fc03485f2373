/*
 * Exposes the app's use cases as read-only properties of one companion object, so any caller can
 * reach them as UseCasesInjection.name without building an instance. Each property uses Kotlin's
 * "by" delegation to the object returned by appDelegate(). Reading a property therefore calls that
 * object's getValue and returns whatever it supplies, and no property in this code stores its own
 * value. The class extends RepositoryInjection and is abstract, so the shared members here live
 * only in the companion. The delegate expressions run in declaration order when the companion is
 * first initialised.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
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
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.domain.session.shared.signin.scope.SignInScopeUseCase
import com.valvirex.velmedex.domain.welcome.OnboardingStateUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase

/**
 * Abstract and declaring no instance members of its own, so it serves as a holder for the
 * companion below, while subclasses still inherit whatever RepositoryInjection provides.
 */
abstract class UseCasesInjection : RepositoryInjection() {

    /**
     * Companion members belong to the class, not to an instance, so every reader across the app
     * shares the same delegate objects. The first access to any one of these properties
     * initialises the companion, and that evaluates every appDelegate() call listed here.
     */
    companion object {

        /**
         * appDelegate() is called with no arguments on every line, so the declared property type
         * and name are the only things that differ between these declarations.
         */
        val myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase by appDelegate()

        val myBagPromoCodesUseCase: MyBagPromoCodesUseCase by appDelegate()

        val myBagUseCase: MyBagUseCase by appDelegate()

        val myOrdersUseCase: MyOrdersUseCase by appDelegate()

        val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase by appDelegate()

        val otpResetPasswordUseCase: OtpResetPasswordUseCase by appDelegate()

        val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase by appDelegate()

        val paymentMethodUseCase: PaymentMethodsUseCase by appDelegate()

        val paypalBagButtonUseCase: PaypalBagButtonUseCase by appDelegate()

        val pointsConversionUseCase: PointsConversionUseCase by appDelegate()

        val productReviewSnippetUseCase: ProductReviewSnippetUseCase by appDelegate()

        val productReviewsUseCase: ProductReviewsUseCase by appDelegate()

        val pushNotificationMessageUseCase: PushNotificationMessageUseCase by appDelegate()

        val recoverPasswordUseCase: RecoverPasswordUseCase by appDelegate()

        val registerAccountUseCase: RegisterAccountUseCase by appDelegate()

        val shippingHeaderUseCase: ShippingHeaderUseCase by appDelegate()

        val shippingInfoUseCase: ShippingInfoUseCase by appDelegate()

        /**
         * The name carries a Guest suffix, but the type is the plain SignInScopeUseCase, and
         * nothing else in the declaration differs from its neighbours.
         */
        val signInScopeUseCaseGuest: SignInScopeUseCase by appDelegate()

        val signedInStatusUseCase: SignedInStatusUseCase by appDelegate()

        val storeUseCase: StoreUseCase by appDelegate()

        val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase by appDelegate()

        val redeemPointsUseCase: RedeemPointsUseCase by appDelegate()

        val savingCalculatorUseCase: GetSavingCalculatorUseCase by appDelegate()

        val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase by appDelegate()

        val upsUseCase: UPSUseCase by appDelegate()

        /**
         * Private, unlike the other entries, so only code inside UseCasesInjection and its
         * companion can read it; callers outside the class see no member of this name.
         */
        private val validateGiftCardUseCase: ValidateGiftCardUseCase by appDelegate()

        val valueCenterFlagUseCase: ValueCenterFlagUseCase by appDelegate()

        val walletUseCase: WalletUseCase by appDelegate()

        val onboardingStateUseCase: OnboardingStateUseCase by appDelegate()

        /**
         * Split over two lines only for layout; the delegation is the same as in the single-line
         * entries.
         */
        val amsDateFilterUseCase: AmsDateFilterUseCase by
            appDelegate()

        val customerServiceUseCase: CustomerServiceUseCase by appDelegate()

        val giftCardUseCase: GiftCardUseCase by appDelegate()

        val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase by appDelegate()

        val brandUseCase: BrandUseCase by appDelegate()

        val newCardAddedCvvUseCase: NewCardAddedCvvUseCase by appDelegate()

        val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase by appDelegate()

        val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase by appDelegate()

        val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase by appDelegate()

        val paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase by appDelegate()

        val payPalSelectorStateUseCase: PayPalSelectorStateUseCase by appDelegate()

        val afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase by appDelegate()

        val klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase by appDelegate()

        val checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase by appDelegate()

        val claimRewardUseCase: ClaimRewardUseCase by appDelegate()

        /**
         * Typed with the concrete Impl class rather than an interface, so callers get the full
         * public surface of that class, and the delegate must yield an object of that exact type
         * for the read to succeed.
         */
        val giftMessageCartUseCase: GiftMessageCartUseCaseImpl by appDelegate()

        val giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl by appDelegate()

        val createDraftOrderUseCase: CreateDraftOrderUseCase by appDelegate()

        /**
         * Every property is a val with no setter, so callers can read but never replace a use
         * case. Because delegated properties keep no field of their own, each read goes through
         * the delegate's getValue again rather than returning a stored reference.
         */
        val payPalTokenUseCase: PayPalTokenUseCase by appDelegate()
    }

}
