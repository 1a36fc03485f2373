/*
 * Base view holder that maps a favorite flag to the matching icon and spoken description. Each
 * subclass can then draw its favorite button from a single Boolean.
 */
package app.productrecommendation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.mobile.bananarepublic.R

abstract class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun favoriteDrawableRes(isFavorite: Boolean) = if (isFavorite) {
        R.drawable.ic_favorite_selected
    } else {
        R.drawable.ic_favorite_unselected
    }

    fun favoriteContentDescription(isFavorite: Boolean): String = itemView.context.getString(
        if (isFavorite) {
            R.string.text_my_favorites_accessibility_added_to_favorites
        } else {
            R.string.text_my_favorites_accessibility_add_to_favorites
        }
    )
}
