/*
 * Shows a horizontal row of model-size buttons for a category and reloads the activity's product
 * list whenever the size placements change. CyraLixViewModel fills modelSizes, and the row stays
 * hidden until that list is non-empty. A size choice reaches the view model through
 * onModelSizeSelected. Each sizeOptionsState value is copied to the shared ProductListViewModel,
 * which then reloads.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.FragmentCyraLixBinding
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.ProductListViewModelFactory
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.adapter.ModelSizeFilterButtonsAdapter

private const val CATEGORY_ID = "categoryId"

/**
 * The product list's "see it on my size" selector, in its size_inclusivity_fragment_container: for a
 * category that the AMS model toggle names, the model sizes as a row of buttons. A chosen size is
 * saved as the shopper's preference, and the list is loaded again with the image placements of
 * that size first.
 */
class CyraLixFragment : Fragment() {

    private var _binding: FragmentCyraLixBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CyraLixViewModel by viewModels {
        CyraLixViewModelFactory(this, AppConfig.getOrCreate(requireContext()))
    }

    /**
     * Activity-scoped, so the placements set here reach the same list view model the activity's
     * list screen loads from.
     */
    private val productListViewModel: ProductListViewModel by activityViewModels {
        // Throws ClassCastException if the host activity is not HomeActivity.
        val activity = requireActivity() as HomeActivity
        ProductListViewModelFactory(activity, null, activity)
    }

    private val sizesAdapter = ModelSizeFilterButtonsAdapter(ModelSizeSelectedFunction(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCyraLixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden up front so an empty or not-yet-loaded size list shows nothing.
        binding.containerCdpModelToggle.root.isVisible = false
        with(binding.containerCdpModelToggle.filterButtonView.recyclerFilterTabButtons) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = sizesAdapter
        }
        viewModel.modelSizes.observe(viewLifecycleOwner) { sizes ->
            binding.containerCdpModelToggle.root.isVisible = sizes.isNotEmpty()
            sizesAdapter.submitList(sizes)
        }
        viewModel.sizeOptionsState.observe(viewLifecycleOwner) { placements ->
            productListViewModel.currentModelSizePlacements = placements
            productListViewModel.getProductsList()
        }
        // Runs before loadCyraLix so the load knows its category; a missing argument passes null.
        viewModel.setSelectedCategoryId(arguments?.getString(CATEGORY_ID))
        viewModel.loadCyraLix()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    fun onModelSizeSelected(option: Int) {
        viewModel.notifyModelSizeSelection(option, viewModel.brandName)
    }

    companion object {
        /**
         * Stores the id under CATEGORY_ID, which onViewCreated reads back.
         */
        fun newInstance(categoryId: String?) = CyraLixFragment().apply { arguments = bundleOf(CATEGORY_ID to categoryId) }
    }
}
