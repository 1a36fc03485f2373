/*
 * Assembles FeaturedViewModel by hand inside a ViewModelProvider factory. It takes shared objects
 * from AppGraph, ServiceLocator, UseCaseLocator, RepositoryLocator and DatabaseLocator, and
 * constructs the rest in place. The class inherits the service accessors of BaseBiometricScreen
 * and adds a cart repository accessor. Four helpers live in the companion object, so they are
 * built once, on first use of the companion, and shared by every instance and by every
 * FeaturedViewModel the factory makes.
 */
package app.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.signing.AmsSecretKeyProvider
import app.signing.AmsUrlSigner
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import app.ams.local.AmsPreferencesDataSource
import app.branding.BrandName
import app.cart.CartRepository
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import app.core2.AppGraph
import app.core2.DatabaseLocator
import app.core2.RepositoryLocator
import app.core2.ServiceLocator
import app.core2.UseCaseLocator
import app.dates.DateFormatter
import app.device.DeviceInfo
import app.shop.FeaturedDivisionStore
import app.experiments.ExperimentAssignmentUseCase
import app.experiments.ExperimentFlagUseCase
import featured3.FeaturedItemMapper
import featured3.FeaturedViewModel
import app.modelsize2.SizeOptionMapper
import app.formatting.CurrencyFormatter
import app.keyvalue.KeyValueEntityMapper
import app.loyalty.wallet.LoyaltyCardInfoMapper
import app.loyalty.wallet.LoyaltyWalletReader
import app.points.PointsRepository
import app.prefs.AudiencePreferencesHolder
import app.prefs.AudiencePrefs
import app.prefs.DateStringPreference
import app.prefs.PreviewInventoryPrefs
import featured3.ScrollStatePreferences
import app.prefs.SessionPreferences
import app.prefs.UserPreferences
import app.search.PagingParams
import app.browse.mapping.PriceRangeFormatter
import app.browse.mapping.ProductListApiRepository
import app.search.ProductListScreenCounter
import app.browse.mapping.ProductSearchRepository
import app.search.ProductSearchUseCase
import app.browse.mapping.ProductUiMapper
import app.session.ClientStatusMapper
import app.signin.SignInStateUseCase
import app.style.BorderStyle
import app.analytics2.ShopAnalyticsTracker
import app.wallet4.WalletTotalCalculator
import app.wallet.barclays.BarclaysCardMapper
import wallet2.WalletItemFactory
import com.braze.Braze
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachService
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl

class DependencyViewModel : BaseBiometricScreen() {
    // Builds the FeaturedViewModel together with all of its dependencies
    private val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        // The initializer body runs each time the provider has to create a FeaturedViewModel, not
        // when this class is constructed. Every local below is therefore fresh for each created
        // view model, except values read from locators or from the companion object.
        initializer {
            val greetingUseCase = UseCaseLocator.greetingUseCase()
            // Retrofit generates the service implementation from the interface, using the config's
            // Retrofit instance; ProductListScreenCounter below is made the same way.
            val bloomReachService: BloomReachService =
                AppGraph.getConfig().retrofit().create(BloomReachService::class.java)
            // The BloomReach chain is built bottom-up: the service, then a data source with
            // preview inventory prefs, then a repository that combines it with local colors and a
            // list mapper.
            val bloomReachDataSource = BloomReachDataSourceImpl(
                bloomReachService,
                PreviewInventoryPrefs(AppGraph.requireContext())
            )
            val colorsLocalSource = ColorsLocalSourceImpl(AppGraph.requireContext())
            val bloomReachRepository = BloomReachRepositoryImpl(
                bloomReachDataSource,
                colorsLocalSource,
                BloomReachProductListMapper()
            )
            val productListScreenCounter: ProductListScreenCounter =
                AppGraph.getConfig().retrofit().create(ProductListScreenCounter::class.java)
            // This is the second search source. It gets its own PreviewInventoryPrefs instance,
            // separate from the one given to the BloomReach data source, plus the unique
            // identifier provider.
            val productListApiRepository = ProductListApiRepository(
                productListScreenCounter,
                AppGraph.requireUniqueIdentifierProvider(),
                PreviewInventoryPrefs(AppGraph.requireContext())
            )
            // PagingParams starts from its default values for each new view model.
            val productSearchRepository = ProductSearchRepository(productListApiRepository, PagingParams())
            // The dark-mode value is read from the config at the moment the view model is created.
            val productUiMapper = ProductUiMapper(AppGraph.getConfig().isDarkMode, searchConfig)
            // Both search paths, BloomReach and the product list API, meet here together with the
            // UI mapper and the feature flag helper.
            val productSearchUseCase = ProductSearchUseCase(
                bloomReachRepository,
                productSearchRepository,
                productUiMapper,
                ServiceLocator.requireFeatureFlagHelper()
            )
            // Sign-in state combines the user repository with a mapper built over the checkout
            // client.
            val signInStateUseCase = SignInStateUseCase(
                RepositoryLocator.requireUserRepository(),
                ClientStatusMapper(ServiceLocator.getCheckoutClient())
            )
            val signedInStatusUseCase = AppGraph.getConfig().signedInStatusUseCase()
            val storeUseCase = UseCaseLocator.storeUseCase()
            val walletItemFactory = WalletItemFactory(
                AppGraph.requireContext(),
                barclaysCardMapper = BarclaysCardMapper(AppGraph.requireContext(), DateFormatter())
            )
            // This calculator goes straight to the view model. LoyaltyWalletReader, inside the
            // featured item mapper below, gets a separate instance, so the two share no state.
            val walletTotalCalculator = WalletTotalCalculator()
            // Key-value content is read from the local database: the entity mapper feeds the local
            // data source, which backs PointsRepository, which the use case wraps.
            val amsKeyValueContentUseCase = AmsKeyValueContentUseCase(
                PointsRepository(
                    AmsKeyValueContentLocalDataSource(DatabaseLocator.getDatabase(), KeyValueEntityMapper())
                )
            )
            // Takes the companion's searchConfig, the same PriceRangeFormatter instance that
            // ProductUiMapper above receives.
            val featuredItemMapper = FeaturedItemMapper(
                AppGraph.requireContext(),
                searchConfig,
                LoyaltyCardInfoMapper(
                    LoyaltyWalletReader(WalletTotalCalculator(), AppGraph.requireContext()),
                    AppGraph.requireContext()
                ),
                ServiceLocator.requireFeatureFlagHelper(),
                AppGraph.requireRepository()
            )
            // tokenStore, preferences and localStorage come from the companion object. Every
            // FeaturedViewModel therefore receives the same instances, built with whatever
            // context, repository and metrics client the locators held when the companion was
            // first loaded.
            val shopAnalyticsTracker = tokenStore
            val featureSettings = AppGraph.getConfig().featureSettings()
            val currencyFormatter = CurrencyFormatter()
            // Both signers are AmsUrlSigner but use separate DateStringPreference objects. This
            // one has a secret key provider built from the repository and the debug flag, while
            // unsignedAmsUrlSigner below passes null in its place.
            val amsUrlSigner = AmsUrlSigner(
                DateStringPreference(AppGraph.requireContext()),
                AmsSecretKeyProvider(AppGraph.requireRepository(), AppGraph.requireEnvironmentManager().isDebug)
            )
            val rewardsUseCase = UseCaseLocator.rewardsUseCase()
            val bagUseCase = UseCaseLocator.bagUseCase()
            val favoritesUseCase = UseCaseLocator.favoritesUseCase()
            val recommendationUseCase = UseCaseLocator.recommendationUseCase()
            val authUseCase = UseCaseLocator.authUseCase()
            val borderStyle = preferences
            val sizeOptionMapper = localStorage
            val braze = Braze.getInstance(AppGraph.requireContext())
            val brandName = BrandName(AppGraph.requireRepository()).value()
            val accountRepository = ServiceLocator.getMetricsClient()
            val audiencePrefs = AudiencePrefs(AppGraph.requireContext())
            val featureFlagHelper = ServiceLocator.requireFeatureFlagHelper()
            val unsignedAmsUrlSigner = AmsUrlSigner(DateStringPreference(AppGraph.requireContext()), null)
            val featuredDivisionStore = FeaturedDivisionStore(AudiencePreferencesHolder(AppGraph.requireContext()))
            val newRelicClient = ServiceLocator.requireNewRelicClient()
            val scrollStatePreferences = ScrollStatePreferences(AppGraph.requireContext())
            val dealsUseCase = UseCaseLocator.dealsUseCase()
            val sessionPreferences = SessionPreferences(AppGraph.requireContext())
            val config = AppGraph.getConfig()
            // Experiment assignment is tied to this device's id, read from DeviceInfo when the
            // view model is created.
            val experimentAssignmentUseCase = ExperimentAssignmentUseCase(
                ServiceLocator.requireFeatureFlagHelper(),
                DeviceInfo.getInstance().deviceId
            )
            val experimentFlagUseCase = ExperimentFlagUseCase(ServiceLocator.requireFeatureFlagHelper())
            val amsPreferencesDataSource = AmsPreferencesDataSource(UserPreferences(AppGraph.requireContext()))
            // Arguments are positional, so their order must match the FeaturedViewModel
            // constructor exactly. Several neighbours share a type, such as the two AmsUrlSigner
            // values, so swapping them would still compile.
            FeaturedViewModel(
                greetingUseCase,
                productSearchUseCase,
                signInStateUseCase,
                signedInStatusUseCase,
                storeUseCase,
                walletItemFactory,
                walletTotalCalculator,
                amsKeyValueContentUseCase,
                featuredItemMapper,
                shopAnalyticsTracker,
                featureSettings,
                currencyFormatter,
                amsUrlSigner,
                rewardsUseCase,
                bagUseCase,
                favoritesUseCase,
                recommendationUseCase,
                authUseCase,
                borderStyle,
                sizeOptionMapper,
                braze,
                brandName,
                accountRepository,
                audiencePrefs,
                featureFlagHelper,
                unsignedAmsUrlSigner,
                featuredDivisionStore,
                newRelicClient,
                scrollStatePreferences,
                dealsUseCase,
                sessionPreferences,
                config,
                experimentAssignmentUseCase,
                experimentFlagUseCase,
                amsPreferencesDataSource
            )
        }
    }

    /**
     * Looked up from ServiceLocator on every read rather than cached.
     */
    val repositoryCartRepository: CartRepository
        get() = ServiceLocator.requireMergeBagUseCase()

    /**
     * Each value here is created once, when the companion is first initialised. AppGraph must
     * already hold its context and repository by then, and ServiceLocator its metrics client.
     * Later changes in those locators do not rebuild these values.
     */
    companion object {
        val searchConfig = PriceRangeFormatter(AppGraph.requireRepository(), true)

        val preferences = BorderStyle(AppGraph.requireContext())

        val localStorage = SizeOptionMapper(AppGraph.requireContext())

        val tokenStore = ShopAnalyticsTracker(ServiceLocator.getMetricsClient())
    }
}
