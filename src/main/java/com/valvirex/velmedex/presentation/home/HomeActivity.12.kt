/*
 * Routes incoming deep links for the home screen and manages forced experiment variations.
 * Department lookups turn SEO-style browse links into native division or category links through
 * replaceCustomUrl, and handleDeepLinkUri or the nav controller then opens them. Trace and tid
 * query parameters go to shop analytics along the way. Variations are read from the feature flag
 * service's Optimizely config into a map keyed by experiment, can be forced through
 * setSaveExperiment, and are saved as JSON in private shared preferences. Deep links that arrive
 * before deep link actions are initialized are held as pending in the view model.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.presentation.backdoor.optimizely.experiment.CustomOptimizelyVariation
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.AppTerminator
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.google.gson.Gson
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : LocalizedActivity(),
    DeepLinkAction, BottomNavController,
    ErrorHandlerController, MyBagAnnounceAccessibilityDelegate,
    OneTrustListener, BeltatoTracking, BrandLoaderController, FSPageManager,
    DialogController, KillSwitchObserver {
    private lateinit var deepLinkViewModel: DeepLinkViewModel

    private lateinit var navController: NavController

    private lateinit var shopAnalytics: ShopEventsAnalytics

    /**
     * Supplies the trace id and tid query parameters read from deep links.
     */
    private val homeDeepLinkNavigator: HomeDeepLinkNavigator

    /**
     * Together with VARIATION_ITEM_KEYS, names the preferences file and the entry that
     * saveVariationItems writes the variation JSON under.
     */
    private val APP_PREFS_KEY: String
    private val VARIATION_ITEM_KEYS: String

    /** Asks the user to close the app after the backdoor environment changed. */
    private fun onBackdoorEnvironmentChanged(isChanged: Boolean, position: Int) {
        // Nothing happens when isChanged is false, and position is not read here.
        if (isChanged) {
            // The dialog is not cancelable, so its confirmation, which ends the app process
            // through onEnvironmentDialogConfirmation, is the only way out.
            showInformationDialog(
                findNavController(R.id.nav_host_fragment),
                DialogModel(
                    title = R.string.backdoor_close_app_dialog_title,
                    message = R.string.backdoor_close_app_dialog_message,
                    positiveButton = R.string.backdoor_close_app_dialog_positive_button,
                    cancelable = false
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
                velmedexApp.personalizationContainer.getPersonalization()
                    .getPersonalizationInformation()
                    .isCardHolder
            if (!isUserCardHolder)
                linkHandler.handleLink(uri) { handleDeepLinkUri(it) }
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
        return linkHandler.handleLink(uri) { handleDeepLinkUri(it) }
    }

    private fun onDeepLink(deepLinkType: DeepLinkViewModel.DeepLinkType) {
        // handleVelmedexDeepLink runs only once the initialized flag is set; until then the type is
        // stored as pending in the view model.
        if (deepLinkViewModel.isDeepLinkActionInitialized.get()) {
            handleVelmedexDeepLink(deepLinkType)
        } else {
            deepLinkViewModel.setPendingDeepLinkType(deepLinkType)
        }
    }
}
