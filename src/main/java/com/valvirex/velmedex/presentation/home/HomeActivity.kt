/*
 * Declares the key strings, request codes, layout values and animation timings for the home
 * screen. The private constants can be used only inside this file, while the ones from PLP_SOURCE
 * onward are public and can serve as shared argument keys elsewhere.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.config.linkhandler.DeepLinkActionImpl
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustListenerImpl
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustViewModel
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.DefaultKillSwitchObserver
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.bottomnav.HomeBottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.FeatureFlagStatusSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegateImpl
import com.valvirex.velmedex.presentation.shared.NativePeldeToSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.favorites.LeanFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.repository.WalletRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionRepositoryImpl
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.di.containers.BrazeCustomUserAttributesContainer
import com.valvirex.velmedex.di.containers.profile.wallet.WalletSegmentationContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.PdpModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesService
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreference
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmplienceService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.FeaturedDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.ISMService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PDPService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PromotionService
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.home.buy.BagFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.profile.account.favorites.FavoritesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.valuecenter.ValueCenterService
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionService
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.preferences.impl.ContentApiTypePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.LeanFavoritesPreference
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterFlagPreference
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterLocalDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterRemoteDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.mapper.WalletDataMapper
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.libraries.onboarding.CoachMark
import com.valvirex.velmedex.presentation.home.shared.ScreenCaptureFragmentLifecycleCallbacks
import com.valvirex.velmedex.framework.preferences.impl.ScreenCaptureBooleanPreferenceImpl
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavBehaviorExecutor
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardApplyProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.config.linkhandler.LinkHandler
import com.valvirex.velmedex.config.linkhandler.LinkHandlerImpl
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.data.home.profile.account.SignedInStatusRepositoryImpl
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardApplicationService
import retrofit2.Retrofit
import androidx.lifecycle.lifecycleScope
import com.jalnera.androidsdk.UserIdentifiers
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.framework.fullstory.pages.impl.home.HomeFSPage
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.shared.DialogDetails
import com.valvirex.velmedex.presentation.home.shared.KillSwitchST
import com.valvirex.velmedex.presentation.utils.extensions.setTheme
import com.valvirex.common.utils.extensions.safeNavigate
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import androidx.navigation.ui.onNavDestinationSelected
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragmentDirections
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.braze.Braze
import com.valvirex.velmedex.data.home.profile.account.store.locator.LocationPreferenceRepositoryImpl
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.containers.profile.PersonalizationContainer
import com.valvirex.velmedex.domain.home.browse.shop.ShopTabsStateUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsSecretKeyHelper
import com.valvirex.velmedex.framework.audience.AmsAudienceUseCase
import com.valvirex.velmedex.framework.coachmark.CoachMarkPreference
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchService
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategorySearchProductListMapper
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToRepository
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToService
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToUseCase
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.ModelSizeServiceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.XApiProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.RenneMexService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizePreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.InternalRecommendationDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationService
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.framework.notifications.braze.BrazeFeedTypeHelper
import com.valvirex.velmedex.framework.onetrust.OneTrustDataSourceImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustRepositoryImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustService
import com.valvirex.velmedex.framework.onetrust.OneTrustUseCase
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsAudienceStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDivisionPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsMarketingFlagPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.framework.shared.account.customer.PrivacyPolicyDataSourceImpl
import com.valvirex.velmedex.framework.store.locator.LocationPreference
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper.PDPMappers
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.HomeScrollValuePreferencesImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapperImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.ExperimentAndVariationIdsUseCase
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.utils.extensions.getOtConfigParams
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import androidx.lifecycle.Observer
import com.valvirex.velmedex.data.home.browse.shop.deparments.DepartmentsRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.deparments.mapper.DepartmentDataMapper
import com.valvirex.velmedex.domain.home.browse.shop.departments.DepartmentsStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.model.TruncatedMessageVariation
import com.valvirex.velmedex.framework.home.browse.shop.departments.DepartmentsDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.DepartmentsService
import com.valvirex.velmedex.framework.promoprominence.PromoProminenceFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.mapper.DepartmentCategoryUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import java.lang.ref.WeakReference
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.coachmark.CoachMarkState
import android.app.Activity
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import android.content.Context
import android.util.Log
import androidx.navigation.NavOptions
import com.valvirex.velmedex.presentation.backdoor.optimizely.experiment.CustomOptimizelyVariation
import com.valvirex.velmedex.presentation.utils.AppTerminator
import com.valvirex.common.ui.dialogs.DialogModel
import com.google.gson.Gson
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.animation.ValueAnimator
import android.view.MenuItem
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.valvirex.velmedex.config.TealiumScreenApp
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.presentation.shared.BagCountState
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithAnimation
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import android.os.Build
import android.os.SystemClock
import android.view.Gravity.END
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.fullstory.FS
import com.valvirex.velmedex.databinding.BottomSheetOfferDetailsBinding
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.common.ui.dialogs.bottomSheet.model.BottomSheetConfig
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysSessionProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.Page
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.valvirex.velmedex.framework.utils.brandShortName

private const val REQUEST_CODE_ORDER_DETAILS = 2112

private const val REQUEST_CODE_PURCHASE_HISTORY = 2232

private const val EXPERIMENT_PATH_LIMIT = 2

private const val BIAS_HOME_NEW_MINI_ITEM_BAG = 0.74f

private const val BIAS_HOME_MINI_ITEM_BAG = 0.27f

private const val NO_PADDING = 0

private const val MY_BAG_MAX_COUNT = 99

private const val BAG_ICON_ANIMATION_END_VAL = 1

private const val BAG_ICON_ANIMATION_INIT_VAL = 0

private const val ZERO_FLOAT = 0f

private const val BAG_ICON_ANIMATION_NO_DELAY = 0L

/**
 * The delay, the duration and the no-delay value are all in the Long type, in the same unit.
 */
private const val BAG_ICON_ANIMATION_DELAY = 500L

private const val BAG_ICON_ANIMATION_DURATION = 200L

private const val CLOSE_COACH_MARK_MARGIN = 30

private const val GO_TO_BAG_ARG = "goToBag"

private const val GO_TO_SHOP_ARG = "goToShop"

private const val CLOSE_COACH_MARK_TAG = "closeCoachMarkTag"

private const val NO_SAVINGS_AMOUNT = "0.0"

private const val PRODUCT_ID_ARG = "productId"

private const val PRODUCT_SOURCE_ARG = "productSource"

private const val PRODUCT_BRAND_ARG = "productBrand"

private const val ERROR_DEBUG_MESSAGE = "ERROR_DEBUG_MESSAGE"

/**
 * This is a second private SHOP; file scoping keeps it apart from the one in HeaderFragment.kt in
 * the same package.
 */
private const val SHOP = "Shop"

/**
 * These keys are public, so changing any of their string values changes them for every caller that
 * reads or writes under them.
 */
const val PLP_SOURCE = "plpSource"

const val DEPARTMENT_ID = "departmentId"

const val DEPARTMENT_CATEGORY = "departmentCategory"

const val IS_DEALS_TAB = "isDealsTab"

const val DEPARTMENT_PARENT_CATEGORY = "departmentParentCategory"

const val CHILD_CATEGORY_NAME = "childCategoryName"

const val CATEGORY_ID = "categoryId"

const val DEAPARTMENT_NAME = "departmentName"

const val NEW_ARRIVAL_AT = "newArrivalMenu"
/*
 * Holds the state and dependencies of the home screen activity. It extends LocalizedActivity and
 * takes most of its behaviour from delegate objects named in its supertype list. Services come
 * from the application's app container through lazy properties, so each one is fetched on first
 * read rather than at construction. The home, bag, PayPal and favorites containers and every view
 * model are lateinit and must be assigned before anything reads them. Several lazy values read
 * homeContainer or navView, so reading them too early throws. Flags, saved argument bundles and
 * the coach mark timestamp belong to one instance and reset whenever the activity is recreated.
 */

/**
 * Each interface is implemented by Kotlin class delegation to an instance created when this
 * activity is constructed, so every HomeActivity gets its own delegate objects. Calls on those
 * interfaces go to the delegates unless this class overrides the member. Delegation alone gives a
 * delegate no reference to the activity, so any delegate that needs one must be handed it through
 * a call.
 */
class HomeActivity : LocalizedActivity(),
    DeepLinkAction by DeepLinkActionImpl(),
    BottomNavController by HomeBottomNavController(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    MyBagAnnounceAccessibilityDelegate by MyBagAnnounceAccessibilityDelegateImpl(),
    OneTrustListener by OneTrustListenerImpl(),
    BeltatoTracking by BeltatoTrackingImpl(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl(),
    DialogController by (
        DialogControllerImpl()
    ),
    KillSwitchObserver by (DefaultKillSwitchObserver()) {

    /**
     * A mutable field that starts at 2000 each time the activity is constructed and is not kept
     * across recreation by this class.
     */
    /**
     * Minimum gap in milliseconds between two launches of the off-centre coach mark, compared
     * against SystemClock.elapsedRealtime differences.
     */
    private var defaultInterval: Int = 2000
    /**
     * Passed as the orderId argument when the order-confirmation result comes back OK; it starts
     * empty until something assigns it.
     */
    private var deeplinkOrderId: String = ""
    /**
     * One DisplayMetrics object is allocated with the activity and reused. Its fields stay at zero
     * until something fills it from the display.
     */
    /**
     * Starts empty and is only filled by the getMetrics call in onCreate, so it must not be read
     * before then.
     */
    private val displayMetrics = DisplayMetrics()

    /**
     * Shared brand holder; featuredRepositoryImpl reads the current brand only once, so a later
     * brand change doesn't reach an already built featured data source.
     */
    internal val brandManager: BrandManager = BrandManager.INSTANCE
    /**
     * Read only once, when the activity is constructed, from the shared BrandManager instance.
     * Later changes to the manager's prefix do not update this field.
     */
    /**
     * Read once at construction, so it stays fixed for this activity instance. It feeds the
     * product recommendations data source and the product recommendation feature flag helper.
     */
    private val currentBrandPrefix = brandManager.currentBrandPrefix

    /**
     * Reading this before it is assigned during setup throws UninitializedPropertyAccessException.
     */
    /**
     * Must be assigned before coachMarkTutorial is first read, or that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding

    /**
     * Passed into FeaturedViewModel's factory. That factory runs as soon as the view model is
     * first requested, so this field must be set before initViewModels.
     */
    private lateinit var shopAnalytics: ShopEventsAnalytics
    private lateinit var bagAnalytics: BagEventsAnalytics

    /**
     * All the view models below start unset. Each must be assigned before its first use, or the
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var homeSharedViewModel: HomeSharedViewModel
    private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel
    /**
     * Built with walletSharedViewModel as an input, so it can only be created after the wallet
     * view model exists.
     */
    private lateinit var bagSharedViewModel: BagSharedViewModel
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    private lateinit var oneTrustViewModel: OneTrustViewModel
    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel
    private lateinit var nativePeldeToSharedViewModel: NativePeldeToSharedViewModel
    /**
     * Same requirement for fragmentLifeCycleCallbacks, which captures this view model when first
     * read.
     */
  /**
   * Records whether the shop tab was the last tab chosen: the shop tab sets true, and the bag,
   * account, deals and new-arrival taps that navigate set false.
   */
    private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel
    private lateinit var featureFlagStatusSharedViewModel: FeatureFlagStatusSharedViewModel
    /**
     * Created through the saved-state factory, so it keeps a SavedStateHandle bound to this
     * activity's registry.
     */
    private lateinit var productListViewModel: ProductListViewModel
    /**
     * Receives the largest dependency graph in this class. It is the last view model created, just
     * before setFeaturedViewModel is called.
     */
    private lateinit var featuredViewModel: FeaturedViewModel
    private lateinit var payPalSharedViewModel: PayPalSharedViewModel
    private lateinit var rewardsRedemptionSharedViewModel: RewardsRedemptionSharedViewModel
    private lateinit var walletSharedViewModel: WalletSharedViewModel
    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private lateinit var acceleratedCheckoutGuestViewModel: AcceleratedCheckoutGuestViewModel
    private lateinit var fenneZoSharedViewModel: FenneZoSharedViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var lanlaNoViewModel: LanlaNoViewModel

    /**
     * Entry point to the app-wide dependencies; most lazies below pull network clients, managers
     * and helpers from it, so its first read happens at the first such access.
     */
    internal val appContainer: AppContainer by lazy { velmedexApp.appContainer }

    /**
     * Taken from the shared container, so every activity instance gets the same object rather than
     * a new one.
     */
    private val environmentManager: EnvironmentManager by lazy { appContainer.environmentManager }
    private val featureFlagService: FeatureFlagService by lazy { appContainer.featureFlagService }
    /**
     * Given the application context rather than the activity.
     */
    /**
     * Internal rather than private, so other code in the module can read it through the activity.
     */
    internal val uuidProvider: UniqueIdentifierProvider by lazy { appContainer.uniqueIdentifierProvider }
    /**
     * These containers are lateinit. The lazy and weakLazy properties that read homeContainer,
     * such as the session launcher, the coach marks, the badge offset and several feature flag
     * helpers, fail if they are first read before it is assigned.
     */
    /**
     * Supplies the personalization service to the wallet and card-apply factories. It must be
     * assigned before initViewModels, because those factories run during that call.
     */
    private lateinit var homeContainer: HomeContainer
    /**
     * Provides both the AcceleratedCheckoutGuestViewModel factory and the bag shared view model
     * factory. It is dereferenced directly in initViewModels, so it must be assigned before that
     * method runs.
     */
	/**
	 * Source of the bag UI mappers and of the bag feature flags that getMyBagUiMapperNorthStar
	 * reads.
	 */
    private lateinit var bagContainer: BagContainer
    /**
     * Supplies the PayPal shared view model factory, which also receives this activity as a
     * parameter.
     */
    private lateinit var paypalContainer: PaypalContainer
    /**
     * Source of the favorites view model factory. It is read directly in initViewModels, so it
     * must be assigned before that method runs.
     */
    private lateinit var favoritesContainer: FavoritesContainer
    /**
     * Takes newRelicClient, which is declared far below; being lazy, it is resolved when the link
     * handler is built, whatever the declaration order.
     */
    private val linkHandler: LinkHandler by lazy { LinkHandlerImpl(this, newRelicClient) }
    /**
     * Reading this before bottomNavSharedViewModel is assigned fails, because the view model is
     * captured at construction.
     */
    /**
     * Passes the activity itself in, so the callbacks can act on this screen's bottom navigation.
     */
    private val fragmentLifeCycleCallbacks: BottomNavFragmentLifecycleCallbacks by lazy {
        BottomNavFragmentLifecycleCallbacks(bottomNavSharedViewModel)
    }
    /**
     * The screen-capture preference is built with the activity as its context.
     */
    /**
     * Separate from the bottom-nav callbacks; both are built from this activity but hold different
     * concerns.
     */
    private val screenCaptureFragmentLifeCycleCallbacks: ScreenCaptureFragmentLifecycleCallbacks by lazy {
        ScreenCaptureFragmentLifecycleCallbacks(ScreenCaptureBooleanPreferenceImpl(this))
    }
    private val sessionLauncher: SessionLauncher by lazy { SessionLauncher(activity = this) }
    /**
     * These are plain fields that start false. This class does not persist them, so a recreated
     * activity starts with all three false again.
     */
    /**
     * Starts false on every new activity instance, because it is a plain field and not restored
     * state.
     */
    var isBrandSwitched: Boolean = false
    /**
     * Reset to false in onDestroy before super.onDestroy.
     */
    private var hasHandledSecureLinks: Boolean = false
    private var hasHandledEnvironmentChange: Boolean = false
    private val sessionServiceManager: SessionServiceManager by lazy { appContainer.sessionServiceManager }
    /**
     * Its initializer calls homeFeatureFlagHelper, which in turn reads homeContainer. The first
     * read therefore chains through both and needs homeContainer to be set.
     */
    private val isPrivoMexOnCenter by ViewUtils.weakLazy<Boolean>(true) {
        homeFeatureFlagHelper.isOldTabBarDesignEnabled()
    }
    /**
     * Needs binding, since the coach mark is created on its coachmarkContainer view.
     */
    private val coachMarkTutorial by lazy {
        CoachMark.createWithView(binding.coachmarkContainer)
    }
    /**
     * Built eagerly during object construction and handed this before onCreate runs. Anything it
     * does with the activity at that moment happens before the window and views exist.
     */
    /**
     * Created eagerly with the activity, unlike almost every other dependency here.
     */
    private val homeDeepLinkNavigator: HomeDeepLinkNavigator = HomeDeepLinkNavigator()
    private val navBarCoachMarks by ViewUtils.weakLazy(true) {
        homeContainer.tutorialNavBarCoachMarks
    }

    /**
     * Nullable, so every use must handle the case where no view has been stored yet.
     */
    /**
     * Built in code rather than inflated, and handed to the bottom navigation only when the brand
     * switcher is not centred.
     */
    private lateinit var myBagCountText: TextView

    private lateinit var brandSwitchManager: BrandSwitchManager

    /**
     * Built with the activity as its host, so it can only be used while this instance is alive.
     */
    private val bottomBehaviorExecutor: BottomNavBehaviorExecutor by lazy { BottomNavBehaviorExecutor(this) }

    /**
     * Internal so other code in the module can create Retrofit services on the same client this
     * activity uses.
     */
    internal val gapNetworkClient: Retrofit by lazy { appContainer.gapNetworkClient }

    /**
     * Store data comes from two sides: a Retrofit StoreService on the shared client and a Room
     * source that maps entities with StoreEntityMapper.
     */
    private val storeRepository by lazy {
        val remote = StoreRemoteDataSourceImpl(gapNetworkClient.create(StoreService::class.java))
        // Opens the database through the activity context here, unlike the value-center source,
        // which passes applicationContext.
        val local = StoreLocalDataSourceImpl(
            database = VelmedexDatabase.getDatabase(this),
            storeEntityMapper = StoreEntityMapper()
        )
        // The DTO mapper converts the remote payloads for the repository.
        StoreRepositoryImpl(remote, local, StoreDTOMapper())
    }

    /**
     * Five services come from three clients: AMS on its own client, Amplience, ISM and PDP on the
     * Amplience client, promotions on the commerce client, and the sitemap on the main client. App
     * version, brand, environment and migration type are all frozen at first access.
     */
    private val featuredRepositoryImpl by lazy {

        // A missing preference becomes an empty string, so the data source always receives a
        // non-null migration type.
        var contentApiMigrationType =
            ContentApiTypePreferenceImpl(applicationContext).contentApiMigrationType ?: ""

        FeaturedRepositoryImpl(
            FeaturedDataSourceImpl(
                amsService = appContainer.amsNetworkClient.create(AmsService::class.java),
                amplienceService = appContainer.amplienceNetworkClient.create(
                    AmplienceService::class.java
                ),
                IsmService = appContainer.amplienceNetworkClient.create(ISMService::class.java),
                promotionService = appContainer.commerceNetworkClient.create(
                    PromotionService::class.java
                ),
                pdpService = appContainer.amplienceNetworkClient.create(PDPService::class.java),
                configurationsService = appContainer.gapNetworkClient.create(ConfigurationsService::class.java),
                osAndroid = environmentManager.getAndroidOSUrlParam(),
                brandCode = brandManager.getCurrentBrand().brandName,
                utilsParams = UtilsParams(),
                ismMapper = ISMMapper(),
                pdpModelMapper = PdpModelMapper(),
                isProdPreview = appContainer.environmentManager.getCurrentEnvironment() == "Production-Preview",
                contentApi = contentApiMigrationType
            ),
            FeaturedDataModelMapper()
        )
    }

    /**
     * Reading this for the first time builds featuredRepositoryImpl as well. That picks up the CMS
     * client's service as it is at that moment.
     */
    /**
     * Reading this is what first builds the whole featured repository chain above.
     */
    /**
     * FeaturedUseCase wraps the private repository above; reading it first forces the repository
     * and the Retrofit client to be created.
     */
    internal val featuredUseCase: FeaturedUseCase by lazy { FeaturedUseCase(featuredRepositoryImpl) }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current density,
     * rounding so that a non-zero size never becomes zero.
     */
    /**
     * Read from resources once and then kept, so a later configuration change does not update it
     * on this instance.
     */
    private val badgeOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.bottom_nav_badge_offset) }

    /**
     * The token data source wraps the container's localAccessTokenServiceManager; this activity
     * creates the repository around it.
     */
    private val localAccessTokenRepository by lazy {
        LocalAccessTokenRepositoryImpl(LocalAccessTokenDataSourceImpl(appContainer.localAccessTokenServiceManager))
    }
    /**
     * Chains from the container's repository; signedInStatusUseCase below builds on this use case
     * in turn.
     */
    private val localAccessTokenUseCase: LocalAccessTokenUseCase by lazy {
        LocalAccessTokenUseCase(localAccessTokenRepository)
    }
    /**
     * Wallet data cached in Room, with WalletDataMapper converting between stored and domain
     * models.
     */
    private val valueCenterLocalDataSource by lazy {
        val database = VelmedexDatabase.getDatabase(applicationContext)
        ValueCenterLocalDataSourceImpl(database, WalletDataMapper())
    }
    /**
     * The value-center Retrofit service is created on the same main client as the store and
     * favorites services.
     */
    private val valueCenterRemoteDataSource by lazy {
        val retrofit = appContainer.gapNetworkClient
        val serviceManager = retrofit.create(ValueCenterService::class.java)
        ValueCenterRemoteDataSourceImpl(serviceManager)
    }
    /**
     * Combines the cached and remote value-center sources; either one is built only when this
     * repository is.
     */
    private val walletRepository by lazy {
        WalletRepositoryImpl(
            valueCenterLocalDataSource,
            valueCenterRemoteDataSource
        )
    }
    /**
     * Each activity wraps the container's shared repository in a fresh use case.
     */
    private val walletUseCase: WalletUseCase by lazy { WalletUseCase(walletRepository) }
    /**
     * Uses the same database reference as the AMS key-value source below, mapped with
     * AccountDataMapper.
     */
    /**
     * Like the value-center source, it is bound to the database returned at first access;
     * accountUseCase below is its only reader here.
     */
    private val accountLocalDataSource: AccountLocalDataSourceImpl by lazy { AccountLocalDataSourceImpl(database, AccountDataMapper()) }
    /**
     * Obtained from the provider singleton and bound to this activity instance.
     */
    private val cardApplyService: BarclaysCardApplicationService by lazy {
        BarclaysCardApplyProvider.getInstance().getCardApply(this)
    }
    /**
     * Pairs local account data with session access; reading this also forces sessionServiceManager
     * from the container.
     */
    private val accountUseCase by lazy {
        AccountUseCase(
            AccountRepositoryImpl(accountLocalDataSource),
            SessionServiceManagerWrapperImpl(sessionServiceManager)
        )
    }
    /**
     * The dependency chain is tokenRepository, then LocalAccessTokenUseCase, then this, so the
     * first read builds all missing links.
     */
    private val signedInStatusUseCase: SignedInStatusUseCase by lazy {
        SignedInStatusUseCase(SignedInStatusRepositoryImpl(accountLocalDataSource), localAccessTokenUseCase)
    }
    /**
     * Local-only chain: database source, key-value repository, then use case, with
     * AmsKeyValueContentDataMapper converting rows.
     */
    private val amsKeyValueLocalContentUseCase by lazy {
        AmsKeyValueLocalContentUseCase(
            AmsKeyValueContentRepositoryImpl(
                AmsKeyValueContentLocalDataSourceImpl(
                    database,
                    AmsKeyValueContentDataMapper()
                )
            )
        )
    }
    /**
     * Remote-only chain over PointsConversionService on the main client.
     */
    private val pointsConversionUseCase by lazy {
        PointsConversionUseCase(
            PointsConversionRepositoryImpl(
                PointsConversionDataSourceImpl(
                    appContainer.gapNetworkClient.create(
                        PointsConversionService::class.java
                    )
                )
            )
        )
    }

    /**
     * Shared flag source; the helpers below each wrap it for one feature area.
     */
    internal val featureFlagHelper: FeatureFlagHelper by lazy { appContainer.featureFlagHelper }

    /**
     * Delegated through ViewUtils.weakLazy rather than lazy. Its initializer reads homeContainer,
     * so the same ordering rule holds: assign the container first.
     */
    /**
     * This and the four helpers below each wrap the same FeatureFlagService, split by screen area:
     * home, bag, checkout, profile and wallet.
     */
    private val homeFeatureFlagHelper: HomePageFeatureFlagHelperImpl by lazy {
        HomePageFeatureFlagHelperImpl(featureFlagHelper)
    }

    private val bagFeatureFlagsHelper: BagFeatureFlagsHelperImpl by lazy {
        BagFeatureFlagsHelperImpl(featureFlagHelper)
    }

    private val checkoutFeatureFlagHelper: CheckoutFeatureFlagsHelperImpl by lazy {
        CheckoutFeatureFlagsHelperImpl(featureFlagHelper)
    }

    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelperImpl by lazy {
        ProfileFeatureFlagsHelperImpl(featureFlagHelper)
    }

    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelperImpl by lazy {
        WalletFeatureFlagsHelperImpl(featureFlagHelper)
    }

    /**
     * Unlike the helpers above, this one is built on featureFlagHelper, not directly on
     * featureFlagService.
     */
    internal val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl by lazy {
        CmsServiceFeatureFlagsHelperImpl(featureFlagHelper)
    }

    internal val analyticsService: AnalyticsService by lazy { appContainer.analyticsService }
    /**
     * Built with the shared analytics service, so the first read also resolves analyticsService
     * from the app container.
     */
    /**
     * Must be first read after the content view is set; an earlier lookup would cache a missing
     * view for the activity's lifetime.
     */
    /**
     * The lookup runs once and its result is kept, so this must not be read before the layout
     * holding bottom_navigation is set; an early read would store a missing view for good.
     */
    private val bottomNavView: BottomNavigationView by lazy { findViewById(R.id.bottom_nav_view) }

    /**
     * Starts at 0L. Like the two argument bundles below, which start null, this class does not
     * save it, so recreation resets it.
     */
    private var coachMarkLastLaunchTime: Long = 0L
  /**
   * Arguments for the new-arrival tab; while null, tapping that tab consumes the tap but does not
   * navigate.
   */
    private var newArrivalArgs: Bundle? = null
    /**
     * The Old Navy counterpart of newArrivalArgs, built from the today's deals category id.
     */
  /**
   * Arguments for the deals tab; while null, tapping that tab opens the error screen instead of
   * the category list.
   */
    private var todaysDealsArgs: Bundle? = null

    private lateinit var navController: NavController

    private lateinit var navView: CustomBottomNavigationView

    /**
     * Nullable and initially null, so callers must check it before use.
     */
    private lateinit var maxBottomView: View

    /**
     * Backed by a preference on the application context, not by the network.
     */
    private val valueCenterFlagUseCase by lazy {
        ValueCenterFlagUseCase(
            ValueCenterFlagPreference(applicationContext)
        )
    }
    /**
     * Combines a preference of unavailable favorites with the remote favorites repository.
     */
    private val favoritesUseCase by lazy {
        FavoritesUseCase(
            UnavailableFavoritesPreferenceRepositoryImpl(
                UnavailableFavoritesPreference(applicationContext)
            ),
            FavoritesRepositoryImpl(
                FavoritesDataSourceImpl(appContainer.gapNetworkClient.create(FavoritesService::class.java)),
                featureFlagHelper.isFavoritesCHASMigrationEnabled()
            )
        )
    }

    /**
     * Like cardApplyService, obtained from a provider singleton and tied to this activity.
     */
    private val cardPeekService by lazy {
        BarclaysCardPeekProvider.getInstance()
            .getCardPeekService(this)
    }
    /**
     * Internal so other module code can reuse it; the checkout mapper delegates cart items to
     * CartItemDataMapper.
     */
    internal val checkoutDataMapper by lazy { CheckoutDataMapper(CartItemDataMapper()) }
    private val walletSegmentationContainer: WalletSegmentationContainer by lazy { WalletSegmentationContainer() }
    /**
     * The first read resolves walletSegmentationContainer and then the helper from it. After a
     * successful read, both are cached for the activity's lifetime.
     */
    /**
     * Reading the helper first builds walletSegmentationContainer.
     */
    /**
     * The helper is created by the container instance above and exposed here, so both refer to one
     * WalletSegmentationContainer.
     */
    private val walletSegmentationHelper: WalletSegmentationHelper by lazy {
        walletSegmentationContainer.getWalletSegmentationHelper()
    }
    /**
     * Constructed with the activity, like the wallet segmentation container.
     */
    private val brazeCustomUserAttributesContainer: BrazeCustomUserAttributesContainer by lazy {
        BrazeCustomUserAttributesContainer()
    }
    /**
     * Preference-backed chain on the application context: preference, repository, use case.
     */
    private val leanFavoritesPreferenceUseCase by lazy {
        LeanFavoritesPreferenceUseCase(
            LeanFavoritesPreferenceRepositoryImpl(
                LeanFavoritesPreference(applicationContext)
            )
        )
    }

    /**
     * Shared monitoring client, also handed to linkHandler.
     */
    /**
     * Taken from the container, like the analytics service.
     */
    private val newRelicClient: NewRelicClient by lazy { appContainer.newRelicClient }

    private val velmedexApp: VelmedexApp by lazy {
        (application as VelmedexApp).apply {
            // Each assignment replaces whatever container the application held before, so the
            // first read of velmedexApp from a new activity instance discards earlier home, bag,
            // favorites and PayPal container state.
            homeContainer = HomeContainer()
            bagContainer = BagContainer()
            favoritesContainer = FavoritesContainer()
            paypalContainer = PaypalContainer()
        }
    }

    /**
     * These are instance vals rather than const vals in a companion object, so each activity holds
     * its own copies of these string keys.
     */
    private val APP_PREFS_KEY = "Brand_preference"
    private val VARIATION_ITEM_KEYS = "VARIATION_VERSIONS"
    private val SET_EXPERIMENT_PATH = "setExperiment/"

    // Empty arguments for navigations that carry no destination data
    /**
     * A single empty Bundle kept for the activity's lifetime, so anything put into it would be
     * seen by every later use.
     */
  /**
   * One empty Bundle, reused for every navigation that takes no arguments.
   */
    private val noDestinationArgs = Bundle()

/*
 * Declares the home screen activity and the set of collaborators it wires together: repositories,
 * use cases, feature-flag helpers, wallet and card services, and bottom-navigation helpers. Almost
 * every member is a lazy property, built on first read either from the application's AppContainer
 * or from other members here. Network-backed objects share the container's Retrofit client, and
 * locally stored data goes through the Room database. Because the properties resolve on demand,
 * declaration order does not matter. View- and resource-based members, however, must not be read
 * before the activity has a context and its layout.
 */

/**
 * Activity that takes on many callback and controller roles; each property below is resolved once
 * per instance, and lazy's default synchronized mode makes that first creation thread-safe.
 */

    // Looked up on every access rather than cached.
    private val database: VelmedexDatabase
        get() = VelmedexDatabase.getDatabase(this)

    /**
     * A getter rather than a lazy value, so every read asks featureFlagHelper again and takes the
     * first element of shopNavRedesignVariant.
     */
    private val shopNavVariantKey: String get() = featureFlagHelper.getShopNavRedesignVariant().first
/*
 * Hosts the app's main screen with bottom navigation. onCreate runs in a fixed order: theme and
 * dependency setup, then view models, data loading and observers, then the layout, the navigation
 * controller, bottom navigation, brand switching, error handling and SDK hooks. The navigation
 * controller is shared by the kill switch, error handler, Beltato tracking and the reset-password
 * route. Authentication prompts reach the activity through requestCredentialsForAuthentication,
 * and handleByNavigationStatus turns the view model's answer into anonymous sign-in or a sign-in
 * screen.
 */

/**
 * Combines many controller and listener interfaces, so most of its behaviour is set up through
 * their init and attach calls made from onCreate.
 */


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that everything inflated afterwards uses
        // it.
        setTheme()
        super.onCreate(savedInstanceState)
        // Injection and network providers are set up before any container or analytics service
        // below is read.
        BaseInjection.injectContext(this)
        FrameworkInjection.initNetworkProviders()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        homeContainer = velmedexApp.homeContainer as HomeContainer
        favoritesContainer = velmedexApp.favoritesContainer as FavoritesContainer
        bagContainer = velmedexApp.bagContainer as BagContainer
        paypalContainer = velmedexApp.paypalContainer as PaypalContainer
        shopAnalytics = ShopEventsAnalyticsImpl(analyticsService)
        bagAnalytics = BagEventsAnalyticsImpl(analyticsService)
        myBagCountText = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.mybag_count_text_size))
        }
        // View models are created before observers are attached and before homeActivityViewModel
        // is passed to the error handler further down.
        initViewModels()
        fetchRequiredData()
        initObservers()
        initFSPageManager(lifecycle, HomeFSPage)
        // The layout has to be set before the navigation controller is looked up and before any
        // findViewById call, because those views only exist after setContentView.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navView = binding.bottomNavView
        navController = this.getDefaultOrLegacyNavController()
        initKillSwitch(this, navController, navView)
        // The force-update dialog is shown each time the upgrade-required LiveData emits while the
        // activity is at least started.
        KillSwitchST.isUpgradeRequired.observe(this) {
            DialogDetails.showForceUpdateDialog(
                KillSwitchST.userMessage,
                this
            )
        }

        attachLoader(binding.loaderLayout.root)
        initPrivoMex()
        initDeepLinkNavigator()

        initErrorHandlerController(
            supportFragmentManager,
            binding.errorContainer.id,
            homeActivityViewModel,
            this,
            navController,
            appContainer.authenticationServiceManager,
            featureFlagHelper,
            newRelicClient,
            accountUseCase,
            sessionServiceManager,
            ::requestCredentialsForAuthentication,
            ::requestResetPassword
        )

        // Every destination change marks the coach mark finished, clears it and notifies the brand
        // switcher. brandSwitchManager is lateinit, so it must be assigned before the first
        // navigation happens.
        navController.addOnDestinationChangedListener { _, _, _ ->
            homeCoachMarkViewModel.markCoachMarkFinished()
            clearCoachMark()
            brandSwitchManager.onDestinationChange()
        }

        // With the brand switcher in the centre, the bar uses the fixed bottom menu and no bag
        // count badge. Otherwise it uses getMenuId() and shows myBagCountText.
        if (isPrivoMexOnCenter) {
            attachBottomNavigation(
                navHostFragment = findViewById(R.id.nav_host_fragment),
                frameBottomNav = findViewById(R.id.frame_bottom_navigation),
                navController = navController,
                bottomNavigationView = bottomNavView,
                myBagCountText = null,
                bottomResId = R.menu.menu_bottom_nav,
                analyticsService = appContainer.analyticsService
            )
        } else {
            attachBottomNavigation(
                navHostFragment = findViewById(R.id.nav_host_fragment),
                frameBottomNav = findViewById(R.id.frame_bottom_navigation),
                navController = navController,
                bottomNavigationView = bottomNavView,
                myBagCountText = myBagCountText,
                bottomResId = getMenuId(),
                analyticsService = appContainer.analyticsService
            )
        }
        // A tab that is a destination of the nav graph opens it; the others (deals, new arrivals), the shop tab,
        // whose screen the shop navigation experiment picks, and the account tab with the loyalty redesign on,
        // whose screen is the loyalty hub, go to the activity's own handler.
        bottomNavView.setOnItemSelectedListener {
            val ownScreen = it.itemId == R.id.department_dest || (it.itemId == R.id.account_dest && profileFeatureFlagsHelper.shouldShowLoyaltyInProfileRedesign())
            if (!ownScreen && navController.graph.findNode(it.itemId) != null) it.onNavDestinationSelected(navController) else onOptionsItemSelected(it)
        }

        brandSwitchManager.initBrandSwitchManager(shopAnalytics)
        brandSwitchManager.initPrivoMexAccessibility(navView)
        // First visit: the coach marks' first step, unless the stored flag says they were shown.
        homeCoachMarkViewModel.checkForCoachMarkState()

        initThirdPartyLibraries()

        registerFragmentLifecycle()

        initBeltatoNavigation(
            activity = this,
            navController = navController,
        )

        // Deep links delivered by the attribution SDK are forwarded to deepLinkViewModel, which
        // handles them the same way as other deep links.
        appContainer.appsFlyerClient.subscribeAppFlyerForDeepLink {
            deepLinkViewModel.notifyThirdPartyDeepLinkAcquired(it)
        }

        // The consent manager's observer is tied to this activity's lifecycle, so it follows the
        // activity's start and stop events.
        lifecycle.addObserver(
            appContainer.oneTrustManager
                .getOneTrustLifeCycleObserver(this, this)
        )

        homeActivityViewModel.trackExperimentsToAnalytics()

        appContainer.attentiveConfig
        // Identify the signed-in customer with Attentive when an external id is known
        lifecycleScope.launch {
            val account = accountUseCase.getAccountInfo()
            account?.externalCustomerId?.let { id ->
                if (id.isNotEmpty()) {
                    val attentiveConfig = appContainer.attentiveConfig
                    attentiveConfig?.identify(buildUserIdentifiers(id))
                }
            }
        }

        // Device profiling only runs when its checkout feature flag is on.
        if (checkoutFeatureFlagHelper.isSignifydEnabled()) {
            homeContainer.signifydManager.profile()
        }
    }

    /**
     * Only the client user id is set on the identifiers; no other field is filled in.
     */
    private fun buildUserIdentifiers(id: String): UserIdentifiers {
        return UserIdentifiers.Builder().withClientUserId(id).build()
    }

    /**
     * Passed by reference to the error handler, so authentication errors reach
     * authenticationNeededViewModel with the flow id that raised them.
     */
    fun requestCredentialsForAuthentication(flowId: String?) = authenticationNeededViewModel.getUserStatus(flowId)

    fun requestResetPassword() {
        // The controller is looked up again here instead of reusing the one from onCreate, so
        // navigation goes through whichever controller is current when the error handler calls
        // this.
        navController = getDefaultOrLegacyNavController()
        // safeNavigate is used because this action starts from the featured destination, which may
        // not be the current destination when the call is made.
        navController.safeNavigate(
            FeaturedFragmentDirections.actionFeaturedDestToResetPasswordDest(true)
        )
    }

    /**
     * Every Navigation case is matched. Anonymous authentication stays inside the activity, while
     * both sign-in routes launch the session flow with the same request code. Only GoToSignIn
     * carries a flowId to pass along.
     */
    private fun handleByNavigationStatus(status: AuthenticationNeededSharedViewModel.Navigation) {
        when (status) {
            AuthenticationNeededSharedViewModel.Navigation.RequestAnonymousAuthentication ->
                lanlaNoViewModel.getAnonymousAuthentication()
            AuthenticationNeededSharedViewModel.Navigation.GoToGuestSignIn ->
                sessionLauncher.navigateToGuestSignIn(
                    requestCode = 3858
                )
            is AuthenticationNeededSharedViewModel.Navigation.GoToSignIn ->
                sessionLauncher.navigateToSignIn(
                    requestCode = 3858,
                    flowId = status.flowId
                )
        }
    }
/*
 * Hosts the home screen: it picks one of two brand-switcher layouts, sets up the bottom navigation
 * and nav graph to match, and routes incoming intents and deep links to destinations. The choice
 * from isPrivoMexOnCenter() drives the switcher manager, the bag-animation bias, the bottom
 * menu and the start destination. Deep links go through initDeepLinkNavigator, which may add a
 * brand tracking id before handing the link to DeepLinkViewModel. The lateinit view, binding and
 * controller fields must be assigned before the helpers that read them run.
 */


    /**
     * navController and navView must already be assigned, because the else branch reads both and
     * an unassigned lateinit throws UninitializedPropertyAccessException. maxBottomView ends up as
     * the selected-brand background or the bottom nav view, depending on the branch.
     */
    private fun initPrivoMex() {
        val isPrivoMexOnCenter = isPrivoMexOnCenter
        if (isPrivoMexOnCenter) {
            brandSwitchManager = OldBrandSwitchManager(
                this, binding, displayMetrics, homeCoachMarkViewModel
            ) { clearCoachMark() }
            setMiniItemLayoutParamsForBagAnimation(BAG_ANIMATION_BIAS_TOP_VALUE)
            maxBottomView = findViewById(R.id.selected_brand_background)
        } else {
            brandSwitchManager = NewBrandSwitchManager(
                this, binding, displayMetrics, homeCoachMarkViewModel, navController,
                appContainer.analyticsService
            ) { clearCoachMark() }

            // The menu is cleared before inflating because inflateMenu adds items to whatever is
            // already there, so skipping the clear would duplicate entries.
            navView.menu.clear()
            setMiniItemLayoutParamsForBagAnimation(BAG_ANIMATION_BIAS_BOTTOM_VALUE)
            navView.inflateMenu(getMenuId())
            maxBottomView = binding.bottomNavView
        }
    }

    /**
     * The same bias goes into both the start_bag and end_bag constraint sets, so mini_item keeps
     * its horizontal position through the bag transition. A missing set is skipped through the
     * safe call.
     */
    private fun setMiniItemLayoutParamsForBagAnimation(horizontalBias: Float) {
        binding.navViewContainer.apply {
            getConstraintSet(R.id.start_bag)?.setHorizontalBias(R.id.mini_item, horizontalBias)
            getConstraintSet(R.id.end_bag)?.setHorizontalBias(R.id.mini_item, horizontalBias)
        }
    }

    /**
     * Inflates a fresh main graph and changes its start destination before assigning it, because
     * assigning the graph makes the controller show that start destination.
     */
    private fun getDefaultOrLegacyNavController(): NavController {
        val controller = findNavController(R.id.nav_host_fragment)
        val newGraph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        val startDestinationId = if (isPrivoMexOnCenter) {
            R.id.shop_dest
        } else {
            R.id.featured_dest
        }
        newGraph.setStartDestination(startDestinationId)
        controller.graph = newGraph
        return controller
    }

    private fun initThirdPartyLibraries() {
        homeActivityViewModel.initThirdPartyLibraries {}
    }

    private fun registerFragmentLifecycle() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifeCycleCallbacks, true)
        supportFragmentManager.registerFragmentLifecycleCallbacks(screenCaptureFragmentLifeCycleCallbacks, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because initDeepLinkNavigator reads the activity's intent property,
        // and without it the old launch intent would be parsed again.
        setIntent(intent)
        initDeepLinkNavigator()
        if (intent.extras?.getBoolean(HOME_ACTIVITY_SOURCE) == true) {
            // The same flag selects a different tab per layout: shop_dest for the centered
            // switcher, department_dest otherwise. A productId extra then opens product detail on
            // top of that tab.
            val destination = if (isPrivoMexOnCenter) R.id.shop_dest else R.id.department_dest
            binding.bottomNavView.selectedItemId = destination
            intent.extras?.getString("productId")?.let { productId ->
                navController.navigate(
                    MainNavGraphDirections.actionGlobalProductDetailDest(
                        productId,
                        intent.extras?.getString("productSource")
                    )
                )
            }
        } else if (intent.extras?.getBoolean("goToBag") == true) {
            // The bag tab is selected first, so the product detail opened next is reached from the
            // bag destination.
            binding.bottomNavView.selectedItemId = R.id.my_bag_dest
            val productId = intent.extras?.getString("productId") ?: ""
            val productBrand = intent.extras?.getString("productBrand") ?: ""
            val directions: NavDirections =
                MyBagNorthStarFragmentDirections.actionMyBagDestToProductDetailDest(
                    productId,
                    brand = productBrand
                )
            navController.navigate(directions)
        }
    }

    private fun initDeepLinkNavigator() {
        val navController = navController
        homeDeepLinkNavigator.bootstrapNavigation(
            navController = navController,
            isPrivoMexOnCenter = isPrivoMexOnCenter
        )
        if (intent.extras != null) {
            // navArgs builds HomeActivityArgs from the current intent's extras, and it is declared
            // inside the method, so each call reads the latest intent.
            val homeActivity: HomeActivityArgs by navArgs()
            homeActivity.deepLink?.let { deepLink ->
                var parsedDeepLink = Uri.parse(deepLink)
                // A link that already has a tid, or that matches the brand scheme, stays as it is.
                // Otherwise, with current brand "GP", GP_TID_VALUE is added as the tid query
                // parameter and the same value goes to appsFlyerClient.
                if (parsedDeepLink.getQueryParameter(HOME_ACTIVITY_TID).isNullOrEmpty() &&
                    !isBrandScheme(parsedDeepLink)
                ) {
                    val tid = getDefaultTidValue()
                    parsedDeepLink = parsedDeepLink.buildUpon()
                        .appendQueryParameter(HOME_ACTIVITY_TID, tid)
                        .build()

                    appContainer.appsFlyerClient.appendParametersToDeeplinkURL(tid)
                }
                // A card-summary or apply-now link that the view model reports as disabled is
                // removed from the intent instead of being forwarded.
                if (deepLinkViewModel.isCardSummaryDeepLinkDisabled(parsedDeepLink) ||
                    deepLinkViewModel.isApplyNowDeepLinkDisabled(parsedDeepLink)
                ) {
                    removeDeeplinkFromIntent()
                } else {
                    deepLinkViewModel.notifyDeepLinkAcquired(parsedDeepLink)
                }
            }
        }
    }

    private fun getDefaultTidValue(): String {
        // Only the four listed brand codes map to their own constant, and every other code takes
        // the else branch.
        return when (BrandManager.INSTANCE.getCurrentBrand().brandCode) {
            "ON" -> ON_TID_VALUE
            "AT" -> AT_TID_VALUE
            "GP" -> GP_TID_VALUE
            "BR" -> BR_TID_VALUE
            else -> ""
        }
    }

    /**
     * contains with a Regex succeeds on a match anywhere in the full URI string, not only at the
     * scheme.
     */
    fun isBrandScheme(uri: Uri): Boolean =
        uri.toString().contains(brandSchemeRegex)

    companion object {
        // Public key for an intent extra; onNewIntent treats a true value as a request to switch
        // to the shop or department tab.
        const val HOME_ACTIVITY_SOURCE = "goToShop"

        private const val HOME_ACTIVITY_TID = "tid"

        private const val ON_TID_VALUE = "onns000008"
        private const val AT_TID_VALUE = "atns000008"
        private const val GP_TID_VALUE = "gpns000043"
        private const val BR_TID_VALUE = "brns000004"
        /**
         * Shared between launchCoachMark, which tags the close button, and clearCoachMark, which
         * looks it up.
         */
        private const val closeCoachMarkTag = "closeCoachMarkTag"
    }

/**
 * Home screen activity. The shown part keeps the activity-scoped view models and the DI containers
 * as lateinit fields and fills them in initViewModels. Reading any of these fields before that
 * method has assigned it throws UninitializedPropertyAccessException.
 */

    // Creates the activity's view models through their factories.
    private fun initViewModels() {
        // ViewModelProvider(this, factory)[class] returns the instance already held in this
        // activity's ViewModelStore when there is one, and calls the factory only on first
        // creation. Each view model below therefore survives configuration changes, and there is
        // one instance per activity store.
        bottomNavSharedViewModel = ViewModelProvider(
            this,
            BottomNavSharedViewModelFactory()
        )[BottomNavSharedViewModel::class.java]
        featureFlagStatusSharedViewModel = ViewModelProvider(
            this,
            FeatureFlagStatusSharedViewModelFactory()
        )[FeatureFlagStatusSharedViewModel::class.java]
        // Builds the promo drawer chain from the shared Gap network client: service, then data
        // source, then repository, then use case. The scroll preferences here get the activity as
        // their context, while the featured view model's copy further down gets
        // applicationContext.
        homeSharedViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val service = appContainer.gapNetworkClient.create(
                    PeldeToService::class.java
                )
                val dataSource = PeldeToDataSourceImpl(service)
                val repository = PeldeToRepository(dataSource)
                return HomeSharedViewModel(
                    peldeToUseCase = PeldeToUseCase(repository),
                    shopTabsStateUseCase = ShopTabsStateUseCase(),
                    homeScrollValuePreferencesImpl = HomeScrollValuePreferencesImpl(
                        this@HomeActivity
                    )
                ) as T
            }
        })[HomeSharedViewModel::class.java]
        // Receives the same featuredUseCase instance that FeaturedViewModel is given further down,
        // so both view models read from one use case.
        nativePeldeToSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return NativePeldeToSharedViewModel(
                        featuredUseCase,
                        DiscoverParcelableMapper()
                    ) as T
                }
            })[NativePeldeToSharedViewModel::class.java]
        // Construction is handed to initDepartmentsViewModel, so whatever that method needs must
        // also be ready at this point in the sequence.
        departmentsSharedViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return initDepartmentsViewModel() as T
            }
        })[DepartmentsSharedViewModel::class.java]
        // The factory property is read eagerly here, so bagContainer must already be assigned even
        // when a stored instance is returned.
        acceleratedCheckoutGuestViewModel = ViewModelProvider(
            this,
            bagContainer.acceleratedCheckoutGuestViewModelFactory
        )[AcceleratedCheckoutGuestViewModel::class.java]
        fenneZoSharedViewModel = ViewModelProvider(
            this,
            InitViewModelsGetViewModel6()
        )[FenneZoSharedViewModel::class.java]
        // Wraps featureFlagHelper once. This local is captured later by the card-apply factory's
        // data helper.
        val checkoutFeatureFlagsHelper = CheckoutFeatureFlagsHelperImpl(featureFlagHelper)
        deepLinkViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                // Because of erasure, the cast of a concrete view model to T cannot be checked at
                // runtime. This annotation only silences the compiler warning about it.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DeepLinkViewModel(walletFeatureFlagsHelper) as T
                }
            })[DeepLinkViewModel::class.java]
        // Gets the brand straight from BrandManager.INSTANCE rather than the brandManager field;
        // both point to the same singleton. Experiment and variation IDs come from the app
        // container's feature flag service.
        homeActivityViewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return HomeActivityViewModel(
                            analyticsService = analyticsService,
                            sessionServiceManager = sessionServiceManager,
                            experimentAndVariationIdsUseCase = ExperimentAndVariationIdsUseCase(
                                appContainer.featureFlagService
                            ),
                            currentBrand = BrandManager.INSTANCE.currentBrand
                        ) as T
                    }
                }
            )[HomeActivityViewModel::class.java]
        // The OneTrust config params are computed from this activity when the factory runs. The
        // OneTrust service is created from its own network client, separate from the Gap client
        // used elsewhere.
        oneTrustViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return OneTrustViewModel(
                        accountUseCase = accountUseCase,
                        oneTrustManager = appContainer.oneTrustManager,
                        otConfigParams = this@HomeActivity.getOtConfigParams(),
                        oneTrustUseCase = OneTrustUseCase(
                            oneTrustRepository = OneTrustRepositoryImpl(
                                oneTrustDataSource = OneTrustDataSourceImpl(
                                    oneTrustService = appContainer.oneTrustNetworkClient.create(
                                        OneTrustService::class.java
                                    )
                                )
                            )
                        ),
                        localAccessTokenUseCase = localAccessTokenUseCase
                    ) as T
                }
            })[OneTrustViewModel::class.java]
        // Coach mark state is backed by a preference built on the application context, so it does
        // not hold a reference to this activity.
        homeCoachMarkViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return HomeCoachMarkViewModel(
                        coachMarkPreference = CoachMarkPreference(applicationContext)
                    ) as T
                }
            }
        )[HomeCoachMarkViewModel::class.java]
        // Runs on every call, even when the coach mark view model was reused from the store, so
        // the onboarding flag from the launch intent is pushed again. When the intent has no
        // extras, the view model keeps whatever status it already had.
        intent.extras?.let { bundle ->
            val isCompleteOnboarding = HomeActivityArgs.fromBundle(bundle).isCompleteOnboarding
            homeCoachMarkViewModel.statusOnboardingCompleted(isCompleteOnboarding)
        }
        // Passes this activity both as the saved-state registry owner and as the analytics source,
        // with null default arguments. The handle therefore starts out holding only restored
        // state.
        productListViewModel = ViewModelProvider(
            this, ProductListViewModelFactory(this, null, this)
        )[ProductListViewModel::class.java]
        // Must come before the bag view model, which receives this instance. Wallet analytics and
        // the Barclays flow mapper share sessionServiceManager, localAccessTokenUseCase and
        // walletSegmentationHelper with the view model itself.
        walletSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WalletSharedViewModel(
                        walletUseCase = walletUseCase,
                        valueCenterFlagUseCase = valueCenterFlagUseCase,
                        localAccessTokenUseCase = localAccessTokenUseCase,
                        signedInStatusUseCase = signedInStatusUseCase,
                        amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase,
                        loyaltyCardInfoUiMapper = LoyaltyCardUiMapper(this@HomeActivity),
                        featureFlagHelper = featureFlagHelper,
                        walletFeatureFlagsHelper = walletFeatureFlagsHelper,
                        cardPeekService = cardPeekService,
                        environmentManager = environmentManager,
                        sessionServiceManager = sessionServiceManager,
                        analyticsService = appContainer.analyticsService,
                        walletEventsAnalytics = WalletEventsAnalyticsImpl(
                            analyticsService = appContainer.analyticsService,
                            walletSegmentationHelper = walletSegmentationHelper,
                        ),
                        profileFeatureFlagsHelper = profileFeatureFlagsHelper,
                        openBarclaysFlowMapper = OpenBarclaysFlowMapperImpl(
                            sessionServiceManager = sessionServiceManager,
                            localAccessTokenUseCase = localAccessTokenUseCase,
                        ),
                        personalizationService = homeContainer.personalizationService,
                        walletSegmentationHelper = walletSegmentationHelper,
                        brazeCustomerUserAttributes = brazeCustomUserAttributesContainer.brazeCustomerUserAttributes
                    ) as T
                }
            })[WalletSharedViewModel::class.java]

        // Cart UI mapper whose callbacks send taps back to this activity. The first lambda opens
        // the bag and the trailing lambda opens settings.
        val myBagUiMapper = MappersInjection.initSharedCartDataUiMapper(getMyBagUiMapperNorthStar(),
            {
                onSignIn()
            }) {
            onJoinNow()
        }
        // Receives the wallet view model created above. The card promo mapper's callback opens
        // the offer details sheet with the text the mapper passes.
        bagSharedViewModel = ViewModelProvider(this, bagContainer.initBagSharedViewModelFactory(
            walletSharedViewModel = walletSharedViewModel,
            sharedCartDataMapper = myBagUiMapper,
            cardPromoUiMapper = MappersInjection.initCardPromoUiMapper { contentDisplay ->
                onSavingCalculatorOfferDetails(contentDisplay)
            }
        ))[BagSharedViewModel::class.java]
        // The PayPal flow is set to the review-order user action, with 3DS v2 always enabled. The
        // activity is passed to the factory as well.
        payPalSharedViewModel = ViewModelProvider(this, paypalContainer.initPaypalSharedViewModel(
            activity = this,
            payPalUserAction = PayPalHelper.PayPalUserAction.UserReviewOrder,
            isHomeBagFlow = true
        ))[PayPalSharedViewModel::class.java]
        // Has a single dependency, the points conversion use case.
        rewardsRedemptionSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RewardsRedemptionSharedViewModel(
                        pointsConversionUseCase = pointsConversionUseCase
                    ) as T
                }
            })[RewardsRedemptionSharedViewModel::class.java]
        // Creates a new PersonalizationContainer here instead of reusing homeContainer's
        // personalization service. The new identifiers for this flow come from uuidProvider.
        lanlaNoViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LanlaNoViewModel(
                        unauthenticatedTokenServiceManager = appContainer.unauthenticatedTokenServiceManager,
                        accountUseCase = accountUseCase,
                        sessionServiceManager = sessionServiceManager,
                        personalizationService = PersonalizationContainer().personalization,
                        newRelicClient = newRelicClient,
                        uniqueIdentifierProvider = uuidProvider
                    ) as T
                }
            }
            )[LanlaNoViewModel::class.java]
        // Uses the checkoutFeatureFlagsHelper built earlier in this method for its data helper,
        // and homeContainer for personalization.
        cardApplySharedViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CardApplySharedViewModel(
                        cardApplyService = cardApplyService,
                        cardApplyDataHelper = CardApplyDataHelperImpl(this@HomeActivity, checkoutFeatureFlagsHelper),
                        walletFeatureFlagsHelper = walletFeatureFlagsHelper,
                        signedInStatusUseCase = signedInStatusUseCase,
                        personalizationService = homeContainer.personalizationService
                    ) as T
                }
            }
            )[CardApplySharedViewModel::class.java]
        // Depends only on the signed-in status use case.
        authenticationNeededViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AuthenticationNeededSharedViewModel(signedInStatusUseCase) as T
                }
            }
            )[AuthenticationNeededSharedViewModel::class.java]
        // The factory comes prebuilt from the favorites container, so favoritesContainer must be
        // assigned before this call.
        favoritesViewModel = ViewModelProvider(this, favoritesContainer.favoritesViewModelFactory)[FavoritesViewModel::class.java]

        // The repositories and use cases built from here on are captured by the FeaturedViewModel
        // factory. They are constructed on every call, but they are used only when that factory
        // actually runs.
        val accountRepository = AccountRepositoryImpl(accountLocalDataSource)
        // Location preference storage is paired with a privacy policy data source, and the result
        // feeds the location preference use case.
        val locationPreferenceRepository = LocationPreferenceRepositoryImpl(
            LocationPreference(applicationContext),
            PrivacyPolicyDataSourceImpl()
        )
        // Uses the recommendation network client, not the Gap client. It is keyed by the brand
        // prefix captured at construction and the bag feature flags.
        val renneMexDataSource = RenneMexDataSourceImpl(
            appContainer.recommendationNetworkClient.create(RenneMexService::class.java),
            sessionServiceManager,
            uuidProvider,
            currentBrandPrefix,
            bagFeatureFlagsHelper
        )
        val internalRecommendationsDataSource = InternalRecommendationDataSourceImpl(
            appContainer.gapNetworkClient.create(InternalRecommendationService::class.java),
            sessionServiceManager
        )
        // A single repository merges the external and internal recommendation sources through one
        // data mapper.
        val homeRecommendationsUseCase = HomeRecommendationsUseCase(
            RenneMexRepositoryImpl(
                renneMexDataSource,
                internalRecommendationsDataSource,
                RenneMexDataMapper()
            )
        )
        // Built once for the current brand, with its flag set to true. The same instance is shared
        // by ProductListMapper and FeaturedUiMapper.
        val priceRangeMapper = PriceRangeMapper(brandManager.currentBrand, true)
        // The store repository joins the remote store service with a Room-backed local source and
        // a DTO mapper.
        val storeRemoteDataSource = StoreRemoteDataSourceImpl(
            appContainer.gapNetworkClient.create(StoreService::class.java)
        )
        val storeLocalDataSource = StoreLocalDataSourceImpl(
            VelmedexDatabase.getDatabase(applicationContext),
            StoreEntityMapper()
        )
        val storeUseCase = StoreUseCase(
            StoreRepositoryImpl(storeRemoteDataSource, storeLocalDataSource, StoreDTOMapper())
        )
        val locationPreferenceUseCase = LocationPreferenceUseCase(locationPreferenceRepository)
        // Model size data is loaded through a service built on the application context.
        val modelSizeUseCase = ModelSizeUseCase(
            ModelSizeRepositoryImpl(ModelSizeServiceImpl(applicationContext))
        )
        val modelSizePreferenceUseCase = ModelSizePreferenceUseCase(
            ModelSizePreferenceRepositoryImpl(applicationContext)
        )
        // Uses applicationContext, so this mapper does not keep the activity alive.
        val modelSelectorUiMapper = ModelSelectorUiMapper(applicationContext)
        val homeScrollValuePreferences = HomeScrollValuePreferencesImpl(applicationContext)
        // Arguments are positional and must match FeaturedViewModel's constructor order exactly.
        // For example, the two AmsDateFilterUseCase instances share a type, so swapping them would
        // still compile. The first of them gets an AmsSecretKeyHelper built from the brand and
        // isBackDoorDebug, and the later one gets null in that slot.
        // ProductListFeatureFlagHelperImpl is created several times around the same
        // featureFlagHelper. The recommendation flag helper receives the construction-time brand
        // prefix and a fixed "release" string.
        featuredViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FeaturedViewModel(
                    featuredUseCase,
                    ProductListUseCase(
                        ProductListRepositoryImpl(
                            ProductListDataSourceImpl(
                                appContainer.gapNetworkClient.create(ProductsService::class.java),
                                uuidProvider,
                                PreviewInventoryAwarePreferencesImpl(applicationContext)
                            ),
                            CategoryProductSearchDataSourceImpl(
                                appContainer.gapNetworkClient.create(CategoryProductSearchService::class.java),
                                uuidProvider
                            ),
                            XApiProductListMapper(),
                            ColorsLocalSourceImpl(applicationContext),
                            BloomReachProductListMapper(),
                            CategorySearchProductListMapper(
                                ProductListFeatureFlagHelperImpl(featureFlagHelper),
                                ProductDetailFeatureFlagHelperImpl(featureFlagHelper),
                                brandManager.currentBrand.brandShortName
                            )
                        ),
                        ProductListMapper(appContainer.isPlpDarkThemeEnabled, priceRangeMapper),
                        ProductListFeatureFlagHelperImpl(featureFlagHelper)
                    ),
                    AccountUseCase(
                        accountRepository,
                        SessionServiceManagerWrapperImpl(sessionServiceManager)
                    ),
                    appContainer.signedInStatusUseCase,
                    homeRecommendationsUseCase,
                    WalletUiMapper(
                        applicationContext,
                        barclaysCardUiMapper = BarclaysCardUiMapper(
                            applicationContext,
                            SpannableStringProviderImpl()
                        ),
                        segmentationHelper = walletSegmentationHelper
                    ),
                    walletSegmentationHelper,
                    AmsKeyValueLocalContentUseCase(
                        AmsKeyValueContentRepositoryImpl(
                            AmsKeyValueContentLocalDataSourceImpl(database, AmsKeyValueContentDataMapper())
                        )
                    ),
                    FeaturedUiMapper(
                        applicationContext,
                        priceRangeMapper,
                        LoyaltyCardUiMapper(this@HomeActivity),
                        featureFlagHelper,
                        brandManager.currentBrand
                    ),
                    shopAnalytics,
                    appContainer.walletUseCase,
                    DiscoverParcelableMapper(),
                    AmsDateFilterUseCase(
                        AmsDateStringPreferenceImpl(applicationContext),
                        AmsSecretKeyHelper(brandManager.currentBrand, environmentManager.isBackDoorDebug)
                    ),
                    leanFavoritesPreferenceUseCase,
                    storeUseCase,
                    locationPreferenceUseCase,
                    modelSizeUseCase,
                    modelSizePreferenceUseCase,
                    modelSelectorUiMapper,
                    homeScrollValuePreferences,
                    Braze.getInstance(applicationContext),
                    BrazeFeedTypeHelper(brandManager.currentBrand).getHomePageType(),
                    appContainer.analyticsService,
                    AmsAudiencePreferenceImpl(applicationContext),
                    featureFlagHelper,
                    AmsDateFilterUseCase(AmsDateStringPreferenceImpl(applicationContext), null),
                    AmsAudienceUseCase(AmsAudienceStringPreferenceImpl(applicationContext)),
                    appContainer.newRelicClient,
                    AmsMarketingFlagPreferenceImpl(applicationContext),
                    PersonalizationPreferencesImpl(applicationContext),
                    appContainer,
                    ProductRecommendationFeatureFlagHelperImpl(featureFlagHelper, currentBrandPrefix, "release"),
                    HomePageFeatureFlagHelperImpl(featureFlagHelper),
                    AmsDivisionUseCase(AmsDivisionPreferenceImpl(applicationContext)),
                    PersonalizationContainer().personalization,
                    PreviewDateFilterParams(),
                    cmsServiceFeatureFlagsHelperImpl,
                    PDPMappers(applicationContext, BrandManager.INSTANCE.currentBrand.deepLinkScheme)
                ) as T
            }
        })[FeaturedViewModel::class.java]
        // Called last, after every view model above, including featuredViewModel, has been
        // assigned.
        setFeaturedViewModel()
    }
/**
 * Activity that wires the view models of the home screen together and also acts for the many
 * controller and listener interfaces it implements. The lateinit view models and container below
 * must be assigned before any method that reads them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */

	/**
	 * Builds a new DepartmentsSharedViewModel by hand each time it is called. The network service
	 * feeds a data source, then a repository, then the state use case. Preferences, mappers and
	 * flag helpers are added alongside. The result is returned and is not stored in the
	 * departmentsSharedViewModel field.
	 */
	fun initDepartmentsViewModel(): DepartmentsSharedViewModel {
		val departmentsService = appContainer.gapNetworkClient.create(DepartmentsService::class.java)
		val cmsServiceFeatureFlagsHelper = CmsServiceFeatureFlagsHelperImpl(featureFlagHelper)
		val departmentsDataSource = DepartmentsDataSourceImpl(departmentsService, cmsServiceFeatureFlagsHelper)
		val departmentsRepository = DepartmentsRepositoryImpl(departmentsDataSource, DepartmentDataMapper())
		val departmentsStateUseCase = DepartmentsStateUseCase(departmentsRepository)
		// The mapper and the preference objects get applicationContext rather than the activity,
		// so they hold no reference to this activity.
		val departmentCategoryUiMapper = DepartmentCategoryUiMapper(applicationContext)
		val amsDateFilterUseCase = AmsDateFilterUseCase(AmsDateStringPreferenceImpl(applicationContext), null)
		val newRelicClient = this.newRelicClient
		val amsDivisionUseCase = AmsDivisionUseCase(AmsDivisionPreferenceImpl(applicationContext))
		val previewInventoryAwarePreferences = PreviewInventoryAwarePreferencesImpl(applicationContext)
		// Each flag helper wraps its own getFeatureFlagHelper() result; none of them are shared
		// with other view models here.
		val productListFeatureFlagHelper = ProductListFeatureFlagHelperImpl(featureFlagHelper)
		val productDetailFeatureFlagHelper = ProductDetailFeatureFlagHelperImpl(featureFlagHelper)
		// The fourth constructor parameter keeps its default value
		return DepartmentsSharedViewModel(
			departmentsUseCase = departmentsStateUseCase,
			departmentCategoryUiMapper = departmentCategoryUiMapper,
			xApiDateFilterUseCase = amsDateFilterUseCase,
			newRelicClient = newRelicClient,
			amsDivisionUseCase = amsDivisionUseCase,
			previewInventoryAwarePreferences = previewInventoryAwarePreferences,
			productListFeatureFlagHelper = productListFeatureFlagHelper,
			productDetailFeatureFlagHelper = productDetailFeatureFlagHelper
		)
	}

	/**
	 * Chooses the bag mapper strategy from the tender shift variation flag. REWARDS and
	 * ORDER_SUMMARY return mappers the container already holds. Any other value, including a later
	 * enum entry, falls to the newly built North Star mapper.
	 */
	private fun getMyBagUiMapperNorthStar(): MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData> {
		// The callback below is kept by the mapper, so holding the activity weakly keeps it from
		// outliving the screen. Once the activity is collected, get() returns null and the
		// callback does nothing.
		val mainActivityReference = WeakReference(this)
		// This mapper is built before the flag check, so the container call runs even when one of
		// the prebuilt variants is returned.
		val myBagUiMapperNorthStar = bagContainer.getMyBagUiMapperNorthStar { contentDisplay ->
			mainActivityReference.get()?.onSavingCalculatorOfferDetails(contentDisplay)
		}

		return when (bagContainer.bagFeatureFlagsHelper.truncatedMessageTenderShiftVariation) {
			TruncatedMessageVariation.TRUNCATED_REWARDS -> bagContainer.getMyBagUiMapperTenderShiftRewardsNorthStar()
			TruncatedMessageVariation.TRUNCATED_ORDER_SUMMARY -> bagContainer.getMyBagUiMapperTenderShiftOrderSummaryNorthStar()
			else -> myBagUiMapperNorthStar
		}
	}

	/**
	 * Passes sign-in straight to the shared bag view model; no state is kept here.
	 */
	internal fun onSignIn() {
		bagSharedViewModel.onSignIn()
	}

	internal fun onJoinNow() {
		bagSharedViewModel.onJoinNow()
	}

	/**
	 * Forwards data from the featured view model to the shared view models. Observers use this
	 * activity as lifecycle owner, so delivery stops when it is destroyed.
	 */
	private fun setFeaturedViewModel() {
		with(featuredViewModel) {
			onDepartmentsRetrieved.observe(this@HomeActivity, Observer {
				departmentsSharedViewModel.setDepartments(it)
			})

			// The promo flag is read once, when this runs. If it is off, no observer is registered
			// and promo data is never forwarded, even if the flag changes later.
			if (PromoProminenceFeatureFlagHelperImpl(featureFlagHelper).isPromoProminenceEnabled) {
				onPromoProminenceRetrieved.observe(
					this@HomeActivity,
					Observer {
						homeSharedViewModel.setPromoProminences(it)
					}
				)
			}
		}
	}

	/**
	 * Needs oneTrustViewModel and bagSharedViewModel both assigned. OneTrust starts before the
	 * cart fetch is requested.
	 */
	fun fetchRequiredData() {
		oneTrustViewModel.fetchJwtTokenAndStartOneTrust()
		bagSharedViewModel.fetchCartData()
	}
/*
 * Connects the home screen's shared view models to this activity's UI through initObservers, which
 * registers every LiveData observer with the activity as lifecycle owner. Updates only arrive
 * while the activity is active, and the observers are dropped when it is destroyed. Data flows one
 * way: view models emit, and the activity reacts by updating the bottom navigation, bag and
 * favorites previews, coach marks, deep links and the card apply flow. Every view model field and
 * navController/navView must be assigned before initObservers runs, because reading an unassigned
 * lateinit field throws UninitializedPropertyAccessException.
 */


    // Observers
    private fun initObservers() {
        bottomNavSharedViewModel.navBarBehavior.observe(this) {
            // The height is read on each emission, so it reflects the current layout. A view that
            // has not been laid out yet reports 0, the same as a missing view.
            bottomBehaviorExecutor(it, maxBottomView?.height?.toFloat() ?: 0f)
        }

        bottomNavSharedViewModel.changeNavBarSelectedItem.observe(this) {
            val menu = navView.menu
            // Every item is scanned, so all items whose title equals the emitted value get
            // checked. If no title matches, the selection is left as it was.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.title == it) {
                    item.isChecked = true
                }
            }
        }

        bagSharedViewModel.bagCountLiveData.observe(this) {
            updateMyBagNotifications(it)
        }

        bagSharedViewModel.showMiniItem.observe(this) {
            displayMiniBagItem(it)
        }

        bagSharedViewModel.onAnnounceForAccessibility.observe(this) {
            announceForAccessibility(navView, it)
        }

        // Only the Athleta and Old Navy brands build a category bundle. The deep link setup below
        // runs for every brand.
        departmentsSharedViewModel.flattenDepartments.observe(this) { departments ->
            if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                val newArrivalsCategoryId = featureFlagHelper.getNewArrivalsCategoryId()
                // If the list is null or empty, or the id is empty, the bundle from the previous
                // emission is kept, not cleared.
                if (!departments.isNullOrEmpty() && newArrivalsCategoryId.isNotEmpty()) {
                    newArrivalArgs = createBundleForCategory(departments, newArrivalsCategoryId, false)
                }
            } else if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
                val todaysDealsCategoryId = featureFlagHelper.getTodaysDealsCategoryId()
                if (!departments.isNullOrEmpty() &&
                    todaysDealsCategoryId.isNotEmpty()
                ) {
                    // Unlike the Athleta branch, this passes true as the third argument to
                    // createBundleForCategory.
                    todaysDealsArgs = createBundleForCategory(departments, todaysDealsCategoryId, true)
                }
            }

            // This runs on every emission, including a null or empty departments list, so deep
            // link setup is repeated whenever the departments change.
            initDeepLinkAction(navController, departments, ParentCategoryFinder())
            // The flag is set only after initDeepLinkAction has run, so code that checks it sees
            // deep links as ready only once setup is complete.
            deepLinkViewModel.isDeepLinkActionInitialized.set(true)

            // A link type that arrived before setup is handled here, then cleared so a later
            // departments emission does not handle it again.
            deepLinkViewModel.pendingDeepLinkType?.let {
                handleVelmedexDeepLink(it)
                deepLinkViewModel.pendingDeepLinkType = null
            }
        }

        nativePeldeToSharedViewModel.nativePeldeToDiscovers.observe(this) {
            handleNativePeldeToDeepLink(it)
        }

        favoritesViewModel.onShowMiniItem.observe(this) {
            displayMiniFavoriteItem(it)
        }

        featureFlagStatusSharedViewModel.featureFilterParamLiveData.observe(this) {
            productListViewModel.fetchAMSPagesInfo(it)
        }

        // Step two is skipped entirely unless the brand switcher is centered. The
        // shop-other-brands step always launches and receives that check as an argument.
        homeCoachMarkViewModel.onCoachMarkState.observe(this) { state ->
            when (state) {
                is CoachMarkState.OnCoachMarkLaunchStepOne -> launchCoachMark()
                is CoachMarkState.OnCoachMarkLaunchStepTwo -> if (isPrivoMexOnCenter) launchCoachMarkStepTwo()
                is CoachMarkState.OnCoachMarkLaunchShopOtherBrands -> launchCoachMarkShopOtherBrands(isPrivoMexOnCenter)
                CoachMarkState.OnCoachMarkFinished -> Unit
            }
        }

        // Null URIs are ignored.
        deepLinkViewModel.onPendingDeepLink.observe(this) { uri ->
            uri?.let(::handleDeepLinkUri)
        }

        // The URI is passed to the AppsFlyer client together with this activity.
        deepLinkViewModel.onNeedsToResolveUrlAttribution.observe(this) { uri ->
            uri?.let { appContainer.appsFlyerClient.triggerAttributionManually(this, it) }
        }

        rewardsRedemptionSharedViewModel.onWalletResponse.observe(this) {
            walletSharedViewModel.updateWalletCachedInfo(it)
        }

        authenticationNeededViewModel.onNavigationState.observe(this) { navigation ->
            handleByNavigationStatus(navigation)
        }

        // The account tab is selected first, then the link is handled with onDeepLink as the
        // callback, which waits for the deep-link setup as the other links do. Null URIs do nothing.
        authenticationNeededViewModel.goToOrderHistoryWithDeeplink.observe(this) { uri ->
            uri?.let {
                bottomNavView.selectedItemId = R.id.account_dest
                linkHandler.handleLink(it, ::onDeepLink)
            }
        }

        // The emitted value is unused; the completion event alone triggers onRetryEvent.
        lanlaNoViewModel.onSignInCompleted.observe(this) {
            onRetryRequested()
        }

        // The same emitted theme value sets both the nav bar icons and the bag text color, so the
        // two always change together.
        bottomNavSharedViewModel.changeBottomNavTheme.observe(this) {
            updateNavBarIconsBasedBrand(it)
            changeMyBagTextColorForDarkTheme(it)
        }

        cardApplySharedViewModel.preApplyLoading.observe(this) {
            onDisplayLoader(it)
        }

        // Each of the three event types maps to exactly one action.
        cardApplySharedViewModel.applyCardEvents.observe(this) { event ->
            when (event) {
                is CardApplySharedViewModel.ApplyCardEvent.GoToLannoTra -> {
                    navigateToLannoTraScreen(event.comingFromType)
                }
                is CardApplySharedViewModel.ApplyCardEvent.GoToWebApply -> {
                    navigateToWebView(event.url)
                }
                CardApplySharedViewModel.ApplyCardEvent.PreApplySuccess -> Unit
                CardApplySharedViewModel.ApplyCardEvent.PreApplyFailure -> {
                    // The error event's contents are not read; a fixed try-again message is shown
                    // instead.
                    showDropdownMessage(R.string.text_try_again_error)
                }
            }
        }
    }
/*
 * Hosts the home screen's NavController and bottom navigation, and sends deep links, activity
 * results and promo drawer requests to destinations. The view models and views are kept in
 * lateinit fields, so each method that uses one assumes it was set before it runs. Each time the
 * screen resumes, a deep link in the launch args changes the intent action to VIEW before super
 * runs. After that, cart tracking and a PayPal result check are triggered. When a result comes
 * back, the current destination's label is compared with string resources to choose between
 * refetching featured content and reporting a cancelled sign-in.
 */

    /**
     * Creates a bundle for navigation/deeplinks. Depending if the CDP should go to the Deals Tab, a bundle for deals is created.
     * Otherwise, a category PLP bundle is built.
     */
    private fun createBundleForCategory(
        data: List<DepartmentModel>,
        categoryId: String,
        isDealsTab: Boolean
    ): Bundle? {
        // If categoryId is not in data, no bundle is built and the caller gets null.
        val categoryMenuItem = data.firstOrNull { it.id == categoryId } ?: return null
        // This is the item whose id equals the category's first parent id. It is null when the
        // category has no parents or that parent is not in data.
        val subMenuItem = data.firstOrNull { it.id == categoryMenuItem.parentCategoryIds?.firstOrNull() }

        // The deals bundle uses only categoryId, so the parent lookup above has no effect on it.
        return if (isDealsTab) {
            bundleOf("departmentId" to categoryId, "plpSource" to "Shop", "isDealsTab" to true)
        } else {
            // Walks up one more level. If category c3 has parent c2 and c2 has parent c1, then
            // departmentName comes from c1. If any link is missing, departmentName is null.
            val menuItem = subMenuItem?.parentCategoryIds?.firstOrNull()?.let { id ->
                data.firstOrNull { it.id == id }
            }
            // departmentParentCategory falls back to "" when there is no parent, but
            // departmentName and plpSource may be null.
            bundleOf(
                "categoryId" to categoryMenuItem.id,
                "departmentName" to menuItem?.name,
                "departmentCategory" to categoryMenuItem.name,
                "departmentParentCategory" to (subMenuItem?.name ?: ""),
                "plpSource" to subMenuItem?.type,
                "childCategoryName" to categoryMenuItem.name,
                "newArrivalMenu" to "newArrivalMenu"
            )
        }
    }

    /**
     * Maps the single flag to showLoader when true and hideLoader when false.
     */
    fun onDisplayLoader(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    private fun navigateToWebView(url: String) {
        // Uses a global action, so it works from any current destination.
        navController.navigate(FeaturedFragmentDirections.actionGlobalDestToWebViewDest(url))
    }

    private fun navigateToLannoTraScreen(comingFromType: CardApplyDataHelperImpl.ComingFromType) {
        productListViewModel.navigateWhileKeepingData()
        navController.navigate(FeaturedFragmentDirections.actionGlobalToLannoTraDest(comingFromType))
    }

    private fun showDropdownMessage(
        @StringRes id: Int
    ): DropDownMessageView {
        // Returns the animated view so callers can act on it further; the string is resolved from
        // the resource id first.
        return binding.dropdownMessage.animateWithMessage(
            getString(id)
        )
    }

    private fun handleNativePeldeToDeepLink(discoverList: Array<DiscoverParcelable>) {
        onNativePeldeToDeepLink(navController, discoverList)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes that do not match a branch are ignored, as are result codes the branches
        // do not handle.
        when (requestCode) {
            // Sign-in result
            3858 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After a successful sign-in, the retry handler runs first and the
                        // required data is fetched afterwards.
                        onRetryRequested()
                        fetchRequiredData()
                    }

                    RESULT_CANCELED -> {
                        // On the featured or shop screen, featured content is fetched again with
                        // true. On any other screen except My Bag, the view model is told that
                        // sign-in was cancelled. On My Bag, nothing happens.
                        if (shouldRefreshDataForFeatureAndShopScreen()) {
                            featuredViewModel.fetchContent(true)
                        } else if (!isCurrentScreenMyBag()) {
                            homeActivityViewModel.signInCancelled()
                        }
                    }
                    else -> {
                    }
                }
            }

            // Order confirmation deep link result
            REQUEST_CODE_ORDER_DETAILS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = bundleOf(
                        "orderId" to deeplinkOrderId,
                        "orderPurchaseType" to "",
                        "comingFromDeeplink" to "Deeplink"
                    )
                    // Navigates by the action id with a hand-built bundle instead of the generated
                    // directions, so the deep-link arguments ride along.
                    navController.navigate(
                        MainNavGraphDirections.actionGlobalOrderHistoryDest().actionId,
                        bundle
                    )
                }
            }
            REQUEST_CODE_PURCHASE_HISTORY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the generated directions with no extra arguments, unlike the
                    // order-confirmation branch above.
                    navController.navigate(MainNavGraphDirections.actionGlobalOrderHistoryDest())
                }
            }

            else -> {
            }
        }
    }

    private fun shouldRefreshDataForFeatureAndShopScreen(): Boolean {
        // Returns false when there is no current destination. It matches only when the destination
        // label equals one of the string resources exactly.
        return navController.currentDestination?.label == getString(R.string.label_nav_graph_featured_screen) ||
            navController.currentDestination?.label == getString(R.string.label_nav_graph_shop_screen)
    }

    private fun isCurrentScreenMyBag(): Boolean {
        return navController.currentDestination?.label == getString(R.string.label_nav_graph_my_bag_screen)
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ErrorFragment) {
            // The cast requires this activity to be an ErrorFragment.OnRetryListener, so retry
            // taps in any attached ErrorFragment come back here.
            fragment.setOnRetryListener(this as ErrorFragment.OnRetryListener)
        }
    }

    private fun updateNavBarIconsBasedBrand(isDarkTheme: Boolean) {
        // Only BananaRepublic passes isDarkTheme through. Athleta sets its redesign flag, and
        // every other brand gets both flags false.
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.BananaRepublic -> navView.applyStyle(isDarkTheme, false, getMenuId())
            Brand.Athleta -> navView.applyStyle(false, true, getMenuId())
            Brand.OldNavy -> navView.applyStyle(false, false, getMenuId())
            else -> navView.applyStyle(false, false, getMenuId())
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the injected context is refreshed each time the activity
        // becomes visible again.
        BaseInjection.injectContext(this)
    }

    override fun onResume() {
        // Runs before super.onResume, so the intent action is already ACTION_VIEW when the resume
        // logic after it checks the intent.
        updateIntentActionForDeeplink()
        super.onResume()
        // The bag's savings calculator reads the wallet this loads (onDestroy cancels its job).
        walletSharedViewModel.loadWalletInfo()
        bagSharedViewModel.beltatoTrackCart()

        payPalSharedViewModel.checkPayPalResult()
    }

    /**
     * Check if we have a deeplink in the passed args for the [Intent].
     * If so, set the intent action to [Intent.ACTION_VIEW].
     */
    private fun updateIntentActionForDeeplink() {
        // Args are only parsed when the intent has extras; an intent without extras leaves the
        // action unchanged.
        if (intent.extras != null) {
            val args = this.navArgs<HomeActivityArgs>().value
            if (args.deepLink != null) {
                intent.action = Intent.ACTION_VIEW
            }
        }
    }

    fun handlePeldeTo() {
        // Only the native promo drawer state opens the drawer; a null value or any other state does nothing.
        when (homeSharedViewModel.getPeldeToState().value) {
            HomeSharedViewModel.PeldeToState.NATIVE_PROMO_DRAWER -> openNativePeldeTo()
            else -> return
        }
    }

    private fun openNativePeldeTo() {
        // Goes through safeNavigate rather than navigate directly.
        navController.safeNavigate(
            FeaturedFragmentDirections.actionNativePeldeToDest()
        )
    }

    /**
     * A plain-text version of showDropdownMessage that takes a ready string instead of a resource
     * id and also returns the view.
     */
    fun displayDropDownMessage(message: String) = binding.dropdownMessage.animateWithMessage(message)

    fun handleDeepLinkUri(deepLinkUri: Uri?) {
        deepLinkUri?.let { uri ->
            intent.data = uri
            shopAnalytics.trackDeeplinkEvent(uri)
            if (homeDeepLinkNavigator.containsDI(uri)) {
                appContainer.customerIdFromDeeplink =
                    homeDeepLinkNavigator.getDIAsCustomerId(uri)
            }
            if (homeDeepLinkNavigator.shouldNavigateAsCustomCdp(uri) ||
                homeDeepLinkNavigator.shouldNavigateToDepartmentCategories(uri)
            ) {
                linkHandler.handleLink(
                    homeDeepLinkNavigator.transformDepartmentCategoriesOrCdpToNativeUrl(
                        uri
                    ),
                    this::onDeepLink
                )
            } else if (homeDeepLinkNavigator.shouldNavigateAsProduct(uri)) {
                linkHandler.handleLink(
                    homeDeepLinkNavigator.transformProductUrlToNativeUrl(uri),
                    this::onDeepLink
                )
            } else if (homeDeepLinkNavigator.shouldNavigateAsCustomPeldeTo(uri)) {
                nativePeldeToSharedViewModel.getNativePeldeToFromAmsV3()
            } else if (homeDeepLinkNavigator.shouldNavigateToOrderHistory(uri) ||
                homeDeepLinkNavigator.shouldNavigateToOrderDetail(uri)
            ) {
                authenticationNeededViewModel.canUserGoToMyOrderHistory(uri)
            }
            else if (homeDeepLinkNavigator.optmizelyExperiment(uri)
            ) {

            }
            else if (homeDeepLinkNavigator.secureValueCenter(uri)) {
                if (!hasHandledSecureLinks) {
                    hasHandledSecureLinks = true

                    val uriString = uri.toString()
                    when {
                        uriString.contains("my-account/value-center?target=TrackPoints") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest("points")
                            )
                        }

                        uriString.contains("my-account/value-center?target=EarnAndRedeem") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest("earn-redeem")
                            )
                        }

                        uriString.contains("my-account/value-center?target=DoGood") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                                    "earn-redeem", "earn-redeem"
                                )
                            )
                        }

                        uriString.contains("my-account/value-center?target=EarnMorePoints") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                                    "earn-redeem", "membership"
                                )
                            )
                        }

                        uriString.contains("my-account/order-details") -> {
                            deeplinkOrderId = extractOrderIdFromUri(uri) ?: ""

                            lifecycleScope.launch {
                                when (signedInStatusUseCase.getStatus()) {
                                    AccountLoggedStatus.AnonymousStatus -> {
                                        sessionLauncher.navigateToSignIn(REQUEST_CODE_ORDER_DETAILS)
                                    }

                                    else -> {
                                        val bundle = bundleOf(
                                            "orderId" to deeplinkOrderId,
                                            "orderPurchaseType" to "",
                                            "comingFromDeeplink" to "Deeplink"
                                        )
                                        navController.navigate(
                                            MainNavGraphDirections.actionGlobalOrderHistoryDest()
                                                .actionId, bundle
                                        )
                                    }
                                }
                            }

                        }

                        uriString.contains("my-account/value-center") ||
                                uriString.contains("my-account/value-center?tid") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest()
                            )
                        }

                        uriString.contains("my-account/home") -> {
                            navController.navigate(
                                MainNavGraphDirections.actionGlobalMyAccountDest()
                            )
                        }

                        uriString.contains("my-account/order-lookup") ||
                                uriString.contains("my-account/order-history") -> {
                            lifecycleScope.launch {
                                when (signedInStatusUseCase.getStatus()) {
                                    AccountLoggedStatus.AnonymousStatus -> {
                                        sessionLauncher.navigateToSignIn(REQUEST_CODE_PURCHASE_HISTORY)
                                    }

                                    else -> {
                                        navController.navigate(
                                            MainNavGraphDirections.actionGlobalOrderHistoryDest()
                                        )
                                    }
                                }
                            }
                        }

                        uriString.contains("my-account/sign-in") -> {
                            lifecycleScope.launch {
                                if (signedInStatusUseCase.getStatus() == AccountLoggedStatus.AnonymousStatus) {
                                    navController.navigate(
                                        MainNavGraphDirections.actionGlobalSessionDest()
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (homeDeepLinkNavigator.changeEnvironMent(uri)) {
                LogInstrumentation.w("Info","Environment changes not effect to production")
                EnvironmentSwitcher(lifecycleScope, this, environmentManager)
                    .changeAppEnvPreferences(uri, ::onBackdoorEnvironmentChanged)
            } else if (homeDeepLinkNavigator.shouldNavigateApplyNow(uri)) {
                checkShouldShowApplyCard(uri)
            } else if (homeDeepLinkNavigator.shouldNavigateCardSummary(uri)) {
                linkHandler.handleLink(uri, this::onDeepLink)
            } else if (homeDeepLinkNavigator.consumerPrivacyNavigateAsWebView(uri) || homeDeepLinkNavigator.shouldNavigateAsWebView(uri)) {
                navController.navigate(
                    MainNavGraphDirections.actionGlobalWebViewDest(uri.toString())
                )
            } else if (homeDeepLinkNavigator.shouldNavigateMobileBrowser(uri)) {
                navigateMobileBrowser(uri)
            } else if (homeDeepLinkNavigator.isMyBagDeepLink(uri)) {
                bottomNavView.selectedItemId = R.id.my_bag_dest
                trackAnalyticsAndNavigateToDeeplink(uri)

            } else {
                if (uri.toString().contains("/browse") && !uri.toString().contains(".do")) {
                    val mCid = uri.getQueryParameter("cid")
                    departmentsSharedViewModel.flattenDepartments.observe(this@HomeActivity) { departments ->
                        onDepartmentsLoaded(
                            mCid.orEmpty(),
                            uri,
                            uri,
                            departments
                        )
                    }
                } else {
                    trackAnalyticsAndNavigateToDeeplink(uri)
                }
            }
        }
    }
/*
 * Routes incoming deep links for the home screen and manages forced experiment variations.
 * Department lookups turn SEO-style browse links into native division or category links through
 * replaceCustomUrl, and handleDeepLinkUri or the nav controller then opens them. Trace and tid
 * query parameters go to shop analytics along the way. Variations are read from the feature flag
 * service's Optimizely config into a map keyed by experiment, can be forced through
 * setSaveExperiment, and are saved as JSON in private shared preferences. Deep links that arrive
 * before deep link actions are initialized are held as pending in the view model.
 */


    /** Asks the user to close the app after the backdoor environment changed. */
    private fun onBackdoorEnvironmentChanged(isChanged: Boolean, position: Int) {
        // Nothing happens when isChanged is false, and position is not read here.
        if (isChanged) {
            // The dialog is not cancelable, so its confirmation, which ends the app process
            // through onEnvironmentDialogConfirmation, is the only way out.
            showInformationDialog(
                findNavController(R.id.nav_host_fragment),
                DialogModel(
                    titleResource = R.string.backdoor_close_app_dialog_title,
                    mainMessageResource = R.string.backdoor_close_app_dialog_message,
                    positiveButtonTextResource = R.string.backdoor_close_app_dialog_positive_button,
                    isCancelable = false
                ),
                this,
                { onEnvironmentDialogConfirmation() }
            )
        }
    }

    /**
     * Rewrites an SEO browse link to its native form using the department's type,
     * or navigates to the deep link as it is.
     */
    private fun onDepartmentsLoaded(
        cidValue: String,
        deepLinkUri: Uri,
        baseUri: Uri,
        departments: List<DepartmentModel>
    ) {
        // With an empty department list none of the branches run, so the deep link is left
        // unhandled.
        if (departments.isNotEmpty()) {
            // generateBaseUlr returns the matching department's type only when that department has
            // a non-empty customUrl, so a non-empty result here is a type name.
            var customUrl = generateBaseUlr(departments, cidValue)
            if (!customUrl.isNullOrEmpty()) {
                customUrl = when (customUrl) {
                    "category" -> "/category.do"
                    "division" -> "/division.do"
                    "custom-division" -> "/category.do"
                    else -> customUrl
                }
                handleDeepLinkUri(Uri.parse(replaceCustomUrl(baseUri.toString(), customUrl)))
            } else if (deepLinkUri.toString().contains("/browse") &&
                deepLinkUri.toString().contains("cid") &&
                !deepLinkUri.toString().contains(".do")
            ) {
                // Without a department match, a browse link that has cid but no ".do" is converted
                // by the depth of its path instead.
                handleDeepLinkUri(Uri.parse(getNativeUrlFromSeo(deepLinkUri)))
            } else {
                // Links that are already native, or that are not browse links, go straight to
                // navigation.
                trackAnalyticsAndNavigateToDeeplink(deepLinkUri)
            }
        }
    }

    /**
     * Forces a variation only when both the experiment key and the variation key exist in the
     * current config; otherwise it logs a warning and changes nothing. After forcing, the whole
     * map is re-read and saved so the stored selection matches.
     */
    fun setSaveExperiment(key: String, value: String) {
        val variations = getVariationItems()[key]
        if (variations != null) {
            if (variations.any { it.key == value }) {
                featureFlagService.setOptimizelyForcedVariation(key, value)
                fetchAndSaveVariations(this)
                return
            }
            Log.w("variation", "Variation key '$value' not found under experiment '$key'")
        } else {
            Log.w("variation", "Experiment key '$key' not found")
        }
    }

    /**
     * Example: "/account/order-details/123" gives "123". When "order-details" is the last segment,
     * the fragment is used, so ".../order-details#123" gives "123". Without that segment the
     * result is null.
     */
    fun extractOrderIdFromUri(uri: Uri): String? {
        val pathSegments = uri.pathSegments
        val index = pathSegments.indexOf("order-details")
        if (index != -1 && pathSegments.size > index + 1) {
            return pathSegments[index + 1]
        }
        return if (index != -1 && uri.fragment != null) uri.fragment else null
    }

    private fun getVariationItems(): HashMap<String, ArrayList<CustomOptimizelyVariation>> {
        // The config is cast to OptimizelyConfig, so the call throws if the service returns
        // anything else.
        val optimizelyConfig = featureFlagService.getOptimizelyConfig() as OptimizelyConfig
        val allExperiments = optimizelyConfig.experimentsMap
        val variationMap = HashMap<String, ArrayList<CustomOptimizelyVariation>>()
        for (key in allExperiments.keys) {
            val experiment = allExperiments[key]
            val variationGroup = ArrayList<CustomOptimizelyVariation>()
            // Fetched once per experiment; each variation is marked selected when its key equals
            // the active variation's key.
            val selectedVariation = featureFlagService.getActiveVariation(key)
            // An experiment without a variations map still gets an empty list, so every experiment
            // key appears in the result.
            experiment?.variationsMap?.let {
                for (variation in it.entries) {
                    variationGroup.add(
                        CustomOptimizelyVariation(
                            key,
                            variation.value.id,
                            variation.value.key,
                            variation.value.featureEnabled,
                            null,
                            selectedVariation?.key == variation.value.key
                        )
                    )
                }
            }
            variationMap[key] = variationGroup
        }
        return variationMap
    }

    fun fetchAndSaveVariations(ctx: Context) {
        // The config is read on the IO dispatcher and the preferences are written back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val variationMap = getVariationItems()
            withContext(Dispatchers.Main) {
                saveVariationItems(
                    context = ctx,
                    variationItems = variationMap
                )
            }
        }
    }

    private fun onEnvironmentDialogConfirmation() {
        // Reached only from the confirmation of the backdoor environment dialog.
        AppTerminator.killAppProcess()
    }

    fun saveVariationItems(
        context: Context,
        variationItems: HashMap<String, ArrayList<CustomOptimizelyVariation>>
    ) {
        // Each call replaces the whole stored map, and apply() writes it asynchronously.
        val editor = context.getSharedPreferences(APP_PREFS_KEY, Context.MODE_PRIVATE).edit()
        editor.putString(VARIATION_ITEM_KEYS, Gson().toJson(variationItems))
        editor.apply()
    }

    private fun checkShouldShowApplyCard(uri: Uri) {
        // Card holders get no handling. For other users the link goes to linkHandler, which hands
        // the resolved URI back to handleDeepLinkUri.
        lifecycleScope.launch {
            val isUserCardHolder =
                velmedexApp.personalizationContainer.personalization
                    .getPersonalizationInformation()
                    .isCardHolder
            if (!isUserCardHolder)
                linkHandler.handleLink(uri) { onDeepLink(it) }
        }
    }

    private fun removeDeeplinkFromIntent() {
        // Clears both the intent extra and the view model's pending link so the same deep link is
        // not handled again.
        intent.removeExtra("Deeplink")
        deepLinkViewModel.clearPendingDeepLink()
    }

    /** Maps an SEO browse URL to a division or category URL by the depth of its path. */
    private fun getNativeUrlFromSeo(deepLinkUri: Uri): String {
        // Counts slashes between "/browse" and "cid". Example: ".../browse/men/shirts?cid=7"
        // leaves "/men/shirts?", which has two slashes and maps to category.do.
        // "/browse/men?cid=7" has one slash and maps to division.do. Any other depth returns an
        // empty string.
        val path = deepLinkUri.toString().substringAfter("/browse").substringBefore("cid")
        return when (path.count { it == '/' }) {
            1 -> replaceCustomUrl(deepLinkUri.toString(), "/division.do")
            2, 3 -> replaceCustomUrl(deepLinkUri.toString(), "/category.do")
            else -> ""
        }
    }

    fun replaceCustomUrl(baseUrl: String, customUrl: String): String {
        // Everything before "/browse" is kept as the prefix. A customUrl containing "/browse" adds
        // only its part after "/browse"; otherwise the base URL's cid value is appended as a query
        // parameter.
        val prefix = baseUrl.substringBefore("/browse")
        val path = if (customUrl.contains("/browse")) {
            customUrl.substringAfter("/browse")
        } else {
            customUrl + "?cid=" + Uri.parse(baseUrl).getQueryParameter("cid")
        }
        val cidIndex = baseUrl.indexOf("cid=")
        // Without "cid=" the base URL comes back unchanged.
        if (cidIndex == -1) {
            return baseUrl
        }
        // Keep whatever follows the cid parameter
        val endIndex = baseUrl.indexOfAny(charArrayOf('&', '#'), cidIndex).takeIf { it != -1 }
        val suffix = baseUrl.substring(endIndex ?: baseUrl.length)
        return "$prefix/browse$path$suffix"
    }

    private fun generateBaseUlr(departmentsList: List<DepartmentModel>?, cidValue: String): String? {
        // Finds the department whose id equals the cid. A missing match or an empty customUrl
        // yields "", and the returned type may itself be null.
        val department = departmentsList?.firstOrNull { it.id == cidValue }
        if (!department?.customUrl.isNullOrEmpty()) {
            return department?.type
        }
        return ""
    }

    private fun navigateMobileBrowser(uri: Uri) {
        try {
            // Opens the device's browser app through a main selector intent; any exception from
            // starting it, such as no browser installed, is printed and swallowed.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendTidParamToTealium(deepLinkUri: Uri) {
        // Analytics is called only when the navigator finds a tid parameter.
        homeDeepLinkNavigator.getTidQueryParam(deepLinkUri)?.let {
            shopAnalytics.trackDeeplinkTidParam(it)
        }
    }

    private fun trackAnalyticsAndNavigateToDeeplink(deepLinkUri: Uri) {
        try {
            // The trace id is stored before navigating. Single top stops a repeated link to the
            // current top destination from stacking a duplicate.
            homeDeepLinkNavigator.getTraceIdQueryParam(deepLinkUri)?.let {
                shopAnalytics.saveTraceId(it)
            }
            navController.navigate(deepLinkUri, NavOptions.Builder().setLaunchSingleTop(true).build())
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }

    fun handleLink(uri: Uri): Boolean {
        // Returns linkHandler's result, and any resolved link is routed back through
        // handleDeepLinkUri.
        return linkHandler.handleLink(uri) { onDeepLink(it) }
    }

    internal fun onDeepLink(deepLinkType: DeepLinkViewModel.DeepLinkType) {
        // handleVelmedexDeepLink runs only once the initialized flag is set; until then the type is
        // stored as pending in the view model.
        if (deepLinkViewModel.isDeepLinkActionInitialized.get()) {
            handleVelmedexDeepLink(deepLinkType)
        } else {
            deepLinkViewModel.pendingDeepLinkType = deepLinkType
        }
    }
/*
 * Hosts the home screen's bottom-navigation shell. It turns deep-link types and bottom-nav menu
 * taps into NavController navigations, and it keeps the bag badge or count text in step with a
 * BagCountState. Most tab navigations pop back to featured_dest without removing it, so the back
 * stack holds featured_dest plus one tab. Tab taps record whether the shop tab was the last one
 * chosen in bottomNavSharedViewModel. todaysDealsArgs and newArrivalArgs decide whether the deals
 * and new-arrival tabs navigate at all. The lateinit fields must be assigned before any of these
 * methods run, or Kotlin throws UninitializedPropertyAccessException.
 */


  /**
   * Routes through the same deep-link dispatcher as a developer-menu link, so it ends in
   * onDeveloperMenuLink.
   */
  fun developerMenu() {
    handleVelmedexDeepLink(DeepLinkViewModel.DeepLinkType.OnDeveloperMenuLink)
  }

  /**
   * Maps each deep-link type to one navigation handler, copying the link's fields into that
   * handler's parameters.
   */
  private fun handleVelmedexDeepLink(deepLinkType: DeepLinkViewModel.DeepLinkType) {
    when (deepLinkType) {

      is DeepLinkViewModel.DeepLinkType.OnDepartmentCategoryOrCDPLink -> {
        // Every filter field of the link is passed through one-to-one; showLandingPage is always
        // false on this path.
        onDepartmentCategoryOrCDPLink(
          context = this,
          departmentOrSubCategoryId = deepLinkType.id,
          size = deepLinkType.size,
          sortByField = deepLinkType.sortByField,
          sortByDir = deepLinkType.sortByDir,
          ccsToBoost = deepLinkType.ccsToBoost,
          solrSearch = false,
          color = deepLinkType.color,
          collection = deepLinkType.collection,
          style = deepLinkType.style,
          occasion = deepLinkType.occasion,
          rise = deepLinkType.rise,
          activity = deepLinkType.activity,
          fit = deepLinkType.fit,
          stretch = deepLinkType.stretch,
          coverage = deepLinkType.coverage,
          wash = deepLinkType.wash,
          length = deepLinkType.length,
          legShape = deepLinkType.legShape,
          details = deepLinkType.details,
          performanceTechnology = deepLinkType.performanceTechnology,
          fabricMaterial = deepLinkType.fabricMaterial,
          destruction = deepLinkType.destruction,
          neckline = deepLinkType.neckline,
          supportType = deepLinkType.supportType,
          pregnancyStage = deepLinkType.pregnancyStage,
          panelType = deepLinkType.panelType,
          sleeveLength = deepLinkType.sleeveLength,
          price = deepLinkType.price,
          braType = deepLinkType.braType,
          sleeveType = deepLinkType.sleeveType,
          popularSearches = deepLinkType.popularSearches,
          packageQuantity = deepLinkType.packageQuantity,
          department = deepLinkType.department,
          itemType = deepLinkType.itemType,
          team = deepLinkType.team,
          inseam = deepLinkType.inseam
        )
      }
      is DeepLinkViewModel.DeepLinkType.OnPDPLink -> onPDPLink(this, deepLinkType.id)
      is DeepLinkViewModel.DeepLinkType.OnAccountLink -> onAccountRedesignLink()
      is DeepLinkViewModel.DeepLinkType.GiftCardsLink -> onGiftCardsLink()
      is DeepLinkViewModel.DeepLinkType.OnOrderHistoryLink -> onOrderHistoryLink()
      is DeepLinkViewModel.DeepLinkType.OnOrderDetailsLink -> onOrderDetailsLink(deepLinkType.orderId)
      is DeepLinkViewModel.DeepLinkType.ApplyNowLink -> {
        // The card application is tagged as coming from home, with the current brand code and the
        // link's siteCode as its source; the environment comes from
        // getBarclaysEnvironment(environmentManager).
        cardApplySharedViewModel.handleApplyNow(
          environmentManager.getBarclaysEnvironment(),
                    CardApplyDataHelperImpl.ComingFromType.ComingFromHomeType(
                        brandCode = brandManager.currentBrand.brandCode,
                        code = deepLinkType.siteCode
                    )
                )
            }

            is DeepLinkViewModel.DeepLinkType.onHomeDeepLink -> onHomeLink()
            is DeepLinkViewModel.DeepLinkType.CardSummaryLink -> {
                // The loyalty-redesign flag picks both the highlighted tab and the account
                // destination, so the two always agree; the tab is selected before the navigation
                // call.
                if (profileFeatureFlagsHelper.shouldShowLoyaltyInProfileRedesign()) {
                    bottomNavView.selectedItemId = R.id.account_loyalty_dest
                    onCardSummaryLinkNav(
                        MyBagNorthStarFragmentDirections.actionGlobalAccountLoyalty(
                            isCardSummaryDeeplink = true
                        )
                    )
                } else {
                    bottomNavView.selectedItemId = R.id.account_dest
                    onCardSummaryLinkNav(
                        MyBagNorthStarFragmentDirections.actionGlobalAccount(
                            isCardSummaryDeeplink = true
                        )
                    )
                }
            }

      is DeepLinkViewModel.DeepLinkType.OnFavoritesLink -> onFavoritesLink()
      is DeepLinkViewModel.DeepLinkType.OnWalletLink -> onWalletLink()
      is DeepLinkViewModel.DeepLinkType.OnDeveloperMenuLink -> onDeveloperMenuLink()
      is DeepLinkViewModel.DeepLinkType.OnSecureLink -> onSecureLink()
      is DeepLinkViewModel.DeepLinkType.OnSecurePurchaseHistoryLink -> onSecurePurchaseHistoryLink()
      is DeepLinkViewModel.DeepLinkType.OnStoreLocatorLink -> onStoreLocatorLink()
    }
  }

  /**
   * Returns true for every id it handles and passes other ids to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar Up arrow acts as a back press.
      android.R.id.home -> {
        onBackPressed()
        true
      }
      R.id.my_bag_dest -> {
        bottomNavSharedViewModel.isShopPreviousSelected = false

        // popUpTo featured_dest with inclusive false clears everything above featured_dest but
        // keeps it, so Back from the bag returns to featured_dest.
        navController.navigate(
          R.id.my_bag_dest,
          noDestinationArgs,
          NavOptions.Builder()
            .setPopUpTo(R.id.featured_dest, inclusive = false)
            .build()
        )
        true
      }

      R.id.department_dest -> {
        item.isChecked = true
        bottomNavSharedViewModel.isShopPreviousSelected = true

        val navOption = NavOptions.Builder()
          .setPopUpTo(R.id.featured_dest, inclusive = false)
          .build()
        // Only the exact value "existing_design" opens department_dest; any other value, including
        // an empty one, opens categories_dest with the same pop-up options.
        if (shopNavVariantKey == "existing_design") {
          navController.navigate(
            resId = R.id.department_dest,
            args = noDestinationArgs,
            navOptions = navOption
          )
        } else {
          navController.navigate(
            resId = R.id.categories_dest,
            args = noDestinationArgs,
            navOptions = navOption
          )
        }
        true
      }

      // With deal arguments, this opens categories_dest with them. Without them, it opens
      // error_frag_dest with an ERROR_DEBUG_MESSAGE of "isDealsTab". Only the first branch resets
      // the shop-selected flag.
      R.id.deals_dest -> {
        if (todaysDealsArgs != null) {
          bottomNavSharedViewModel.isShopPreviousSelected = false

          item.isChecked = true
          navController.navigate(
            R.id.categories_dest,
            todaysDealsArgs,
            NavOptions.Builder()
              .setPopUpTo(R.id.featured_dest, inclusive = false)
              .build()
          )
        } else {
          item.isChecked = true
          val bundle = Bundle()
          bundle.putString("ERROR_DEBUG_MESSAGE", "isDealsTab")
          navController.navigate(
            R.id.error_frag_dest,
            bundle,
            NavOptions.Builder().setPopUpTo(R.id.featured_dest, inclusive = false).build()
          )
        }
        // Tracked in both branches; the tab name is lowercased with appLocale so the event value
        // does not vary with the text's case.
        analyticsService.trackEvent(
          ShopEvent.NavigationTabTapped(
            tabName = getString(R.string.text_home_nav_new_on_deals).lowercase(appLocale),
            screenApp = TealiumScreenApp.screenAppName
          )
        )
        true
      }

      R.id.native_promo_drawer_dest -> {
        // No NavOptions here, so the promo drawer is pushed on top of the current destination
        // rather than popping back to featured_dest.
        navController.navigate(R.id.native_promo_drawer_dest)
        true
      }
      R.id.new_arrival_dest -> {
        if (newArrivalArgs != null) {
          bottomNavSharedViewModel.isShopPreviousSelected = false

          item.isChecked = true
          navController.navigate(
            R.id.product_list_dest,
            newArrivalArgs,
            NavOptions.Builder()
              .setPopUpTo(R.id.featured_dest, inclusive = false)
              .build()
          )
        }
        // Returns true even when newArrivalArgs is null, so the tap is consumed without
        // navigating.
        true
      }

      R.id.account_dest -> {
        item.isChecked = true
        bottomNavSharedViewModel.isShopPreviousSelected = false

        val accountDest = if (profileFeatureFlagsHelper.shouldShowLoyaltyInProfileRedesign()) {
          R.id.account_loyalty_dest
        } else {
          R.id.account_dest
        }

        // Returns early when already on the chosen account destination, to avoid pushing a
        // duplicate; the tab check and the shop flag were already updated above.
        if (navController.currentDestination?.id == accountDest) {
          return true
        }
        navController.navigate(
          accountDest,
          noDestinationArgs,
          NavOptions.Builder()
            .setPopUpTo(R.id.featured_dest, inclusive = false)
            .build()
        )
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onStop() {
    super.onStop()
    // Runs on every stop, so a saved scroll position does not outlive the activity becoming
    // invisible.
    homeSharedViewModel.resetHomeScroll()
  }

  /**
   * Uses one of two display modes. With the brand switcher centred, the count is an animated badge
   * on the nav view. Otherwise it goes in myBagCountText, which is hidden when the bag has no
   * items.
   */
  private fun updateMyBagNotifications(bagCountState: BagCountState) {
    if (isPrivoMexOnCenter) {
      animateMyBagBadge(bagCountState)
    } else {
      if (bagCountState.hasBagItems()) {
        myBagCountText.visible()
        myBagCountText.text = bagCountState.getMyBagCount()
      } else {
        myBagCountText.gone()
      }
    }
  }

  /**
   * Creates or reuses the account tab badge with the same offsets as the bag badge; no number is
   * set, so it shows as a plain marker.
   */
  private fun addMyAccountBadge() {
    val accountTab = navView.getOrCreateBadge(R.id.account_dest)
    accountTab.verticalOffset = badgeOffset
    accountTab.horizontalOffset = badgeOffset
  }

  /**
   * Caps the displayed count: 100 items gives the mybag_count_99_plus string, while 99 gives "99"
   * and 42 gives "42".
   */
  private fun BagCountState.getMyBagCount() =
    if (bagItems > MY_BAG_MAX_COUNT) {
      resources.getString(R.string.mybag_count_99_plus)
    } else {
      bagItems.toString()
    }

  private fun animateMyBagBadge(bagCountState: BagCountState) {
    // The old badge is removed first so the new one starts without leftover state before its
    // offsets and plural content description are set.
    navView.removeBadge(R.id.my_bag_dest)
    val myBagBadge = navView.getOrCreateBadge(R.id.my_bag_dest)
    myBagBadge.verticalOffset = badgeOffset
    myBagBadge.horizontalOffset = badgeOffset
    myBagBadge.setContentDescriptionQuantityStringsResource(R.plurals.text_accessibility_badge_my_bag)
    // The animated values 0 to 1 are never read; the animator only serves as a timer. Example:
    // with navigation hidden, the new count appears after 500 ms of delay plus 200 ms of run time,
    // so about 700 ms.
    ValueAnimator.ofInt(BAG_ICON_ANIMATION_INIT_VAL, BAG_ICON_ANIMATION_END_VAL).apply {
      startDelay = if (isShowingNavigation()) BAG_ICON_ANIMATION_NO_DELAY else BAG_ICON_ANIMATION_DELAY
      duration = BAG_ICON_ANIMATION_DURATION
      // Hide the badge while animating, then show the new bag count once done
      doOnStart { myBagBadge.isVisible = false }
      doOnEnd {
        // The number is set only when the animation ends; a zero-item bag leaves the badge hidden.
        myBagBadge.number = bagCountState.bagItems
        myBagBadge.isVisible = bagCountState.hasBagItems()
      }
      start()
    }
  }

  /**
   * Public wrapper so other classes can ask whether the bottom navigation is showing.
   */
  fun isShowingBottomNavigation() = isShowingNavigation()

  private fun displayMiniBagItem(imageUrl: String) {
    binding.miniItem.loadImageFromUrlWithAnimation(
      url = imageUrl,
      placeHolder = R.color.shimmer_color,
      errorImage = R.color.shimmer_color
    ) {
      with(binding) {
        // Progress is reset to 0 before the start_bag to end_bag transition is set, so every call
        // replays the motion from its start.
        navViewContainer.progress = 0F
        navViewContainer.setTransition(
          R.id.start_bag,
          R.id.end_bag
        )
        navViewContainer.transitionToEnd()
      }
    }
  }

  /**
   * Same flow as displayMiniBagItem, but it plays the start_account to end_account transition
   * toward the account tab.
   */
  private fun displayMiniFavoriteItem(imageUrl: String) {
    binding.miniItem.loadImageFromUrlWithAnimation(
      url = imageUrl,
      placeHolder = R.color.shimmer_color,
      errorImage = R.color.shimmer_color
    ) {
      with(binding) {
        navViewContainer.progress = 0F
        navViewContainer.setTransition(
          R.id.start_account,
          R.id.end_account
        )
        navViewContainer.transitionToEnd()
      }
    }
  }
/*
 * Runs the home screen and its three-step coach-mark tutorial, which points at the brand switcher
 * in the bottom navigation. Step one either anchors on the bottom navigation or on the selected
 * brand with an added close button. Step two darkens the overlay and recolours the brand options,
 * and step three points at the selected brand for the long-press hint. Every step that shows the
 * tutorial also sets the home coach-mark flag and a restriction state, and clearCoachMark undoes
 * the overlay, text colour and flag. The activity also picks the bottom-nav menu, opens the
 * savings offer sheet that leads to card apply, and tears down shared providers and containers in
 * onDestroy.
 */

/**
 * Several interfaces are satisfied by delegation to a fresh helper instance per activity, so their
 * members are called here as if they were the activity's own.
 */

    // ==================== LAUNCH COACH MARK ====================

    private fun launchCoachMark() {
        // The centred switcher path has no debounce and adds no close button; only the other path
        // is throttled.
        if (isPrivoMexOnCenter) {
            navBarCoachMarks.applyGuideStep1(coachMarkTutorial) {
                brandSwitchManager.selectedBrand.callOnClick()
            }
            coachMarkTutorial.playOn(binding.bottomNavView)
        } else {
            // Example: last launch at 10000 ms, now 11500 ms, so 1500 < 2000 and the method
            // returns before setting the shown flag or the restricted state.
            if (SystemClock.elapsedRealtime() - coachMarkLastLaunchTime < defaultInterval) return

            coachMarkLastLaunchTime = SystemClock.elapsedRealtime()
            navBarCoachMarks.applyNewPrivoMexGuideStep1(
                target = coachMarkTutorial,
                selectedBrand = brandSwitchManager.selectedBrand,
                onOverlayClick = {
                    clearCoachMarkWithRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                }
            )
            coachMarkTutorial.playOn(brandSwitchManager.selectedBrand)
            // A new close button is built on each launch and tagged so clearCoachMark can find it
            // and hide it.
            val closeCoachMarkButton = ImageButton(this).apply {
                setButtonImageResource(this, R.drawable.ic_close)
                setBackgroundResource(R.drawable.shape_circle_background)
                contentDescription = resources.getString(R.string.coach_mark_close)
                tag = closeCoachMarkTag
                // Tapping it clears the tutorial, lifts the restriction and hides the button
                // itself.
                setOnClickListener {
                    clearCoachMarkWithRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                    gone()
                }
            }
            // Only the brand checked by isBananaRepublic offsets the button by the top
            // system-gesture inset; a missing inset counts as 0.
            var gestureHeight = 0
            if (isBananaRepublic()) gestureHeight =
                ViewCompat.getRootWindowInsets(binding.root)?.systemGestureInsets?.top ?: 0
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = END
                // setMargins takes pixels; with a 48 px inset the button sits 78 px from the top
                // and 30 px from the end.
                val closeButtonMargin = 30
                setMargins(0, gestureHeight + closeButtonMargin, closeButtonMargin, 0)
            }
            closeCoachMarkButton.layoutParams = params
            binding.coachmarkContainer.addView(closeCoachMarkButton)
        }

        // Both step-one paths end here, so the flag is true and the restriction is on while the
        // tutorial shows.
        homeCoachMarkViewModel.coachMarkFlagShown = true
        setRestrictionState(this, BeltatoRestrictionState.RESTRICTED)
    }

    /**
     * Pairs clearing with a restriction update so callers cannot hide the tutorial and leave the
     * old restriction in place.
     */
    private fun clearCoachMarkWithRestrictionState(
        beltatoRestrictionState: BeltatoRestrictionState
    ) {
        clearCoachMark()
        setRestrictionState(this, beltatoRestrictionState)
    }

    // ==================== LAUNCH COACH MARK 2 ====================

    private fun launchCoachMarkStepTwo() {
        // Step one is cleared first, which also sets the shown flag to false until it is set again
        // at the end of this method.
        clearCoachMark()

        binding.transparentOverlay.setBackgroundColor(
            ContextCompat.getColor(this, R.color.black_alpha_65_percent)
        )
        brandSwitchManager.brandOptionsImageButtons.forEach {
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        // When step two finishes it opens the brand selector without collapsing it, signals that
        // accessibility focus may move, and lifts the restriction.
        navBarCoachMarks.applyGuideStep2(coachMarkTutorial) {
            brandSwitchManager.onBrandSelectorClick(customCoachMarkNextFocusable = false)
            homeSharedViewModel.notifyAccessibilityFocusReady()
            setRestrictionState(this, BeltatoRestrictionState.UNRESTRICTED)
        }

        coachMarkTutorial.playOn(binding.bottomNavView)
        homeCoachMarkViewModel.coachMarkFlagShown = true
    }

    // ==================== LAUNCH COACH MARK 3 ====================

    private fun launchCoachMarkShopOtherBrands(isBrandSwitchOnCenter: Boolean) {
        // Step three only cleans up the tutorial when done; it does not change the shown flag or
        // the restriction state.
        navBarCoachMarks.applyShopOtherBrandsByLongPressStep(
            target = coachMarkTutorial,
            isBrandSwitchOnCenter = isBrandSwitchOnCenter
        ) { coachMarkTutorial.cleanUp() }
        coachMarkTutorial.playOn(brandSwitchManager.selectedBrand)
    }

    // ==================== CLEAR COACH MARK ====================

    internal fun clearCoachMark() {
        // Reverses what step two changes: the overlay colour and the brand option text colour go
        // back to the brand switch manager's values.
        coachMarkTutorial.cleanUp()

        binding.coachmarkContainer.findViewWithTag<View>(closeCoachMarkTag)?.gone()

        // One brand uses a fixed overlay colour; all others take the overlay colour from the brand
        // switch manager.
        val colorBackground =
            if (brandSwitchManager.isOldNavyBrand()) {
                R.color.alpha_holiday
            } else {
                brandSwitchManager.transparentOverlayColor
            }
        binding.transparentOverlay.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorBackground
            )
        )
        brandSwitchManager.brandOptionsImageButtons.forEach {
            it.setTextColor(
                ContextCompat.getColor(this, brandSwitchManager.brandSwitchTextColor)
            )
        }
        homeCoachMarkViewModel.coachMarkFlagShown = false
    }

    /**
     * Branch order matters: the first brand always gets one of its own menus whatever the deals
     * flag says, and the second brand gets the deals menu only when its flag is on, otherwise
     * falling to the brand-specific menu.
     */
    private fun getMenuId() = when {
        brandManager.currentBrand == Brand.Athleta ->
            if (featureFlagHelper.showATNewArrivalsTab()) {
                R.menu.menu_new_bottom_nav_with_new_arrival_menu
            } else {
                R.menu.menu_new_bottom_nav
            }
        brandManager.currentBrand == Brand.OldNavy && featureFlagHelper.showONTodaysDealsTab() ->
            R.menu.menu_new_bottom_nav_with_deals_menu
        else ->
            R.menu.menu_new_bottom_nav_brand_specific
    }

    private fun isBananaRepublic() = brandManager.currentBrand == Brand.BananaRepublic

    /**
     * Opens a cancelable offer-details sheet that skips the collapsed state and shows
     * contentDisplay as its legal text.
     */
    internal fun onSavingCalculatorOfferDetails(contentDisplay: String) {
        val bottomSheetDialog = GenericBottomSheetDialog.Builder(
            context = this,
            binding = BottomSheetOfferDetailsBinding
                .inflate(layoutInflater)
        ).setBottomSheetConfig(
            bottomSheetConfig = BottomSheetConfig(skipCollapsed = true)
        )
            .build()
        with(bottomSheetDialog) {
            isCancelable = true
            // The custom binding is read after show; if it is null the run block is skipped and
            // the sheet opens without text or click handlers.
            show(supportFragmentManager, "ModalBottomSheet")
            (binding as BottomSheetOfferDetailsBinding?)?.run {
                // The bottom spacer is shown only on SDK levels from VANILLA_ICE_CREAM up and
                // hidden on older ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    viewBottomSpace.visible()
                } else {
                    viewBottomSpace.gone()
                }
                legalDetailsText.text = contentDisplay
                closeView.setOnClickListener { dismiss() }
                // The sheet is dismissed before the card apply flow starts, so the two are not on
                // screen together.
                applyButton.setOnClickListener {
                    dismiss()
                    applyForGapIncCard()
                }
            }
        }
    }

    private fun applyForGapIncCard() {
        // This entry point reports zero forecasted savings and marks card apply as not presented.
        bagSharedViewModel.trackApplyCreditCardTappedAnalytics(
            forecastedSavings = "0.0",
            cardApplyPresented = false
        )
        // The source brand comes from the current brand at tap time, with the flag passed as
        // false.
        cardApplySharedViewModel.handleApplyNow(
            environment = environmentManager.getBarclaysEnvironment(),
            comingFromType = CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(
                brandCode = brandManager.currentBrand.brandCode,
                false
            )
        )
    }

    override fun onPause() {
        // Clears any deep-link customer id whenever the screen pauses, so it does not carry over
        // to a later resume.
        appContainer.customerIdFromDeeplink = null
        super.onPause()
    }

    override fun onDestroy() {
        // Fragment callbacks are unregistered and the value-centre job cancelled before the card
        // providers, loader and containers are released, with super.onDestroy last.
        detachBottomNavigation()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifeCycleCallbacks)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            screenCaptureFragmentLifeCycleCallbacks
        )
        walletSharedViewModel.cancelValueCenterJob()
        BarclaysCardPeekProvider.invalidateInstance()
        BarclaysCardApplyProvider.invalidateInstance()
        BarclaysSessionProvider.invalidateInstance()
        destroyLoader()
        walletSegmentationContainer.onDestroyInstances()
        brazeCustomUserAttributesContainer.onDestroyInstances()
        velmedexApp.destroyContainers(this)

        hasHandledSecureLinks = false

        super.onDestroy()
    }

    // Sets the image resource through FullStory when the button is an ImageView
    private fun setButtonImageResource(button: ImageButton, resId: Int) {
        if (button is ImageView) {
            FS.Resources_setImageResource(button, resId)
        } else {
            button.setImageResource(resId)
        }
    }
/*
 * Routes every call the home screen's interfaces declare to one delegate object per concern: deep
 * links, bottom navigation, error handling, consent, Beltato tracking, the loader, FullStory
 * pages, dialogs and the kill switch. The activity holds no logic of its own. Each override hands
 * its arguments through unchanged and returns whatever the delegate returns, so behaviour and
 * shared state live in the delegates. Collaborators such as the NavController, fragment manager
 * and lifecycle reach a delegate only as parameters of its forwarded methods, most of them the
 * init ones, because every delegate is built with no constructor arguments.
 */


    /**
     * Built once when the activity instance is created, so link-handling state such as
     * shouldReloadPromo lives exactly as long as this activity object and is rebuilt whenever the
     * activity is recreated.
     */
    private val deepLinkAction: DeepLinkActionImpl = DeepLinkActionImpl()
    /**
     * Serves the BottomNavController calls for padding, translation, scroll behaviour and the bag
     * label colour, but not the bottomNavigationView property, which comes from the kill switch
     * delegate.
     */
    private val bottomNavController: HomeBottomNavController = HomeBottomNavController()
    /**
     * Receives its fragment manager, container id and session services only through
     * initErrorHandlerController, because it is constructed with no arguments.
     */
    private val errorHandlerController: ErrorHandlerControllerImpl = ErrorHandlerControllerImpl()
    /**
     * Declared as the concrete type, so the activity can call it directly rather than through the
     * OneTrustListener interface.
     */
    private val oneTrustListener: OneTrustListenerImpl = OneTrustListenerImpl()
    /**
     * A single tracker instance serves every Beltato override below, so page, product, cart and
     * order calls all go through the same object.
     */
    private val beltatoTracking: BeltatoTrackingImpl = BeltatoTrackingImpl()
    /**
     * Backs the BrandLoaderController interface: showLoader, hideLoader and destroyLoader all go
     * to this one instance.
     */
    private val lottieLoaderController: LottieLoaderController = LottieLoaderController()
    private val fsPageManager: FSPageManagerImpl = FSPageManagerImpl()
    private val dialogController: DialogControllerImpl = DialogControllerImpl()
    /**
     * Also the source of bottomNavigationView, so that property and the kill switch methods read
     * from the same object.
     */
    private val killSwitchObserver: DefaultKillSwitchObserver = DefaultKillSwitchObserver()

    /**
     * Holds no backing field in the activity; reads and writes go straight to the deep link
     * delegate, so a flag set through the activity is the same flag the delegate sees.
     */
    override var shouldReloadPromo: Boolean
        get() = deepLinkAction.shouldReloadPromo
        set(value) {
            deepLinkAction.shouldReloadPromo = value
        }

    /**
     * Read on every access from the kill switch delegate rather than from bottomNavController. It
     * is nullable, so callers must handle a null view.
     */
    override val bottomNavigationView: BottomNavigationView
        get() = killSwitchObserver.bottomNavigationView

    /**
     * Expression-bodied forwarders like this one take their return type from the delegate call, so
     * it has to stay compatible with what OneTrustListener declares.
     */
    override fun onReceiveIntent(isEnabled: Boolean, context: Context?) =
        oneTrustListener.onReceiveIntent(isEnabled, context)

    override fun trackConsent(isEnabled: Boolean, context: Context?) =
        oneTrustListener.trackConsent(isEnabled, context)

    /**
     * The BeltatoManager is nullable and is passed through without a null check here; what happens
     * on null is left to the tracking delegate.
     */
    override fun setShopperId(beltatoManager: BeltatoManager?, shopperId: String) =
        beltatoTracking.setShopperId(beltatoManager, shopperId)

    override fun clearShopperId(beltatoManager: BeltatoManager?) =
        beltatoTracking.clearShopperId(beltatoManager)

    /**
     * All seven arguments keep their order; sliderMargin and scrollableView are optional and may
     * be null.
     */
    override fun onTrackPage(context: Context, currentScreenName: String, page: Page, path: String, sliderMargin: SliderMargins?, scrollableView: ScrollableView?, restrictionState: BeltatoRestrictionState) =
        beltatoTracking.onTrackPage(context, currentScreenName, page, path, sliderMargin, scrollableView, restrictionState)

    override fun setRestrictionState(context: Context, beltatoRestrictionState: BeltatoRestrictionState) =
        beltatoTracking.setRestrictionState(context, beltatoRestrictionState)

    override fun setCurrentProduct(context: Context, sku: String, productId: String) =
        beltatoTracking.setCurrentProduct(context, sku, productId)

    override fun showCampaign(context: Context, campaignId: String) =
        beltatoTracking.showCampaign(context, campaignId)

    /**
     * Hands the delegate both the activity and its NavController, since the delegate is built with
     * no arguments and has no other way to reach them.
     */
    override fun initBeltatoNavigation(activity: FragmentActivity, navController: NavController) =
        beltatoTracking.initBeltatoNavigation(activity, navController)

    /**
     * The callback onAddToCartClick is passed through as is. The three nullable Strings
     * categoryName, subcategoryName and brandCode sit next to each other, so swapping them would
     * still compile while sending wrong values.
     */
    override fun trackProduct(
        context: Context,
        productId: String,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?,
        onAddToCartClick: () -> Unit
    ) = beltatoTracking.trackProduct(
        context,
        productId,
        productDetailModel,
        reviewRollUp,
        categoryName,
        subcategoryName,
        brandCode,
        onAddToCartClick
    )

    /**
     * reviewList may be null, while cartData must be a non-null list; an empty list is passed on
     * unchanged.
     */
    override fun trackCart(beltatoManager: BeltatoManager?, cartData: List<CartItem>, reviewList: List<ReviewSnippetResult>?) =
        beltatoTracking.trackCart(beltatoManager, cartData, reviewList)

    override fun trackOrder(beltatoManager: BeltatoManager?, order: CheckoutPlaceOrder, checkout: Checkout) =
        beltatoTracking.trackOrder(beltatoManager, order, checkout)

    /**
     * Ten arguments are forwarded by position. originalPrice, discountedPrice and imageUrl are
     * adjacent nullable Strings, so their order must match the delegate's signature exactly,
     * because the compiler cannot catch a swap.
     */
    override fun trackFavoritesWishList(
        beltatoManager: BeltatoManager?,
        wishListName: String,
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: Brand,
        styleId: String?
    ) = beltatoTracking.trackFavoritesWishList(
        beltatoManager,
        wishListName,
        productId,
        productName,
        originalPrice,
        discountedPrice,
        imageUrl,
        outOfStock,
        brand,
        styleId
    )

    override fun trackSaveForLaterWishList(beltatoManager: BeltatoManager?, wishListName: String, myBagSavedItemsList: List<CartItem>) =
        beltatoTracking.trackSaveForLaterWishList(beltatoManager, wishListName, myBagSavedItemsList)

    /**
     * Supplies the NavController, department list and category finder that the later link handlers
     * here depend on, since the delegate gets them through no other path.
     */
    override fun initDeepLinkAction(
        navController: NavController,
        departmentsList: List<DepartmentModel>,
        parentCategoryFinder: ParentCategoryFinder
    ) = deepLinkAction.initDeepLinkAction(navController, departmentsList, parentCategoryFinder)

    /**
     * Forwards 38 arguments by position: a Context, a non-null id, two Booleans (solrSearch and
     * containsDivisionPath) and 34 nullable Strings. Because nearly all share the type String?,
     * adding or reordering a filter here means editing the interface, this list and the call below
     * in exactly the same order; a swap such as fit and stretch would compile and quietly send the
     * wrong filter.
     */
    override fun onDepartmentCategoryOrCDPLink(
        context: Context,
        departmentOrSubCategoryId: String,
        size: String?,
        sortByField: String?,
        sortByDir: String?,
        ccsToBoost: String?,
        solrSearch: Boolean,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        braType: String?,
        sleeveType: String?,
        popularSearches: String?,
        packageQuantity: String?,
        containsDivisionPath: Boolean,
        department: String?,
        itemType: String?,
        team: String?,
        inseam: String?
    ) = deepLinkAction.onDepartmentCategoryOrCDPLink(
        context,
        departmentOrSubCategoryId,
        size,
        sortByField,
        sortByDir,
        ccsToBoost,
        solrSearch,
        color,
        collection,
        style,
        occasion,
        rise,
        activity,
        fit,
        stretch,
        coverage,
        wash,
        length,
        legShape,
        details,
        performanceTechnology,
        fabricMaterial,
        destruction,
        neckline,
        supportType,
        pregnancyStage,
        panelType,
        sleeveLength,
        price,
        braType,
        sleeveType,
        popularSearches,
        packageQuantity,
        containsDivisionPath,
        department,
        itemType,
        team,
        inseam
    )

    /**
     * Product-page links need only a context and product id; the no-argument link handlers that
     * follow rely on whatever the delegate got earlier through initDeepLinkAction.
     */
    override fun onPDPLink(context: Context, productId: String) =
        deepLinkAction.onPDPLink(context, productId)

    override fun onStoreLocatorLink() =
        deepLinkAction.onStoreLocatorLink()

    /**
     * Takes its own NavController, unlike the other link handlers, so it can navigate with a
     * controller other than the one given to initDeepLinkAction.
     */
    override fun onNativePeldeToDeepLink(navController: NavController, discoverList: Array<DiscoverParcelable>) =
        deepLinkAction.onNativePeldeToDeepLink(navController, discoverList)

    override fun onHomeLink() =
        deepLinkAction.onHomeLink()

    override fun onSecureLink() =
        deepLinkAction.onSecureLink()

    override fun onOrderHistoryLink() =
        deepLinkAction.onOrderHistoryLink()

    override fun onFavoritesLink() =
        deepLinkAction.onFavoritesLink()

    override fun onWalletLink() =
        deepLinkAction.onWalletLink()

    override fun onAccountRedesignLink() =
        deepLinkAction.onAccountRedesignLink()

    override fun onDeveloperMenuLink() =
        deepLinkAction.onDeveloperMenuLink()

    /**
     * The URL string is passed on unchecked.
     */
    override fun onWhiteListedUrl(url: String) =
        deepLinkAction.onWhiteListedUrl(url)

    override fun onDivisionLink(divisionId: String) =
        deepLinkAction.onDivisionLink(divisionId)

    override fun onOrderDetailsLink(orderId: String) =
        deepLinkAction.onOrderDetailsLink(orderId)

    /**
     * Accepts prebuilt NavDirections, so the destination and its arguments are chosen by the
     * caller, not by the delegate.
     */
    override fun onCardSummaryLinkNav(action: NavDirections) =
        deepLinkAction.onCardSummaryLinkNav(action)

    override fun onGiftCardsLink() =
        deepLinkAction.onGiftCardsLink()

    override fun onSecurePurchaseHistoryLink() =
        deepLinkAction.onSecurePurchaseHistoryLink()

    /**
     * Twelve collaborators reach the error delegate here. sessionServiceManager and both callbacks
     * are nullable, so callers may leave out credential and password-reset handling.
     */
    override fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationServiceManager,
        featureFlagHelper: FeatureFlagHelper,
        newRelicClient: NewRelicClient,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionServiceManager?,
        requestCredentialsForAuthentication: ((String?) -> Unit)?,
        requestResetPassword: (() -> Unit)?
    ) = errorHandlerController.initErrorHandlerController(
        fragmentManager,
        containerErrorFragment,
        errorHandler,
        lifecycleOwner,
        navController,
        authenticationServiceManager,
        featureFlagHelper,
        newRelicClient,
        accountUseCase,
        sessionServiceManager,
        requestCredentialsForAuthentication,
        requestResetPassword
    )

    /**
     * Retries go to the same delegate that initErrorHandlerController set up.
     */
    override fun onRetryRequested() = errorHandlerController.onRetryRequested()

    /**
     * showLoader, hideLoader and destroyLoader all act on the same loader instance, so they share
     * its state.
     */
    override fun showLoader() = lottieLoaderController.showLoader()

    override fun hideLoader() = lottieLoaderController.hideLoader()

    override fun destroyLoader() = lottieLoaderController.destroyLoader()

    /**
     * Ties page tracking to the given Lifecycle; updateFSPageProperties below works on the same
     * manager.
     */
    override fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig) =
        fsPageManager.initFSPageManager(lifecycle, fSPageConfig)

    /**
     * The map may hold null values, as its Any? type allows, and is passed on as is.
     */
    override fun updateFSPageProperties(properties: Map<String, Any?>) =
        fsPageManager.updateFSPageProperties(properties)

    /**
     * onPositiveAction receives a String and is nullable, so an input dialog can be shown with no
     * handler for the entered text.
     */
    override fun showInputDialog(
        navController: NavController,
        dialogModel: DialogInputModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: ((String) -> Unit)?
    ) = dialogController.showInputDialog(
        navController,
        dialogModel,
        viewLifecycleOwner,
        onPositiveAction
    )

    /**
     * Both actions are nullable, so either button can be left without a handler.
     */
    override fun showInformationDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?
    ) = dialogController.showInformationDialog(
        navController,
        dialogModel,
        viewLifecycleOwner,
        onPositiveAction,
        onNegativeAction
    )

    // Attaching goes to the same controller that the forwarders below use.
    override fun attachBottomNavigation(
        navHostFragment: View?,
        frameBottomNav: FrameLayout?,
        navController: NavController?,
        bottomNavigationView: BottomNavigationView?,
        myBagCountText: TextView?,
        bottomResId: Int,
        analyticsService: AnalyticsService
    ) = bottomNavController.attachBottomNavigation(
        navHostFragment, frameBottomNav, navController, bottomNavigationView, myBagCountText, bottomResId, analyticsService
    )

    /**
     * The only forwarder here that declares its return type explicitly.
     */
    override fun isShowingNavigation(): Boolean =
        bottomNavController.isShowingNavigation()

    override fun removePadding() =
        bottomNavController.removePadding()

    override fun setDefaultPadding() =
        bottomNavController.setDefaultPadding()

    override fun translateNavigationUp() =
        bottomNavController.translateNavigationUp()

    /**
     * heightAmount reaches the delegate unchanged, with no scaling or clamping in the activity.
     */
    override fun translateNavigationDown(heightAmount: Float) =
        bottomNavController.translateNavigationDown(heightAmount)

    override fun setHideBottomViewOnScrollBehavior() =
        bottomNavController.setHideBottomViewOnScrollBehavior()

    override fun removeHideBottomViewOnScrollBehavior() =
        bottomNavController.removeHideBottomViewOnScrollBehavior()

    override fun detachBottomNavigation() =
        bottomNavController.detachBottomNavigation()

    /**
     * Passes only the theme flag; choosing the colour is left to the navigation delegate.
     */
    override fun changeMyBagTextColorForDarkTheme(isDarkTheme: Boolean) =
        bottomNavController.changeMyBagTextColorForDarkTheme(isDarkTheme)

    /**
     * Uses a block body, so it returns Unit whatever the delegate returns. It gives the delegate
     * the activity, NavController and the navigation view, the same delegate that later provides
     * bottomNavigationView.
     */
    override fun initKillSwitch(activity: AppCompatActivity, navController: NavController, bottomNavigationView: BottomNavigationView) {
        killSwitchObserver.initKillSwitch(activity, navController, bottomNavigationView)
    }

    /**
     * userMessage is nullable and is passed on without a check.
     */
    override fun showForceUpdateDialog(userMessage: String?) {
        killSwitchObserver.showForceUpdateDialog(userMessage)
    }

    /**
     * A block body like the two above, so any result from the delegate is thrown away.
     */
    override fun onKillSwitchTimedOut() {
        killSwitchObserver.onKillSwitchTimedOut()
    }
}

/**
 * The top bias is used with the centered brand switcher and the bottom bias with the newer layout,
 * both applied to mini_item.
 */
private const val BAG_ANIMATION_BIAS_TOP_VALUE = 0.27f
private const val BAG_ANIMATION_BIAS_BOTTOM_VALUE = 0.74f
/*
 * Builds the home screen's activity-scoped view models by hand, wiring each one to its services,
 * repositories, mappers and preferences through ViewModelProvider factories. Small top-level
 * factory classes cover view models with no or few dependencies. Anonymous factories inside
 * initViewModels assemble the deeper object graphs from the app container, the DI containers and
 * the activity's own fields. A factory runs only when its view model is missing from the
 * activity's ViewModelStore, so after a configuration change the stored instances are returned and
 * the factory bodies are skipped. The containers, shopAnalytics and the other lateinit
 * dependencies must be set before initViewModels runs, and the wallet view model must exist before
 * the bag view model that receives it.
 */

/**
 * Factory that ignores the requested class and always returns a new no-argument
 * BottomNavSharedViewModel, so it must only be used to get that class. The cast to T is unchecked
 * because of type erasure, which is what lets one concrete type satisfy the generic signature.
 */
internal class BottomNavSharedViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BottomNavSharedViewModel() as T
    }
}

/**
 * Follows the same fixed-type pattern as the factory above: it always produces a
 * FeatureFlagStatusSharedViewModel whatever class is asked for, so it belongs only to that class's
 * get.
 */
internal class FeatureFlagStatusSharedViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeatureFlagStatusSharedViewModel() as T
    }
}

/**
 * Saved-state factory for ProductListViewModel. The base class creates a SavedStateHandle that is
 * restored from the owner's SavedStateRegistry and seeded with defaultArgs when they are given.
 * The activity is kept so that its analyticsService is read when the view model is created, not
 * when the factory is built.
 */
internal class ProductListViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, private val activity: HomeActivity) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Called by the base class with the key and the handle it created. Key and modelClass are not
     * looked at, so this factory can only serve ProductListViewModel.
     */
    protected override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Read at creation time, so analyticsService must already be available when the provider
        // first asks for the view model.
        val analyticsService = activity.analyticsService
        return ProductListViewModel(handle, analyticsService) as T
    }
}

/**
 * Another fixed-type factory: it builds a FenneZoSharedViewModel with no dependencies, whatever
 * class is requested.
 */
internal class InitViewModelsGetViewModel6 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FenneZoSharedViewModel() as T
    }
}
