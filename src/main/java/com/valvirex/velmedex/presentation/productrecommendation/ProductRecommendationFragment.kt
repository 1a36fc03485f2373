/*
 * The product page's recommendation fragment, with its private string constants: A/B variant keys, argument keys for
 * product id, shop, empty-cart and dark mode flags, a blank value and an image server domain.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.braze.Braze
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentProductRecommendationBinding
import com.valvirex.velmedex.di.containers.ProductDetailContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailDirections
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.productrecommendation.adapter.ProductRecommendationSectionAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val BLANK = ""
private const val VARIANT_NAME = "name_only"
private const val VARIANT_NAME_AND_PRICE = "name_and_price"
private const val VARIANT_NAME_MARKETIN_FLAG = "name_and_marketing_flag"
private const val VARIANT_NAME_PRICE_MARKETING_FLAG = "name_price_marketing_flag"
private const val PRODUCT_ID = "ProductId"
private const val IS_FROM_SHOP = "IsFromShop"
private const val IS_FOR_EMPTY_CART = "IsForEmptyCart"
private const val IMAGE_SERVER_DOMAIN = "https://www.retailer.example"
private const val PRODUCT_SOURCE = "productSource"
private const val IS_DARK = "IsDark"

/**
 * The product page's recommendations (its product_recommendation_frame): the boxes the
 * recommendation service gives for the product in [PRODUCT_ID], one titled carousel each. A tapped
 * product opens its own product page with the box's scheme and its position; the heart adds the
 * product to the favourites or removes it.
 */
class ProductRecommendationFragment : Fragment() {

    private var _binding: FragmentProductRecommendationBinding? = null

    private val viewModel: ProductRecommendationViewModel by activityViewModels { ProductDetailContainer().viewModelFactory }

    private val favoritesViewModel: FavoritesViewModel by lazy {
        ViewModelProvider(requireActivity())[FavoritesViewModel::class.java]
    }

    private val productSource by lazy { requireArguments().getString(PRODUCT_SOURCE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductRecommendationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) { sections ->
            _binding?.recyclerRenneMexSection?.root?.adapter = ProductRecommendationSectionAdapter(
                FavoriteClickListener(this), sections, false, SpecialProductTile(), activeVariant(),
                viewModel.carouselScrollPosition, false, ScrollListener(this)
            ) { productId, schemeId, position, _, _ ->
                findNavController().navigate(
                    ProductDetailDirections.actionSelf(
                        productId = productId,
                        productSource = productSource,
                        recommendationPositionInCarousel = position,
                        recommendationSchemeId = schemeId
                    )
                )
            }
        }
        viewModel.getRenneMex(
            requireArguments().getString(PRODUCT_ID, BLANK),
            favoritesViewModel.getLeanFavoritesFromPreference().toList()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun onFavoriteClicked(item: Item) {
        favoritesViewModel.onFavoriteClicked(
            productId = favoritesViewModel.getProductIdForFavorites(item.id),
            isFavorite = item.isFavorite == true,
            productName = item.productName,
            imageUrl = item.imageURL,
            originalPrice = item.originalPrice,
            discountedPrice = item.currentPrice.takeIf { it != item.originalPrice },
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = Braze.getInstance(requireContext()),
            productSource = productSource
        )
    }

    fun onScroll(position: Int) {
        viewModel.carouselScrollPosition = position
    }

    /** The fields the tiles show, by the product page's recommendation experiment. */
    private fun activeVariant(): ProductRecommendationPDPABTest =
        when (AppContainer.getInstance(requireContext()).featureFlagHelper.getABTestingPDPCertinaPriceMarketingFlagVariant()) {
            VARIANT_NAME -> ProductRecommendationPDPABTest.PRODUCTNAME
            VARIANT_NAME_AND_PRICE -> ProductRecommendationPDPABTest.PRODUCTNAME_PRICE
            VARIANT_NAME_MARKETIN_FLAG -> ProductRecommendationPDPABTest.PRODUCTNAME_MARKETINGFLAG
            VARIANT_NAME_PRICE_MARKETING_FLAG -> ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG
            else -> ProductRecommendationPDPABTest.NONE
        }

    companion object {
        fun newInstance(productId: String, productSource: String) = ProductRecommendationFragment().apply {
            arguments = bundleOf(PRODUCT_ID to productId, PRODUCT_SOURCE to productSource)
        }
    }
}
