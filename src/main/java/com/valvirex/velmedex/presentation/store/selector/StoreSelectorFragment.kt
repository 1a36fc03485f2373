/*
 * The pickup store selector (SelectStoreMainScreen): stores near a ZIP code, for the product or
 * bag items it was opened with; the chosen one is saved as the brand's store, and the bag's items
 * it was opened from move to pick-up there. Holds constants for the store selector: a request
 * interval, the five-digit zip length, a key-code range, a settings URI scheme and two back-stack
 * argument keys.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.data.dralatix.repository.DralatixRepositoryImpl
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.dralatix.DralatixFenteRoDataService
import com.valvirex.velmedex.framework.dralatix.DralatixFenteRoDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.FenteRoUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.stock.compose.ShowLowStockBottomSheet
import com.valvirex.velmedex.presentation.store.compose.SelectStoreMainScreen
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParameters
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParametersLocatorImpl
import com.valvirex.velmedex.presentation.store.profile.list.StoreListViewModel
import com.valvirex.velmedex.presentation.store.profile.preferences.LocationState
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.store.shared.model.ProductItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import kotlin.ranges.IntRange

private const val LOCATION_INTERVAL_REQUEST: Long = 1
private const val ZIP_CODE_DIGITS = 5
private const val ZERO_KEY_CODE = 8
private const val NINE_KEY_CODE = 17
private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"
/**
 * IntRange includes both ends, so all ten codes from 8 through 17 fall inside it.
 */
private val VALID_KEY_CODE = IntRange(ZERO_KEY_CODE, NINE_KEY_CODE)
const val CHECK_AVAILABILITY_BACK_STACK_ENTRY_ARGUMENT = "CHECK_AVAILABILITY_BACK_STACK_ENTRY_ARGUMENT"
const val PICK_UP_OPTION_BACK_STACK_ENTRY_ARGUMENT = "PICK_UP_OPTION_BACK_STACK_ENTRY_ARGUMENT"

/**
 * The list starts from the ZIP code saved with the last search, and a full ZIP code typed in
 * searches again. Picking a store enables the apply button, which saves it and goes back.
 */
class StoreSelectorFragment : Fragment() {

    private val args: StoreSelectorFragmentArgs by NavArgsLazy(StoreSelectorFragmentArgs::class, FragmentArgumentsProvider(this))

    private val brandCode: String
        get() = args.brandOverride ?: BrandManager.INSTANCE.currentBrand.brandCode

    private val storeSelectorViewModel: StoreSelectorViewModel by viewModels {
        viewModelFactory {
            initializer {
                StoreSelectorViewModel(UseCasesInjection.storeUseCase, UseCasesInjection.locationPreferenceUseCase)
            }
        }
    }

    private val storeListViewModel: StoreListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appContainer = AppContainer.getInstance(requireContext())
                val dralatixService = appContainer.gapNetworkClient.create(DralatixFenteRoDataService::class.java)
                StoreListViewModel(
                    showStoreSelected = true,
                    lastBrandCodeSelected = brandCode,
                    storeUseCase = UseCasesInjection.storeUseCase,
                    fenteRoUseCase = FenteRoUseCase(
                        DralatixRepositoryImpl(DralatixFenteRoDataSourceImpl(dralatixService, appContainer.featureFlagHelper))
                    ),
                    locationPreferenceUseCase = UseCasesInjection.locationPreferenceUseCase,
                    storeQueryParametersLocator = StoreQueryParametersLocatorImpl(),
                    storeUiMapper = StoreUiMapper(requireContext().applicationContext)
                )
            }
        }
    }

    /** The bag's, when opened from it: its items move to pick-up at the store picked. */
    private val bagSharedViewModel: BagSharedViewModel by activityViewModels()

    /** Row of the picked store in the list, -1 while none is picked. */
    private var selectedIndex by mutableIntStateOf(-1)

    /** Whether the low-stock sheet is open, from a low-stock chip's info icon. */
    private var showLowStockInfo by mutableStateOf(false)

    /** What the stores' stock is checked for: the bag's items, or the product page's SKU. */
    private val items: List<ProductItem>
        get() = args.productItems?.map {
            ProductItem(it.skuId, fromBag = true, name = it.name, shippingNode = it.shippingNode?.toIntOrNull(), brandCode = it.brand.brandCode)
        } ?: listOfNotNull(args.skuId?.let { ProductItem(it, brandCode = brandCode) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            VelmedexTheme {
                SelectStoreMainScreen(
                    initialValue = storeSelectorViewModel.zipCode,
                    isEnabled = selectedIndex >= 0,
                    brand = Brand.values().firstOrNull { it.brandCode == brandCode },
                    onDismissRequest = { findNavController().popBackStack() },
                    onQueryChanged = ::onZipCodeChanged,
                    onStoreDetailSelected = {
                        findNavController().navigate(StoreSelectorFragmentDirections.storeDetailsAction(it, null))
                    },
                    onLowStockInfoClicked = { showLowStockInfo = true },
                    onAction = { storeSelectorViewModel.saveSelectedStore(brandCode) },
                    onToggle = { storeListViewModel.filterStoresByAvailability(it) },
                    storeListViewModel = storeListViewModel,
                    onStoreSelected = ::onStoreSelected,
                    index = selectedIndex
                )
                if (showLowStockInfo) {
                    ShowLowStockBottomSheet(
                        brand = Brand.values().firstOrNull { it.brandCode == brandCode } ?: Brand.GAP,
                        message = stringResource(R.string.text_low_stock_items_subtitle),
                        onDismiss = { showLowStockInfo = false }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeListViewModel.onStoresRetrieved.observe(viewLifecycleOwner) { list ->
            selectedIndex = list.indexOfFirst {
                it is StoreListItemModel.StoreListItem && it.store.id == storeSelectorViewModel.lastStoreSelected?.id
            }
        }
        storeListViewModel.onPreviouslySelectedStore.observe(viewLifecycleOwner) { store ->
            if (storeSelectorViewModel.lastStoreSelected == null) {
                storeSelectorViewModel.lastStoreSelected = store
                selectedIndex = storeListViewModel.onStoresRetrieved.value.orEmpty().indexOfFirst {
                    it is StoreListItemModel.StoreListItem && it.store.id == store.id
                }
            }
        }
        storeSelectorViewModel.onSaveStoreFinished.observe(viewLifecycleOwner) { onStoreSaved() }
        if (args.fromMyBag) bagSharedViewModel.onPickupStoreUpdated.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        if (savedInstanceState == null) {
            val zipCode = UseCasesInjection.locationPreferenceUseCase.getZipCode()
            storeSelectorViewModel.zipCode = zipCode
            fetchStores(if (zipCode.length == ZIP_CODE_DIGITS) LocationState.ZipCode(zipCode) else LocationState.Unknown)
        }
    }

    private fun onStoreSaved() {
        val store = storeSelectorViewModel.lastStoreSelected
        val bagItems = args.productItems.orEmpty()
        if (args.fromMyBag && store != null && bagItems.isNotEmpty()) {
            bagSharedViewModel.changeToDralatixItems(bagItems.toList(), store.id.toString())
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onZipCodeChanged(text: String) {
        val zipCode = text.filter(Char::isDigit).take(ZIP_CODE_DIGITS)
        storeSelectorViewModel.zipCode = zipCode
        if (zipCode.length == ZIP_CODE_DIGITS) fetchStores(LocationState.ZipCode(zipCode))
    }

    private fun fetchStores(location: LocationState) {
        storeListViewModel.fetchStores(
            brandCodeSelected = brandCode,
            location = location,
            items = items,
            queryParameters = StoreQueryParameters.PickupQueryParameters
        )
    }

    private fun onStoreSelected(item: StoreListItemModel.StoreListItem) {
        storeSelectorViewModel.lastStoreSelected = item.store
        selectedIndex = storeListViewModel.onStoresRetrieved.value.orEmpty().indexOf(item)
    }
}
