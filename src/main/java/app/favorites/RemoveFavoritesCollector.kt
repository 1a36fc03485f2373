/*
 * Reacts to the result of removing a favorite. On success it updates the count, reloads lean
 * favorites and strips the removed id from the snapshot and items, and for cart views also from
 * both cart lists, reloading each page. On any failure other than 404 it routes the error to
 * handleError with a RemoveFavoritesRefreshAction that repeats the removal with the same
 * arguments.
 */
package app.favorites

import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.ui.extensions.getFirstSegment
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFavoritesCollector<T>(
    private val viewModel: FavoritesViewModel,
    private val favoriteId: String,
    private val productId: String,
    private val productStyle: String,
    private val productColor: String,
    private val productSize: String,
    private val isDefault: Boolean,
    private val brand: Brand,
    private val isCart: Boolean,
    private val listName: String,
    private val listId: String
) : FlowCollector<Result2<Unit, AuthError>> {
    override suspend fun emit(value: Result2<Unit, AuthError>) {
        // Runs before the result is checked, so it happens on success and failure alike;
        // favoriteId fills both the first and the last argument.
        viewModel.addFavoriteProductsWrapper(
            favoriteId,
            productId,
            productStyle,
            productColor,
            productSize,
            isDefault,
            brand,
            favoriteId
        )
        when (value) {
            is Success -> {
                viewModel.favoritesCountLiveData.value?.let {
                    // Only a count of exactly 1 is changed, to 0; e.g. 3 stays 3, and a null count
                    // is skipped.
                    if (it - 1 == 0) {
                        viewModel.favoritesCountLiveData.value = 0
                    }
                }
                val listNameCopy = favoriteId.getFirstSegment("-")
                viewModel.getLeanFavorites(brand, listNameCopy, isCart)
                viewModel.favoritesSnapshotData.value =
                    viewModel.favoritesSnapshot?.apply {
                        // The snapshot list is mutated in place and republished; a null snapshot
                        // publishes a new empty list.
                        removeIf(FavoriteIdMatcherOne(favoriteId))
                    } ?: mutableListOf()
                viewModel.favoritesItemsData.value =
                    viewModel.favoritesItemsData.value?.toMutableList()?.apply {
                        removeIf(FavoriteIdMatcherTwo(favoriteId))
                    } ?: mutableListOf()
                if (isCart) {
                    viewModel.favoritesList.removeIf(FavoriteIdMatcherThree(favoriteId))
                    viewModel.loadFavoritesPage()
                    viewModel.cartFavoritesListView.removeIf(FavoriteIdMatcherFour(favoriteId))
                    viewModel.loadCartFavoritesPage()
                }
            }

            is Failure -> {
                // A 404 falls through with no further handling here.
                if (value.reason.errorCode != 404) {
                    val errorToProcess =
                        if (viewModel.uiAccountUseCase.getAccount()?.isUserLoggedIn() == true) {
                            AuthError.AuthenticationNeeded()
                        } else {
                            value.reason
                        }
                    viewModel.handleError(
                        errorToProcess,
                        RemoveFavoritesRefreshAction(
                            viewModel,
                            favoriteId,
                            productId,
                            productStyle,
                            productColor,
                            productSize,
                            isDefault,
                            brand,
                            listName,
                            isCart,
                            listId
                        )
                    )
                }
            }
        }
    }
}
