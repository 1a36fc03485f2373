/*
 * Supplies CheckoutSharedViewModel instances to Dagger from nineteen providers covering promo
 * codes, billing, offers, payment buttons, card validation, feature flags, analytics and a couple
 * of plain values. The constructor or create stores the providers. get() resolves every one of
 * them in a fixed order and passes the results positionally to newInstance, which calls the view
 * model constructor. One of those values is a Boolean that is unboxed on the way in. The view
 * model therefore keeps a snapshot of it taken at creation time.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout;

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl;
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType;
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.AfterpayButtonStateUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.payment.PayPalButtonStateUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase;
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase;
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase;
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper;
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper;
import com.valvirex.velmedex.framework.newrelic.NewRelicClient;
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper;
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps only providers between calls. Every get() resolves its dependencies afresh, subject to the
 * scoping of each provider.
 */
public final class CheckoutSharedViewModel_Factory implements Factory<CheckoutSharedViewModel> {
  private final Provider<CheckoutPromoCodesUseCase> promoCodesUseCaseProvider;

  private final Provider<BillingInfoUseCase> billingInfoUseCaseProvider;

  private final Provider<CheckoutParcelableMapper> checkoutParcelableMapperProvider;

  private final Provider<MultiTenderOffersUseCase> offersUseCaseProvider;

  private final Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider;

  private final Provider<NewRelicClient> newRelicClientProvider;

  /**
   * Supplies a boxed Boolean that get() unboxes into newInstance's primitive boolean parameter. If
   * this provider returned null, get() would throw NullPointerException at the unboxing before the
   * view model is constructed.
   */
  private final Provider<Boolean> isThereBackorderCartItemProvider;

  /**
   * A seller type value is injected per view model. The view model receives whatever this provider
   * yields at the moment get() runs.
   */
  private final Provider<BagSellerType> bagSellerTypeProvider;

  private final Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider;

  private final Provider<GetCardmemberExclusiveItemsUseCase> getCardMemberExclusiveItemsUseCaseProvider;

  private final Provider<GiftCardListUiMapper> giftCardListUiMapperProvider;

  private final Provider<CheckoutFeatureFlagsHelper> checkoutFeatureFlagsHelperProvider;

  /**
   * Bound to the concrete CardValidatorImpl class, so the graph must provide that implementation
   * itself.
   */
  private final Provider<CardValidatorImpl> cardValidatorImplProvider;

  private final Provider<AfterpayButtonStateUseCase> afterpayButtonUseCaseProvider;

  private final Provider<PayPalButtonStateUseCase> payPalButtonStateUseCaseProvider;

  /**
   * The same use case type that the bag view model factory receives. Both screens' view models
   * depend on it, and whether they share one instance is decided by this provider's scope.
   */
  private final Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider;

  private final Provider<NewCardAddedCvvUseCase> newCardAddedCvvUseCaseProvider;

  private final Provider<CheckoutEventsAnalytics> checkoutEventsAnalyticsProvider;

  private final Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider;

  /**
   * Stores all nineteen providers without calling any, so no checkout dependency is built until
   * get() is called.
   */
  public CheckoutSharedViewModel_Factory(
      Provider<CheckoutPromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<BillingInfoUseCase> billingInfoUseCaseProvider,
      Provider<CheckoutParcelableMapper> checkoutParcelableMapperProvider,
      Provider<MultiTenderOffersUseCase> offersUseCaseProvider,
      Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider,
      Provider<NewRelicClient> newRelicClientProvider,
      Provider<Boolean> isThereBackorderCartItemProvider,
      Provider<BagSellerType> bagSellerTypeProvider,
      Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider,
      Provider<GetCardmemberExclusiveItemsUseCase> getCardMemberExclusiveItemsUseCaseProvider,
      Provider<GiftCardListUiMapper> giftCardListUiMapperProvider,
      Provider<CheckoutFeatureFlagsHelper> checkoutFeatureFlagsHelperProvider,
      Provider<CardValidatorImpl> cardValidatorImplProvider,
      Provider<AfterpayButtonStateUseCase> afterpayButtonUseCaseProvider,
      Provider<PayPalButtonStateUseCase> payPalButtonStateUseCaseProvider,
      Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider,
      Provider<NewCardAddedCvvUseCase> newCardAddedCvvUseCaseProvider,
      Provider<CheckoutEventsAnalytics> checkoutEventsAnalyticsProvider,
      Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider) {
    // One assignment per provider, keeping the field order the same as the parameter order that
    // get() and create rely on.
    this.promoCodesUseCaseProvider = promoCodesUseCaseProvider;
    this.billingInfoUseCaseProvider = billingInfoUseCaseProvider;
    this.checkoutParcelableMapperProvider = checkoutParcelableMapperProvider;
    this.offersUseCaseProvider = offersUseCaseProvider;
    this.signedInStatusUseCaseProvider = signedInStatusUseCaseProvider;
    this.newRelicClientProvider = newRelicClientProvider;
    this.isThereBackorderCartItemProvider = isThereBackorderCartItemProvider;
    this.bagSellerTypeProvider = bagSellerTypeProvider;
    this.getCheckoutUseCaseProvider = getCheckoutUseCaseProvider;
    this.getCardMemberExclusiveItemsUseCaseProvider = getCardMemberExclusiveItemsUseCaseProvider;
    this.giftCardListUiMapperProvider = giftCardListUiMapperProvider;
    this.checkoutFeatureFlagsHelperProvider = checkoutFeatureFlagsHelperProvider;
    this.cardValidatorImplProvider = cardValidatorImplProvider;
    this.afterpayButtonUseCaseProvider = afterpayButtonUseCaseProvider;
    this.payPalButtonStateUseCaseProvider = payPalButtonStateUseCaseProvider;
    this.localSelectedPaymentMethodIdUseCaseProvider = localSelectedPaymentMethodIdUseCaseProvider;
    this.newCardAddedCvvUseCaseProvider = newCardAddedCvvUseCaseProvider;
    this.checkoutEventsAnalyticsProvider = checkoutEventsAnalyticsProvider;
    this.sharedFeatureFlagsHelperProvider = sharedFeatureFlagsHelperProvider;
  }

  /**
   * Returns a new CheckoutSharedViewModel each time, with no caching in this factory.
   */
  @Override
  public CheckoutSharedViewModel get() {
    // Providers are called left to right in newInstance's parameter order, and a throw from any of
    // them stops the build. isThereBackorderCartItemProvider.get() is read once here and copied
    // into the view model as a primitive. For example, if it yields true at creation, that view
    // model keeps true even if the provider would later yield false.
    return newInstance(promoCodesUseCaseProvider.get(), billingInfoUseCaseProvider.get(), checkoutParcelableMapperProvider.get(), offersUseCaseProvider.get(), signedInStatusUseCaseProvider.get(), newRelicClientProvider.get(), isThereBackorderCartItemProvider.get(), bagSellerTypeProvider.get(), getCheckoutUseCaseProvider.get(), getCardMemberExclusiveItemsUseCaseProvider.get(), giftCardListUiMapperProvider.get(), checkoutFeatureFlagsHelperProvider.get(), cardValidatorImplProvider.get(), afterpayButtonUseCaseProvider.get(), payPalButtonStateUseCaseProvider.get(), localSelectedPaymentMethodIdUseCaseProvider.get(), newCardAddedCvvUseCaseProvider.get(), checkoutEventsAnalyticsProvider.get(), sharedFeatureFlagsHelperProvider.get());
  }

  /**
   * Static creation path equal to the constructor, taking the same nineteen providers in the same
   * order.
   */
  public static CheckoutSharedViewModel_Factory create(
      Provider<CheckoutPromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<BillingInfoUseCase> billingInfoUseCaseProvider,
      Provider<CheckoutParcelableMapper> checkoutParcelableMapperProvider,
      Provider<MultiTenderOffersUseCase> offersUseCaseProvider,
      Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider,
      Provider<NewRelicClient> newRelicClientProvider,
      Provider<Boolean> isThereBackorderCartItemProvider,
      Provider<BagSellerType> bagSellerTypeProvider,
      Provider<GetCheckoutUseCase> getCheckoutUseCaseProvider,
      Provider<GetCardmemberExclusiveItemsUseCase> getCardMemberExclusiveItemsUseCaseProvider,
      Provider<GiftCardListUiMapper> giftCardListUiMapperProvider,
      Provider<CheckoutFeatureFlagsHelper> checkoutFeatureFlagsHelperProvider,
      Provider<CardValidatorImpl> cardValidatorImplProvider,
      Provider<AfterpayButtonStateUseCase> afterpayButtonUseCaseProvider,
      Provider<PayPalButtonStateUseCase> payPalButtonStateUseCaseProvider,
      Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider,
      Provider<NewCardAddedCvvUseCase> newCardAddedCvvUseCaseProvider,
      Provider<CheckoutEventsAnalytics> checkoutEventsAnalyticsProvider,
      Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider) {
    // Passes the providers through unchanged, and the argument order matches the constructor
    // exactly.
    return new CheckoutSharedViewModel_Factory(promoCodesUseCaseProvider, billingInfoUseCaseProvider, checkoutParcelableMapperProvider, offersUseCaseProvider, signedInStatusUseCaseProvider, newRelicClientProvider, isThereBackorderCartItemProvider, bagSellerTypeProvider, getCheckoutUseCaseProvider, getCardMemberExclusiveItemsUseCaseProvider, giftCardListUiMapperProvider, checkoutFeatureFlagsHelperProvider, cardValidatorImplProvider, afterpayButtonUseCaseProvider, payPalButtonStateUseCaseProvider, localSelectedPaymentMethodIdUseCaseProvider, newCardAddedCvvUseCaseProvider, checkoutEventsAnalyticsProvider, sharedFeatureFlagsHelperProvider);
  }

  /**
   * Constructs the view model from resolved values without any providers. Here the backorder flag
   * is a primitive boolean, so a caller must supply true or false and cannot pass null.
   */
  public static CheckoutSharedViewModel newInstance(CheckoutPromoCodesUseCase promoCodesUseCase,
      BillingInfoUseCase billingInfoUseCase, CheckoutParcelableMapper checkoutParcelableMapper,
      MultiTenderOffersUseCase offersUseCase, SignedInStatusUseCase signedInStatusUseCase,
      NewRelicClient newRelicClient, boolean isThereBackorderCartItem, BagSellerType bagSellerType,
      GetCheckoutUseCase getCheckoutUseCase,
      GetCardmemberExclusiveItemsUseCase getCardMemberExclusiveItemsUseCase,
      GiftCardListUiMapper giftCardListUiMapper,
      CheckoutFeatureFlagsHelper checkoutFeatureFlagsHelper, CardValidatorImpl cardValidatorImpl,
      AfterpayButtonStateUseCase afterpayButtonUseCase,
      PayPalButtonStateUseCase payPalButtonStateUseCase,
      LocalSelectedPaymentMethodIdUseCase localSelectedPaymentMethodIdUseCase,
      NewCardAddedCvvUseCase newCardAddedCvvUseCase,
      CheckoutEventsAnalytics checkoutEventsAnalytics,
      SharedFeatureFlagsHelper sharedFeatureFlagsHelper) {
    // The only call to the view model constructor. Adding, removing or reordering its parameters
    // means updating this call, get(), create, the constructor and the provider fields together.
    return new CheckoutSharedViewModel(promoCodesUseCase, billingInfoUseCase, checkoutParcelableMapper, offersUseCase, signedInStatusUseCase, newRelicClient, isThereBackorderCartItem, bagSellerType, getCheckoutUseCase, getCardMemberExclusiveItemsUseCase, giftCardListUiMapper, checkoutFeatureFlagsHelper, cardValidatorImpl, afterpayButtonUseCase, payPalButtonStateUseCase, localSelectedPaymentMethodIdUseCase, newCardAddedCvvUseCase, checkoutEventsAnalytics, sharedFeatureFlagsHelper);
  }
}
