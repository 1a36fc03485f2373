/*
 * Builds the star-rating step of the write-review sheet. newInstance stores the product title,
 * image URL, product id and style id as arguments, and onViewCreated shows the title and wires the
 * rating bar. Each rating of one star or more is posted through a ProductWriteReviewViewModel
 * owned by the parent fragment, so every step of the sheet shares it. A Success from that call,
 * while the sheet is still on this step, reveals the submitted group, and a coroutine then
 * switches the sheet to the form state. The provider classes at the end rebuild the owner, store,
 * extras and factory lookups that createViewModelLazy needs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.databinding.FragmentStarRatingBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel.ApiStatus
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductWriteReviewViewModel.FragmentStates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The first step of the write-review sheet: the product and its star rating. A chosen rating is
 * posted for the style; once it is taken, the sheet moves on to the form.
 */
class StarRatingFragment : Fragment() {

    private var _binding: FragmentStarRatingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /** The sheet's view model, which the sheet created before adding this step. */
    private val viewModel: ProductWriteReviewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner is resolved lazily and is the parent fragment, so the view model comes from
        // the parent's store; requireParentFragment throws if this fragment has no parent.
        ViewModelStoreOwnerProvider { requireParentFragment() }()
    }.let { owner ->
        createViewModelLazy(
            ProductWriteReviewViewModel::class, ViewModelStoreProvider(owner),
            CreationExtrasProvider(null, owner), ViewModelFactoryProvider(this, owner)
        )
    }

    /**
     * A missing style id becomes the empty string, which is still posted with the rating.
     */
    private val styleId get() = requireArguments().getString(ARG_STYLE_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStarRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textBottomSheetProductName.text = requireArguments().getString(ARG_PRODUCT_TITLE)
        // Stays hidden until the rating call succeeds while the sheet is on this step.
        binding.groupRatingSubmitted.visibility = View.GONE
        binding.imageClose.setOnClickListener { findNavController().popBackStack() }
        // toInt drops any fraction, so 3.5 stars posts 3, and a bar cleared to 0 posts nothing.
        binding.ratingReviews.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating >= 1) viewModel.postWriteReviewRatings(styleId, rating.toInt())
        }
        viewModel.writeReviewRatingApiStatus.observe(viewLifecycleOwner) { status ->
            binding.loader.root.visibility = if (status is ApiStatus.Loading) View.VISIBLE else View.GONE
            // The state check stops a Success that arrives after the sheet has left this step from
            // showing the group and scheduling another move.
            if (status is ApiStatus.Success && viewModel.writeReviewFragmentStates.value == FragmentStates.StarRatingState) {
                binding.groupRatingSubmitted.visibility = View.VISIBLE
                // Running in the view lifecycle scope means destroying the view cancels the
                // pending move.
                viewLifecycleOwner.lifecycleScope.launch { starRatingDelayedEmit() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment keeps no references to views that were destroyed.
        _binding = null
    }

    /**
     * Shows the submitted rating for 800 ms, then moves the sheet on to the form; if the coroutine
     * is cancelled during the delay, the sheet stays here.
     */
    private suspend fun starRatingDelayedEmit() {
        delay(800)
        viewModel.updateFragmentState(FragmentStates.WriteReviewFormState)
    }

    class ViewModelStoreOwnerProvider(
        private val provider: () -> ViewModelStoreOwner
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = provider()
    }

    class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        /**
         * Reading owner.value here is what first resolves the parent fragment.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Extras come from the producer if given, else the owner's defaults, else Empty; a
            // null producer is passed here, and a fragment owner supplies its own default extras.
            return extrasProducer?.invoke() ?: run {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
        }
    }

    class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        /**
         * Uses the owner's default factory when the owner has one, else this fragment's own
         * default factory.
         */
        override fun invoke(): ViewModelProvider.Factory = with(owner.value) {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }

    companion object {
        private const val ARG_PRODUCT_TITLE = "productTitle"
        private const val ARG_PRODUCT_IMAGE_URL = "productImageUrl"
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_STYLE_ID = "styleId"

        fun newInstance(productTitle: String, productImageUrl: String, productId: String, styleId: String) =
            StarRatingFragment().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_TITLE to productTitle, ARG_PRODUCT_IMAGE_URL to productImageUrl,
                    ARG_PRODUCT_ID to productId, ARG_STYLE_ID to styleId
                )
            }
    }
}
