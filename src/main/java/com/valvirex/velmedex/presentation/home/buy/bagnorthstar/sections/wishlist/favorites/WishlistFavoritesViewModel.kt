/*
 * Builds wishlist favorite UI models in the background and publishes them for the screen to
 * observe. Each call to the mapping method fetches the exclusive item ids, runs the mapper on the
 * given favorites and posts the result to the live data.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WishlistFavoritesViewModel(
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    private val wishlistFavoritesUIMapper: WishlistFavoritesUIMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val _showWishlistFavorites = SingleLiveData<List<WishlistFavoriteUIModel>>()
    val showWishlistFavorites: LiveData<List<WishlistFavoriteUIModel>>
        get() = _showWishlistFavorites

    fun mapBagFavoritesToWishlistUI(bagFavorites: List<FavoritesUiItemModel>) {
        // Runs on the injected dispatcher, Dispatchers.IO by default, so the id lookup stays off
        // the main thread. Each call launches its own coroutine, so results from overlapping calls
        // can be posted in any order.
        viewModelScope.launch(dispatcher) {
            val cardmemberExclusiveItems = getCardMemberExclusiveItemsUseCase.getItemIds()
            val wishlistFavorites = wishlistFavoritesUIMapper.getWishlistFavorites(bagFavorites, cardmemberExclusiveItems)
            // Uses postValue instead of setValue because this code runs off the main thread.
            _showWishlistFavorites.postValue(wishlistFavorites)
        }
    }
}
