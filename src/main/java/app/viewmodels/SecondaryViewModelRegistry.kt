/*
 * Supplies a factory that can create only ProductReviewsViewModel, wiring it with a tracking
 * helper and an auth repository taken from ServiceLocator3.
 */
package app.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.core2.ServiceLocator3
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductReviewsViewModel

class SecondaryViewModelRegistry : ServiceLocator3() {

    val viewModelFactory: ViewModelProvider.Factory =
        InitializerViewModelFactoryBuilder()
            .apply {
                addInitializer(ProductReviewsViewModel::class, SecondaryViewModelInitializer)
            }
            .build()

    /**
     * A single object that implements the initializer function type. It runs on every creation
     * request and fetches both dependencies again each time instead of caching them.
     */
    private object SecondaryViewModelInitializer : (CreationExtras) -> ProductReviewsViewModel {
        override fun invoke(extras: CreationExtras): ProductReviewsViewModel {
            return ProductReviewsViewModel(ServiceLocator3.getTrackingHelper(), ServiceLocator3.getAuthRepository())
        }
    }
}
