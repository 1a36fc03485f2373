/*
 * The product's reviews (main_nav_graph's product_reviews_dest, and the child of
 * ProductReviewsBottomSheet): the roll-up (average, count, one bar a star level) and the reviews,
 * page by page from ProductReviewsViewModel as the list nears its end, in the order the sort picks.
 * The toolbar's right text opens the write-review sheet for the product.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navargs.FullToolbarListener
import com.valvirex.common.ui.toolbar.ToolbarSingleTitle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentProductReviewsBinding
import com.valvirex.velmedex.di.containers.ProductReviewsContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductReviewsViewModel.ReviewsState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductRatingBarsAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductReviewAdapter

/**
 * Passed to NextPageScrollListener as the number of unseen reviews below the last visible row at
 * which the next page is requested.
 */
private const val REMAINING_ITEMS_BEFORE_RELOAD = 6
/**
 * Used when the roll-up is null or has no average, so the stars show empty.
 */
private const val NO_RATING = 0.0f
/**
 * Stands for both a missing roll-up count and zero reviews. A count equal to this shows the empty
 * view.
 */
private const val NO_COUNT = 0
private const val HIGHEST_TO_LOWEST = 3
/**
 * Indexes both R.array.product_review_sort_options and ReviewFilter.values(), so index 0 selects
 * the first entry of each.
 */
private const val INITIAL_FILTER_POSITION = 0
/**
 * Bundle key that carries sortPosition across recreation. onSaveInstanceState writes it and
 * onViewCreated reads it back.
 */
private const val KEY_SORT_POSITION = "sort_position"

class ProductReviewsFragment : Fragment(), FullToolbarListener {

    private var _binding: FragmentProductReviewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel outlives the view, so its review state can already hold a value when the view
     * is rebuilt. onViewCreated checks for this before fetching.
     */
    private val viewModel: ProductReviewsViewModel by viewModels { ProductReviewsContainer().viewModelFactory }

    /**
     * Lazy because requireArguments throws until the fragment has its arguments.
     */
    private val args by lazy { ProductReviewsFragmentArgs.fromBundle(requireArguments()) }

    /** The bottom sheet hands the product id only; the product page hands its style id too. */
    private val styleId by lazy { args.styleId.ifEmpty { args.productId } }

    /**
     * The click callback is empty, so taps on a review start nothing from here.
     */
    private val reviewAdapter by lazy { ProductReviewAdapter(args.productName) { _, _ -> } }

    /**
     * Starts with a total of zero. showRollUp sets the real total before it submits the bars.
     */
    private val ratingBarsAdapter by lazy { ProductRatingBarsAdapter(NO_COUNT) }

    /**
     * Index of the chosen sort. It is restored from saved state and changed only by a new pick in
     * the sort dialog.
     */
    private var sortPosition = INITIAL_FILTER_POSITION

    /** The reviews shown: the first page, then each next page appended. */
    private val reviews = mutableListOf<Review>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the sort label and the first fetch read it. If the key is missing, the
        // current value is kept.
        savedInstanceState?.let { sortPosition = it.getInt(KEY_SORT_POSITION, sortPosition) }
        binding.reviewsToolbar.listener = object : ToolbarSingleTitle.ToolbarListener {
            override fun onLeftIconClick() {
                findNavController().navigateUp()
            }

            override fun onFragmentClick(fragmentId: String?) = writeReview()
        }
        binding.reviewsToolbar.textRight = getString(R.string.write_review_button_text)
        binding.reviewsToolbar.setTextRightEnabled(true)
        binding.recyclerRatingBars.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerRatingBars.adapter = ratingBarsAdapter
        binding.recyclerProductReviews.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerProductReviews.adapter = reviewAdapter
        binding.recyclerProductReviews.addOnScrollListener(NextPageScrollListener())
        // Observing with viewLifecycleOwner drops the observer at onDestroyView, so no state
        // reaches a nulled binding. Loading only shows the shimmer, and showReviews hides it
        // again.
        viewModel.getReviewState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ReviewsState.Loading -> binding.shimmerProductReviews.root.visibility = View.VISIBLE
                is ReviewsState.RollUpFetched -> showRollUp(state.rollUp)
                is ReviewsState.ReviewsFetched -> showReviews(state.reviews)
            }
        }
        binding.containerSort.setOnClickListener { showSortOptions() }
        binding.txtSortReviews2.text = resources.getStringArray(R.array.product_review_sort_options)[sortPosition]
        // Fetches only when the ViewModel has no state yet. When the view is recreated over the
        // same ViewModel, the LiveData hands its last state to the new observer instead of
        // fetching again.
        if (viewModel.getReviewState().value == null) {
            viewModel.fetchProductReviews(styleId, ReviewFilter.values()[sortPosition])
        }
    }

    /** One option a ReviewFilter, in its order; a new pick fetches the reviews again from the first page. */
    private fun showSortOptions() {
        val options = resources.getStringArray(R.array.product_review_sort_options)
        val adapter = ArrayAdapter(requireContext(), R.layout.item_product_review_sort_option, options)
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(adapter, sortPosition) { dialog, which ->
                dialog.dismiss()
                // Picking the sort already in use only closes the dialog, with no new fetch.
                if (which != sortPosition) {
                    sortPosition = which
                    binding.txtSortReviews2.text = options[which]
                    viewModel.fetchProductReviews(styleId, ReviewFilter.values()[which])
                }
            }
            .show()
    }

    private fun writeReview() {
        // Passes styleId after its fallback, so the write-review sheet gets the product id as the
        // style id when none was given.
        findNavController().navigate(
            ProductReviewsFragmentDirections.actionProductReviewsDestToWriteReviewBottomSheetDest(
                productTitle = args.productTitle,
                productImageUrl = args.productImageUrl,
                productId = args.productId,
                styleId = styleId
            )
        )
    }

    private fun showRollUp(rollUp: ReviewRollUp?) {
        // A null roll-up or a null count both give 0, which drives the count labels and the empty
        // view below.
        val count = rollUp?.ratingCount ?: NO_COUNT
        with(binding.layoutOverallRating) {
            ratingbarProductOverall.rating = rollUp?.averageRating?.toFloat() ?: NO_RATING
            // Formats with the default locale to one decimal, for example 4.0 gives "4.0", or
            // "4,0" in a locale that uses a decimal comma.
            txtOverallProductRating.text = String.format("%.1f", rollUp?.averageRating ?: 0.0)
            txtProductRatingCount.text = count.toString()
        }
        binding.txtReviewCount.text = count.toString()
        binding.emptyReviewsView.visibility = if (count == NO_COUNT) View.VISIBLE else View.GONE
        reviewAdapter.setReviewProperties(rollUp?.properties)
        // PowerReviews' histogram runs from one star up; the bars run from the highest level down.
        ratingBarsAdapter.updateTotalCount(count)
        // The total is set before the list so each bar is sized against the right count. A null
        // histogram submits an empty list and clears the bars.
        ratingBarsAdapter.submitList(rollUp?.ratingHistogram?.reversed().orEmpty())
    }

    private fun showReviews(page: List<Review>) {
        binding.shimmerProductReviews.root.visibility = View.GONE
        // isLoadingNextPage is read when a page arrives. If it is true, the page continues the
        // list and is appended, for example 10 shown plus 10 more gives 20. Otherwise the page is
        // a fresh first page, such as after a new sort, and replaces the list, so 10 new reviews
        // leave 10.
        if (!viewModel.isLoadingNextPage()) reviews.clear()
        reviews.addAll(page)
        reviewAdapter.updateItemExpandedList(reviews.size)
        // Submits a copy because ListAdapter ignores a list that is the same instance it already
        // holds. Resubmitting the mutable list itself would skip the update.
        reviewAdapter.submitList(reviews.toList())
    }

    override fun setFullToolbar(toFullToolbar: Boolean) {
        binding.reviewsToolbar.toFullToolbar = toFullToolbar
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SORT_POSITION, sortPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Asks for the next page once fewer than REMAINING_ITEMS_BEFORE_RELOAD reviews are left below. */
    private inner class NextPageScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any other layout manager ends the check without paging.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // With 20 reviews and the last visible row at position 14, remaining is 20 - 14 - 1 =
            // 5, which is below 6, so the next page is asked for.
            val remaining = reviewAdapter.itemCount - layoutManager.findLastVisibleItemPosition() - 1
            // onScrolled fires many times during one scroll, and this check keeps it from asking
            // again while a page is still loading.
            if (remaining < REMAINING_ITEMS_BEFORE_RELOAD && !viewModel.isLoadingNextPage()) {
                viewModel.fetchNextProductReviews()
            }
        }
    }
}
