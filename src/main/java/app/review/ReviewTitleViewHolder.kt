/*
 * Holds a title header row and writes the given string into its title text view.
 */
package app.review

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewTitleHeaderAcceleratedBinding

class ReviewTitleViewHolder(
    private val binding: ItemReviewTitleHeaderAcceleratedBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(item: String) {
        binding.titleText.text = item
    }
}
