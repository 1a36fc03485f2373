/*
 * Private constants, visible only inside this file: base URLs for authentication in production,
 * internal production and staging, plus shop, product recommendation, review writing, review
 * reading and product content services. Alongside them sit strings for an order submission path, a
 * dash, a locale, a variation-items key, a preferences name and a Referer header.
 */
package com.valvirex.velmedex.config

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.jalnera.androidsdk.AttentiveConfig
import com.valvirex.analytics.gateway.provider.AnalyticsProvider
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.appsflyer.AppsFlyerClient
import com.valvirex.velmedex.config.deserializers.PlaceOrderFulfillmentDetailsResponseDeserializer
import com.valvirex.velmedex.config.fullstory.FullStoryHeaderStatusImpl
import com.valvirex.velmedex.config.optimizely.FeatureFlagHelperImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderFulfillmentDetailsResponse
import com.valvirex.velmedex.data.home.profile.account.AccountLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.SignedInStatusRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.repository.WalletRepositoryImpl
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.authentication.AuthenticationLibraryContainer
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.general.persistentData.PersistentBooleanData
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.beltato.BeltatoEvent
import com.valvirex.velmedex.framework.beltato.BeltatoFeatureFlagsHelper
import com.valvirex.velmedex.framework.beltato.BeltatoFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.beltato.BeltatoHelper
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.profile.wallet.valuecenter.ValueCenterService
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.network.FullStoryHeaderStatus
import com.valvirex.velmedex.framework.network.headers.AmplienceHeaderParamsSetter
import com.valvirex.velmedex.framework.network.headers.VelmedexApiKeyHeaderSetter
import com.valvirex.velmedex.framework.network.headers.VelmedexAuthHeaderSetter
import com.valvirex.velmedex.framework.network.headers.VelmedexBrandMarketHeaderSetter
import com.valvirex.velmedex.framework.network.headers.VelmedexLocaleHeaderSetter
import com.valvirex.velmedex.framework.network.headers.VelmedexPathsProvider
import com.valvirex.velmedex.framework.network.headers.VelmedexPreviewHeaderSetter
import com.valvirex.velmedex.framework.network.headers.PathsProvider
import com.valvirex.velmedex.framework.network.headers.RefererHeaderSetter
import com.valvirex.velmedex.framework.network.headers.akamai.AkamaiHeaderSetter
import com.valvirex.velmedex.framework.network.interceptor.AkamaiHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.AmplienceHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.VelmedexHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.VelmedexRefreshSessionIdInterceptor
import com.valvirex.velmedex.framework.network.interceptor.VelmedexRefreshTokenInterceptor
import com.valvirex.velmedex.framework.network.interceptor.CompositeBusinessErrorInterceptor
import com.valvirex.velmedex.framework.network.interceptor.PromotionHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.ProtectedDomainAuthValidatorInterceptor
import com.valvirex.velmedex.framework.network.interceptor.session.VelmedexSessionIdRefresher
import com.valvirex.velmedex.framework.network.interceptor.session.VelmedexTokenRefresher
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.onetrust.OneTrustKeyHelper
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.BMPHeaderPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterLocalDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterRemoteDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.mapper.WalletDataMapper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.presentation.backdoor.optimizely.experiment.CustomOptimizelyVariation
import com.valvirex.velmedex.presentation.constructor.io.ConstructorIoManagerImpl
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.session.shared.signin.AkamaiHeadersProviderImpl
import com.valvirex.velmedex.presentation.utils.BrandLocaleProviderImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.akamai.AkamaiManagerImpl
import com.valvirex.velmedex.support.akamai.utils.AkamaiAndroidInfoProvider
import com.valvirex.velmedex.support.akamai.utils.AkamaiLoggerImpl
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.BeltatoManagerImpl
import com.valvirex.velmedex.support.iovation.utils.IovationManager
import com.valvirex.velmedex.support.iovation.utils.IovationManagerImpl
import com.valvirex.velmedex.support.onetrust.OneTrustManager
import com.valvirex.velmedex.support.onetrust.OneTrustManagerImpl
import com.valvirex.common.featureflags.gateway.provider.FeatureFlagServiceProvider
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.common.network.library.app.gateway.provider.NetworkClientProvider
import com.valvirex.common.network.library.app.gateway.services.NetworkClientService
import com.valvirex.common.network.library.domain.NetworkConfig
import com.valvirex.wallet.authentication.app.config.gateway.services.ApiKeyServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkInterceptorProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysNetworkInterceptorService
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysSetNetworkClient
import services.FeatureFlagStatusServiceLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnora.granifysdk.models.MatchingGroup
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import okhttp3.Interceptor
import retrofit2.Retrofit
import com.valvirex.velmedex.framework.analytics.miscellaneous.BeltatoEvent as MiscellaneousBeltatoEvent

private const val AUTH_PRODUCTION_INTERNAL_URL = "https://api-internal.example/"

private const val AUTH_PRODUCTION_URL = "https://api.example/"

private const val AUTH_STAGE_URL = "https://stage.api.example/"

private const val ATHLETA_URL = "https://shop.example/"

private const val COMPOSITE_PLACE_ORDER = "submissions"

private const val DASH = "-"

private const val LOCALE = "US"

private const val VARIATION_ITEM_KEYS = "variationItems"

private const val BASE_PRODUCT_RECOMMENDATION_URL = "https://www.res-x.com/"

private const val BASE_POWER_REVIEW_URL = "https://writeservices.powerreviews.com"

private const val BASE_PRODUCT_REVIEW_URL = "https://readservices-b2c.powerreviews.com"

private const val BASE_OBREZA_PRODUCT_URL = "https://distillery.obreza.co/"

private const val APP_PREFS_KEY = "AppPrefs"

private const val REFERER = "Referer"
/*
 * Builds and holds, as one shared instance per process, the app's feature-flag service,
 * authentication managers, header setters, interceptors and one Retrofit client per backend. The
 * init block runs in dependency order: environment and flag service first, then flag-driven
 * settings, then header setters and interceptors, then the Retrofit clients that wrap those
 * interceptors, and last the services that need a client, such as the wallet use case. Many
 * members are lazy and resolve on first read, so what they read (environmentManager,
 * newRelicClient, the authentication container) must already exist at that moment. The companion
 * object hands out the instance with double-checked locking and can drop it, first saving forced
 * experiment variations to the "AppPrefs" shared preferences so the next container can reapply
 * them.
 */

/**
 * The constructor is private, so instances come only from the companion's getInstance, which
 * passes the application context.
 */
@Suppress("unused")
class AppContainer private constructor(private val context: Context) {

    /**
     * Created eagerly because both the lazy header setters and the init block read its path lists.
     */
    private val pathsProvider: PathsProvider = VelmedexPathsProvider()

    /**
     * Read once during init from the home-page flag helper, so a flag change affects these two
     * values only when a new container is built.
     */
    val isPdpDarkThemeEnabled: Boolean
    val isPlpDarkThemeEnabled: Boolean

    /**
     * Assigned by initConstructorIo during init; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var constructorIoManagerImpl: ConstructorIoManagerImpl
    var customerIdFromDeeplink: String? = null
    var isPlpSingleGridSelected = false

    private val fullStoryHeaderStatus: FullStoryHeaderStatus = FullStoryHeaderStatusImpl()
    /**
     * Resolved through VelmedexDatabase.getDatabase on first read; the account, signed-in status and
     * wallet data sources all use this one database object.
     */
    private val velmedexDatabase by lazy { VelmedexDatabase.getDatabase(context) }

    /**
     * Resolved lazily per container, so after NetworkClientProvider.invalidateInstance a newly
     * built container reads the provider's new instance.
     */
    private val networkClientService: NetworkClientService by lazy {
        NetworkClientProvider.getInstance().getNetworkClientService()
    }

    private val accountLocalDataSource: AccountLocalDataSource by lazy {
        AccountLocalDataSourceImpl(velmedexDatabase, AccountDataMapper())
    }

    /**
     * barclaysInterceptorService supplies extra interceptors and barclaysSetNetworkClient receives
     * the finished client; both are used once, near the end of init.
     */
    private val barclaysInterceptorService: BarclaysNetworkInterceptorService by lazy {
        BarclaysNetworkInterceptorProvider().getNetworkInterceptorService()
    }
    private val barclaysSetNetworkClient: BarclaysSetNetworkClient by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService()
    }

    /**
     * *** AUTHENTICATION DEPENDENCIES ***
     */

    private val authenticationContainer by lazy { AuthenticationLibraryContainer() }

    val apiKeyServiceManager: ApiKeyServiceManager by lazy {
        authenticationContainer.apiKeyServiceManager
    }

    /**
     * Wraps sessionServiceManager, so its first read also resolves the authentication container;
     * VelmedexTokenRefresher reads it during init.
     */
    val accountUseCase: AccountUseCase by lazy {
        AccountUseCase(
            AccountRepositoryImpl(AccountLocalDataSourceImpl(velmedexDatabase, AccountDataMapper())),
            SessionServiceManagerWrapperImpl(sessionServiceManager)
        )
    }

    val authenticationServiceManager: AuthenticationServiceManager by lazy {
        authenticationContainer.authenticationServiceManager
    }

    val localAccessTokenServiceManager: LocalAccessTokenServiceManager by lazy {
        authenticationContainer.localAccessTokenServiceManager
    }

    val sessionServiceManager: SessionServiceManager by lazy {
        authenticationContainer.sessionServiceManager
    }

    val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager by lazy {
        authenticationContainer.unauthenticatedTokenServiceManager
    }

    /**
     * The authenticated API key is looked up only once, when this lazy value is first read while
     * init builds velmedexHeadersInterceptor.
     */
    private val apiKeyHeaderSetter: VelmedexApiKeyHeaderSetter by lazy {
        VelmedexApiKeyHeaderSetter(
            environmentManager.baseUrls,
            pathsProvider.apiKeyValidPaths,
            apiKeyServiceManager.getApiKeyByType(AuthenticationType.AUTHENTICATED)
        )
    }

    /**
     * toMutableList copies the base URL list before one extra host is appended, so
     * environmentManager.baseUrls itself stays unchanged; only this setter sees the added host.
     */
    private val authHeaderSetter: VelmedexAuthHeaderSetter by lazy {
        VelmedexAuthHeaderSetter(
            environmentManager.baseUrls.toMutableList().apply {
                this.add("https://stage.api.shop.example/")
            },
            pathsProvider.authorizationValidPaths,
            localAccessTokenServiceManager,
            newRelicClient
        )
    }

    /**
     * The brand-market and locale setters share the brandMarketPathsExcluded list, so changing it
     * affects both headers at once.
     */
    private val brandMarketHeaderSetter: VelmedexBrandMarketHeaderSetter by lazy {
        VelmedexBrandMarketHeaderSetter(
            environmentManager.baseUrls,
            pathsProvider.brandMarketPathsExcluded,
            BrandManager.INSTANCE
        )
    }

    private val brandLocaleHeaderSetter: VelmedexLocaleHeaderSetter by lazy {
        VelmedexLocaleHeaderSetter(
            environmentManager.baseUrls,
            pathsProvider.brandMarketPathsExcluded,
            BrandLocaleProviderImpl(),
        )
    }

    /**
     * Assigned in init once environmentManager exists; it is the last entry in the header setter
     * list handed to velmedexHeadersInterceptor.
     */
    private val previewHeaderSetter: VelmedexPreviewHeaderSetter

    /**
     * The host list is the environment base URLs plus five fixed hosts. The first read creates an
     * AkamaiManagerImpl and calls init on it with the application cast to VelmedexApp, so a
     * different application class throws ClassCastException here. The header provider also gets
     * the app name from resources.
     */
    private val akamaiHeadersInterceptor: AkamaiHeadersInterceptor by lazy {
        AkamaiHeadersInterceptor(
            AkamaiHeaderSetter(
                environmentManager.baseUrls.toMutableList().apply {
                    addAll(listOf("https://api.shop.example/", "https://stage.api.shop.example/", "https://api.alt.shop.example/", "https://stage.api.shop-ca.example/", "https://api.shop-ca.example/"))
                },
                pathsProvider.akamaiPaths,
                AkamaiHeadersProviderImpl(AkamaiManagerImpl(AkamaiAndroidInfoProvider(), AkamaiLoggerImpl(AppContainer::class.java)).apply { init(context.applicationContext as VelmedexApp) }, context.getString(R.string.app_name), "15.8.2"),
                BMPHeaderPreferenceImpl(context.applicationContext),
            )
        )
    }

    private val refreshTokenServiceManager: RefreshTokenServiceManager by lazy {
        authenticationContainer.refreshTokenServiceManager
    }

    /**
     * Built with one fixed site URL; only promotionHeadersInterceptor uses it, and only the
     * commerce client carries that interceptor.
     */
    private val refererHeaderSetter: RefererHeaderSetter by lazy {
        RefererHeaderSetter("https://brand.shop.example/")
    }

    /**
     * *** Interceptors ***
     */
    private val velmedexHeadersInterceptor: VelmedexHeadersInterceptor

    /**
     * These four interceptors are declared without a value and assigned in init; every network
     * client builder reads them, so init must assign them before the first client is built.
     */
    private val velmedexRefreshSessionIdInterceptor: VelmedexRefreshSessionIdInterceptor

    private val protectedDomainAuthValidatorInterceptor: ProtectedDomainAuthValidatorInterceptor

    private val velmedexRefreshTokenInterceptor: VelmedexRefreshTokenInterceptor

    private val promotionHeadersInterceptor: PromotionHeadersInterceptor

    /**
     * Example: a path /api/form-submissions/42 matches, because the segment "form-submissions"
     * contains the text; /api/submission does not, since "submission" lacks the final s. The check
     * is case-sensitive. Only clients built by getGapNetworkClient add this interceptor.
     */
    private val compositeBusinessErrorInterceptor: CompositeBusinessErrorInterceptor by lazy {
        CompositeBusinessErrorInterceptor(
            isCompositePath = { url ->
                // Matches URLs having a path segment that contains "submissions"
                url.encodedPathSegments.any { segment -> segment.contains("submissions") }
            }
        )
    }

    @Deprecated(
        message = "This instance is being moved to FrameworkInjection, and should be used from flow/vertical container"
    )
    /**
     * Assigned first in init; the lazy header setters, the Akamai host list and every network
     * client read its URLs, so nothing touching them may run before this assignment.
     */
    val environmentManager: EnvironmentManager

    val appsFlyerClient: AppsFlyerClient

    @Deprecated(
        message = "This instance is being moved to FrameworkInjection, and should be used from flow/vertical container"
    )
    /**
     * Assigned in init before authHeaderSetter is first read (while building
     * velmedexHeadersInterceptor) and before the session and token refreshers, all of which receive
     * it.
     */
    val newRelicClient: NewRelicClient

    /**
     * *** Network ***
     */
    val gapNetworkClient: Retrofit

    val amsNetworkClient: Retrofit

    val amplienceNetworkClient: Retrofit

    val productReviewNetworkClient: Retrofit

    val powerReviewNetworkClient: Retrofit

    val oneTrustNetworkClient: Retrofit

    /**
     * The commerce client is the only one that carries promotionHeadersInterceptor;
     * recommendationNetworkClient reuses the full gap chain against a separate host.
     */
    val commerceNetworkClient: Retrofit

    val recommendationNetworkClient: Retrofit

    val obrezaNetworkClient: Retrofit

    /**
     * *** Analytics Library ***
     */
    val analyticsService: AnalyticsService by lazy {
        // Resolved on first read; the Beltato branches of init, getBeltatoMatchGroup and the
        // consent status method all write persistent lifecycle values through it.
        AnalyticsProvider.getInstance().getAnalyticsService()
    }

    val uniqueIdentifierProvider: UniqueIdentifierProvider by lazy {
        UniqueIdentifierProviderImpl(context)
    }

    /**
     * *** Feature Flag Library ***
     */
    lateinit var featureFlagService: FeatureFlagService

    @Deprecated(
        message = "This instance is being moved to FrameworkInjection, and should be used from flow/vertical container"
    )
    /**
     * Built in init from featureFlagService; homeFeatureFlagHelper, the Beltato flags helper and
     * getBeltatoMatchGroup read flags through it.
     */
    val featureFlagHelper: FeatureFlagHelper

    val signedInStatusUseCase: SignedInStatusUseCase

    val walletUseCase: WalletUseCase

    var oneTrustManager: OneTrustManager

    val workManager: WorkManager

    @Deprecated(
        message = "This instance is being moved to FrameworkInjection, and should be used from flow/vertical container"
    )
    /**
     * Null unless the Beltato flag was on when this container was built, so callers must handle
     * null.
     */
    var beltatoManager: BeltatoManager? = null

    @Deprecated(
        message = "This instance is being moved to FrameworkInjection, and should be used from flow/vertical container"
    )
    /**
     * With the default argument the current brand's code is used; a brand code "AB" yields
     * "AB-US", since the market suffix is fixed.
     */
    fun getHeaderBrandMarket(brandCode: String = BrandManager.INSTANCE.currentBrand.brandCode): String =
        "$brandCode-US"

    var attentiveConfig: AttentiveConfig? = null

    var iovationManager: IovationManager

    val homeFeatureFlagHelper: HomePageFeatureFlagHelper

    /**
     * Steps run in dependency order; moving a step above what it reads, such as building a network
     * client before its interceptors are assigned, would read a property that has not been set
     * yet.
     */
    init {
        // Exposed first to getInstance under its lock: the injection layer reads the container back while it is being built.
        building = this
        environmentManager = EnvironmentManager(context)
        // Must precede searchForSavedFlagsAndForceSetVariation and FeatureFlagHelperImpl, which
        // both read featureFlagService.
        initFeatureFlagsLibs(context)
        // Reapplies variations saved by saveDataBeforeInvalidating; it runs before the preferences
        // may be cleared below, so a saved set is applied once even on a normal start.
        searchForSavedFlagsAndForceSetVariation(context, featureFlagService)

        // A normal start wipes AppPrefs and with it the saved variations; a container built after
        // invalidate with isBrandswitch true keeps them.
        if (!isBrandswitch) {
            clearSharedPreferences(context)
        }

        appsFlyerClient = AppsFlyerClient(false)
        newRelicClient = NewRelicClient()
        featureFlagHelper = FeatureFlagHelperImpl("15.8.2", featureFlagService)
        homeFeatureFlagHelper = HomePageFeatureFlagHelperImpl(featureFlagHelper)
        initConstructorIo(context)
        // The casts rely on homeFeatureFlagHelper being the HomePageFeatureFlagHelperImpl assigned
        // just above; both theme flags are read here only once.
        isPdpDarkThemeEnabled = (homeFeatureFlagHelper as HomePageFeatureFlagHelperImpl).isPDPRedesignEnabled()
        isPlpDarkThemeEnabled = (homeFeatureFlagHelper as HomePageFeatureFlagHelperImpl).isPLPRedesignEnabled()

        // distinct drops a repeat when commerceUrlNew is already a base URL: bases [a, b] plus b
        // give [a, b].
        previewHeaderSetter =
            VelmedexPreviewHeaderSetter(
                (environmentManager.baseUrls + environmentManager.commerceUrlNew).distinct(),
                pathsProvider.authorizationValidPaths,
                PreviewTypePreferenceImpl(context),
                AmsDateStringPreferenceImpl(context),
                environmentManager.baseUrl
            )

        // The authentication library gets its network clients before its session manager is read below.
        FrameworkInjection.initNetworkProviders()

        // Reading the lazy setters here creates them, which in turn resolves apiKeyServiceManager,
        // localAccessTokenServiceManager and the authentication container. The setters are handed
        // over in list order.
        velmedexHeadersInterceptor = VelmedexHeadersInterceptor(
            fullStoryHeaderStatus = fullStoryHeaderStatus,
            sessionServiceManager = sessionServiceManager,
            velmedexHeaderSetters = listOf(
                apiKeyHeaderSetter,
                authHeaderSetter,
                brandMarketHeaderSetter,
                brandLocaleHeaderSetter,
                previewHeaderSetter
            ),
        )

        // Built on the shared accountLocalDataSource and the local access token manager;
        // protectedDomainAuthValidatorInterceptor and VelmedexTokenRefresher both receive this same
        // instance.
        signedInStatusUseCase = SignedInStatusUseCase(
            signedInStatusRepository = SignedInStatusRepositoryImpl(
                localDataSource = accountLocalDataSource
            ),
            localAccessTokenUseCase = LocalAccessTokenUseCase(
                localAccessTokenRepository = LocalAccessTokenRepositoryImpl(
                    LocalAccessTokenDataSourceImpl(
                        localAccessTokenServiceManager
                    )
                )
            )
        )

        // The session-id refresher is created here and owned solely by
        // velmedexRefreshSessionIdInterceptor.
        val refreshSessionProcess = VelmedexSessionIdRefresher(sessionServiceManager,
            newRelicClient)

        velmedexRefreshSessionIdInterceptor =
            VelmedexRefreshSessionIdInterceptor(refreshSessionProcess)

        protectedDomainAuthValidatorInterceptor =
            ProtectedDomainAuthValidatorInterceptor(signedInStatusUseCase)

        val uniqueIdentifierProvider = UniqueIdentifierProviderImpl(context)
        // Collects every manager a token refresh may need, plus a device identifier provider; the
        // refresher is owned by velmedexRefreshTokenInterceptor below.
        val refreshProcess = VelmedexTokenRefresher(
            authenticationServiceManager = authenticationServiceManager,
            unauthenticatedTokenServiceManager = authenticationContainer.unauthenticatedTokenServiceManager,
            refreshTokenServiceManager = refreshTokenServiceManager,
            sessionServiceManager = sessionServiceManager,
            signedInStatusUseCase = signedInStatusUseCase,
            accountUseCase = accountUseCase,
            newRelicClient = newRelicClient,
            uniqueIdentifierProvider = uniqueIdentifierProvider
        )
        velmedexRefreshTokenInterceptor =
            VelmedexRefreshTokenInterceptor(
                refreshTokenServiceManager = refreshTokenServiceManager,
                tokenRefresher = refreshProcess,
                newRelicClient = newRelicClient
            )

        promotionHeadersInterceptor =
            PromotionHeadersInterceptor(listOf(refererHeaderSetter))

        // Every client builder below reads the interceptors assigned above, so this block must
        // stay after them.
        val baseUrl = environmentManager.baseUrl
        gapNetworkClient = getGapNetworkClient(baseUrl)
        // The ams, product-review, power-review and obreza clients carry only
        // velmedexHeadersInterceptor, so their requests get no session or token refresh.
        amsNetworkClient = getNetworkClientOnlyWithVelmedexHeadersInterceptor(environmentManager.amsUrl)
        amplienceNetworkClient =
            getAmplienceNetworkClient(environmentManager.externalUrl)

        productReviewNetworkClient =
            getNetworkClientOnlyWithVelmedexHeadersInterceptor(environmentManager.productReviewUrl)
        powerReviewNetworkClient =
            getNetworkClientOnlyWithVelmedexHeadersInterceptor(environmentManager.powerReviewUrl)
        oneTrustNetworkClient = getOneTrustNetworkClient(environmentManager.commerceUrlNew)
        commerceNetworkClient = getCommerceNetworkClient(environmentManager.pemoleCommerceUrlNew)
        recommendationNetworkClient =
            getGapNetworkClient(environmentManager.productRecommendationUrl)
        obrezaNetworkClient =
            getNetworkClientOnlyWithVelmedexHeadersInterceptor(environmentManager.obrezaUrl)

        // A separate chain for the client handed to barclaysSetNetworkClient: it leaves out
        // protectedDomainAuthValidatorInterceptor and compositeBusinessErrorInterceptor and
        // appends whatever interceptors barclaysInterceptorService returns for the base URL.
        val networkInterceptors = mutableListOf<Interceptor>().apply {
            add(velmedexRefreshSessionIdInterceptor)
            add(velmedexRefreshTokenInterceptor)
            add(velmedexHeadersInterceptor)
            add(akamaiHeadersInterceptor)
            addAll(barclaysInterceptorService.getNetworkInterceptors(context, listOf(baseUrl)))
        }
        // The "ux/mobile/" suffix is appended directly, so a base URL ending in "/" yields a
        // proper path; logging is switched on for this client only.
        barclaysSetNetworkClient.setBarclaysNetworkClient(
            networkClientService.getNetworkClient(
                NetworkConfig(
                    baseUrl = baseUrl + "ux/mobile/",
                    enableLogging = true,
                    interceptors = networkInterceptors
                )
            )
        )
        // The Barclays module sends the app version with each of its flag checks.
        FeatureFlagStatusServiceLoader.getInstance().getFeatureFlagStatusService()
            .onAppVersion(BrandManager.INSTANCE.currentBrand.versionName)
        // Must come after gapNetworkClient is assigned, because the remote wallet source creates
        // its service from that client.
        walletUseCase = instantiateWalletUseCase()

        // The key comes from the current brand; the trailing lambda records the consent status
        // through analyticsService.
        oneTrustManager = OneTrustManagerImpl().apply {
            init(
                context.applicationContext as VelmedexApp,
                OneTrustKeyHelper(
                    BrandManager.INSTANCE.currentBrand,
                    false
                ).getKey()
            ) {
                sendConsentManagerStatusToTealiumOnAppLaunch()
            }
        }
        workManager = WorkManager.getInstance(context)
        iovationManager = IovationManagerImpl(context)

        // The Beltato flag is checked once; when it is off, the "beltato_match_group_app" key is
        // removed from the analytics lifecycle data so an earlier group assignment is not kept.
        val beltatoFeatureFlagsHelper = BeltatoFeatureFlagsHelperImpl(featureFlagHelper)
        if (beltatoFeatureFlagsHelper.isBeltatoEnabled()) {
            initBeltatoManager(context, beltatoFeatureFlagsHelper)
        } else {
            val resetBeltatoKey = listOf("beltato_match_group_app")
            analyticsService.removePersistentDataToAppLifecycle(resetBeltatoKey)
        }
    }

    /**
     * The interceptors are passed in this order: session-id refresh, protected-domain check, token
     * refresh, shared headers, Akamai headers, business-error matching. The deserializer map
     * routes PlaceOrderFulfillmentDetailsResponse through its own deserializer. Public, and used
     * for both the main API and the recommendation host.
     */
    fun getGapNetworkClient(baseUrl: String): Retrofit {
        return networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = baseUrl,
                interceptors = mutableListOf<Interceptor>().apply {
                    add(velmedexRefreshSessionIdInterceptor)
                    add(protectedDomainAuthValidatorInterceptor)
                    add(velmedexRefreshTokenInterceptor)
                    add(velmedexHeadersInterceptor)
                    add(akamaiHeadersInterceptor)
                    add(compositeBusinessErrorInterceptor)
                },
                typeAdapters = mapOf(
                    PlaceOrderFulfillmentDetailsResponse::class.java to
                        PlaceOrderFulfillmentDetailsResponseDeserializer()
                )
            )
        )
    }

    /**
     * Attaches only velmedexHeadersInterceptor, so requests get the shared headers but no session or
     * token refresh.
     */
    private fun getNetworkClientOnlyWithVelmedexHeadersInterceptor(baseUrl: String): Retrofit {
        return networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = baseUrl,
                interceptors = mutableListOf<Interceptor>().apply {
                    add(velmedexHeadersInterceptor)
                },
            )
        )
    }

    /**
     * The gap chain without the Akamai header and business-error interceptors.
     */
    private fun getOneTrustNetworkClient(baseUrl: String): Retrofit {
        return networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = baseUrl,
                interceptors = mutableListOf<Interceptor>().apply {
                    add(velmedexRefreshSessionIdInterceptor)
                    add(protectedDomainAuthValidatorInterceptor)
                    add(velmedexRefreshTokenInterceptor)
                    add(velmedexHeadersInterceptor)
                },
            )
        )
    }

    /**
     * Adds promotionHeadersInterceptor after the shared headers interceptor; this is the only
     * client that uses refererHeaderSetter.
     */
    private fun getCommerceNetworkClient(baseUrl: String): Retrofit {
        return networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = baseUrl,
                interceptors = mutableListOf<Interceptor>().apply {
                    add(velmedexRefreshSessionIdInterceptor)
                    add(protectedDomainAuthValidatorInterceptor)
                    add(velmedexRefreshTokenInterceptor)
                    add(velmedexHeadersInterceptor)
                    add(promotionHeadersInterceptor)
                },
            )
        )
    }

    /**
     * Uses none of the shared interceptors; each call builds a new AmplienceHeadersInterceptor,
     * and init calls this once.
     */
    private fun getAmplienceNetworkClient(baseUrl: String): Retrofit {
        return networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = baseUrl,
                interceptors = mutableListOf<Interceptor>().apply {
                    add(
                        AmplienceHeadersInterceptor(
                            listOf(
                                AmplienceHeaderParamsSetter()
                            )
                        )
                    )
                }
            )
        )
    }

    /**
     * Converts the consent status to a string and records it as a persistent lifecycle value; it
     * reads oneTrustManager, so that property must be assigned when this runs.
     */
    internal fun sendConsentManagerStatusToTealiumOnAppLaunch() {
        analyticsService.recordPersistentKeyValueToAppLifecycle(
            PersistentData.ConsentGrantedAppStatus(oneTrustManager.getConsentManagerStatus(context)
                .toString())
        )
    }

    /**
     * Local data comes from velmedexDatabase; remote calls go through a ValueCenterService created
     * from gapNetworkClient, so they pass through its full interceptor chain.
     */
    private fun instantiateWalletUseCase(): WalletUseCase {
        val walletDataMapper = WalletDataMapper()
        return WalletUseCase(
            WalletRepositoryImpl(
                localDataSource = ValueCenterLocalDataSourceImpl(
                    velmedexDatabase,
                    walletDataMapper
                ),
                remoteDataSource = ValueCenterRemoteDataSourceImpl(
                    gapNetworkClient.create(
                        ValueCenterService::class.java
                    )
                ),
            )
        )
    }

    /**
     * The Application cast holds because getInstance passes applicationContext; the brand passed
     * to initialize comes from getBrandFlag.
     */
    private fun initFeatureFlagsLibs(context: Context) {
        val featureFlagService = FeatureFlagServiceProvider.getInstance().getFeatureFlagService()
        featureFlagService.initialize(context as Application, getBrandFlag(), false)
        this.featureFlagService = featureFlagService
    }

    /**
     * Sets the lateinit constructorIoManagerImpl using the current brand's key; the same
     * Application cast as above applies.
     */
    private fun initConstructorIo(context: Context) {
        constructorIoManagerImpl = ConstructorIoManagerImpl().apply {
            initializeConstructorIo(
                context as Application,
                BrandManager.INSTANCE.constructorIoKeyCurrentBrand
            )
        }
    }

    private fun initBeltatoManager(
        context: Context,
        beltatoFeatureFlagsHelper: BeltatoFeatureFlagsHelper
    ) {
        // beltatoManager is assigned only after the also block finishes, so the message-shown
        // callback reads it through the nullable property and skips the event while it is null or
        // has no screen name.
        beltatoManager = BeltatoManagerImpl().also {
            it.subscribeErrorReporting { _, _ -> }
            it.subscribeGroupAssigned { }
            it.subscribeMessageShown {
                val currentScreenName = beltatoManager?.getCurrentScreenName()
                if(currentScreenName != null) {
                    analyticsService.trackEvent(BeltatoEvent.BeltatoMessageShown(currentScreenName))
                }

            }
            // The lambda defers the choice to getBeltatoMatchGroup, so the experiment flags are
            // read when the provider is invoked, not when it is registered.
            it.registerGroupAssignmentProvider {
                getBeltatoMatchGroup(beltatoFeatureFlagsHelper)
            }
            it.init(
                context as VelmedexApp,
                BeltatoHelper.getSiteId(false),
                "15.8.2"
            )
            // The child id is derived from the current brand, so a brand switch needs a new
            // container to change it.
            it.setChildId(
                BeltatoHelper.getChildId(
                    BrandManager.INSTANCE.currentBrand,
                    false
                )
            )
        }
    }

    /**
     * Experiment 1 wins whenever it has any value: "beltato" gives BELTATO, any other value
     * BASELINE. Otherwise experiment 2 decides: "beltato_control" gives BELTATO, "beltato_test"
     * BELTATO_MULTI_MATCH_V2, "baseline_test" BASELINE_MULTI_MATCH_V2, anything else BASELINE.
     * With neither set the result is BASELINE.
     */
    private fun getBeltatoMatchGroup(beltatoFeatureFlagsHelper: BeltatoFeatureFlagsHelper): MatchingGroup {
        var beltatoMatchingGroup: MatchingGroup
        // Every branch also records a persistent isBeltato flag, true exactly for the three
        // Beltato groups and false for the baseline groups.
        when {
            beltatoFeatureFlagsHelper.getBeltatoExperiment1() != null -> {
                if (beltatoFeatureFlagsHelper.getBeltatoExperiment1() == "beltato") {
                    analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                        PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = true)
                    )
                    beltatoMatchingGroup = MatchingGroup.BELTATO
                } else {
                    analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                        PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = false)
                    )
                    beltatoMatchingGroup = MatchingGroup.BASELINE
                }
            }
            beltatoFeatureFlagsHelper.getBeltatoExperiment2() != null -> {
                // The A/B event is sent only when variation ids come back non-null; the group
                // choice below runs either way.
                val variationIds = featureFlagHelper.getExperimentVariationIdsIfEnabled("beltato_experiment_2")
                if (variationIds != null)
                    analyticsService.trackEvent(
                        MiscellaneousBeltatoEvent.ABTestBeltatoEvent2(variationIds)
                    )

                when (beltatoFeatureFlagsHelper.getBeltatoExperiment2()) {
                    "beltato_control" -> {
                        analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                            PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = true)
                        )
                        beltatoMatchingGroup = MatchingGroup.BELTATO
                    }
                    "beltato_test" -> {
                        analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                            PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = true)
                        )
                        beltatoMatchingGroup = MatchingGroup.BELTATO_MULTI_MATCH_V2
                    }
                    "baseline_test" -> {
                        analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                            PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = false)
                        )
                        beltatoMatchingGroup = MatchingGroup.BASELINE_MULTI_MATCH_V2
                    }
                    else -> {
                        analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                            PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = false)
                        )
                        beltatoMatchingGroup = MatchingGroup.BASELINE
                    }
                }
            }
            else -> {
                analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(
                    PersistentBooleanData.BeltatoVariable(isBeltatoMatchGroup = false)
                )
                beltatoMatchingGroup = MatchingGroup.BASELINE
            }
        }
        return beltatoMatchingGroup
    }

    /**
     * Three brands map by name to the flag library's Brand; every other brand falls through to the
     * else value.
     */
    private fun getBrandFlag(): Brand {
        return when (BrandManager.INSTANCE.currentBrand) {
            Brand.OldNavy -> Brand.OldNavy
            Brand.Athleta -> Brand.Athleta
            Brand.GAP -> Brand.GAP
            else -> Brand.BananaRepublic
        }
    }

    companion object {

        /**
         * Volatile so a thread reading instance outside the lock sees a fully built container.
         */
        @Volatile
        private var instance: AppContainer? = null

        private var building: AppContainer? = null

        /**
         * Set by invalidate and read in the next container's init; while true, that init keeps the
         * AppPrefs data.
         */
        var isBrandswitch = false

        /**
         * Checks instance outside and again inside the lock, so concurrent first calls build a
         * single container; storing applicationContext keeps the singleton from holding an
         * Activity.
         */
        fun getInstance(context: Context): AppContainer =
            instance ?: synchronized(this) {
                instance ?: building ?: AppContainer(context.applicationContext).also {
                    instance = it
                    building = null
                }
            }

        // Drops the cached singletons so that the next access builds a new container.
        fun invalidate(context: Context, featureFlagService: FeatureFlagService, isBrandswitch: Boolean = false) {
            // Order matters: variations are saved while featureFlagService still holds its config,
            // the providers are reset so the next container resolves new instances, and instance
            // is cleared last.
            this.isBrandswitch = isBrandswitch
            saveDataBeforeInvalidating(context, featureFlagService)
            FeatureFlagServiceProvider.invalidateInstance()
            NetworkClientProvider.invalidateInstance()
            BarclaysNetworkClientServiceLocatorProvider.invalidateInstance()
            FeatureFlagStatusServiceLoader.clearInstance()
            instance = null
        }

        fun saveDataBeforeInvalidating(context: Context, featureFlagService: FeatureFlagService) {
            val prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // Previously saved items take priority over the live config, so a set saved earlier is
            // rewritten unchanged; only when none is saved are the current variations listed.
            val variationItems = getSavedVariationItems(context) ?: getVariationItems(featureFlagService)
            editor.putString("variationItems", Gson().toJson(variationItems))
            editor.apply()
        }

        /**
         * Returns null when nothing is saved; the TypeToken carries the generic HashMap type so
         * Gson restores lists of CustomOptimizelyVariation rather than untyped maps.
         */
        private fun getSavedVariationItems(context: Context): HashMap<String, ArrayList<CustomOptimizelyVariation>>? {
            val prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            val json = prefs.getString("variationItems", null)
            return json?.let {
                val type = object : TypeToken<HashMap<String, ArrayList<CustomOptimizelyVariation>>>() {}.type
                Gson().fromJson(it, type)
            }
        }

        /**
         * Clears every key in AppPrefs, not only variationItems.
         */
        fun clearSharedPreferences(context: Context) {
            val prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.clear()
            editor.apply()
        }

        // Lists every experiment's variations, marking the one that is currently active.
        private fun getVariationItems(featureFlagService: FeatureFlagService): HashMap<String, ArrayList<CustomOptimizelyVariation>> {
            // The cast assumes the service's config is an OptimizelyConfig.
            val projectConfig = featureFlagService.getOptimizelyConfig() as OptimizelyConfig
            val variationItems = HashMap<String, ArrayList<CustomOptimizelyVariation>>()

            for (experimentId in projectConfig.experimentsMap.keys) {
                val experiment = projectConfig.experimentsMap[experimentId]
                val variations = ArrayList<CustomOptimizelyVariation>()
                // Example: if experiment E has variations a and b and a is active, E maps to [a
                // checked, b unchecked]; the fifth argument is always null here.
                val activeVariation = featureFlagService.getActiveVariation(experimentId)

                // A null experiment entry still produces a key with an empty list.
                experiment?.variationsMap?.forEach { (_, variation) ->
                    variations.add(
                        CustomOptimizelyVariation(
                            experimentId,
                            variation.id,
                            variation.key,
                            variation.featureEnabled,
                            null,
                            activeVariation?.key == variation.key
                        )
                    )
                }
                variationItems[experimentId] = variations
            }
            return variationItems
        }

        /**
         * For each saved experiment the checked variation's key is forced; when none is checked,
         * null is passed as the key.
         */
        private fun searchForSavedFlagsAndForceSetVariation(context: Context, featureFlagService: FeatureFlagService) {
            getSavedVariationItems(context)?.let { savedItems ->
                savedItems.entries.forEach { entry ->
                    val activeVariation = entry.value.firstOrNull { it.isChecked }
                    featureFlagService.setOptimizelyForcedVariation(
                        entry.key,
                        activeVariation?.key
                    )
                }
            }
        }
    }
}
