/*
 * Zero-argument retry that repeats getLeanFavorites with the captured brand, source and
 * showLoading; it is passed to the session error handler.
 */
package app.favorites

import com.valvirex.velmedex.framework.utils.Brand

internal class LeanFavoritesRetry(
    private val viewModel: FavoritesViewModel,
    private val brand: Brand,
    private val source: String,
    private val showLoading: Boolean
) : (() -> Unit) {
    override fun invoke() {
        viewModel.getLeanFavorites(brand, source, showLoading)
    }
}
