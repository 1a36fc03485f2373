/*
 * Builds a view-model factory for the product detail screens and keeps the shared helpers that
 * those view models receive. The factory's initializers get most dependencies from static getters
 * on ServiceLocator and ServiceLocator3, and the rest from five companion properties. Each of
 * those properties is backed by a lazy block that reuses its cached nullable field if set, and
 * otherwise builds an instance and stores it there. Because the companion is shared, every view
 * model built through any AppComponents gets the same helper objects.
 */
package app.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.core2.AppGraph
import app.core2.ServiceLocator
import app.core2.ServiceLocator3
import com.valvirex.velmedex.framework.utils.Brand
import app.featureflags.SoldOutAndGatedProductsFeature
import app.featureflags.SoldOutAndGatedProductsToggle
import app.modelsize2.SizeOptionMapper
import app.navargs.ObrezaViewModel
import app.navargs.ProductAnalyticsTracker
import app.navargs.ProductDetailTracker
import app.pdp.ProductImageSelector
import app.prefs.PreviewInventoryPrefs
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ExclusiveEarlyAccessViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailActions
import storelocator.StoreUseCase

class AppComponents : ServiceLocator3() {

    /**
     * An initializer runs only when the provider has no stored instance of its class, so
     * dependencies are fetched when a view model is created, not when AppComponents is built.
     * Requesting any other class makes the built factory throw IllegalArgumentException.
     */
    val viewModelFactory: ViewModelProvider.Factory =
        InitializerViewModelFactoryBuilder()
            .apply {
                addInitializer(ProductDetailActions::class) {
                    // Five of these arguments are companion properties, and the first creation
                    // reads all five and triggers every lazy block. The boolean after the brand is
                    // true only when AppGraph.getBrand() equals one particular Brand constant.
                    ProductDetailActions(
                        productDetailTracker,
                        ServiceLocator3.getAmsKeyValueContentUseCase(),
                        ServiceLocator3.getExperimentService(),
                        ServiceLocator3.getModelSizePreferenceUseCase(),
                        ServiceLocator3.getCustomerServiceContactUseCase(),
                        ServiceLocator3.getModelSizesUseCase(),
                        sizeOptionMapper,
                        productImageSelector,
                        ServiceLocator3.getProductDetailRepository(),
                        AppGraph.getBrand(),
                        AppGraph.getBrand() == Brand.BananaRepublic,
                        ServiceLocator.getAnalytics(),
                        ServiceLocator3.getAmsUrlSigner(),
                        ServiceLocator3.getStoreUseCase(),
                        previewInventoryPrefs,
                        soldOutAndGatedProductsToggle
                    )
                }
                addInitializer(ObrezaViewModel::class) {
                    // Receives the same PreviewInventoryPrefs instance as ProductDetailActions,
                    // since both read the one companion property.
                    ObrezaViewModel(ServiceLocator.getAnalytics(), previewInventoryPrefs)
                }
                addInitializer(ExclusiveEarlyAccessViewModel::class) {
                    ExclusiveEarlyAccessViewModel(
                        ServiceLocator3.getReviewSnippetSource(),
                        ServiceLocator3.getEarlyAccessService()
                    )
                }
            }
            .build()

    // Drops the cached instances; ambassador is left in place.
    override fun release() {
        conversionApi = null
        launchBadgeTracker = null
        pushNotificationService = null
        startResetUseCase = null
        impactTracker = null
        super.release()
    }

    companion object {
        /**
         * Each field is the cache for one lazy block below: conversionApi for repositoryLazy,
         * pushNotificationService for clientLazy, launchBadgeTracker for storeLazy, ambassador for
         * contextLazy and impactTracker for serviceLazy.
         */
        private var conversionApi: ProductDetailTracker? = null
        private var pushNotificationService: SizeOptionMapper? = null
        private var launchBadgeTracker: ProductImageSelector? = null
        private var startResetUseCase: StoreUseCase? = null
        private var ambassador: PreviewInventoryPrefs? = null
        private var impactTracker: SoldOutAndGatedProductsToggle? = null

        /**
         * Kotlin's lazy is synchronized by default, so each block runs at most once, even when
         * several threads read it first at the same time.
         */
        private val repositoryLazy = lazy {
            // ProductAnalyticsTracker serves as the ProductDetailTracker here and wraps the
            // config's product detail client.
            conversionApi ?: ProductAnalyticsTracker(AppGraph.getConfig().getProductDetailClient()).also { conversionApi = it }
        }

        private val clientLazy = lazy {
            pushNotificationService ?: SizeOptionMapper(AppGraph.getAppContext()).also { pushNotificationService = it }
        }

        private val storeLazy = lazy {
            launchBadgeTracker ?: ProductImageSelector().also { launchBadgeTracker = it }
        }

        private val contextLazy = lazy {
            // Passes applicationContext, so the prefs hold the application-level context.
            ambassador ?: PreviewInventoryPrefs(AppGraph.getAppContext().applicationContext).also { ambassador = it }
        }

        private val serviceLazy = lazy {
            impactTracker ?: SoldOutAndGatedProductsFeature(ServiceLocator.getAnalytics()).also { impactTracker = it }
        }

        val sizeOptionMapper: SizeOptionMapper
            get() = clientLazy.value

        val previewInventoryPrefs: PreviewInventoryPrefs
            get() = contextLazy.value

        val productDetailTracker: ProductDetailTracker
            get() = repositoryLazy.value

        val soldOutAndGatedProductsToggle: SoldOutAndGatedProductsToggle
            get() = serviceLazy.value

        val productImageSelector: ProductImageSelector
            get() = storeLazy.value
    }
}
