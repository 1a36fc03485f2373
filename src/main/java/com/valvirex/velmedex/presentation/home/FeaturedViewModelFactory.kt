/*
 * Builds the home screen's FeaturedViewModel by assembling its whole dependency graph inside
 * create. Some dependencies come from the constructor and others from HomeActivity and its
 * appConfig. Some come from the process-wide ConfigProvider, DatabaseProvider and BrandSettings
 * singletons, and the rest are constructed fresh. Product search puts a BloomReach repository and
 * a product list API repository under one ProductSearchRepository. A separate chain gives a
 * ContentUseCase the session, device and market values captured when create runs.
 */
package com.valvirex.velmedex.presentation.home

import account.AccountUseCase
import app.account.AccountLocalDataSourceDelegate
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import ams.AmsDateFilterPreference
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import amsdata.AmsLocalDataSource
import amsmapper.AmsKeyValueContentMapper
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import audience.AudienceProvider
import audience.AudienceSegmentResolver
import brandsettings.BrandSettings
import com.braze.Braze
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachService
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl
import content.ContentFeatureChecker
import content.ContentRemoteSource
import content.ContentRequestBuilder
import content.ContentService
import contentrepository.ContentRepositoryImpl
import contentusecase.ContentUseCase
import device.DeviceInfoReader
import deviceid.DeviceIdProvider
import app.shop.FeaturedDivisionStore
import featured3.FeaturedItemMapper
import featured3.FeaturedViewModel
import featured3.ScrollStatePreferences
import featured2.FeaturedUseCase
import app.loyalty.wallet.LoyaltyCardInfoMapper
import app.loyalty.wallet.LoyaltyWalletReader
import market.BrandMarketProvider
import app.modelsize2.ModelSizeRepository
import app.modelsize.ModelSizePreferenceUseCase
import app.prefs.AudiencePrefs
import app.prefs.DatePrefs
import app.prefs.DivisionsPrefs
import app.prefs.MarketingFlagOverridePrefs
import app.prefs.PersonalizationPrefs
import app.prefs.PreviewInventoryPrefs
import preferences.SessionPrefs
import priceformat.PriceFormatter
import app.browse.mapping.PriceRangeFormatter
import app.browse.mapping.ProductListApiRepository
import app.browse.mapping.ProductSearchRepository
import productsearch.ProductSearchSeed
import productsearch.ProductSearchUseCase
import app.browse.mapping.ProductsService
import productsearch.SizeOptionsHelper
import app.browse.mapping.ProductUiMapper
import provider.ConfigProvider
import provider.DatabaseProvider
import app.profile.session.SessionIdProvider
import cyralix.GetModelSizesUseCase
import app.modelsize2.SizeOptionMapper
import storelocator.StoreUseCase
import wallet2.WalletItemFactory
import app.wallet4.WalletTotalCalculator
import walletformat.WalletAmountFormatter
import walletprefs.WalletPreferences

/**
 * Constructor arguments reach the ViewModel unchanged, with two exceptions: priceRangeFormatter is
 * also shared with SizeOptionsHelper and FeaturedItemMapper, and accountDataSource is wrapped in
 * an AccountUseCase.
 */
class FeaturedViewModelFactory(
  private val featuredUseCase: FeaturedUseCase,
  private val activity: HomeActivity,
  private val priceRangeFormatter: PriceRangeFormatter,
  private val accountDataSource: AccountLocalDataSourceDelegate,
  private val walletPreferences: WalletPreferences,
  private val storeUseCase: StoreUseCase,
  private val modelSizeStore: ModelSizeRepository,
  private val cyraLixUseCase: GetModelSizesUseCase,
  private val modelSizePreferenceUseCase: ModelSizePreferenceUseCase,
  private val sizeOptionMapper: SizeOptionMapper,
  private val scrollStatePreferences: ScrollStatePreferences
) : ViewModelProvider.Factory {
  /**
   * Ignores modelClass and always returns a FeaturedViewModel cast to T. ViewModelProvider calls
   * create only when its store has no instance for the key, so this graph is built once per owner,
   * not on every lookup.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The BloomReach service comes from the activity's appConfig Retrofit; this
    // PreviewInventoryPrefs is a separate instance from the one given to ProductListApiRepository
    // below.
    val bloomReachLocalDataSource = BloomReachDataSourceImpl(activity.appConfig.retrofit
      .create(BloomReachService::class.java), PreviewInventoryPrefs(activity.applicationContext))

    val bloomReachColorDataSource =
      ColorsLocalSourceImpl(activity.applicationContext)

    // Joins the remote BloomReach source, the local color source and a new list mapper into one
    // repository.
    val bloomReachRepository =
      BloomReachRepositoryImpl(bloomReachLocalDataSource, bloomReachColorDataSource, BloomReachProductListMapper())

    val productListRepository =
      ProductListApiRepository(activity.appConfig.retrofit.create(ProductsService::class.java), activity.productListSettings, PreviewInventoryPrefs(activity.applicationContext))

    val productSearchUseCase =
      ProductSearchUseCase(productListRepository, ProductSearchSeed())

    // Both search paths meet here; SizeOptionsHelper receives isSizeOptionsEnabled as it stands
    // when create runs, along with the shared price range formatter.
    val productSearchRepository =
      ProductSearchRepository(
        bloomReachRepository,
        productSearchUseCase,
        SizeOptionsHelper(activity.appConfig.isSizeOptionsEnabled, priceRangeFormatter),
        activity.experimentService
      )

    // This AccountUseCase uses the injected data source. The content chain below builds its own
    // AccountUseCase over DatabaseProvider's database, so the two do not share a delegate
    // instance.
    val accountUseCase =
        AccountUseCase(
            accountDataSource,
            SessionIdProvider(activity.sessionStore)
        )
    val signedInStatusUseCase = activity.appConfig.signedInStatusUseCase
    // The amount formatter is passed by name: a WalletAmountFormatter over a new PriceFormatter.
    val walletItemFactory = WalletItemFactory(
      activity.applicationContext,
      amountFormatter = WalletAmountFormatter(activity.applicationContext, PriceFormatter())
    )
    // This calculator goes to the ViewModel; LoyaltyWalletReader below gets its own new
    // WalletTotalCalculator.
    val walletTotalCalculator = WalletTotalCalculator()
    // AmsKeyValueContentLocalDataSource and AmsKeyValueContentUseCase are import aliases for
    // AmsKeyValueContentLocalDataSourceImpl and AmsKeyValueLocalContentUseCase, reading key-value
    // content from the activity's database.
    val amsRepository =
      AmsLocalDataSource(AmsKeyValueContentLocalDataSource(activity.database, AmsKeyValueContentMapper()))


    val amsUseCase = AmsKeyValueContentUseCase(amsRepository)
    // Item mapping takes the context, price ranges, loyalty card info read through a
    // LoyaltyWalletReader, experiments and the brand; the activity is passed to both the reader
    // and LoyaltyCardInfoMapper.
    val featuredItemMapper = FeaturedItemMapper(
      activity.applicationContext, priceRangeFormatter, LoyaltyCardInfoMapper(
        LoyaltyWalletReader(
          WalletTotalCalculator(),
          activity
        ), activity
      ), activity.experimentService, activity.brandSettings.brand
    )
    val shopAnalytics = activity.shopAnalytics
    val walletUseCase = activity.appConfig.walletUseCase
    val productUiMapper = ProductUiMapper()
    // This provider resolves segments from the brand and the remote isAudienceEnabled setting,
    // whereas defaultAudienceProvider passes null for the resolver and uses its own AudiencePrefs.
    val audienceProvider = AudienceProvider(
      AudiencePrefs(activity.applicationContext),
      AudienceSegmentResolver(activity.brandSettings.brand, activity.remoteSettings.isAudienceEnabled)
    )
    val productHistoryUseCase = activity.productHistoryUseCase
    // Braze.getInstance returns the SDK's shared instance for the application context rather than
    // a new client.
    val braze = Braze.getInstance(activity.applicationContext)
    // The market is computed once from the brand and passed on as a value.
    val market = BrandMarketProvider(activity.brandSettings.brand).getMarket()
    val analyticsTracker = activity.appConfig.analyticsTracker
    val personalizationPrefs = PersonalizationPrefs(activity.applicationContext)
    val experimentService = activity.experimentService
    val defaultAudienceProvider = AudienceProvider(AudiencePrefs(activity.applicationContext), null)
    val featuredDivisionStore =
      FeaturedDivisionStore(DivisionsPrefs(activity.applicationContext))
    val analyticsTrackerImpl = activity.appConfig.analyticsTrackerImpl
    val marketingFlagOverridePrefs = MarketingFlagOverridePrefs(activity.applicationContext)
    // Content networking uses ConfigProvider's global config, not activity.appConfig as the
    // BloomReach and product services above do.
    val contentService = ConfigProvider.getConfig().retrofit.create(ContentService::class.java)
    // The device id is read once here and handed to ContentRemoteSource as a value.
    val deviceId = DeviceIdProvider(DeviceInfoReader(ConfigProvider.getConfig().deviceStore)).getDeviceId()
    val contentAccountUseCase = AccountUseCase(
      AccountLocalDataSourceDelegate(
        AccountLocalDataSourceImpl(
          DatabaseProvider.getDatabase(),
          AccountMapper()
        )
      ),
      SessionIdProvider(activity.sessionStore)
    )
    // Session and visitor ids are read from the global config at creation and become empty strings
    // when null. The brand code comes from the BrandSettings singleton and the market code from
    // the same config.
    val contentUseCase = ContentUseCase(
      ContentRepositoryImpl(
        ContentRemoteSource(
          contentService,
          deviceId,
          contentAccountUseCase,
          ConfigProvider.getConfig().sessionInfo.sessionId ?: "",
          ConfigProvider.getConfig().sessionInfo.visitorId ?: "",
          BrandSettings.getInstance().brand.brandCode,
          ConfigProvider.getConfig().getMarketCode()
        )
      )
    )
    val sessionPrefs = SessionPrefs(activity.applicationContext)
    val appConfig = activity.appConfig
    // Content requests depend on experiment state and the activity's countryCode;
    // ContentFeatureChecker reads the same experimentService.
    val contentRequestBuilder = ContentRequestBuilder(activity.experimentService, activity.countryCode)
    val contentFeatureChecker = ContentFeatureChecker(activity.experimentService)
    val amsDateFilterPreference = AmsDateFilterPreference(DatePrefs(activity.applicationContext))

    // Arguments are positional and must follow FeaturedViewModel's constructor order; swapping two
    // arguments of the same type would still compile.
    return FeaturedViewModel(
      featuredUseCase,
      productSearchRepository,
      accountUseCase,
      signedInStatusUseCase,
      walletPreferences,
      walletItemFactory,
      walletTotalCalculator,
      amsUseCase,
      featuredItemMapper,
      shopAnalytics,
      walletUseCase,
      productUiMapper,
      audienceProvider,
      productHistoryUseCase,
      storeUseCase,
      modelSizeStore,
      cyraLixUseCase,
      modelSizePreferenceUseCase,
      sizeOptionMapper,
      scrollStatePreferences,
      braze,
      market,
      analyticsTracker,
      personalizationPrefs,
      experimentService,
      defaultAudienceProvider,
      featuredDivisionStore,
      analyticsTrackerImpl,
      marketingFlagOverridePrefs,
      contentUseCase,
      sessionPrefs,
      appConfig,
      contentRequestBuilder,
      contentFeatureChecker,
      amsDateFilterPreference
    ) as T
  }
}
