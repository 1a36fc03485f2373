/*
 * The store locator's list: the stores near the location that LocationSharedViewModel holds, with
 * their distance, address and hours (or why there are none); a store picked or its details asked for go to that view model.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.data.dralatix.repository.DralatixRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentStoreListBinding
import com.valvirex.velmedex.databinding.ViewStoreEmptyStateBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.dralatix.DralatixFenteRoDataService
import com.valvirex.velmedex.framework.dralatix.DralatixFenteRoDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.FenteRoUseCase
import com.valvirex.velmedex.presentation.home.buy.checkout.stock.LowStockInfoBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParameters
import com.valvirex.velmedex.presentation.store.profile.StoreQueryParametersLocatorImpl
import com.valvirex.velmedex.presentation.store.profile.locator.StoreLocatorFragment
import com.valvirex.velmedex.presentation.store.profile.locator.StoreLocatorViewModelFactory
import com.valvirex.velmedex.presentation.store.shared.LocationSharedViewModel
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Must be a child of StoreLocatorFragment. Both the shared view model's owner and its factory come
 * from requireParentFragment, and the cast throws for any other parent.
 */
class StoreListFragment : Fragment() {

    /**
     * Kept in the parent's ViewModelStore, so other children of the same locator share this
     * instance.
     */
    private val sharedViewModel: LocationSharedViewModel by viewModels({ requireParentFragment() }) {
        StoreLocatorViewModelFactory(requireParentFragment() as StoreLocatorFragment)
    }

    /**
     * Kept in this fragment's own store and built on first access in onViewCreated. The brand code
     * is read once at that moment, so a later brand change does not reach an existing instance.
     */
    private val storeListViewModel: StoreListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appContainer = AppContainer.getInstance(requireContext())
                val dralatixService = appContainer.gapNetworkClient.create(DralatixFenteRoDataService::class.java)
                StoreListViewModel(
                    lastBrandCodeSelected = BrandManager.INSTANCE.currentBrand.brandCode,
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

    /**
     * No binding is kept as a field; onViewCreated binds the returned root again to reach the same
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStoreListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentStoreListBinding.bind(view)
        // Selecting a store and asking for its details both go to the shared view model, while the
        // low-stock action receives this fragment.
        val adapter = StoreListAdapter(
            StoreSelectedFunction(sharedViewModel),
            StoreDetailsSelectedFunction(sharedViewModel),
            ShowLowStockPopupAction(this)
        )
        binding.recycleStoreList.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleStoreList.adapter = adapter
        // The empty-state layout is found by id inside the view and bound separately from the main
        // binding.
        val emptyState = ViewStoreEmptyStateBinding.bind(view.findViewById(R.id.store_empty_state))
        // A successful result hides any empty or error state left from an earlier search before
        // telling the shared view model.
        storeListViewModel.onStoresRetrieved.observe(viewLifecycleOwner) {
            adapter.items = it
            emptyState.root.gone()
            sharedViewModel.onStoresRetrieved()
        }
        // Each emission shows or hides the loader directly.
        storeListViewModel.onDisplayLoader.observe(viewLifecycleOwner) { show ->
            if (show) binding.loader.root.visible() else binding.loader.root.gone()
        }
        // No store near the location, or the stores could not be had (then a refresh retries the last search)
        storeListViewModel.onUnableToRetrieveStores.observe(viewLifecycleOwner) {
            // canRetry is false here, so the refresh button is hidden for this case.
            showEmptyState(emptyState, R.string.text_store_empty_state_title, R.string.text_store_empty_state_subtitle, false)
            sharedViewModel.onUnableToRetrieveStores()
        }
        storeListViewModel.onStoreRetrieveErrorState.observe(viewLifecycleOwner) {
            // The list is cleared first, so stores from an earlier search are not shown under the
            // error message.
            adapter.items = listOf()
            showEmptyState(emptyState, R.string.text_store_error_state_title, R.string.please_try_again, true)
        }
        emptyState.buttonStoreEmptyRefreshButton.setOnClickListener {
            // Only the query parameters are passed; which location is searched is left to the view
            // model.
            storeListViewModel.fetchStores(queryParameters = StoreQueryParameters.StoreLocatorQueryParameters)
        }
        // A null location is ignored. Each non-null location starts a new fetch with the locator's
        // query parameters.
        sharedViewModel.onLocationChangeEvent.observe(viewLifecycleOwner) { location ->
            location?.let {
                storeListViewModel.fetchStores(location = it, queryParameters = StoreQueryParameters.StoreLocatorQueryParameters)
            }
        }
    }

    private fun showEmptyState(emptyState: ViewStoreEmptyStateBinding, title: Int, subtitle: Int, canRetry: Boolean) {
        // Title and subtitle are string resource ids; the button's visibility is set before the
        // whole state is shown.
        emptyState.textStoreEmptyStateTitle.setText(title)
        emptyState.textStoreEmptyStateSubtitle.setText(subtitle)
        if (canRetry) emptyState.buttonStoreEmptyRefreshButton.visible() else emptyState.buttonStoreEmptyRefreshButton.gone()
        emptyState.root.visible()
    }

    fun showLowStockPopup() {
        // The sheet is added through childFragmentManager, so it belongs to this fragment.
        LowStockInfoBottomSheetDialogFragment.show(getString(R.string.text_low_stock_items_subtitle), childFragmentManager)
    }
}
