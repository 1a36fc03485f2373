/*
 * Renders the points-tracking screen as one RecyclerView list of mixed rows: header, empty state,
 * order title, orders, error state and the details/terms footer. Each row is a case of
 * MyRewardsTrackPointsItem. getItemViewType maps the case to an integer code, onCreateViewHolder
 * maps that code to an inflated binding and holder, and onBindViewHolder casts the holder back by
 * the same case. These three mappings must stay in step, or the casts fail at runtime. List
 * updates go through ListAdapter, which diffs each submitted list against the previous one using
 * the nested diff callback.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsEmptySectionBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsErrorStateBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsHeaderBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderTitleBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.termsconditions.MyRewardsDetailsTermsConditionsViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders.MyRewardsTrackPointsEmptyStateViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders.MyRewardsTrackPointsErrorStateViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders.MyRewardsTrackPointsHeaderViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders.MyRewardsTrackPointsOrderTitleViewHolder
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders.MyRewardsTrackPointsOrderViewHolder
import com.valvirex.common.ui.extensions.getInflater

/**
 * View-type codes shared by getItemViewType and onCreateViewHolder. Each must be distinct, because
 * RecyclerView reuses holders by this code alone.
 */
private const val HEADER_SECTION_VIEW_TYPE = 1
private const val EMPTY_STATE_SECTION_VIEW_TYPE = 2
private const val ORDERS_ITEM_VIEW_TYPE = 3
private const val DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE = 4
private const val ERROR_STATE_VIEW_TYPE = 5
private const val ORDERS_ITEMS_TITLE = 6

class MyRewardsTrackerPointsAdapter :
    ListAdapter<MyRewardsTrackPointsItem, RecyclerView.ViewHolder>(MyRewardsPointsTrackOrderDiff()) {
    /**
     * Reports the size of the list last given to submitList.
     */
    override fun getItemCount() = currentList.size

    /**
     * The when is exhaustive over the item cases with no else branch, so adding a new case to
     * MyRewardsTrackPointsItem stops this from compiling until the case gets a code.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader -> HEADER_SECTION_VIEW_TYPE
        is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder -> ORDERS_ITEM_VIEW_TYPE
        is MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState -> EMPTY_STATE_SECTION_VIEW_TYPE
        is MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem -> DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE
        is MyRewardsTrackPointsItem.MyRewardsTrackPointsErrorState -> ERROR_STATE_VIEW_TYPE
        is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrderTitle -> ORDERS_ITEMS_TITLE
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches the view itself. An unknown
     * code throws IllegalArgumentException naming that code, which happens only if getItemViewType
     * returns a code that has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            HEADER_SECTION_VIEW_TYPE -> {
                val binding = ItemRewardsTrackPointsHeaderBinding.inflate(inflater, parent, false)
                MyRewardsTrackPointsHeaderViewHolder(binding)
            }
            EMPTY_STATE_SECTION_VIEW_TYPE -> {
                val binding =
                    ItemRewardsTrackPointsEmptySectionBinding.inflate(inflater, parent, false)
                MyRewardsTrackPointsEmptyStateViewHolder(binding)
            }
            ORDERS_ITEM_VIEW_TYPE -> {
                val binding = ItemRewardsTrackPointsOrderBinding.inflate(inflater, parent, false)
                MyRewardsTrackPointsOrderViewHolder(binding)
            }
            DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE -> {
                val binding =
                    ItemWalletRewardsDetailsTermsConditionsBinding.inflate(inflater, parent, false)
                MyRewardsDetailsTermsConditionsViewHolder(binding)
            }
            ERROR_STATE_VIEW_TYPE -> {
                val binding =
                    ItemRewardsTrackPointsErrorStateBinding.inflate(inflater, parent, false)
                MyRewardsTrackPointsErrorStateViewHolder(binding)
            }
            ORDERS_ITEMS_TITLE -> {
                val binding =
                    ItemRewardsTrackPointsOrderTitleBinding.inflate(inflater, parent, false)
                MyRewardsTrackPointsOrderTitleViewHolder(binding)
            }
            else -> throw IllegalArgumentException("${MyRewardsTrackerPointsAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * The casts rely on RecyclerView handing back a holder created for this position's view type.
     * Empty-state and terms items pass only their description text, while header, order and
     * order-title items pass the whole item. Error-state rows fall to the else branch and get no
     * bind call here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val myRewardsOrder = getItem(position)) {
            is MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader -> {
                (holder as MyRewardsTrackPointsHeaderViewHolder).bind(myRewardsOrder)
            }
            is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder -> {
                (holder as MyRewardsTrackPointsOrderViewHolder).bind(myRewardsOrder)
            }
            is MyRewardsTrackPointsItem.MyRewardsTrackPointsOrderTitle -> {
                (holder as MyRewardsTrackPointsOrderTitleViewHolder).bind(myRewardsOrder)
            }
            is MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState -> {
                (holder as MyRewardsTrackPointsEmptyStateViewHolder).bind(myRewardsOrder.description)
            }
            is MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem -> {
                (holder as MyRewardsDetailsTermsConditionsViewHolder).bind(myRewardsOrder.description)
            }
            else -> Unit
        }
    }

    /**
     * Lets ListAdapter tell moves from changes. Rows with the same id count as one row, and that
     * row is redrawn only when equals reports a difference. Ids should be unique within a list,
     * since duplicates make the matching ambiguous.
     */
    class MyRewardsPointsTrackOrderDiff : DiffUtil.ItemCallback<MyRewardsTrackPointsItem>() {

        override fun areItemsTheSame(
            oldItem: MyRewardsTrackPointsItem,
            newItem: MyRewardsTrackPointsItem,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: MyRewardsTrackPointsItem,
            newItem: MyRewardsTrackPointsItem,
        ) = oldItem == newItem
    }
}
