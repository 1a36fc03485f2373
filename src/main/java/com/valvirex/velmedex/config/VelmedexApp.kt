/*
 * The Application. onCreate hands the context to the injection layer, starts Tealium analytics,
 * builds AppContainer (which gives the authentication library its network clients), starts New
 * Relic, AppsFlyer and Medallia, sets up Braze notifications and registers the
 * app-wide lifecycle observers: kill-switch timing on the process lifecycle, wallet and
 * personalization refreshes on each return to the foreground, FullStory per activity. Screens keep
 * their flow containers here while a flow runs; the companion holds the instance and the flags
 * that decide whether home refreshes.
 */
package com.valvirex.velmedex.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.valvirex.analytics.AnalyticsEngine
import com.valvirex.analytics.AnalyticsEnvironment
import com.valvirex.analytics.gateway.provider.AnalyticsProvider
import com.valvirex.common.utils.observers.AppLifecycleListener
import com.valvirex.velmedex.config.fullstory.FullStoryLifecycleHandler
import com.valvirex.velmedex.config.wallet.WalletLifecycleObserver
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.NEW_RELIC_KEY
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.buy.checkout.CheckoutContainer
import com.valvirex.velmedex.di.containers.buy.checkout.CheckoutPreviewContainer
import com.valvirex.velmedex.di.containers.buy.checkout.GiftMessageContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.di.containers.profile.PersonalizationContainer
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.medallia.MedalliaManagerImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.velmedex.notifications.NotificationModule
import com.velmedex.notifications.braze.BrazeNotificationClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val TTL = 1000 * 60 * 60 * 24

private const val HOUR = 1000 * 60 * 60

private const val MINUTE = 1000 * 60

private const val DELIMITER = "."

private const val DEFAULT = "default"

private const val TEALIUM_TRACE_ID = "tealium_trace_id"

private const val APPS_FLYER_KEY = "APPS_FLYER_KEY"

private const val MEDALLIA_KEY = "MEDALLIA_KEY"

class VelmedexApp : Hilt_VelmedexApp(), Configuration.Provider {

    /**
     * WorkManager starts on demand from this configuration when AppContainer first asks for it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Always the current container, also after AppContainer.invalidate rebuilt it.
     */
    val appContainer: AppContainer
        get() = AppContainer.getInstance(this)

    /**
     * Set by the screen that starts a flow and cleared when the flow ends.
     */
    var homeContainer: HomeContainer? = null
    var favoritesContainer: FavoritesContainer? = null
    var bagContainer: BagContainer? = null
    var paypalContainer: PaypalContainer? = null
    var checkoutContainer: CheckoutContainer? = null
    var checkoutPreviewContainer: CheckoutPreviewContainer? = null
    var melteNexContainer: MelteNexContainer? = null
    var giftMessageContainer: GiftMessageContainer? = null

    val personalizationContainer: PersonalizationContainer by lazy { PersonalizationContainer() }

    /**
     * Work started by the lifecycle observers; it lives as long as the process.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        instance = this
        BaseInjection.injectApplicationContext(this)
        registerActivityLifecycleCallbacks(foregroundActivityTracker)
        // Tealium is ready before AppContainer records its first lifecycle values.
        val analyticsService = AnalyticsProvider.getInstance().getAnalyticsService()
        analyticsService.initialize(this, AnalyticsEnvironment.Prod, listOf(AnalyticsEngine.TealiumEngine))
        val appContainer = AppContainer.getInstance(this)
        // The app's own monitoring events and breadcrumbs reach New Relic once this has run.
        appContainer.newRelicClient.initialize(this, NEW_RELIC_KEY)
        // AppsFlyer knows the install by Tealium's visitor id, and Tealium keeps AppsFlyer's id.
        appContainer.appsFlyerClient.initializeAndStart(
            APPS_FLYER_KEY,
            this,
            analyticsService.getAnalyticsVisitorId(AnalyticsEngine.TealiumEngine).orEmpty()
        )
        analyticsService.recordPersistentKeyValueToAppLifecycle(
            PersistentData.AppsFlyerVariable(appContainer.appsFlyerClient.getAppsFlyerId(this))
        )
        // The uuid is the Braze user's "tealium" alias; Tealium keeps it as well.
        val uuid = UniqueIdentifierProviderImpl(this).getUUID()
        NotificationModule.initialize(
            BrazeNotificationClient(
                application = this,
                uuid = uuid,
                inAppMessageWebUriHandler = InAppMessageWebUrlHandlerImpl(this)
            )
        )
        analyticsService.recordPersistentKeyValueToAppLifecycle(PersistentData.BrazeVariable(uuid))
        // Medallia's intercepts (brand love, survey) are set up once its init reports success.
        MedalliaManagerImpl.initializeMedallia(
            this,
            MEDALLIA_KEY,
            BrandManager.INSTANCE.getCurrentBrand().versionCode,
            appContainer.environmentManager.getCurrentEnvironment() == "Production"
        )
        registerActivityLifecycleCallbacks(FullStoryLifecycleHandler(FrameworkInjection.featureFlagHelper))
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(lifecycleListener)
            addObserver(
                WalletLifecycleObserver(
                    walletUseCase = appContainer.walletUseCase,
                    localAccessTokenRepository = RepositoryInjection.localAccessTokenRepository,
                    signedInStatusUseCase = appContainer.signedInStatusUseCase,
                    walletEventsAnalytics = WalletEventsAnalyticsImpl(
                        FrameworkInjection.analyticsService,
                        FrameworkInjection.walletSegmentationHelper
                    ),
                    walletSegmentations = FrameworkInjection.walletSegmentationHelper,
                    brazeSendCustomerUserAttributes = FrameworkInjection.brazeCustomerUserAttributes,
                    applicationScope = applicationScope
                )
            )
            addObserver(
                PersonalizationLifecycleObserver(
                    personalizationService = FrameworkInjection.personalizationService,
                    localAccessTokenProvider = FrameworkInjection.localAccessTokenServiceManager,
                    applicationScope = applicationScope
                )
            )
        }
    }

    fun getCurrentActivity(): Activity? = lifecycleListener.foreGroundActivity

    /**
     * Drops the flow containers; the activity passed, when it is the one in front, is forgotten too.
     */
    fun destroyContainers(activity: Activity? = null) {
        homeContainer = null
        favoritesContainer = null
        bagContainer = null
        paypalContainer = null
        checkoutContainer = null
        checkoutPreviewContainer = null
        melteNexContainer = null
        giftMessageContainer = null
        if (activity != null && lifecycleListener.foreGroundActivity === activity) {
            lifecycleListener.foreGroundActivity = null
        }
    }

    /**
     * Keeps lifecycleListener's foreground activity current; it is set on create and start, before
     * the process reaches ON_START.
     */
    private val foregroundActivityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            lifecycleListener.foreGroundActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
            lifecycleListener.foreGroundActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            lifecycleListener.foreGroundActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (lifecycleListener.foreGroundActivity === activity) {
                lifecycleListener.foreGroundActivity = null
            }
        }
    }

    companion object {

        private lateinit var instance: VelmedexApp

        @JvmStatic
        fun getInstance(): VelmedexApp = instance

        /**
         * The foreground activity and the kill-switch timer.
         */
        val lifecycleListener = AppLifecycleListener()

        var isSessionActive = false
        var isSessionStarted = false
        var isHomeActivityPaused = false
        var isBrandSwitched = false
        var homeScreenIsInBackground = false
        var isUserSignInOrSignOut = false
    }
}
