/*
 * Holds product data for one style's screen. After initialize supplies the style id and source,
 * fetchObrezaProducts collects that source's flow and publishes Success results with status 200 to
 * LiveData. It raises a not-found signal for a 404 and hands any other failure, together with a
 * retry, to the error delegate. A separate lazily built chain, from the Retrofit service through
 * the data source and repository to a ProductDetailSource, serves per-product detail lookups, and
 * the look items are mapped from the product LiveData.
 */
package app.navargs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core2.AppGraph
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.experiment.ExperimentService
import app.inventory.PreviewInventoryAwarePreferences
import app.ui.common.SingleLiveEvent
import app.pdp.data.ProductDetailSource
import app.pdp.data.ObrezaProductSource
import app.pdp.service.ProductDetailService
import app.productdata.ProductDetailDataSourceImpl
import app.productdata.ProductDetailRepositoryImpl
import app.obreza.toPhotoGroups
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dortaren.ObrezaCardModel

/**
 * styleId and obrezaProductUseCase are lateinit. initialize must run before fetchObrezaProducts,
 * or it throws UninitializedPropertyAccessException.
 */
class ObrezaViewModel(
    private val featureFlagHelper: ExperimentService,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences
) : ViewModel(), ErrorTrigger {

    private val errorDelegate = ErrorTriggerViewModel()
    private val obrezaProductLiveData = MutableLiveData<ObrezaProductModel>()
    private val notFoundSignal = SingleLiveEvent<Unit>()
    private lateinit var obrezaProductUseCase: ObrezaProductSource
    private lateinit var styleId: String
    /**
     * The chain is lazy: nothing is built until fetchProductDetail first reads obrezaUseCaseLazy,
     * which then creates each layer below it once.
     */
    private val retrofitLazy by lazy { AppGraph.config.retrofit() }
    private val repositoryLazy by lazy { ProductDetailDataSourceImpl(retrofitLazy.b(ProductDetailService::class.java), featureFlagHelper, previewInventoryAwarePreferences) }
    private val mapperLazy by lazy { ProductDetailRepositoryImpl(repositoryLazy) }
    private val obrezaUseCaseLazy by lazy { ProductDetailSource(mapperLazy) }

    /**
     * Exposed through ErrorTrigger, these are the same events that handleError posts to the
     * delegate.
     */
    override val errorEvents get() = errorDelegate.errorEvents

    fun getNotFoundResult(): LiveData<Unit> = notFoundSignal

    fun getObrezaProductLiveData(): LiveData<ObrezaProductModel> = obrezaProductLiveData

    /**
     * Recomputed whenever obrezaProductLiveData emits, and only while this LiveData has an
     * observer.
     */
    fun getObrezaLookItems(): LiveData<List<ObrezaCardModel>> =
        obrezaProductLiveData.map { it.toPhotoGroups() }

    fun fetchObrezaProducts() {
        viewModelScope.launch {
            obrezaProductUseCase
                .fetchObrezaProducts(styleId)
                .collect {
                    // A Success with any other status is dropped without notice, so the previous
                    // value stays in place.
                    if (it is Success && it.value.status == 200) {
                        // Assigning value directly needs the main thread, which viewModelScope's
                        // main dispatcher provides.
                        obrezaProductLiveData.value = it.value
                    }
                    if (it is Failure) {
                        // A 404 is reported as "not found"; any other error is offered for retry.
                        if (it.reason.errorCode == 404) {
                            notFoundSignal.value = Unit
                        } else {
                            // The retry re-runs the whole fetch, launching a new coroutine with
                            // the current styleId.
                            handleError(it.reason) { fetchObrezaProducts() }
                        }
                    }
                }
        }
    }

    fun fetchProductDetail(
        productId: String,
        brandCode: String,
        xapiDate: String,
        cardIdx: Int,
        spotIdx: Int
    ): Flow<Result2<ProductDetailModel, AuthError>> {
        // This path does not depend on initialize, because it uses the lazy chain and not the
        // source given there.
        return obrezaUseCaseLazy.fetchProductDetail(
            productId,
            brandCode,
            xapiDate
        )
    }

    /**
     * It can be called again to switch style, and later fetchObrezaProducts calls use the newest
     * values.
     */
    fun initialize(styleId: String, obrezaProductUseCase: ObrezaProductSource) {
        this.styleId = styleId
        this.obrezaProductUseCase = obrezaProductUseCase
    }

    /**
     * The error and its retry go to the delegate whose errorEvents the UI observes.
     */
    fun handleError(error : AuthError, retryAction: () -> Unit) = errorDelegate.postError(error, retryAction)
}
