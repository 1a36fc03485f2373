/*
 * Shows the account loyalty section as a RecyclerView list of two item kinds: bonus cash and tier
 * tracker. getItemViewType maps each item's class to a view type. onCreateViewHolder uses that
 * view type to inflate the matching layout and build a holder wired to the constructor callbacks.
 * onBindViewHolder then casts the item at that position to the class its holder expects. When a
 * new list is submitted, the diff callback matches items by id and rebinds only those whose
 * contents differ.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.redesign

import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.common.extensions.getCarouselView
import com.valvirex.velmedex.common.extensions.getSingleItemView
import com.valvirex.velmedex.databinding.ItemAccountRedesignBonusCashBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignTierTrackerBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.redesign.viewholder.AccountRedesignBonusCashViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.redesign.viewholder.AccountRedesignLoyaltyTierTrackerViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation

/**
 * These two values only need to be distinct, since getItemViewType returns them and
 * onCreateViewHolder switches on them.
 */
private const val BONUS_CASH_VIEW_TYPE = 0
private const val TIER_TRACKER_VIEW_TYPE = 1
/**
 * An item count above this value makes bonus cash holders use the carousel layout.
 */
private const val ONE_ELEMENT = 1
private const val CAROUSEL_SCREEN_WIDTH_RATIO = 0.8f

/**
 * The four callbacks are handed to the view holders, and the adapter never calls them itself.
 */
class AccountRedesignLoyaltyAdapter(
    private val onBonusCashItemClick: () -> Unit,
    private val onBonusCashDetailClick: (Spannable, String) -> Unit,
    private val onTierTrackerItemClick: () -> Unit,
    private val onTierTrackerDetailClick: () -> Unit
) : ListAdapter<OnAccountRedesignLoyaltyInformation, RecyclerView.ViewHolder>(
    AccountRedesignLoyaltyDiff(),
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layout choice reads itemCount when the holder is created, so a holder built
            // while the list had one item keeps the single-item layout when it is later rebound.
            BONUS_CASH_VIEW_TYPE -> {
                // Several bonus cash items are shown as a carousel, a single one fills the row
                val view = if (itemCount > ONE_ELEMENT) parent.getCarouselView(
                    CAROUSEL_SCREEN_WIDTH_RATIO,
                    ItemAccountRedesignBonusCashBinding::inflate
                )
                else parent.getSingleItemView(ItemAccountRedesignBonusCashBinding::inflate)
                // The helper returns a plain View, so bind(view) wraps it again in the typed
                // binding the holder takes.
                AccountRedesignBonusCashViewHolder(
                    ItemAccountRedesignBonusCashBinding.bind(view),
                    onBonusCashItemClick,
                    onBonusCashDetailClick
                )
            }
            TIER_TRACKER_VIEW_TYPE -> {
                val view =
                    parent.getSingleItemView(ItemAccountRedesignTierTrackerBinding::inflate)
                AccountRedesignLoyaltyTierTrackerViewHolder(
                    ItemAccountRedesignTierTrackerBinding.bind(view),
                    onTierTrackerItemClick,
                    onTierTrackerDetailClick
                )
            }
            else -> {
                // getItemViewType only returns the two constants above.
                throw IllegalArgumentException("${AccountRedesignLoyaltyAdapter::class.java.name} view type #$viewType not supported")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each cast below relies on the holder having been created for the view type of this same
        // position's item; a mismatch throws ClassCastException.
        val element = currentList[position]
        when (holder) {
            is AccountRedesignBonusCashViewHolder -> {
                holder.bind(element as OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo)
            }
            is AccountRedesignLoyaltyTierTrackerViewHolder -> {
                holder.bind(element as OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo)
            }
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        // Any subtype other than these two throws here, before a holder is ever created.
        return when (currentList[position]) {
            is OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo -> BONUS_CASH_VIEW_TYPE
            is OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo -> TIER_TRACKER_VIEW_TYPE
            else -> {
                throw IllegalArgumentException("${AccountRedesignLoyaltyAdapter::class.java.name} view type for ${currentList[position]} not supported")
            }
        }
    }

    /**
     * Items with equal ids are treated as the same row, and equals then decides whether that row
     * is rebound.
     */
    private class AccountRedesignLoyaltyDiff : DiffUtil.ItemCallback<OnAccountRedesignLoyaltyInformation>() {

        override fun areItemsTheSame(
            oldItem: OnAccountRedesignLoyaltyInformation,
            newItem: OnAccountRedesignLoyaltyInformation
        ): Boolean {
            return  oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OnAccountRedesignLoyaltyInformation,
            newItem: OnAccountRedesignLoyaltyInformation
        ): Boolean {
            return oldItem == newItem
        }
    }
}
