/*
 * Binds the tier tracker row: a title, a message whose embedded links are clickable, a color for
 * each of the three tier labels and icons, and two progress bars toward the next tiers.
 * changeTextAndImageColor applies one color to a text and its icon, and skips both when no color
 * is given.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.extensions.setProgressBarValue
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class TrackingProgressLevelViewHolder(
    private val binding: ItemTierTrackerProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MembershipItem.TierTrackerUiItem) {
        with(binding) {
            if (item.isVisibleIcon) {
                imageCelebrate.visible()
            } else {
                imageCelebrate.gone()
            }
            textTitle.text = item.titleTier
            textTierTrackerMessage.text = item.messageTier
            textTierTrackerMessage.movementMethod = LinkMovementMethod.getInstance()
            // A null color leaves that tier's text and icon with whatever color they already had.
            changeTextAndImageColor(item.colorCore, textCore, imageTierCore)
            changeTextAndImageColor(item.colorEnthusiast, textEnthusiast, imageTierEnthusiast)
            changeTextAndImageColor(item.colorIcon, textIcon, imageTierIcon)
            progressBarToEnthusiast.setProgressBarValue(item.progressToEnthusiast)
            progressBarToIcon.setProgressBarValue(item.progressToIcon)
        }
    }

    private fun changeTextAndImageColor(
        colorItem: Int?,
        textItem: AppCompatTextView,
        imageItem: AppCompatImageView
    ) {
        // One color tints both the text and the icon, the icon through a color filter, so a label
        // and its icon always match.
        colorItem?.let {
            textItem.setTextColor(it)
            imageItem.setColorFilter(it)
        }
    }
}
