/*
 * Renders MarketingOfferScreen either from a navigation back stack entry or from an offer id
 * passed in directly. Both paths read the data provider, common provider store and plugin id from
 * composition locals and build a component through MarketingDependencies. Inside inject they then
 * create or reuse a MarketingOfferViewModel from that component's factory. The view model key
 * joins the plugin id and the offer id, so each offer under one plugin gets its own instance.
 */
package marketing

import androidx.compose.runtime.Composable
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.UiEvent
import rokt.sdk.LocalDataProvider
import app.di.commonProviderStore as LocalCommonProviderStore
import app.di.pluginIdStore as LocalPluginIdProvider
import app.di.getViewModelFactory
import app.di.inject
import ui.compose.FeatureEntry
import marketing2.MarketingRoute
import marketingdi.MarketingDependencies
import app.marketing.MarketingOfferScreen
import app.marketing.MarketingOfferViewModel
import androidx.navigation.NavHostController

/**
 * Entry point from where [MarketingOfferScreen] can be injected.
 */
public class MarketingEntry : MarketingRoute() {
    @Composable
    override fun renderFeature(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        mode: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        theme: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (UiEvent) -> Unit
    ) {
        // An ancestor composable must provide these locals. They feed both the component and the
        // view model key.
        val dataProvider = LocalDataProvider.current
        val providerCommonProviderStore = LocalCommonProviderStore.current
        val pluginIdStore =  LocalPluginIdProvider.current
        // The offer id is the navigation argument plus theme, e.g. argument 3 and theme 2 give 5.
        // The non-null assertion throws if the entry has no arguments bundle.
        val offerIdWithIndex = backStackEntry.arguments?.getInt("offerId")!! + theme
        // This is not remembered, so create runs again on every recomposition of this function.
        val component =
            MarketingDependencies.get().create(
                dataProvider = dataProvider,
                providerCommonProviderStore = providerCommonProviderStore,
                offerId = offerIdWithIndex,
                pluginId = pluginIdStore
            )

        inject(component.viewModelFactory) {
            val savedStateViewModelFactory = getViewModelFactory()
            // The factory lambda runs only when no view model with this key exists in the current
            // store. Later compositions with the same key reuse that view model.
            val viewModel = viewModel<MarketingOfferViewModel>(key = "$pluginIdStore$offerIdWithIndex") {
                savedStateViewModelFactory.obtainViewModel(MarketingOfferViewModel::class.java, createSavedStateHandle())
            }
            // The done and event callbacks are forwarded to the screen unchanged.
            MarketingOfferScreen(
                viewModel = viewModel,
                partnerAppConfigMode = mode,
                onFeatureDone = { shouldPause -> onFeatureDone(shouldPause) },
                onEvent = { event -> onEventSent(event) }
            )
        }
    }

    /**
     * Follows the same steps as renderFeature, but takes the offer id directly, with no theme
     * added.
     */
    @Composable
    override fun renderContent(
        offerId: Int,
        mode: PartnerAppConfigMode?,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (UiEvent) -> Unit
    ) {
        val dataProvider = LocalDataProvider.current
        val providerCommonProviderStore = LocalCommonProviderStore.current
        val pluginIdStore =  LocalPluginIdProvider.current
        val component =
            MarketingDependencies.get().create(
                dataProvider = dataProvider,
                providerCommonProviderStore = providerCommonProviderStore,
                offerId = offerId,
                pluginId = pluginIdStore
            )

        inject(component.viewModelFactory) {
            val savedStateViewModelFactory = getViewModelFactory()
            val viewModel = viewModel<MarketingOfferViewModel>(key = "$pluginIdStore$offerId") {
                savedStateViewModelFactory.obtainViewModel(MarketingOfferViewModel::class.java, createSavedStateHandle())
            }
            MarketingOfferScreen(
                viewModel = viewModel,
                partnerAppConfigMode = mode,
                onFeatureDone = { shouldPause -> onFeatureDone(shouldPause)},
                onEvent = { onEventSent(it) }
            )
        }
    }
}
