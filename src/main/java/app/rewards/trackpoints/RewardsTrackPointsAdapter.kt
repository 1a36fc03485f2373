/*
 * Shows the rewards track-points list as RecyclerView rows of five kinds: header, empty section,
 * order, terms and conditions, and error state. getItemViewType maps each MyRewardsTrackPointsItem
 * subtype to an int code. onCreateViewHolder builds the matching binding and holder for that code.
 * onBindViewHolder then casts the holder back by the item's subtype, so these three methods must
 * stay in step. New lists go through ListAdapter, which diffs them off the main thread with
 * DiffCallback before committing them to currentList.
 */
package app.rewards.trackpoints

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsEmptySectionBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsErrorStateBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsHeaderBinding
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderBinding
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem.MyRewardsTrackPointsErrorState
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder
import ui.rewards.trackpoints.EmptySectionViewHolder
import ui.rewards.trackpoints.ErrorStateViewHolder
import ui.rewards.trackpoints.HeaderViewHolder
import ui.rewards.trackpoints.OrderViewHolder
import wallet.rewards.TermsConditionsViewHolder

internal class RewardsTrackPointsAdapter : ListAdapter<MyRewardsTrackPointsItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Counts the list ListAdapter last committed, not a list still being diffed, so positions
     * always index into currentList safely.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToRoot false, because RecyclerView attaches the row
        // view itself and would fail if it already had a parent.
        val inflater = parent.getInflater()
        // A code outside the five TYPE_ constants throws IllegalArgumentException. getItemViewType
        // returns only those constants, so this throws only if the two methods drift apart.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemRewardsTrackPointsHeaderBinding.inflate(inflater, parent, false)
            )
            TYPE_EMPTY_STATE -> EmptySectionViewHolder(
                ItemRewardsTrackPointsEmptySectionBinding.inflate(inflater, parent, false)
            )
            TYPE_ORDER -> OrderViewHolder(
                ItemRewardsTrackPointsOrderBinding.inflate(inflater, parent, false)
            )
            TYPE_TERMS_CONDITIONS -> TermsConditionsViewHolder(
                ItemWalletRewardsDetailsTermsConditionsBinding.inflate(inflater, parent, false)
            )
            TYPE_ERROR_STATE -> ErrorStateViewHolder(
                ItemRewardsTrackPointsErrorStateBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("${RewardsTrackPointsAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having returned the code for this same item, so each
        // subtype receives the holder built for it. A mismatch throws ClassCastException, and the
        // error state holder is left as created.
        when (val item = currentList[position]) {
            is MyRewardsTrackPointsHeader -> {
                (holder as HeaderViewHolder).bindHeader(item)
            }
            is MyRewardsTrackPointsEmptyState -> {
                (holder as EmptySectionViewHolder).bindDescription(item.description)
            }
            is MyRewardsTrackPointsOrder -> {
                (holder as OrderViewHolder).bindOrder(item)
            }
            is MyRewardsDetailsTermsConditionsItem -> {
                (holder as TermsConditionsViewHolder).bind(item.description)
            }
            // The error state view has nothing to bind
            is MyRewardsTrackPointsErrorState -> Unit
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so the compiler requires these five cases to cover every
        // item subtype. Adding a subtype fails compilation until it gets a code here.
        return when (currentList[position]) {
            is MyRewardsTrackPointsHeader -> TYPE_HEADER
            is MyRewardsTrackPointsEmptyState -> TYPE_EMPTY_STATE
            is MyRewardsTrackPointsOrder -> TYPE_ORDER
            is MyRewardsDetailsTermsConditionsItem -> TYPE_TERMS_CONDITIONS
            is MyRewardsTrackPointsErrorState -> TYPE_ERROR_STATE
        }
    }

    /**
     * Rows are matched by id, so an item whose id is unchanged is updated in place rather than
     * removed and reinserted. It is rebound only when equals reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<MyRewardsTrackPointsItem>() {

        override fun areItemsTheSame(oldItem: MyRewardsTrackPointsItem, newItem: MyRewardsTrackPointsItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MyRewardsTrackPointsItem, newItem: MyRewardsTrackPointsItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Any distinct ints would work, but each constant must be used the same way in getItemViewType
     * and onCreateViewHolder.
     */
    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_EMPTY_STATE = 2
        const val TYPE_ORDER = 3
        const val TYPE_TERMS_CONDITIONS = 4
        const val TYPE_ERROR_STATE = 5
    }
}
