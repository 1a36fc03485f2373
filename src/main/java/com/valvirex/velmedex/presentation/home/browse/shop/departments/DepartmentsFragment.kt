/*
 * File-private constants: a two-column count, source labels, a 15,000 banner delay and a reset
 * index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.valvirex.velmedex.databinding.FragmentDepartmentsBinding
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.adapter.DepartmentsAdapter
import com.valvirex.velmedex.presentation.home.prominence.showPromoProminences
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

/**
 * Span count of the grid; each tile takes one span, so the tiles sit two to a row.
 */
private const val COLUMN_NUM = 2
private const val CATEGORY = "Category"
/**
 * Both the analytics source and the plpSource handed to the categories and product list screens.
 */
private const val SHOP = "Shop"
private const val POOR_INTERNET_BANNER_RUNNABLE_DELAY: Long = 15_000L
/**
 * Last selected parent position written to the shared view model before every department tap.
 */
private const val RESET_TO_INITIAL_POSITION = 0

/**
 * Shop tab (department_dest, when the shop navigation experiment is on "existing_design"): the
 * departments as tiles in two columns, from the activity's DepartmentsSharedViewModel, which
 * HomeActivity fills from the home feed. A department with categories opens them in the categories
 * screen; one without opens its category's product list.
 */
class DepartmentsFragment : Fragment() {

    private var _binding: FragmentDepartmentsBinding? = null
    private val binding get() = _binding!!

    /**
     * Activity-scoped and shared with the categories screen, so departments loaded once serve both
     * screens.
     */
    private val viewModel: DepartmentsSharedViewModel by activityViewModels()

    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    private val shopAnalytics: ShopEventsAnalytics get() = HomeContainer.shopAnalytics

    /**
     * Kept so the categories observer can submit to it; nulled in onDestroyView together with the
     * binding.
     */
    private var departmentsAdapter: DepartmentsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepartmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports taps through onDepartmentSelected, passed as a function reference.
        val adapter = DepartmentsAdapter(::onDepartmentSelected)
        departmentsAdapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), COLUMN_NUM)
        binding.recycler.adapter = adapter
        initObservers()
        // Until the home feed brings the departments, the shimmer stands in for them.
        viewModel.showProgressBar()
        shopAnalytics.trackDivisionScreenDisplayed(CATEGORY, SHOP, "")
    }

    private fun initObservers() {
        // A null loading value counts as not loading.
        viewModel.showProgressBar.observe(viewLifecycleOwner) { isLoading -> showShimmer(isLoading == true) }
        viewModel.onDepartmentCategoriesReady.observe(viewLifecycleOwner) {
            // The emitted value is ignored; the list shown is whatever getAvailableCategories
            // returns when the signal arrives, and the safe call skips the submit if no adapter
            // exists.
            departmentsAdapter?.submitList(viewModel.getAvailableCategories())
        }
        // Only promotions whose displayPages.shop.display is exactly true are shown; a null
        // displayPages or shop leaves the promotion out.
        homeSharedViewModel.getPromoProminences().observe(viewLifecycleOwner) { promoProminences ->
            showPromoProminences(promoProminences.filter { it.displayPages?.shop?.display == true })
        }
    }

    /** The home feed's prominence banner, for the promotions shown on shop: its details link opens the details sheet. */
    private fun showPromoProminences(promoProminences: List<PromoProminence>) {
        // The details callback gives a description, which DepartmentNavDirections turns into the
        // directions to navigate with.
        binding.promoProminenceBanner.showPromoProminences(this, homeSharedViewModel, promoProminences) { description ->
            navigate(DepartmentNavDirections.toNavDirections(description))
        }
    }

    private fun onDepartmentSelected(departmentId: String, departmentName: String, categoryId: String) {
        // A department's categories open from the first.
        viewModel.updateLastSelectedParent(RESET_TO_INITIAL_POSITION)
        // A department with categories opens the categories screen; otherwise it goes straight to
        // its product list. For example, ("d1", "Women", "") with no categories opens the product
        // list with categoryId "d1", since an empty categoryId falls back to the department id.
        if (viewModel.areCategoriesAvailable(departmentId)) {
            navigate(DepartmentsFragmentDirections.actionGlobalCategoriesDest(departmentId = departmentId, plpSource = SHOP))
        } else {
            navigate(
                DepartmentsFragmentDirections.actionGlobalProductListDest(
                    categoryId = categoryId.ifEmpty { departmentId },
                    departmentName = departmentName,
                    plpSource = SHOP,
                    department = departmentId,
                    navType = viewModel.getNavType()
                )
            )
        }
    }

    private fun showShimmer(isLoading: Boolean) {
        // The shimmer and the grid are never visible together.
        binding.shimmerDepartmentsLayout.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Navigates only when the current destination has the action, so a repeated tap after leaving
     * this screen does nothing instead of throwing.
     */
    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and dropped before the binding is cleared, so neither the
        // RecyclerView nor this fragment keeps the old view's adapter.
        binding.recycler.adapter = null
        departmentsAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
