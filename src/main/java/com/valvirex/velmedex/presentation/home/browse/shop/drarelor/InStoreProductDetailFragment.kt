/*
 * Holds the product detail screen's constants: blank and title text, a starting scroll position, a
 * request code, and an HTML snippet with line breaks and one anchor that serves as the default
 * hyperlink text.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.databinding.FragmentInStoreProductDetailBinding
import com.valvirex.velmedex.libraries.videoplayer.manager.SingleVideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.CarouselImageActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductReviewAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.InStoreProductDetailAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val BLANK = ""

private const val PRODUCT_DETAILS = "Product Details"

private const val INITIAL_Y_POSITION = 0

private const val REQUEST_CODE = 99

private const val DEFAULT_HYPERLINK_CONTENT = "<br>All quilted clothing (filled apparel &" +
    " accessories) - To view a copy of the product’s label, copy the style number above" +
    " and search this database:" + " <a href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"

/**
 * Shows a product bought in a store: its gallery, colours, the sizes the store has, product
 * information and rating, with a way to the online product page and its reviews.
 */
class InStoreProductDetailFragment : Fragment() {

    private val args by NavArgsLazy(InStoreProductDetailFragmentArgs::class, FragmentArgumentsProvider(this))
    private var _binding: FragmentInStoreProductDetailBinding? = null
    private val binding get() = _binding!!
    private val videoPlayerManager by lazy { SingleVideoPlayerManager { } }
    private val viewModel: InStoreProductDetailViewModel by viewModels {
        ViewModelFactory(this, ProductDetailUiMapper())
    }
    private lateinit var adapter: InStoreProductDetailAdapter
    private lateinit var reviewAdapter: ProductReviewAdapter

    internal val inStoreProductDetailContext: Context get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInStoreProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(PRODUCT_DETAILS)
        binding.toolbar.setNavigationOnClickListener { GoBackRef(this)() }
        adapter = InStoreProductDetailAdapter(
            onRatingClick = ReviewsNavigationRef(this),
            onImageClick = CarouselNavigationRef(this),
            onColorPositionChange = ColorChangeRef(this),
            onShopThisProductOnlineCallback = ProductDetailNavigationRef(this),
            onProductInfoExpandedSection = ExpandedSectionRef(this),
            onVideoError = VideoPlayerErrorRef(this),
            onHyperLinkClick = HyperLinkClickRef(this),
            hyperlinkContent = DEFAULT_HYPERLINK_CONTENT,
            isProductImageExpired = viewModel.isExpiredSoldOut()
        )
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        val contentListUpdate = ContentListUpdateRef(this)
        val shimmerState = ShimmerStateRef(this)
        val outOfStock = OutOfStockRef(this)
        reviewAdapter = ProductReviewAdapter { position, images -> openCarousel(images, position, null) }
        binding.recyclerProductReviews.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerProductReviews.adapter = reviewAdapter
        viewModel.getReviews().observe(viewLifecycleOwner) {
            reviewAdapter.updateItemExpandedList(it.size)
            reviewAdapter.submitList(it)
        }
        viewModel.getItems().observe(viewLifecycleOwner) { contentListUpdate(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { shimmerState(it) }
        viewModel.getSoldOutLabel().observe(viewLifecycleOwner) { outOfStock(it) }
        viewModel.getViewActions().observe(viewLifecycleOwner) { action ->
            when (action) {
                InStoreProductDetailViewModel.ViewAction.Dismiss -> goBack()
                is InStoreProductDetailViewModel.ViewAction.GoToPhoneCall -> startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.phoneIntent.phoneNumber}"))
                )
            }
        }
        viewModel.getProductDetail(
            productId = args.productId,
            styleId = args.styleId.ifEmpty { args.productId },
            brandCode = BrandManager.INSTANCE.getCurrentBrand().brandCode,
            videoPlayerManager = videoPlayerManager
        )
    }

    override fun onDestroyView() {
        videoPlayerManager.stopAnyPlayback()
        binding.recycler.adapter = null
        binding.recyclerProductReviews.adapter = null
        _binding = null
        super.onDestroyView()
    }

    fun updateInStoreContentList(items: List<InStoreProductDetailItem>) {
        adapter.submitList(items)
        items.filterIsInstance<InStoreProductDetailItem.InStoreProductDetailHeroInfo>().firstOrNull()?.let {
            reviewAdapter.setProductName(it.title)
        }
    }

    fun handleShimmerState(isLoading: Boolean) {
        binding.shimmerProductDetail.root.isVisible = isLoading
        binding.recycler.isVisible = !isLoading
    }

    fun displayOutOfStock(phoneNumber: String) {
        binding.recycler.isVisible = false
        binding.soldOutBanner.isVisible = true
        binding.productDetailOutOfStock.isVisible = true
        binding.productDetailOutOfStock.showOutOfStock(
            viewLifecycleOwner,
            phoneNumber,
            onCustomerServiceClick = {
                findNavController().navigate(
                    InStoreProductDetailFragmentDirections.actionInStoreProductDetailDestToCustomerServiceDest()
                )
            },
            onPhoneClick = { viewModel.goToPhoneCall() },
            onKeepShopping = { viewModel.dismiss() }
        )
    }

    fun handleColorChange(selectedColorIndex: Int, scrollXPosition: Int) {
        viewModel.updateSelectedColor(selectedColorIndex, scrollXPosition)
    }

    fun navigateToCarouselImageActivity(item: InStoreProductDetailItem.InStoreProductDetailHeroInfo, position: Int) {
        openCarousel(item.zoomImages, position, item.title)
    }

    private fun openCarousel(images: List<ProductViewPagerItem>, position: Int, title: String?) {
        startActivity(Intent(requireContext(), CarouselImageActivity::class.java).apply {
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_ARRAY, images.toTypedArray())
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_POSITION, position)
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_NAME, title)
        })
    }

    fun navigateToReviews() {
        val hero = adapter.currentList.filterIsInstance<InStoreProductDetailItem.InStoreProductDetailHeroInfo>().firstOrNull()
        findNavController().navigate(
            InStoreProductDetailFragmentDirections.actionInStoreProductDetailToProductReviewsDest(
                productId = args.productId,
                styleId = args.styleId.ifEmpty { args.productId },
                productTitle = hero?.title.orEmpty(),
                productName = hero?.title.orEmpty()
            )
        )
    }

    fun goToProductDetailFragment() {
        findNavController().navigate(
            InStoreProductDetailFragmentDirections.actionInStoreProductDetailToProductDetailDest(
                productId = args.productId,
                productSource = args.productSource,
                brand = args.brand
            )
        )
    }

    fun onProductInfoExpandedSection(sectionTitle: String) {
        binding.inStoreProductDetailScrollContainer.scrollTo(0, INITIAL_Y_POSITION)
    }

    fun onHyperLinkClick(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    fun recordVideoPlayerException(what: Int, extra: Int, url: String, state: MediaPlayerWrapper.State) {
        Log.w(PRODUCT_DETAILS, "video $url failed in $state: $what/$extra")
    }

    fun goBack(): Boolean = findNavController().popBackStack()
}
