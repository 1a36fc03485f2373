/*
 * The product detail screen (main_nav_graph's product_detail_dest). It reads its arguments, asks
 * ProductDetailViewModel to load the product, shows its name in the title, the selected colour's
 * gallery and the buy box (description, colour and size selection, add to bag) in the layout's
 * compose hosts and hands the chosen SKU to the activity's BagSharedViewModel, which adds it to
 * the bag. The product's info tabs are listed in the details container, each opening the product
 * info screen, and a last row opens the write-review sheet. The favourite button adds the selected colour to the shopper's favourites, or
 * removes it, through the activity's FavoritesViewModel. A gated product (early access) shows its gate
 * (ExclusiveEarlyAccessFragment) with its notification row (GatedNotificationFragment) and, while
 * locked, no add-to-bag button. A sold-out product shows the sold-out panel, whose customer service
 * link opens the customer service screen. Unless its arguments say otherwise (loadRenneMex), the page
 * shows the product's recommendations (ProductRecommendationFragment) in its recommendation frame.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.prominence.showPromoProminences
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.braze.Braze
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentProductDetailBinding
import com.valvirex.velmedex.di.containers.ProductDetailContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.libraries.videoplayer.manager.SingleVideoPlayerManager
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductHorizontalAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.GatedNotificationFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate.ProductTier
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.addtobag.PdpAddToBagSection
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.information.PdpProductInformation
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.selection.PdpSelection
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationFragment
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.components.ErrorType
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

private const val EVENT_ORIGIN_PDP = "PDP"

class ProductDetailFragment : Fragment() {

    private var _binding: FragmentProductDetailBinding? = null
    private val binding get() = _binding!!

    private val productDetailContainer by lazy { ProductDetailContainer() }
    private val viewModel: ProductDetailViewModel by viewModels { productDetailContainer.viewModelFactory }

    /** Shared with the early-access gate this page hosts for a gated product. */
    private val gatedViewModel: ExclusiveEarlyAccessViewModel by viewModels { productDetailContainer.viewModelFactory }

    /**
     * HomeActivity creates the shared bag view model when it starts, so it is read from the
     * activity's store here.
     */
    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    private val bagSharedViewModel: BagSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[BagSharedViewModel::class.java]
    }

    /**
     * HomeActivity creates the favourites view model too, and shows the mini favourite for each
     * product added through it.
     */
    private val favoritesViewModel: FavoritesViewModel by lazy {
        ViewModelProvider(requireActivity())[FavoritesViewModel::class.java]
    }

    private val args by lazy { ProductDetailFragmentArgs.fromBundle(requireArguments()) }

    private val videoPlayerManager by lazy { SingleVideoPlayerManager { } }

    /** The gallery: the selected colour's images (and videos) in the page's horizontal list. */
    private val galleryAdapter by lazy {
        ProductHorizontalAdapter(
            isSoldOut = false,
            soldOutBrandImage = BrandManager.INSTANCE.currentBrand.getBrandLogoResource(),
            onItemClick = ProductImageClickBinder(this),
            onVideoError = { _, _, _, _ -> }
        )
    }

    /** The full-screen carousel answers with the page it closed on; the gallery shows that page. */
    private val carouselLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getIntExtra(CarouselImageActivity.PRODUCT_IMAGE_VIEWPAGER_POSITION, 0)
                ?.let { binding.recyclerProductHorizontal.scrollToPosition(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerProductHorizontal.adapter = galleryAdapter
        if (childFragmentManager.findFragmentById(R.id.obreza_frame) == null) {
            childFragmentManager.beginTransaction().replace(R.id.obreza_frame, ObrezaFragment()).commit()
        }
        if (args.loadRenneMex && childFragmentManager.findFragmentById(R.id.product_recommendation_frame) == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.product_recommendation_frame,
                ProductRecommendationFragment.newInstance(args.productId.orEmpty(), PDP_PRODUCT_SOURCE_CAROUSEL)
            ).commit()
        }
        setBuyBox()
        observeProductDetail()
        binding.btnFavourite.setOnClickListener { onFavoriteClick() }
        favoritesViewModel.leanFavoritesUpdated.observe(viewLifecycleOwner) { showFavorite() }
        homeSharedViewModel.getPromoProminences().observe(viewLifecycleOwner) { promoProminences ->
            showPromoProminences(promoProminences.filter { it.displayPages?.pdp?.display == true })
        }
        // A configuration change keeps the loaded product in the view model.
        if (viewModel.currentProductDetail.value == null) {
            args.productId?.let { productId ->
                viewModel.loadProductDetail(
                    productId = productId,
                    categoryId = args.subcategoryId.orEmpty(),
                    fitVariantId = args.fitVariantId
                )
            }
        }
    }

    /** The home feed's prominence banner, for the promotions shown on product pages: as on home, its details link opens the details sheet. */
    private fun showPromoProminences(promoProminences: List<PromoProminence>) {
        binding.promoProminenceCustomBanner.showPromoProminences(this, homeSharedViewModel, promoProminences) { description ->
            findNavController().navigate(ProductDetailFragmentDirections.actionProductDetailDestToPromoProminenceBottomSheetDest(productDescription = description))
        }
    }

    private fun setBuyBox() {
        binding.buyBoxDescription.setVelmedexThemedContent {
            PdpProductInformation(
                viewModel = viewModel,
                showRatings = true,
                showBadge = true,
                showDiscount = true,
                onRatingCountClick = { navigateToReviews() }
            )
        }
        binding.composeSizeSelector.setVelmedexThemedContent {
            PdpSelection(
                viewModel = viewModel,
                isEnabled = true,
                colorSorter = { viewModel.productDetailUiMapper.getColorByPriceOptions(it) },
                onColorClick = { ColorSelectedListener(this)(it.id) },
                onRightLabelClick = SizeGuideClickAction(this)
            )
        }
        binding.buyBoxContainer.setVelmedexThemedContent {
            PdpAddToBagSection(
                viewModel = viewModel,
                bagSharedViewModel = bagSharedViewModel,
                onQuantitySelection = { viewModel.setSelectedQuantity(it) },
                performAddToCart = AddToBagClickAction(this),
                resetCartButtonToNormalState = {
                    viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagEnabled)
                },
                clearPersonalizationErrorMessages = {
                    viewModel.updateErrorState(ErrorType.NoError)
                }
            )
        }
    }

    private fun observeProductDetail() {
        viewModel.currentProductDetail.observe(viewLifecycleOwner) { product ->
            binding.productDetailsActionBar.screenTitle.text = product.name
            showInfoTabs(product.infoTabs.orEmpty(), product.mergeType.orEmpty())
        }
        viewModel.selectedSize.asLiveData().observe(viewLifecycleOwner) { clearRefusedAdd() }
        // The bag's answer: an add it took plays the button's confirmation, a refused one leaves the button to the section's message.
        bagSharedViewModel.getAddToBagEvent().observe(viewLifecycleOwner) { added ->
            viewModel.updateAddToBagButtonState(if (added) AddToBagButtonState.Success else AddToBagButtonState.AddToBagEnabled)
        }
        viewModel.onColorChanged.observe(viewLifecycleOwner) { colorId ->
            clearRefusedAdd()
            val product = viewModel.currentProductDetail.value ?: return@observe
            val images = mutableListOf<ImageURLModel>()
            viewModel.productDetailUiMapper.populateImagesAndColorStartPositions(product, images, mutableMapOf())
            val items = viewModel.productDetailUiMapper.getProductHorizontalItems(images, videoPlayerManager, null, colorId)
            galleryAdapter.urlZoomList = viewModel.productDetailUiMapper.getProductHorizontalZoomUrls(items)
            galleryAdapter.submitList(items)
            showFavorite()
        }
        viewModel.productDetailLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProductDetailState.OnProductOutOfStock -> {
                    binding.productDetailOutOfStock.visibility = View.VISIBLE
                    binding.productDetailScrollContainer.visibility = View.GONE
                    showOutOfStock()
                }
                is ProductDetailState.OnProductDetailRetrieved,
                is ProductDetailState.OnDropShipItem -> {
                    binding.productDetailOutOfStock.visibility = View.GONE
                    binding.productDetailScrollContainer.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
        viewModel.gatedProductTier.observe(viewLifecycleOwner) { tier ->
            if (tier == ProductTier.NONE) return@observe
            if (childFragmentManager.findFragmentById(R.id.exclusive_early_access) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.exclusive_early_access, ExclusiveEarlyAccessFragment())
                    .replace(R.id.gated_notification_container, GatedNotificationFragment())
                    .commitNow()
            }
            gatedViewModel.selectTier(tier)
        }
        gatedViewModel.isAllowed.observe(viewLifecycleOwner) { viewModel.setGatedAllowed(it) }
        viewModel.onStoreLocatorSelected.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProductDetailFragmentDirections.actionProductDetailDestToStoreSelectorDest(
                    skuId = viewModel.getUniqueSkuOrNull()?.id,
                    fromPDP = true
                )
            )
        }
    }

    /**
     * A refused add's out-of-stock or cart message is the shared bag's and speaks of the choice it
     * was made for: a new product, colour, size or add starts without it.
     */
    private fun clearRefusedAdd() {
        bagSharedViewModel._onOutOfStock.value = false
        bagSharedViewModel.updateErrorCartMessage(null)
    }

    /** The sold-out panel: its customer service link opens customer service, the number dials it. */
    private fun showOutOfStock() {
        val phoneNumber = viewModel.getCustomerServicePhoneNumber()
        binding.productDetailOutOfStock.showOutOfStock(
            lifecycleOwner = viewLifecycleOwner,
            customerServicePhoneNumber = phoneNumber,
            onCustomerServiceClick = {
                findNavController().navigate(ProductDetailFragmentDirections.actionProductDetailDestToCustomerServiceDest())
            },
            onPhoneClick = { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))) },
            onKeepShopping = { findNavController().popBackStack() }
        )
    }

    /**
     * The button only calls this once the view model found one available SKU for the selection.
     */
    internal fun onAddToBagClick() {
        val product = viewModel.currentProductDetail.value ?: return
        val sku = viewModel.getUniqueSkuOrNull() ?: return
        viewModel.updateAddToBagButtonState(AddToBagButtonState.Loading)
        clearRefusedAdd()
        bagSharedViewModel.addToCart(
            body = AddToCartBody(productId = product.id, skuId = sku.id, quantity = viewModel.selectedQuantity),
            eventOrigin = EVENT_ORIGIN_PDP,
            // The mini bag shows the picture the caller passed, else the gallery's first one.
            imageUrl = args.imageUrl?.takeIf { it.isNotEmpty() }
                ?: galleryAdapter.currentList.firstOrNull { !it.isVideo }?.url.orEmpty(),
            productName = product.name.orEmpty()
        )
        // The quantity drop-down comes back on 1 after the tap, whether the bag takes the add or not.
        viewModel.setSelectedQuantity(1)
    }

    /**
     * The favourites hold customer choices: the selected colour's, whose id the page's mapper
     * writes as the colour's name and then the customer choice number ("Navy-Blue-42").
     */
    private fun favoriteId(): String? =
        viewModel.onColorChanged.value?.substringAfterLast("-")?.let(favoritesViewModel::getProductIdForFavorites)

    private fun showFavorite() {
        val isFavorite = favoriteId()?.let { it in favoritesViewModel.getLeanFavoritesFromPreference() } == true
        binding.btnFavourite.isSelected = isFavorite
        binding.btnFavourite.setImageResource(
            if (isFavorite) R.drawable.ic_pdp_favourite_selected_at else R.drawable.ic_pdp_favourite_unselected
        )
    }

    private fun onFavoriteClick() {
        val product = viewModel.currentProductDetail.value ?: return
        val favoriteId = favoriteId() ?: return
        val priceRange = viewModel.onBuyBoxPriceRange.value
        favoritesViewModel.onFavoriteClicked(
            productId = favoriteId,
            isFavorite = !binding.btnFavourite.isSelected,
            productName = product.name.orEmpty(),
            imageUrl = galleryAdapter.currentList.firstOrNull { !it.isVideo }?.url,
            originalPrice = (priceRange.regular ?: priceRange.current).value,
            discountedPrice = priceRange.current.value.takeIf { priceRange.regular != null },
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = Braze.getInstance(requireContext()),
            productSource = EVENT_ORIGIN_PDP,
            styleId = product.styleId
        )
    }

    /** One row a tab, by its title; each opens all the tabs on the product info screen. */
    private fun showInfoTabs(infoTabs: List<InfoTabsModel>, mergeType: String) {
        binding.containerSeparatorDetails.removeAllViews()
        infoTabs.forEach { tab ->
            binding.containerSeparatorDetails.addView(TextView(requireContext()).apply {
                text = tab.title
                setOnClickListener {
                    findNavController().navigate(
                        ProductDetailFragmentDirections.actionProductDetailDestToProductInfoDest(
                            infoTabs = infoTabs.toTypedArray(),
                            mergeType = mergeType
                        )
                    )
                }
            })
        }
        binding.containerSeparatorDetails.addView(TextView(requireContext()).apply {
            setText(R.string.write_review_button_text)
            val writeReview = WriteReviewAction(this@ProductDetailFragment)
            setOnClickListener { writeReview() }
        })
    }

    internal fun writeReviewTapped() {
        val product = viewModel.currentProductDetail.value ?: return
        findNavController().navigate(
            ProductDetailFragmentDirections.actionProductDetailDestToWriteReviewBottomSheetDest(
                productTitle = product.name.orEmpty(),
                productImageUrl = galleryAdapter.currentList.firstOrNull { !it.isVideo }?.url.orEmpty(),
                productId = product.id,
                styleId = product.styleId ?: product.id
            )
        )
    }

    private fun navigateToReviews() {
        val product = viewModel.currentProductDetail.value ?: return
        findNavController().navigate(
            ProductDetailFragmentDirections.actionProductDetailDestToProductReviewsDest(
                productId = product.id,
                styleId = product.styleId ?: product.id,
                shareLink = viewModel.getShareUrl(),
                productTitle = product.name.orEmpty(),
                productImageUrl = args.imageUrl.orEmpty(),
                productName = product.name.orEmpty()
            )
        )
    }

    /** A tapped gallery image opens the full-screen carousel on it. */
    internal fun onProductImageClicked(position: Int, viewPagerItems: List<ProductViewPagerItem>) {
        val product = viewModel.currentProductDetail.value ?: return
        carouselLauncher.launch(Intent(requireContext(), CarouselImageActivity::class.java).apply {
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_ARRAY, viewPagerItems.toTypedArray())
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_POSITION, position)
            putExtra(CarouselImageActivity.PRODUCT_IMAGE_NAME, product.name)
            putExtra(":product:", product.id)
        })
    }

    internal fun onColorSelected(colorId: String) {
        viewModel.notifyColorSelection(colorId)
    }

    internal fun onSizeGuideClick() {
        val product = viewModel.currentProductDetail.value ?: return
        findNavController().navigate(
            ProductDetailFragmentDirections.actionProductDetailDestToSizeGuideDest(
                sizeGuideId = product.sizeChartId.orEmpty(),
                brand = args.brand
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
