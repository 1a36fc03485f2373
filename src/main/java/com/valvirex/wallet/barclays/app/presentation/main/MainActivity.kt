/*
 * Key strings for the Barclays extra and for card and account ids.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalyticsImpl
import com.valvirex.wallet.barclays.app.presentation.messageHandler.MessageHandlerController
import com.valvirex.wallet.barclays.app.presentation.messageHandler.MessageHandlerControllerImpl
import com.valvirex.wallet.barclays.app.presentation.refreshTokenHandler.RefreshTokenHandler
import com.valvirex.wallet.barclays.app.presentation.refreshTokenHandler.RefreshTokenHandlerImpl
import com.valvirex.wallet.barclays.app.presentation.utils.BrandThemeProviderImpl
import com.valvirex.wallet.barclays.app.presentation.utils.toLocale
import com.valvirex.wallet.barclays.app.presentation.utils.updateLocale
import com.valvirex.wallet.barclays.data.preferences.SecureStringPreferences
import com.valvirex.wallet.barclays.data.session.ClientSessionRepositoryImpl
import com.valvirex.wallet.barclays.data.session.SaveTokensRepositoryImpl
import com.valvirex.wallet.barclays.data.session.signout.SignOutRepositoryImpl
import com.valvirex.wallet.barclays.databinding.ActivityMainBinding
import com.valvirex.wallet.barclays.domain.session.ClientSessionUseCase
import com.valvirex.wallet.barclays.domain.session.LocalSessionTokenUseCase
import com.valvirex.wallet.barclays.domain.session.SaveTokensRepository
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.wallet.barclays.framework.fullstory.FSPageManager
import com.valvirex.wallet.barclays.framework.fullstory.FSPageManagerImpl
import com.valvirex.wallet.barclays.framework.fullstory.pages.MainActivityFSPage
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.locator.ServiceLocator
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import com.valvirex.wallet.barclays.framework.session.ClientSessionPreferencesImpl
import signout.revoke.RevokeTokenService
import com.valvirex.wallet.barclays.framework.session.signout.SignOutDataSourceImpl
import java.util.Locale

internal const val EXTRA_BARCLAYS = "EXTRAS_BARCLAYS"

private const val CARD_ID_KEY: String = "cardId"

private const val ACCOUNT_ID_KEY: String = "accountId"
/*
 * Hosts a navigation graph whose start screen is picked from launch extras and from the access
 * token that the view model reports. onCreate reads a nested bundle stored under
 * "EXTRAS_BARCLAYS". It saves the session values, applies a brand theme before inflating the
 * layout, and then wires the delegated message, refresh-token and page managers to the view model
 * and NavController. The graph is set only when onAccessTokenRetrieved emits, so navController
 * must be resolved before the observers run. Dependencies are built lazily, mostly from the
 * service locator, and BarclaysAppContainer is invalidated when the activity is destroyed.
 */

/**
 * The three interfaces are delegated to objects created once per activity instance. Each one is
 * wired through its init call in onCreate.
 */
class MainActivity :
    LocalizedActivity(),
    MessageHandlerController by MessageHandlerControllerImpl(),
    RefreshTokenHandler by RefreshTokenHandlerImpl(),
    FSPageManager by FSPageManagerImpl() {

    /**
     * The token store is built on first access, over secure preferences tied to
     * applicationContext. This activity reaches it only through localSessionTokenUseCase.
     */
    private val saveTokensRepository: SaveTokensRepository by lazy {
        val preferences = SecureStringPreferencesImpl(applicationContext)
        val preference = AccessTokenPreferenceImpl(preferences)
        SaveTokensRepositoryImpl(preference)
    }

    private val clientSessionPreferences: ClientSessionPreferencesImpl by lazy {
        ClientSessionPreferencesImpl(applicationContext)
    }
    /**
     * Both session paths share one ClientSessionPreferencesImpl. The brand marker written in
     * saveSessionInformation is therefore what setThemeFromBundle reads back.
     */
    private val clientSessionUseCase: ClientSessionUseCase by lazy {
        ClientSessionUseCase(ClientSessionRepositoryImpl(clientSessionPreferences))
    }

    /**
     * Assigned in initNavController. initRefreshTokenHandler and setupNavGraphController read it,
     * so reading it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    internal val localSessionTokenUseCase: LocalSessionTokenUseCase by lazy {
        LocalSessionTokenUseCase(saveTokensRepository)
    }
    internal val barclaysCreditCardsAnalytics: CreditCardDetailEventsAnalyticsImpl by lazy {
        CreditCardDetailEventsAnalyticsImpl(BarclaysAppContainer.getInstance().analyticsService)
    }

    /**
     * The factory ignores modelClass and always builds MainViewModel. ViewModelProvider only calls
     * the factory when the activity's store holds no MainViewModel yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            this@MainActivity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return MainViewModel(
                        localSessionTokenUseCase,
                        barclaysCreditCardsAnalytics
                    ) as T
                }
            }
        )[MainViewModel::class.java]
    }

    private val brandThemeProvider: BrandThemeProviderImpl by lazy {
        BrandThemeProviderImpl()
    }

    /**
     * No synchronisation is used because the binding is only touched from onCreate on the main
     * thread.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * The cast throws ClassCastException if networkClientService does not implement
     * GetBarclaysServiceLocator. It is first evaluated when signOutUseCase is built for
     * initRefreshTokenHandler, so a failure surfaces during onCreate.
     */
    private val barclaysServiceLocatorService: GetBarclaysServiceLocator by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
    }

    private val barclaysServiceLocator: ServiceLocator by lazy {
        barclaysServiceLocatorService.getServiceLocator()
    }

    private val revokeTokenService: RevokeTokenService by lazy {
        barclaysServiceLocator.provideRevokeTokenService()
    }

    /**
     * These preferences come from the service locator and are built separately from the
     * SecureStringPreferencesImpl used for saveTokensRepository.
     */
    private val securePref: SecureStringPreferences by lazy {
        barclaysServiceLocator.provideSecurePrefsService(this)
    }

    /**
     * Building this forces revokeTokenService and securePref, and so the whole service locator
     * chain, on first access.
     */
    private val signOutUseCase: SignOutUseCase by lazy {
        val signOutDataSource = SignOutDataSourceImpl(revokeTokenService)
        val accessTokenPreference = AccessTokenPreferenceImpl(securePref)
        val signOutRepository = SignOutRepositoryImpl(
            signOutDataSource,
            accessTokenPreference
        )
        SignOutUseCase(signOutRepository)
    }

    companion object {
        const val ARG_KEY_CARD_ID = "ARG_KEY_CARD_ID"
        const val ARG_KEY_ENVIRONMENT = "ARG_KEY_ENVIRONMENT"
        const val ARG_KEY_BRAND = "ARG_KEY_BRAND"
        const val ARG_KEY_BRAND_MARKER = "ARG_KEY_BRAND_MARKER"
        const val ARG_KEY_SESSION_ID = "ARG_KEY_SESSION_ID"
        const val ARG_KEY_CLIENT_TOKEN = "ARG_KEY_CLIENT_TOKEN"
        const val ARG_DIGITAL_WALLET_PERMISSION = "DIGITAL_WALLET_PERMISSION_ARGUMENT"
        const val ARG_GO_TO_MAKE_PAYMENT_BY_ACCOUNT_ID = "MAKE_PAYMENT_ARGUMENT"
        const val ARG_MARKET_COUNTRY = "ARG_MARKET_COUNTRY"
        const val ARG_PREVIOUS_PAGE_NAME = "ARG_PREVIOUS_PAGE_NAME"
        const val ARG_USER_LOYALTY_TIER_STATUS = "ARG_USER_LOYALTY_TIER_STATUS"

        /**
         * It lives in the companion, so it outlives any single activity instance. Every onCreate
         * overwrites it, with null if the intent carries no nested bundle.
         */
        var localeBundle: Bundle? = null
            set(bundle) {
                field = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extras or the nested bundle are missing. Every later step accepts
        // null and falls back to defaults.
        val receivedBundle = intent.extras?.getBundle("EXTRAS_BARCLAYS")
        // Store the bundle for later use
        localeBundle = receivedBundle
        // This must run before setThemeFromBundle, because the theme lookup reads the brand marker
        // that this call stores.
        saveSessionInformation(receivedBundle)
        // The theme has to be set before setContentView so that the inflated views resolve its
        // attributes.
        setThemeFromBundle(receivedBundle)

        setContentView(binding.root)

        // A missing value, or one of another type, falls back to PRODUCTION through the safe cast
        // and the elvis operator.
        val selectedBarclaysEnvironment =
            receivedBundle?.getSerializable(ARG_KEY_ENVIRONMENT) as? BarclaysEnvironment
                ?: BarclaysEnvironment.PRODUCTION

        initNavController()
        // This is the first access to viewModel, so it creates the view model. The graph is not
        // set until the token LiveData emits.
        initObservers(receivedBundle, selectedBarclaysEnvironment)
        initMessageHandlerController(
            activity = this,
            fragmentManager = supportFragmentManager,
            dropDownMessageId = binding.dropDownMessageView.id,
            snackbarAnchorId = binding.coordinatorLayout.id,
            barclaysNetworkExceptionHandler = viewModel,
            lifecycleOwner = this,
        )
        initFSPageManager(lifecycle, MainActivityFSPage)
        initRefreshTokenHandler(
            navController = navController,
            barclaysNetworkExceptionHandler = viewModel,
            lifecycleOwner = this,
            selectedBarclaysEnvironment = selectedBarclaysEnvironment,
            signOutUseCase = signOutUseCase,
            scope = viewModel.viewModelScope
        )

        // This runs last, after the observers and handlers are registered, and only changes
        // anything when the market country differs from the current default.
        setLocaleCountry(receivedBundle)
    }

    private fun setLocaleCountry(receivedBundle: Bundle?) {
        receivedBundle?.let {
            val marketCountry = it.getString(ARG_MARKET_COUNTRY)
            // Example: with a default of Locale("en","US"), whose string form is "en_US", a market
            // of "EN_us" matches and nothing changes, while "en_GB" sets the new default and
            // updates the activity.
            if (marketCountry != null && shouldUpdateLocale(marketCountry)) {
                val locale = marketCountry.toLocale()
                Locale.setDefault(locale)
                updateLocale(locale)
            }
        }
    }

    private fun shouldUpdateLocale(marketCountry: String): Boolean {
        return !marketCountry.equals(
            Locale.getDefault().toString(),
            ignoreCase = true
        )
    }

    private fun setThemeFromBundle(bundle: Bundle?) {
        // The bundle value only gates the lookup; the marker actually used is the one stored
        // through clientSessionUseCase. If getBrandTheme returns null, the current theme is left
        // unchanged.
        if (bundle != null && bundle.getString(ARG_KEY_BRAND_MARKER) != null) {
            val brandMarker = clientSessionUseCase.brandMarker
            brandThemeProvider.getBrandTheme(brandMarker)?.let { theme ->
                setTheme(theme)
                // Passing force=false means the style only fills attributes that the brand theme
                // has not already set.
                getTheme().applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up button is handled as a back press and the event is reported as
            // consumed.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun saveSessionInformation(bundle: Bundle?) {
        // Each value is stored only when its key is present. Absent keys leave earlier stored
        // values untouched.
        bundle?.getString(ARG_KEY_SESSION_ID)?.let { clientSessionId ->
            clientSessionUseCase.setClientSessionId(clientSessionId)
        }
        bundle?.getString(ARG_KEY_BRAND_MARKER)?.let { brandMarker ->
            clientSessionUseCase.brandMarker = brandMarker
        }
        bundle?.getString(ARG_KEY_CLIENT_TOKEN)?.let { authToken ->
            clientSessionUseCase.setClientAuthToken(authToken)
        }
    }

    private fun initObservers(
        receivedBundle: Bundle?,
        selectedBarclaysEnvironment: BarclaysEnvironment
    ) {
        // This runs on every emission while the activity is at least started. Each emission
        // inflates and sets a fresh graph, which resets the back stack.
        viewModel.onAccessTokenRetrieved.observe(this) { remoteMainToken ->
            val cardId = receivedBundle?.getString(ARG_KEY_CARD_ID)
            val brand = receivedBundle?.getString(ARG_KEY_BRAND)
            val goToMakePaymentByAccountId =
                receivedBundle?.getString(ARG_GO_TO_MAKE_PAYMENT_BY_ACCOUNT_ID)
            val localeCountry = receivedBundle?.getString(ARG_MARKET_COUNTRY)
            val statusValue = receivedBundle?.getString(ARG_USER_LOYALTY_TIER_STATUS) ?: ""
            val previousPage = receivedBundle?.getString(ARG_PREVIOUS_PAGE_NAME) ?: ""

            // The checks run in order, so a payment account id wins even without a token. Example:
            // token "abc" with cardId "123" gives the summary screen, token "abc" with cardId ""
            // gives sign-in, and an accountId of " " counts as blank and is ignored.
            val startDestinationId = when {
                !goToMakePaymentByAccountId.isNullOrBlank() ->
                    R.id.make_payment_fragment

                !remoteMainToken.isNullOrEmpty() ->
                    if (!cardId.isNullOrEmpty()) {
                        R.id.credit_card_summary_fragment
                    } else {
                        R.id.sign_in_barclays_fragment
                    }

                else -> R.id.sign_in_barclays_fragment
            }

            setupNavGraphController(
                startDestinationId = startDestinationId,
                environment = selectedBarclaysEnvironment,
                cardId = cardId,
                brandPrefix = brand,
                goToMakePaymentByAccount = goToMakePaymentByAccountId,
                localeCountry = localeCountry
            )
            // A missing loyalty status or previous page becomes an empty string, and a null brand
            // becomes empty through orEmpty.
            viewModel.trackManageCardViewed(statusValue, brand.orEmpty(), previousPage)
        }
    }

    private fun initNavController() {
        navController =
            (
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment
                ).navController
    }

    private fun setupNavGraphController(
        startDestinationId: Int,
        environment: BarclaysEnvironment,
        cardId: String?,
        brandPrefix: String?,
        goToMakePaymentByAccount: String?,
        localeCountry: String?
    ) {
        // The graph is inflated anew on each call, and the start destination is set before
        // setGraph applies it.
        navController.navInflater.inflate(
            R.navigation.main_nav_graph_barclays
        ).apply {
            setStartDestination(startDestinationId)
        }.run {
            // These become the start destination's arguments. A null brand or card id becomes an
            // empty string, while accountId and market country may stay null.
            val bundle = Bundle().apply {
                putSerializable(ARG_KEY_ENVIRONMENT, environment)
                putString(ARG_KEY_BRAND, brandPrefix ?: "")
                putString("cardId", cardId ?: "")
                putString("accountId", goToMakePaymentByAccount)
                putString(ARG_MARKET_COUNTRY, localeCountry)
            }
            navController.setGraph(this, bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the card tokenization request
        if (requestCode == 3) {
            // This is built before the result string so the view model receives every extra from
            // the returned intent.
            val extras = createExtrasMap(data)
            // The label is only descriptive; the raw resultCode is passed along with it.
            val bmaResultString = when (resultCode) {
                RESULT_OK -> "OK"
                RESULT_CANCELED -> "Canceled"
                15005 -> "Tap And Pay Attestation Error"
                else -> "Unknown"
            }

            viewModel.handleTokenizationResult(bmaResultString, resultCode, extras)
        }
    }

    /**
     * Every key in the intent extras maps to its value, including null values. A null intent or
     * null extras gives an empty map.
     */
    private fun createExtrasMap(data: Intent?): Map<String, Any?> {
        return data?.extras?.let { bundle ->
            bundle.keySet().associateWith { key ->
                bundle[key]
            }
        } ?: emptyMap()
    }

    override fun onDestroy() {
        // This is called on every destroy, including ones caused by configuration changes, before
        // the superclass teardown.
        BarclaysAppContainer.invalidate()
        super.onDestroy()
    }
}
