/*
 * The framework layer of the injection chain: analytics, feature-flag helpers, New Relic, the
 * authentication library's service managers and their network clients, preferences and other
 * app-wide helpers, each built on first read and cached in the companion until
 * onDestroyInstances. What AppContainer already builds is read from it. The authentication
 * addresses are chosen per environment from the constants below, or from the stand-in backend
 * when EnvironmentManager has one.
 */
package com.valvirex.velmedex.di

import com.valvirex.wallet.authentication.framework.interceptors.RevokeSessionInterceptor
import android.app.Application
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.network.library.app.gateway.provider.NetworkClientProvider
import com.valvirex.common.utils.providers.SpannableStringProvider
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import com.valvirex.profile.loyalty.framework.LoyaltyLogger
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutUPSMessagePreferenceDataSource
import com.valvirex.velmedex.data.home.buy.mybag.MyBagEstimatedTotalPreferenceDataSource
import com.valvirex.velmedex.data.home.profile.account.store.LocationPreferenceDataSource
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.data.preferences.LeanFavoritesPreferencesDataSource
import com.valvirex.velmedex.data.preferences.NotificationsInfo
import com.valvirex.velmedex.data.welcome.OnboardingStateDataSource
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.preferences.PaymentMethodSelectorSelectedIdPreferences
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.velmedex.domain.home.buy.postlogin.impl.MergeBagUserBagInteractionUseCaseImpl
import com.valvirex.velmedex.domain.shared.date.LocaleHelperAdapter
import com.valvirex.velmedex.domain.utils.ThumbnailUtils
import com.valvirex.velmedex.domain.utils.ThumbnailUtilsImpl
import com.valvirex.velmedex.framework.authentication.SetAuthenticationNetworkClient
import com.valvirex.velmedex.framework.authentication.SetAuthenticationNetworkClientImpl
import com.valvirex.velmedex.framework.beltato.BeltatoFeatureFlagsHelper
import com.valvirex.velmedex.framework.beltato.BeltatoFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelper
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreference
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceDataSource
import com.valvirex.velmedex.framework.home.buy.BagFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.MyBagEstimatedTotalPreference
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutUPSMessagePreference
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalytics
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalyticsImpl
import com.valvirex.velmedex.framework.home.buy.payment.list.PaymentMethodSelectorSelectedIdPreferencesImpl
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.profile.account.push.NotificationsInfoImpl
import com.valvirex.velmedex.framework.network.headers.VelmedexPathsProvider
import com.valvirex.velmedex.framework.network.headers.VelmedexPreviewHeaderSetter
import com.valvirex.velmedex.framework.network.headers.akamai.AkamaiHeaderSetter
import com.valvirex.velmedex.framework.network.interceptor.AkamaiHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.HostSelectionInterceptor
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.BMPHeaderPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.BiometricsPreferencesImpl
import com.valvirex.velmedex.framework.preferences.impl.LeanFavoritesPreference
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewTypePreferenceImpl
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalyticsImpl
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.shared.date.LocaleHelperAdapterImpl
import com.valvirex.velmedex.framework.store.locator.LocationPreference
import com.valvirex.velmedex.framework.utils.DomainToPresentationBrandMapper
import com.valvirex.velmedex.framework.utils.DomainToPresentationBrandMapperImpl
import com.valvirex.velmedex.framework.welcome.OnboardingStatePreference
import com.valvirex.velmedex.presentation.braze.BrazeCustomerUserAttributes
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.session.shared.signin.AkamaiHeadersProviderImpl
import com.valvirex.velmedex.presentation.utils.BrandLocaleProviderImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.akamai.AkamaiManagerImpl
import com.valvirex.velmedex.support.akamai.utils.AkamaiAndroidInfoProvider
import com.valvirex.velmedex.support.akamai.utils.AkamaiLoggerImpl
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.signifyd.SignifydManager
import com.valvirex.velmedex.support.signifyd.SignifydManagerImpl
import com.valvirex.velmedex.support.signifyd.preferences.impl.SignifydPreferenceImpl
import com.valvirex.wallet.authentication.app.config.gateway.provider.ApiKeyManagerProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.AuthenticationProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.CookieJarProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.LocalAccessTokenProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkClientServiceLocatorProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkInterceptorProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.RefreshTokenServiceProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.SessionServiceProvider
import com.valvirex.wallet.authentication.app.config.gateway.provider.UnauthenticatedTokenServiceProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.ApiKeyServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import com.valvirex.wallet.personalization.library.app.gateway.provider.PersonalizationProvider
import com.valvirex.wallet.personalization.library.app.gateway.services.DEFAULT_CACHE_EXPIRATION_TIME
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.app.gateway.provider.PersonalizationConfigImpl

private const val AUTH_PRODUCTION_URL = "https://api.retailer.example/"
private const val AUTH_STAGE_URL = "https://stage.api.retailer.example/"
private const val AUTH_PRODUCTION_PREVIEW_URL = "https://api.preview.retailer.example/"
private const val AUTH_PRODUCTION_INTERNAL_URL = "https://api.internal.retailer.example/"
private const val STAGE = "stage"
private const val DASH = "-"

private const val APP_VERSION = "15.8.2"
private const val LOCALE = "US"
private const val REDIRECT_URI = "https://shop.example/nativeapps/authorization/cb"
private const val CLIENT_ID = "velmedex-android"
private const val CLIENT_SECRET = "CLIENT_SECRET"
private const val AUTH_STATE = "velmedex"
private const val AUTH_SCOPE = "openid profile"
internal const val NEW_RELIC_KEY = "NEW_RELIC_KEY"

/**
 * Abstract; the chain above it (WrapperInjection ... BaseContainer) and callers read the companion.
 */
abstract class FrameworkInjection : BaseInjection() {

    companion object {

        /**
         * Read from AppContainer on every access, so a rebuilt container is seen at once.
         */
        val analyticsService: AnalyticsService
            get() = appContainer.analyticsService

        @JvmName("analyticsService")
        fun getAnalyticsService(): AnalyticsService = analyticsService

        val featureFlagHelper: FeatureFlagHelper
            get() = appContainer.featureFlagHelper

        val newRelicClient: NewRelicClient
            get() = appContainer.newRelicClient

        /**
         * Null unless the Beltato flag was on when AppContainer was built.
         */
        val beltatoManager: BeltatoManager?
            get() = appContainer.beltatoManager

        fun getBrandMarketHeader(brandCode: String = currentBrand.brandCode): String = "$brandCode$DASH$LOCALE"

        val xLocaleHeader: String
            get() = BrandLocaleProviderImpl().getXLocaleHeader()

        /**
         * *** Authentication library ***
         */
        private var _authenticationEnvironment: AuthenticationEnvironment? = null
        private val authenticationEnvironment: AuthenticationEnvironment
            get() = _authenticationEnvironment ?: run {
                val environment = appContainer.environmentManager.currentEnvironment
                val environmentManager = appContainer.environmentManager
                val url = when (environment) {
                    "Production" -> AUTH_PRODUCTION_URL
                    "Production-Preview" -> AUTH_PRODUCTION_PREVIEW_URL
                    "Production-Internal" -> AUTH_PRODUCTION_INTERNAL_URL
                    else -> AUTH_STAGE_URL
                }
                // The stand-in backend, when set, serves each authentication address at its own path.
                val baseUrl = environmentManager.authBaseUrl ?: url
                val sessionsUrl = environmentManager.authSessionsUrl ?: url
                val revokeSessionsUrl = environmentManager.authRevokeSessionsUrl ?: url
                if (environment.lowercase().startsWith(STAGE) || environment == "Test") {
                    AuthenticationEnvironment.STAGE(baseUrl, baseUrl, sessionsUrl, revokeSessionsUrl)
                } else {
                    AuthenticationEnvironment.PRODUCTION(baseUrl, baseUrl, sessionsUrl, revokeSessionsUrl)
                }
            }.also { _authenticationEnvironment = it }

        private var _authenticatedAuthConfig: AuthConfig? = null
        val authenticatedAuthConfig: AuthConfig
            get() = _authenticatedAuthConfig ?: AuthConfig(
                clientId = CLIENT_ID,
                clientSecret = CLIENT_SECRET,
                state = AUTH_STATE,
                scope = AUTH_SCOPE,
                redirectUri = REDIRECT_URI,
                brandMarket = getBrandMarketHeader(),
                clientVersion = APP_VERSION
            ).also { _authenticatedAuthConfig = it }

        private val unauthenticatedConfig: UnauthenticatedConfig
            get() = UnauthenticatedConfig(
                redirectUri = REDIRECT_URI,
                brandMarket = getBrandMarketHeader(),
                scope = AUTH_SCOPE,
                clientVersion = APP_VERSION
            )

        private var _apiKeyServiceManager: ApiKeyServiceManager? = null
        val apiKeyServiceManager: ApiKeyServiceManager
            get() = _apiKeyServiceManager ?: ApiKeyManagerProvider.getInstance().getApiKeyServiceManager().apply {
                init(applicationContext, authenticationEnvironment)
            }.also { _apiKeyServiceManager = it }

        private var _localAccessTokenServiceManager: LocalAccessTokenServiceManager? = null
        val localAccessTokenServiceManager: LocalAccessTokenServiceManager
            get() = _localAccessTokenServiceManager ?: LocalAccessTokenProvider.getInstance().getLocalAccessTokenServiceManager().apply {
                init(applicationContext)
            }.also { _localAccessTokenServiceManager = it }

        private var _sessionServiceManager: SessionServiceManager? = null
        val sessionServiceManager: SessionServiceManager
            get() = _sessionServiceManager ?: SessionServiceProvider.getInstance().getSessionServiceManager().apply {
                init(applicationContext, authenticationEnvironment)
            }.also { _sessionServiceManager = it }

        @JvmName("sessionServiceManager")
        fun getSessionServiceManager(): SessionServiceManager = sessionServiceManager

        private var _authenticationServiceManager: AuthenticationServiceManager? = null
        val authenticationServiceManager: AuthenticationServiceManager
            get() = _authenticationServiceManager ?: AuthenticationProvider.getInstance().getAuthenticationServiceManager().apply {
                init(
                    applicationContext,
                    authenticatedAuthConfig,
                    authenticationEnvironment,
                    NEW_RELIC_KEY,
                    WrapperInjection.postLoginMergeBagHelper
                )
            }.also { _authenticationServiceManager = it }

        @JvmName("authenticationServiceManager")
        fun getAuthenticationServiceManager(): AuthenticationServiceManager = authenticationServiceManager

        private var _refreshTokenServiceManager: RefreshTokenServiceManager? = null
        val refreshTokenServiceManager: RefreshTokenServiceManager
            get() = _refreshTokenServiceManager ?: RefreshTokenServiceProvider.getInstance().getRefreshTokenServiceManager().apply {
                init(applicationContext, authenticatedAuthConfig, unauthenticatedConfig, authenticationEnvironment)
            }.also { _refreshTokenServiceManager = it }

        private var _unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager? = null
        val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager
            get() = _unauthenticatedTokenServiceManager ?: UnauthenticatedTokenServiceProvider.getInstance().getUnauthenticatedTokenManager().apply {
                init(
                    applicationContext,
                    unauthenticatedConfig,
                    authenticationEnvironment,
                    WrapperInjection.postLoginMergeBagHelper
                )
            }.also { _unauthenticatedTokenServiceManager = it }

        /**
         * The back door points the authenticated calls at another host through it.
         */
        private var _authenticatedHostSelectionInterceptor: HostSelectionInterceptor? = null
        val authenticatedHostSelectionInterceptor: HostSelectionInterceptor
            get() = _authenticatedHostSelectionInterceptor ?: HostSelectionInterceptor().also {
                _authenticatedHostSelectionInterceptor = it
            }

        private var _setAuthenticationNetworkClient: SetAuthenticationNetworkClient? = null
        private val setAuthenticationNetworkClient: SetAuthenticationNetworkClient
            get() = _setAuthenticationNetworkClient ?: run {
                val context = applicationContext
                val pathsProvider = VelmedexPathsProvider()
                val baseUrls = appContainer.environmentManager.baseUrls
                SetAuthenticationNetworkClientImpl(
                    networkClientService = NetworkClientProvider.getInstance().getNetworkClientService(),
                    setNetworkClientService = NetworkClientServiceLocatorProvider.getInstance().getNetworkClientService(),
                    cookieJarProvider = CookieJarProvider.getInstance(),
                    networkInterceptorService = NetworkInterceptorProvider.getInstance().getNetworkInterceptorService().apply {
                        init(context)
                    },
                    environment = authenticationEnvironment,
                    applicationContext = context,
                    akamaiHeadersInterceptor = AkamaiHeadersInterceptor(
                        AkamaiHeaderSetter(
                            baseUrls + authenticationEnvironment.baseUrl,
                            pathsProvider.akamaiPaths,
                            AkamaiHeadersProviderImpl(
                                AkamaiManagerImpl(AkamaiAndroidInfoProvider(), AkamaiLoggerImpl(FrameworkInjection::class.java)).apply {
                                    init(context as Application)
                                },
                                context.getString(R.string.app_name),
                                APP_VERSION
                            ),
                            BMPHeaderPreferenceImpl(context)
                        )
                    ),
                    authenticatedHostSelectionInterceptor = authenticatedHostSelectionInterceptor,
                    previewHeaderSetter = VelmedexPreviewHeaderSetter(
                        baseUrls,
                        pathsProvider.authorizationValidPaths,
                        PreviewTypePreferenceImpl(context),
                        AmsDateStringPreferenceImpl(context),
                        appContainer.environmentManager.baseUrl
                    )
                )
            }.also { _setAuthenticationNetworkClient = it }

        /**
         * Hands the authentication library its authenticated, session and unauthenticated clients;
         * every call registers freshly built ones.
         */
        fun initNetworkProviders() {
            setAuthenticationNetworkClient.initializeNetworkClients()
            setAuthenticationNetworkClient.initRevokeSessionsNetworkClient(RevokeSessionInterceptor(refreshTokenServiceManager))
        }

        /**
         * *** Personalization library ***
         */
        private var _personalizationService: PersonalizationService? = null
        val personalizationService: PersonalizationService
            get() = _personalizationService ?: run {
                PersonalizationConfigImpl().init(appContainer.gapNetworkClient, DEFAULT_CACHE_EXPIRATION_TIME, applicationContext)
                object : PersonalizationProvider {}.getPersonalizationService()
            }.also { _personalizationService = it }

        @JvmName("personalizationService")
        fun getPersonalizationService(): PersonalizationService = personalizationService

        internal val personalizationPreferences: PersonalizationPreferencesImpl
            get() = PersonalizationPreferencesImpl(applicationContext)

        /**
         * *** Feature flag helpers ***
         */
        private var _checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper? = null
        val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
            get() = _checkoutFeatureFlagsHelper ?: CheckoutFeatureFlagsHelperImpl(featureFlagHelper).also { _checkoutFeatureFlagsHelper = it }

        private var _bagFeatureFlagsHelper: BagFeatureFlagsHelper? = null
        val bagFeatureFlagsHelper: BagFeatureFlagsHelper
            get() = _bagFeatureFlagsHelper ?: BagFeatureFlagsHelperImpl(featureFlagHelper).also { _bagFeatureFlagsHelper = it }

        private var _sharedFeatureFlagsHelper: SharedFeatureFlagsHelper? = null
        val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper
            get() = _sharedFeatureFlagsHelper ?: SharedFeatureFlagsHelperImpl(featureFlagHelper).also { _sharedFeatureFlagsHelper = it }

        private var _walletFeatureFlagHelper: WalletFeatureFlagsHelper? = null
        val walletFeatureFlagHelper: WalletFeatureFlagsHelper
            get() = _walletFeatureFlagHelper ?: WalletFeatureFlagsHelperImpl(featureFlagHelper).also { _walletFeatureFlagHelper = it }

        @JvmName("walletFeatureFlagHelper")
        fun getWalletFeatureFlagHelper(): WalletFeatureFlagsHelper = walletFeatureFlagHelper

        private var _profileFeatureFlags: ProfileFeatureFlagsHelper? = null
        val profileFeatureFlags: ProfileFeatureFlagsHelper
            get() = _profileFeatureFlags ?: ProfileFeatureFlagsHelperImpl(featureFlagHelper).also { _profileFeatureFlags = it }

        @JvmName("profileFeatureFlags")
        fun getProfileFeatureFlags(): ProfileFeatureFlagsHelper = profileFeatureFlags

        private var _certonaFeatureFlagHelper: CertonaFeatureFlagHelper? = null
        val certonaFeatureFlagHelper: CertonaFeatureFlagHelper
            get() = _certonaFeatureFlagHelper ?: CertonaFeatureFlagHelperImpl(featureFlagHelper).also { _certonaFeatureFlagHelper = it }

        private var _productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper? = null
        val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper
            get() = _productRecommendationFeatureFlagHelper ?: ProductRecommendationFeatureFlagHelperImpl(
                featureFlagHelper,
                BrandManager.INSTANCE.currentBrandPrefix,
                "release"
            ).also { _productRecommendationFeatureFlagHelper = it }

        private var _productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper? = null
        val productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper
            get() = _productDetailFeatureFlagHelper ?: ProductDetailFeatureFlagHelperImpl(featureFlagHelper).also { _productDetailFeatureFlagHelper = it }

        private var _productListFeatureFlagsHelper: ProductListFeatureFlagHelper? = null
        val productListFeatureFlagsHelper: ProductListFeatureFlagHelper
            get() = _productListFeatureFlagsHelper ?: ProductListFeatureFlagHelperImpl(featureFlagHelper).also { _productListFeatureFlagsHelper = it }

        private var _beltatoFeatureFlagsHelper: BeltatoFeatureFlagsHelper? = null
        val beltatoFeatureFlagsHelper: BeltatoFeatureFlagsHelper
            get() = _beltatoFeatureFlagsHelper ?: BeltatoFeatureFlagsHelperImpl(featureFlagHelper).also { _beltatoFeatureFlagsHelper = it }

        /**
         * *** Analytics ***
         */
        private var _accountEventsAnalytics: AccountEventsAnalytics? = null
        val accountEventsAnalytics: AccountEventsAnalytics
            get() = _accountEventsAnalytics ?: AccountEventsAnalyticsImpl(analyticsService).also { _accountEventsAnalytics = it }

        private var _klarnaEventAnalytics: KlarnaEventAnalytics? = null
        val klarnaEventAnalytics: KlarnaEventAnalytics
            get() = _klarnaEventAnalytics ?: KlarnaEventAnalyticsImpl(analyticsService).also { _klarnaEventAnalytics = it }

        private var _loyaltyLogger: LoyaltyLogger? = null
        val loyaltyLogger: LoyaltyLogger
            get() = _loyaltyLogger ?: LoyaltyLogger(newRelicClient).also { _loyaltyLogger = it }

        /**
         * *** Helpers ***
         */
        private var _spannableStringProvider: SpannableStringProvider? = null
        val spannableStringProvider: SpannableStringProvider
            get() = _spannableStringProvider ?: SpannableStringProviderImpl().also { _spannableStringProvider = it }

        private var _uiMapperUtils: UiMapperUtils? = null
        val uiMapperUtils: UiMapperUtils
            get() = _uiMapperUtils ?: UiMapperUtils(spannableStringProvider).also { _uiMapperUtils = it }

        private var _cardValidator: CardValidatorImpl? = null
        val cardValidator: CardValidatorImpl
            get() = _cardValidator ?: CardValidatorImpl().also { _cardValidator = it }

        private var _thumbnailUtils: ThumbnailUtils? = null
        val thumbnailUtils: ThumbnailUtils
            get() = _thumbnailUtils ?: ThumbnailUtilsImpl().also { _thumbnailUtils = it }

        private var _domainToPresentationBrandMapper: DomainToPresentationBrandMapper? = null
        val domainToPresentationBrandMapper: DomainToPresentationBrandMapper
            get() = _domainToPresentationBrandMapper ?: DomainToPresentationBrandMapperImpl().also { _domainToPresentationBrandMapper = it }

        private var _localeHelperAdapter: LocaleHelperAdapter? = null
        val localeHelperAdapter: LocaleHelperAdapter
            get() = _localeHelperAdapter ?: LocaleHelperAdapterImpl(LocaleHelper).also { _localeHelperAdapter = it }

        private var _mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase? = null
        val mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase
            get() = _mergeBagUserBagInteractionUseCase ?: MergeBagUserBagInteractionUseCaseImpl().also { _mergeBagUserBagInteractionUseCase = it }

        private var _walletSegmentationHelper: WalletSegmentationHelper? = null
        val walletSegmentationHelper: WalletSegmentationHelper
            get() = _walletSegmentationHelper ?: WalletSegmentationHelper().also { _walletSegmentationHelper = it }

        @JvmName("walletSegmentationHelper")
        fun getWalletSegmentationHelper(): WalletSegmentationHelper = walletSegmentationHelper

        private var _brazeCustomerUserAttributes: BrazeCustomerUserAttributes? = null
        val brazeCustomerUserAttributes: BrazeCustomerUserAttributes
            get() = _brazeCustomerUserAttributes ?: BrazeCustomerUserAttributes(applicationContext).also { _brazeCustomerUserAttributes = it }

        private var _signifydManager: SignifydManager? = null
        val signifydManager: SignifydManager
            get() = _signifydManager ?: SignifydManagerImpl(
                applicationContext,
                SignifydPreferenceImpl(applicationContext)
            ).also { _signifydManager = it }

        /**
         * *** Preferences ***
         */
        val biometricPrefs: BiometricsPreferences
            get() = BiometricsPreferencesImpl(applicationContext)

        val paymentMethodSelectorSelectedIdPreferences: PaymentMethodSelectorSelectedIdPreferences
            get() = PaymentMethodSelectorSelectedIdPreferencesImpl(applicationContext)

        fun getNotificationsInfo(): NotificationsInfo = NotificationsInfoImpl(applicationContext)

        fun getLocationPreference(): LocationPreferenceDataSource = LocationPreference(applicationContext)

        fun getLeanFavoritesPreference(): LeanFavoritesPreferencesDataSource = LeanFavoritesPreference(applicationContext)

        fun getMyBagEstimatedTotalPreference(): MyBagEstimatedTotalPreferenceDataSource =
            MyBagEstimatedTotalPreference(applicationContext)

        fun getOnboardingStatePreference(): OnboardingStateDataSource =
            OnboardingStatePreference(applicationContext, appContainer.environmentManager.isDebug)

        fun getUnavailableFavoritesPreference(): UnavailableFavoritesPreferenceDataSource =
            UnavailableFavoritesPreference(applicationContext)

        fun getCheckoutUPSMessagePreference(): CheckoutUPSMessagePreferenceDataSource =
            CheckoutUPSMessagePreference(applicationContext)
    }

    /**
     * Drops the cached helpers; the next read builds them again for the current brand. The
     * authentication and personalization managers and their clients stay for the process.
     */
    override fun onDestroyInstances() {
        _checkoutFeatureFlagsHelper = null
        _bagFeatureFlagsHelper = null
        _sharedFeatureFlagsHelper = null
        _walletFeatureFlagHelper = null
        _profileFeatureFlags = null
        _certonaFeatureFlagHelper = null
        _productRecommendationFeatureFlagHelper = null
        _productDetailFeatureFlagHelper = null
        _productListFeatureFlagsHelper = null
        _beltatoFeatureFlagsHelper = null
        _accountEventsAnalytics = null
        _klarnaEventAnalytics = null
        _loyaltyLogger = null
        _spannableStringProvider = null
        _uiMapperUtils = null
        _cardValidator = null
        _thumbnailUtils = null
        _domainToPresentationBrandMapper = null
        _localeHelperAdapter = null
        _mergeBagUserBagInteractionUseCase = null
        _walletSegmentationHelper = null
        _brazeCustomerUserAttributes = null
        _signifydManager = null
        super.onDestroyInstances()
    }
}
