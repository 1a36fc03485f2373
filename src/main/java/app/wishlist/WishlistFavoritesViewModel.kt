/*
 * Maps favorites into wishlist items off the main thread and posts the result to observers. The
 * exclusive ids come from the use case when the coroutine runs, not when the call is made.
 */
package app.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WishlistFavoritesViewModel(
    private val getCardMemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    private val wishlistFavoritesUIMapper: WishlistFavoritesUiMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val _wishlistItems = SingleLiveEvent<List<WishlistFavoriteUiModel>>()

    val wishlistItems: LiveData<List<WishlistFavoriteUiModel>> = _wishlistItems

    fun mapBagFavoritesToWishlistUI(bagFavorites: List<FavoritesUiItemModel>) {
        // Runs on Dispatchers.IO unless another dispatcher is injected, for example in tests. Each
        // call starts its own coroutine, so overlapping calls may finish in either order.
        viewModelScope.launch(dispatcher) {
            // This uses postValue because the code runs off the main thread, where setValue is not
            // allowed.
            _wishlistItems.postValue(
                wishlistFavoritesUIMapper.mapToWishlistItems(
                    bagFavorites,
                    getCardMemberExclusiveItemsUseCase.itemIds
                )
            )
        }
    }
}
