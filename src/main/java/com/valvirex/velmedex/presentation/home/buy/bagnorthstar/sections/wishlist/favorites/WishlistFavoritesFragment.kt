/*
 * Lists the customer's favourites in the bag's wishlist tab and lets the customer unfavourite or
 * open them. On each view creation it builds an adapter whose callbacks are this fragment's
 * methods, observes the activity-scoped FavoritesViewModel's bagFavoriteProducts, and passes every
 * list it gets to the fragment-scoped WishlistFavoritesViewModel for mapping. The mapped result
 * comes back through showWishlistFavorites, which fills the adapter and toggles the empty texts.
 * The fetch comes last, after both observers are attached. Heart taps go back to
 * FavoritesViewModel, and product taps go up to the parent bag screen.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import brand.Brand
import com.braze.Braze
import com.valvirex.velmedex.databinding.FragmentWishlistFavoritesBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.utils.getBrandFromCode
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragment
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Handed to WishlistFavoritesAdapter as its third argument, after the two callbacks.
 */
private const val WISHLIST_FAVORITES_SOURCE = "Bag favorites"

/**
 * The bag's "favorites" wishlist tab (ViewPagerAdapter page 1): the customer's favourites from the
 * activity's FavoritesViewModel, mapped with their notifications by WishlistFavoritesViewModel. The
 * heart removes a favourite; a tap opens the product.
 */
class WishlistFavoritesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws if it is read
     * outside that span.
     */
    private var _binding: FragmentWishlistFavoritesBinding? = null
    private val binding get() = _binding!!

    // HomeActivity creates it with the favourites container's factory.
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the initializer runs on first access and the instance lasts as
     * long as the fragment, not its view.
     */
    private val wishlistFavoritesViewModel: WishlistFavoritesViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The application context keeps the mappers from holding on to this fragment's
                // activity.
                val context = requireContext().applicationContext
                WishlistFavoritesViewModel(
                    UseCasesInjection.getCardMemberExclusiveItemsUseCase,
                    WishlistFavoritesUIMapper(
                        WishlistFavoritesProductNotificationUiMapper(
                            context,
                            ProductNotificationCardmemberExclusiveUiMapper(context),
                            FrameworkInjection.uiMapperUtils
                        ),
                        ProductNotificationsWithDecorationItemUiMapper(context, BrandManager.INSTANCE.currentBrand)
                    )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishlistFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view; the old one goes away with the destroyed view.
        val adapter = WishlistFavoritesAdapter(::onProductClick, ::updateFavoritesFromWishlist, WISHLIST_FAVORITES_SOURCE)
        binding.recyclerFavoritesItems.adapter = adapter
        // LiveData gives a new observer its latest value, so a re-created view is mapped again
        // without waiting for a fetch.
        favoritesViewModel.bagFavoriteProducts.observe(viewLifecycleOwner) {
            wishlistFavoritesViewModel.mapBagFavoritesToWishlistUI(it)
        }
        wishlistFavoritesViewModel.showWishlistFavorites.observe(viewLifecycleOwner) { favorites ->
            adapter.items = favorites
            // An empty mapped list shows both empty texts, and any non-empty list hides them.
            binding.textFavoritesEmptyTitle.isVisible = favorites.isEmpty()
            binding.textFavoritesEmptySubtitle.isVisible = favorites.isEmpty()
        }
        // Runs on every view creation, so returning to the tab after its view was destroyed
        // refreshes the favourites.
        favoritesViewModel.getFavoriteProducts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold it while only the view is gone.
        _binding = null
    }

    /**
     * If the parent is not a MyBagNorthStarFragment, the tap does nothing.
     */
    fun onProductClick(productId: String, brand: Brand, name: String) {
        (parentFragment as? MyBagNorthStarFragment)?.onCertonaProductClick(productId, brand, name)
    }

    fun updateFavoritesFromWishlist(properties: MyBagUIModel.FavoritePropertiesWishlist) {
        with(properties) {
            // Unlike the saved-for-later tab, there is no sign-in check here. The brand code
            // becomes a Brand through getBrandFromCode, and Braze is fetched with the current
            // context on each tap.
            favoritesViewModel.onFavoriteClicked(
                productId = productId,
                isFavorite = isFavorite,
                productName = productName,
                imageUrl = imageUrl,
                originalPrice = originalPrice,
                discountedPrice = discountedPrice,
                productBrand = getBrandFromCode(productBrand.brandCode),
                braze = Braze.getInstance(requireContext()),
                outOfStock = outOfStock,
                styleId = styleId
            )
        }
    }
}
