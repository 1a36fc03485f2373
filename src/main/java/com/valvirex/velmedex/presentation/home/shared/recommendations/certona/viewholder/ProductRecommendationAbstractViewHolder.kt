/*
 * Base holder for recommendation rows that maps a favorite flag to the favorite icon and its
 * accessibility text, so both stay in step for the same state.
 */
package com.valvirex.velmedex.presentation.home.shared.recommendations.certona.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R

abstract class ProductRecommendationAbstractViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Returns the "added" announcement when selected, otherwise the "add" prompt, resolved from
     * the item view's context.
     */
    internal fun getMyFavoritesDescriptionText(isSelected: Boolean): String {
        return if (isSelected) {
            itemView.context.getString(R.string.text_my_favorites_accessibility_added_to_favorites)
        } else {
            itemView.context.getString(R.string.text_my_favorites_accessibility_add_to_favorites)
        }
    }

    internal fun getFavoriteImage(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.ic_favorite_selected
        } else {
            R.drawable.ic_favorite_unselected
        }
    }
}
