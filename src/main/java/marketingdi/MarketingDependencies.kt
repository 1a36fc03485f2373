/*
 * One shared MarketingDependencies, reached through get(), builds a MarketingComponent per call to
 * create. The component keeps the data provider and ids, and exposes a ViewModelFactory whose
 * assisted factory builds MarketingOfferViewModel from them and the SavedStateHandle it is handed.
 */
package marketingdi

import app.di.AssistedViewModelFactory
import app.di.AssistedViewModelProvider
import app.di.FontSdkDependencies
import app.di.ViewModelFactory
import app.marketing.MarketingOfferViewModel
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import rokt.sdk.RoktDataProvider

/**
 * Builds the dependencies of one marketing offer screen; MarketingEntry creates a component per offer.
 */
class MarketingDependencies private constructor() {

    /**
     * Builds a new component on each call and caches nothing, so two calls with the same offerId
     * give separate components.
     */
    fun create(
        dataProvider: RoktDataProvider,
        providerCommonProviderStore: FontSdkDependencies,
        offerId: Int,
        pluginId: String
    ): MarketingComponent = MarketingComponent(dataProvider, providerCommonProviderStore, offerId, pluginId)

    companion object {
        // The private constructor leaves this as the only instance, created when the companion is
        // initialised.
        private val instance = MarketingDependencies()

        fun get(): MarketingDependencies = instance
    }
}

/**
 * Holds the view model factory that builds [MarketingOfferViewModel] for the given offer and plugin.
 */
class MarketingComponent(
    private val dataProvider: RoktDataProvider,
    val commonProvider: FontSdkDependencies,
    private val offerId: Int,
    private val pluginId: String
) {
    /**
     * Built once, when the component is constructed; the map holds a single entry, keyed by
     * MarketingOfferViewModel.
     */
    val viewModelFactory: ViewModelFactory = AssistedViewModelProvider(
        mapOf(
            MarketingOfferViewModel::class.java to Provider<AssistedViewModelFactory<*>> {
                object : AssistedViewModelFactory<MarketingOfferViewModel> {
                    /**
                     * The three repositories are read from dataProvider on each create call, not
                     * when the component is built.
                     */
                    override fun create(handle: SavedStateHandle): MarketingOfferViewModel =
                        MarketingOfferViewModel(
                            dataProvider.getLayoutRepository(),
                            dataProvider.getDiagnosticRepository(),
                            dataProvider.getRoktSignalViewedRepository(),
                            offerId,
                            pluginId,
                            handle
                        )
                }
            }
        )
    )
}
