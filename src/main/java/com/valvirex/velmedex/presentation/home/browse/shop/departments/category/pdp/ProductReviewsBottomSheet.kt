/*
 * Presents product reviews in a bottom sheet as tall as the display. Navigation arguments supply
 * the product id, share link, title and image URL, which are copied into a bundle for a child
 * ProductReviewsFragment placed in the sheet's container. The sheet's BottomSheetBehavior is
 * watched. Expanding switches the child to its full toolbar with a square background, and
 * collapsing reverts to the rounded-top background. Page navigation is reported to analytics once
 * the view is built.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetProductReviewsBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navargs.FullToolbarListener
import app.navargs.ProductAnalyticsTracker
import app.navargs.ProductDetailTracker
import app.navargs.ProductReviewsBottomSheetArgs
import statusbar.resetStatusBarColor

class ProductReviewsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetProductReviewsBinding
    private lateinit var productDetailAnalytics: ProductDetailTracker
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Bundle keys under which the child reviews fragment receives the navigation arguments.
     */
    private val PRODUCT_ID_EXTRA = "productId"
    private val SHARE_LINK_EXTRA = "shareLink"
    private val PRODUCT_TITLE_EXTRA = "productTitle"
    private val PRODUCT_IMAGE_EXTRA = "productImageUrl"

    /**
     * Navigation arguments for this sheet, parsed from the fragment's arguments on first access.
     */
    private val viewModel: ProductReviewsBottomSheetArgs by navArgs()
    private val config: AppConfig by lazy {
        AppConfig.getOrCreate(requireContext())
    }

    /**
     * Looked up on first use and then cached; the cast fails if the container holds a fragment of
     * another type.
     */
    private val reviewsFragment: FullToolbarListener by lazy {
        childFragmentManager.findFragmentById(binding.fragmentReviews.id) as ProductReviewsFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, and that happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        productDetailAnalytics = ProductAnalyticsTracker(config.getBrandConfig())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetProductReviewsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior is attached before the child fragment exists; reviewsFragment is resolved
        // only when the sheet state later changes.
        setupBottomSheetBehavior(view)
        adjustSheetHeight()
        addReviewsFragment()
        applyBrandSetup()

        val value = viewModel.pageNameApp
        productDetailAnalytics.trackPageNavigation("Product", value)
    }

    private fun applyBrandSetup() {
        val currentBrand = BrandConfig.instance.brand
        if (currentBrand == Brand.BananaRepublic) {
            resetStatusBarColor(this)
        }
    }

    private fun setupBottomSheetBehavior(view: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded and collapsed states change the toolbar and background.
                // Dragging, settling and other states keep the current look.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    reviewsFragment.setFullToolbar(true)
                    binding.rootContainer.setBackgroundResource(R.drawable.bg_br_new_cream)
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    reviewsFragment.setFullToolbar(false)
                    binding.rootContainer.setBackgroundResource(R.drawable.bg_br_new_cream_round_top_corners)
                }
            }

        })
    }

    private fun adjustSheetHeight() {
        // Both heights take the full display height in pixels, so the expanded sheet covers the
        // screen.
        binding.rootContainer.minimumHeight = Resources.getSystem().getDisplayMetrics().heightPixels
        binding.fragmentReviews.layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels
    }

    private fun addReviewsFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // Uses replace rather than add, so a recreated view does not stack a second reviews
        // fragment in the container.
        transaction.replace(binding.fragmentReviews.id, ProductReviewsFragment().apply {
            arguments = bundleOf(
                PRODUCT_ID_EXTRA to viewModel.productId,
                SHARE_LINK_EXTRA to viewModel.shareLink,
                PRODUCT_TITLE_EXTRA to viewModel.productTitle,
                PRODUCT_IMAGE_EXTRA to viewModel.productImageUrl
            )
        })
        // The commit is asynchronous; the child is attached on a later pass of the fragment
        // manager.
        transaction.commit()
    }

}
