/*
 * Shows the cart's saved-for-later lines in the bag's wishlist tab, with each line's heart drawn
 * from the customer's favourites. On view creation the adapter's favourites are first seeded from
 * stored preferences and then replaced by each leanFavoritesUpdated value. Its items come from
 * BagSharedViewModel.onCartUpdate. Move-to-bag and delete only call the activity-scoped
 * MyBagNorthStarViewModel, so the list changes only when onCartUpdate next delivers. The
 * fragment-scoped SavedForLaterViewModel is asked for the sign-in status when the view is created,
 * and each heart tap checks it before it reaches FavoritesViewModel.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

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
import com.braze.Braze
import com.valvirex.velmedex.databinding.FragmentWishlistSavedForLaterBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.utils.getBrandFromCode
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.SavedForLaterViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragment
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel

/**
 * The bag's "saved for later" wishlist tab (ViewPagerAdapter page 0): the cart's saved lines from
 * BagSharedViewModel, marked favourite from the activity's FavoritesViewModel. Moving a line to the
 * bag or removing it goes through the bag's MyBagNorthStarViewModel, whose results the bag screen shows.
 */
class WishlistSavedForLaterFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read while this is
     * null.
     */
    private var _binding: FragmentWishlistSavedForLaterBinding? = null
    private val binding get() = _binding!!

    // The bag screen and HomeActivity create these with their factories; the tab shares them.
    private val bagSharedViewModel: BagSharedViewModel by activityViewModels()
    private val myBagNorthStarViewModel: MyBagNorthStarViewModel by activityViewModels()
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()
    /**
     * Fragment-scoped and built only from the signed-in status use case; it outlives the view but
     * not the fragment.
     */
    private val savedForLaterViewModel: SavedForLaterViewModel by viewModels {
        viewModelFactory { initializer { SavedForLaterViewModel(UseCasesInjection.signedInStatusUseCase) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishlistSavedForLaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WishlistSavedForLaterAdapter(
            onItemClick = ::onProductItemClick,
            onMoveToBagClick = ::onMoveToBagClick,
            onDeleteItemClick = ::onDeleteItemClick,
            onUpdateFavoritesFromWishlistClick = ::updateFavoritesFromWishlist
        )
        binding.recyclerSavedForLaterItems.adapter = adapter
        // Seeding from preferences lets hearts show before leanFavoritesUpdated sends anything.
        adapter.favorites = favoritesViewModel.getLeanFavoritesFromPreference().toList()
        favoritesViewModel.leanFavoritesUpdated.observe(viewLifecycleOwner) { adapter.favorites = it }
        // Only MyBagShippingNorthStarProductCardItem lines are kept. For example, three saved
        // items, one of another type, show as two rows.
        bagSharedViewModel.onCartUpdate.observe(viewLifecycleOwner) { contents ->
            adapter.items = contents.savedItems.filterIsInstance<MyBagUIModel.MyBagShippingNorthStarProductCardItem>()
            // The empty texts follow the filtered list, so saved items that are all of other types
            // still show the empty message.
            binding.textSaveForLaterEmptyTitle.isVisible = adapter.items.isEmpty()
            binding.textSaveForLaterEmptySubtitle.isVisible = adapter.items.isEmpty()
        }
        // Requested on every view creation, before any heart tap can call isAuthenticated() below.
        savedForLaterViewModel.getAuthenticationStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * If the parent is not a MyBagNorthStarFragment, the tap does nothing.
     */
    fun onProductItemClick(productItem: MyBagUIModel.MyBagUIProductItem) {
        (parentFragment as? MyBagNorthStarFragment)?.onProductItemClick(productItem)
    }

    fun onMoveToBagClick(productItem: MyBagUIModel.MyBagUIProductItem) {
        // The tab's own rows stay as they are until the next onCartUpdate.
        myBagNorthStarViewModel.moveToMyBag(productItem)
    }

    fun onDeleteItemClick(productItem: MyBagUIModel.MyBagUIProductItem, shouldShowSnackbar: Boolean) {
        // The flags mark the delete as coming from the saved list and not from the out-of-stock
        // drawer.
        myBagNorthStarViewModel.deleteCartItem(productItem, fromSaveForLater = true, isFromOutOfStockDrawer = false)
    }

    // Favourites are the signed-in customer's; a guest is asked to sign in first.
    fun updateFavoritesFromWishlist(favoriteProperties: MyBagUIModel.FavoritePropertiesWishlist) {
        // A guest's tap changes no favourite. The sign-in request also reaches only a
        // MyBagNorthStarFragment parent; with any other parent, the tap does nothing.
        if (!savedForLaterViewModel.isAuthenticated()) {
            (parentFragment as? MyBagNorthStarFragment)?.onSignInClicked()
            return
        }
        with(favoriteProperties) {
            // The brand code is turned into a Brand, and Braze is fetched with the current context
            // on each tap.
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
