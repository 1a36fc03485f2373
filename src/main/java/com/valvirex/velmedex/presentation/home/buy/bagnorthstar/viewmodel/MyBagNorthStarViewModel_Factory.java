/*
 * Builds MyBagNorthStarViewModel instances for Dagger from sixteen dependency providers, among
 * them the bag use cases, app container, shared bag and wallet view models, and the analytics,
 * snackbar and banner helpers. The providers are handed in once, through the constructor or
 * create, and kept unchanged. Each get() call then asks every provider for a value in one fixed
 * order. It passes those values to newInstance, which calls the view model constructor. Nothing is
 * resolved or built before get() runs, so a provider that fails only shows up when a view model is
 * first requested.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel;

import com.valvirex.velmedex.config.AppContainer;
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase;
import com.valvirex.velmedex.domain.home.buy.MyBagPromoCodesUseCase;
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase;
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase;
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase;
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase;
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper;
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl;
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagNorthStarAnalyticsManager;
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagSnackbarManager;
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BannerManager;
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider;
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel;
import com.valvirex.velmedex.presentation.shared.BagSharedViewModelContract;
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds providers rather than resolved objects, so one factory can serve many get() calls. Whether
 * those calls share dependency instances depends on how each provider is scoped, not on this
 * class.
 */
public final class MyBagNorthStarViewModel_Factory implements Factory<MyBagNorthStarViewModel> {
  private final Provider<GetAuthenticationStatusUseCase> authenticationStatusUseCaseProvider;

  private final Provider<ModifyCartItemUseCase> modifyCartItemUseCaseProvider;

  private final Provider<MyBagPromoCodesUseCase> promoCodesUseCaseProvider;

  private final Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider;

  private final Provider<AppContainer> appContainerProvider;

  private final Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider;

  /**
   * Unlike its neighbours, this field's name has no Provider suffix, but it is still a Provider.
   * Its get() must be called, as get() below does, before the value can be passed on.
   */
  private final Provider<MyBagUiMapperMessageProvider> myBagUiMapperMessageProvider;

  private final Provider<MergeBagUserBagInteractionUseCase> mergeBagUserBagInteractionUseCaseProvider;

  /**
   * Typed to the concrete PersonalizationPreferencesImpl, so whatever binds this provider must
   * supply that exact class rather than an interface.
   */
  private final Provider<PersonalizationPreferencesImpl> personalizationPreferencesProvider;

  private final Provider<PersonalizationService> personalizationServiceProvider;

  /**
   * Another view model enters here as a plain dependency, so the bag screen's view model is built
   * holding a reference to whatever instance this provider returns.
   */
  private final Provider<BagSharedViewModelContract> bagSharedViewModelContractProvider;

  private final Provider<WalletSharedViewModel> walletSharedViewModelProvider;

  private final Provider<BagNorthStarAnalyticsManager> bagNorthStarAnalyticsManagerProvider;

  private final Provider<BagSnackbarManager> bagSnackbarManagerProvider;

  private final Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  /**
   * Only stores the sixteen providers and calls none of them, which keeps construction cheap and
   * leaves all dependency resolution to get().
   */
  public MyBagNorthStarViewModel_Factory(
      Provider<GetAuthenticationStatusUseCase> authenticationStatusUseCaseProvider,
      Provider<ModifyCartItemUseCase> modifyCartItemUseCaseProvider,
      Provider<MyBagPromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider,
      Provider<MyBagUiMapperMessageProvider> myBagUiMapperMessageProvider,
      Provider<MergeBagUserBagInteractionUseCase> mergeBagUserBagInteractionUseCaseProvider,
      Provider<PersonalizationPreferencesImpl> personalizationPreferencesProvider,
      Provider<PersonalizationService> personalizationServiceProvider,
      Provider<BagSharedViewModelContract> bagSharedViewModelContractProvider,
      Provider<WalletSharedViewModel> walletSharedViewModelProvider,
      Provider<BagNorthStarAnalyticsManager> bagNorthStarAnalyticsManagerProvider,
      Provider<BagSnackbarManager> bagSnackbarManagerProvider,
      Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider,
      Provider<BannerManager> bannerManagerProvider) {
    // Each provider goes into the field of the same meaning. The positional argument lists in
    // get() and create depend on this mapping staying one-to-one.
    this.authenticationStatusUseCaseProvider = authenticationStatusUseCaseProvider;
    this.modifyCartItemUseCaseProvider = modifyCartItemUseCaseProvider;
    this.promoCodesUseCaseProvider = promoCodesUseCaseProvider;
    this.localSelectedPaymentMethodIdUseCaseProvider = localSelectedPaymentMethodIdUseCaseProvider;
    this.appContainerProvider = appContainerProvider;
    this.signedInStatusUseCaseProvider = signedInStatusUseCaseProvider;
    this.myBagUiMapperMessageProvider = myBagUiMapperMessageProvider;
    this.mergeBagUserBagInteractionUseCaseProvider = mergeBagUserBagInteractionUseCaseProvider;
    this.personalizationPreferencesProvider = personalizationPreferencesProvider;
    this.personalizationServiceProvider = personalizationServiceProvider;
    this.bagSharedViewModelContractProvider = bagSharedViewModelContractProvider;
    this.walletSharedViewModelProvider = walletSharedViewModelProvider;
    this.bagNorthStarAnalyticsManagerProvider = bagNorthStarAnalyticsManagerProvider;
    this.bagSnackbarManagerProvider = bagSnackbarManagerProvider;
    this.sharedFeatureFlagsHelperProvider = sharedFeatureFlagsHelperProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  /**
   * Returns a new MyBagNorthStarViewModel on every call. There is no caching here, so two calls
   * give two distinct view models even when the providers return shared dependencies.
   */
  @Override
  public MyBagNorthStarViewModel get() {
    // Arguments are resolved left to right in the same order as newInstance's parameters. If one
    // provider throws, the later providers are not asked and no view model is created. All sixteen
    // parameter types differ, so a reordered argument fails to compile instead of being passed
    // silently into the wrong slot.
    return newInstance(authenticationStatusUseCaseProvider.get(), modifyCartItemUseCaseProvider.get(), promoCodesUseCaseProvider.get(), localSelectedPaymentMethodIdUseCaseProvider.get(), appContainerProvider.get(), signedInStatusUseCaseProvider.get(), myBagUiMapperMessageProvider.get(), mergeBagUserBagInteractionUseCaseProvider.get(), personalizationPreferencesProvider.get(), personalizationServiceProvider.get(), bagSharedViewModelContractProvider.get(), walletSharedViewModelProvider.get(), bagNorthStarAnalyticsManagerProvider.get(), bagSnackbarManagerProvider.get(), sharedFeatureFlagsHelperProvider.get(), bannerManagerProvider.get());
  }

  /**
   * Static entry point equal to the constructor. Callers that wire the graph can build a factory
   * without naming the constructor, and the parameter order is identical.
   */
  public static MyBagNorthStarViewModel_Factory create(
      Provider<GetAuthenticationStatusUseCase> authenticationStatusUseCaseProvider,
      Provider<ModifyCartItemUseCase> modifyCartItemUseCaseProvider,
      Provider<MyBagPromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<LocalSelectedPaymentMethodIdUseCase> localSelectedPaymentMethodIdUseCaseProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<SignedInStatusUseCase> signedInStatusUseCaseProvider,
      Provider<MyBagUiMapperMessageProvider> myBagUiMapperMessageProvider,
      Provider<MergeBagUserBagInteractionUseCase> mergeBagUserBagInteractionUseCaseProvider,
      Provider<PersonalizationPreferencesImpl> personalizationPreferencesProvider,
      Provider<PersonalizationService> personalizationServiceProvider,
      Provider<BagSharedViewModelContract> bagSharedViewModelContractProvider,
      Provider<WalletSharedViewModel> walletSharedViewModelProvider,
      Provider<BagNorthStarAnalyticsManager> bagNorthStarAnalyticsManagerProvider,
      Provider<BagSnackbarManager> bagSnackbarManagerProvider,
      Provider<SharedFeatureFlagsHelper> sharedFeatureFlagsHelperProvider,
      Provider<BannerManager> bannerManagerProvider) {
    // Forwards the providers untouched, in the same order the constructor declares them.
    return new MyBagNorthStarViewModel_Factory(authenticationStatusUseCaseProvider, modifyCartItemUseCaseProvider, promoCodesUseCaseProvider, localSelectedPaymentMethodIdUseCaseProvider, appContainerProvider, signedInStatusUseCaseProvider, myBagUiMapperMessageProvider, mergeBagUserBagInteractionUseCaseProvider, personalizationPreferencesProvider, personalizationServiceProvider, bagSharedViewModelContractProvider, walletSharedViewModelProvider, bagNorthStarAnalyticsManagerProvider, bagSnackbarManagerProvider, sharedFeatureFlagsHelperProvider, bannerManagerProvider);
  }

  /**
   * Builds the view model straight from already resolved objects, skipping all providers. Code
   * that holds concrete dependencies, such as a test with fakes, can construct the view model
   * through the same path get() uses.
   */
  public static MyBagNorthStarViewModel newInstance(
      GetAuthenticationStatusUseCase authenticationStatusUseCase,
      ModifyCartItemUseCase modifyCartItemUseCase, MyBagPromoCodesUseCase promoCodesUseCase,
      LocalSelectedPaymentMethodIdUseCase localSelectedPaymentMethodIdUseCase,
      AppContainer appContainer, SignedInStatusUseCase signedInStatusUseCase,
      MyBagUiMapperMessageProvider myBagUiMapperMessageProvider,
      MergeBagUserBagInteractionUseCase mergeBagUserBagInteractionUseCase,
      PersonalizationPreferencesImpl personalizationPreferences,
      PersonalizationService personalizationService,
      BagSharedViewModelContract bagSharedViewModelContract,
      WalletSharedViewModel walletSharedViewModel,
      BagNorthStarAnalyticsManager bagNorthStarAnalyticsManager, BagSnackbarManager bagSnackbarManager,
      SharedFeatureFlagsHelper sharedFeatureFlagsHelper, BannerManager bannerManager) {
    // The single place where the view model constructor is called. If that constructor's
    // parameters change, this call, the get() argument list and the provider fields must all
    // change with it.
    return new MyBagNorthStarViewModel(authenticationStatusUseCase, modifyCartItemUseCase, promoCodesUseCase, localSelectedPaymentMethodIdUseCase, appContainer, signedInStatusUseCase, myBagUiMapperMessageProvider, mergeBagUserBagInteractionUseCase, personalizationPreferences, personalizationService, bagSharedViewModelContract, walletSharedViewModel, bagNorthStarAnalyticsManager, bagSnackbarManager, sharedFeatureFlagsHelper, bannerManager);
  }
}
