/*
 * Shows the text of an empty track-points section. The same string is set as contentDescription,
 * so accessibility services announce exactly what is displayed.
 */
package ui.rewards.trackpoints

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsEmptySectionBinding

class EmptySectionViewHolder(private val binding: ItemRewardsTrackPointsEmptySectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindDescription(description: String) {
        binding.textDescription.text = description
        binding.textDescription.contentDescription = description
    }
}
