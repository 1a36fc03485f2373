/*
 * Shows a Obreza album section on the home screen from Compose. It takes a ObrezaViewModel from
 * the ProductDetailContainer factory, then, in a one-time effect on the IO dispatcher, builds a
 * use case from a service, data source, mapper and repository, hands it to the view model and
 * requests the album. The composable watches the view model's LiveData and draws ObrezaSection
 * once a model arrives, passing product taps out through onTooltipClicked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.di.containers.ProductDetailContainer
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ObrezaProductDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ObrezaProductRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.ObrezaDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ObrezaProductService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ObrezaProductUseCase
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ObrezaViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components.ObrezaScreen
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components.ObrezaSection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val ALBUM_ID: String = "72100437"

@Composable
fun ObrezaComposeContainer(
    onTooltipClicked: (productId: String) -> Unit,
) {
    val context = LocalContext.current
    // Used only to supply the factory; viewModel() returns the ObrezaViewModel already held by the
    // current owner when one exists.
    val productDetailContainer by lazy { ProductDetailContainer() }
    val obrezaViewModel =
        viewModel<ObrezaViewModel>(factory = productDetailContainer.viewModelFactory)
    val appContainer = lazy { AppContainer.getInstance(context) }
    // A Unit key means the loading runs once when this enters composition, not on each
    // recomposition, and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        // Builds the Obreza use case off the main thread and loads the home album
        withContext(Dispatchers.IO) {
            val service = appContainer.value.obrezaNetworkClient.create(
                ObrezaProductService::class.java,
            )
            val dataSource = ObrezaProductDataSourceImpl(service)
            val mapper = ObrezaDataMapper()
            val environmentManager = appContainer.value.environmentManager
            val repository =
                ObrezaProductRepositoryImpl(dataSource, mapper, environmentManager)
            val useCase = ObrezaProductUseCase(repository)
            // The use case has to be set before getObrezaAlbums, which the next line calls.
            obrezaViewModel.setParameters("", useCase)
            obrezaViewModel.getObrezaAlbums(ALBUM_ID)
        }
    }
    // The state is null until the LiveData emits, so nothing is drawn before the album loads.
    val observeObrezaModel = obrezaViewModel.obrezaModel.observeAsState()
    observeObrezaModel.value?.also { obrezaModel ->
        ObrezaSection(
            obrezaModel,
            mapOf(),
            { productId -> onTooltipClicked(productId) },
            ObrezaScreen.HOME,
        )
    }
}
