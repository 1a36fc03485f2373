/*
 * Shows a checkout chooser as one RecyclerView list built from ChooserItem subtypes, each with its
 * own layout and view holder. getItemViewType turns an item's subtype into an Int code.
 * onCreateViewHolder turns that code into a holder wired to one of the constructor callbacks, and
 * onBindViewHolder casts the item at the same position back to the subtype that holder expects.
 * When a new list is submitted, ChooserItemDiffCallback decides which rows are kept, moved or
 * rebound. The when in getItemViewType has no else, so a new subtype fails to compile there until
 * it gets a code; the other when blocks then need matching branches.
 */
package checkout.chooserlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.extensions2.getInflater

import checkout.accelerated.chooser.AcceleratedAddNewItemViewHolder
import checkout.accelerated.chooser.AcceleratedCheckedItemViewHolder
import checkout.accelerated.chooser.AcceleratedPaymentMethodViewHolder
import checkout.accelerated.chooser.AcceleratedUpsViewHolder
import checkout.accelerated.chooser.AcceleratedVendorViewHolder
import checkout.accelerated.chooser.CheckedItemViewHolder
import checkout.accelerated.chooser.NoCreditCardNeededViewHolder
import checkout.accelerated.chooser.ShowOrHideAllAcceleratedViewHolder
import checkout.accelerated.chooser.UncheckedAcceleratedPaymentMethodViewHolder
import checkout.accelerated.chooser.UncheckedAcceleratedViewHolder
import checkout.accelerated.chooser.UncheckedViewHolder
import checkout.accelerated.chooser.UpsUncheckedAcceleratedViewHolder
import checkout.accelerated.chooser.VendorButtonsViewHolder
import checkout.accelerated.chooser.VendorViewHolder
import checkout.addnewcard.AddNewCardViewHolder

import com.valvirex.velmedex.databinding.ItemAcceleratedAddNewItemBinding
import com.valvirex.velmedex.databinding.ItemAcceleratedShowOrHideAllBinding
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedPaymentMethodItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListCheckedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListNoCreditCardNeededBinding
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUpsCheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListUpsUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListVendorAcceleratedBinding
import com.valvirex.velmedex.databinding.ItemChooserListVendorButtonsItemBinding
import com.valvirex.velmedex.databinding.ItemChooserListVendorItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding

/**
 * The adapter keeps no list of its own; rows come from ListAdapter's currentList, which callers
 * replace through submitList. Several holders share the callbacks: onItemClick receives a String
 * from several selectable row types, onShowAllItemsClick and onAddItemClick back the action rows,
 * onGoToEditAddress goes to both address and payment method edit actions, and
 * onGoToLaunchUPSAccess goes to both UPS rows.
 */
class ChooserListAdapter(
    private val onItemClick: (String) -> Unit,
    private var onShowAllItemsClick: () -> Unit,
    private var onAddItemClick: () -> Unit,
    private val onMitaRoClick: () -> Unit,
    private val onGoToEditAddress: (String?) -> Unit,
    private val onGoToLaunchUPSAccess: () -> Unit
) : ListAdapter<ChooserItem, RecyclerView.ViewHolder>(
    ChooserItemDiffCallback()
) {

    /**
     * Returns the size of the list ListAdapter last committed; while a submitted list is still
     * being diffed off the main thread, this is still the previous list's size.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * Maps each item subtype to one companion code. ChooserItemShowAll and ChooserItemAddNew get
     * separate codes even though both end up in AddNewCardViewHolder, so the code, not the holder
     * class, decides which click callback is attached.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ChooserItem.ChooserItemChecked -> VIEW_TYPE_ITEM_CHECKED
            is ChooserItem.ChooserItemUnchecked -> VIEW_TYPE_ITEM_UNCHECKED
            is ChooserItem.ChooserItemShowAll -> VIEW_TYPE_ITEM_SHOW_OR_ADD
            is ChooserItem.ChooserItemShowOrHideAllAccelerated -> VIEW_TYPE_ACCELERATED_SHOW_OR_HIDE_ALL
            is ChooserItem.ChooserItemAddNew -> VIEW_TYPE_ITEM_ADD
            is ChooserItem.ChooserItemAddNewAccelerated -> VIEW_TYPE_ACCELERATED_ADD_NEW_ITEM
            is ChooserItem.ChooserItemVendor -> VIEW_TYPE_ITEM_VENDOR
            is ChooserItem.ChooserItemVendorButtons -> VIEW_TYPE_ITEM_VENDOR_BUTTONS
            is ChooserItem.ChooserItemNoCreditCardNeeded -> VIEW_TYPE_NO_CREDIT_CARD_NEEDED
            is ChooserItem.ChooserItemCheckedAccelerated -> VIEW_TYPE_ACCELERATED_CHECKED_ADDRESS
            is ChooserItem.ChooserItemUncheckedAccelerated -> VIEW_TYPE_ACCELERATED_UNCHECKED_ADDRESS
            is ChooserItem.ChooserItemVendorAccelerated -> VIEW_TYPE_ITEM_ACCELERATED_VENDOR
            is ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod -> VIEW_TYPE_ITEM_ACCELERATED_CHECKED_PAYMENT_METHOD
            is ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod -> VIEW_TYPE_ITEM_ACCELERATED_UNCHECKED_PAYMENT_METHOD
            is ChooserItem.ChooserItemCheckedAcceleratedUPS -> VIEW_TYPE_UPS_CHECKED
            is ChooserItem.ChooserItemUncheckedAcceleratedUPS -> VIEW_TYPE_UPS_UNCHECKED
        }
    }

    /**
     * RecyclerView calls this only when it has no reusable holder of that type. Each branch
     * inflates its binding with attachToParent false because RecyclerView attaches the returned
     * view itself. A holder made here is reused for later positions of the same type, so callbacks
     * are wired once per holder, not once per item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        // Any code not listed here, including one that a new getItemViewType branch returns
        // without a matching case, reaches the final else and throws IllegalArgumentException
        // naming the adapter and the code.
        return when (viewType) {
            // The checked row receives no callback from this adapter.
            VIEW_TYPE_ITEM_CHECKED ->
                CheckedItemViewHolder(ItemChooserListCheckedItemBinding.inflate(inflater, parent, false))
            VIEW_TYPE_ITEM_UNCHECKED ->
                UncheckedViewHolder(
                    binding = ItemChooserListUncheckedItemBinding.inflate(inflater, parent, false),
                    onItemClick = onItemClick
                )
            // Shares its layout and holder class with VIEW_TYPE_ITEM_ADD; only the callback
            // differs, and here it is onShowAllItemsClick.
            VIEW_TYPE_ITEM_SHOW_OR_ADD ->
                AddNewCardViewHolder(
                    binding = ItemGeneralListActionBinding.inflate(inflater, parent, false),
                    onViewClick = onShowAllItemsClick
                )
            // Same holder class as the show-all row but wired to onAddItemClick. A holder made
            // here is only reused for VIEW_TYPE_ITEM_ADD positions, so the two callbacks never
            // swap.
            VIEW_TYPE_ITEM_ADD ->
                AddNewCardViewHolder(
                    binding = ItemGeneralListActionBinding.inflate(inflater, parent, false),
                    onViewClick = onAddItemClick
                )
            VIEW_TYPE_ITEM_VENDOR ->
                VendorViewHolder(
                    binding = ItemChooserListVendorItemBinding.inflate(inflater, parent, false),
                    onItemClick = onItemClick
                )
            // Takes two callbacks: onItemClick is passed in as the holder's onPayPalClick, and
            // onMitaRoClick is passed through under its own name.
            VIEW_TYPE_ITEM_VENDOR_BUTTONS ->
                VendorButtonsViewHolder(
                    binding = ItemChooserListVendorButtonsItemBinding.inflate(inflater, parent, false),
                    onPayPalClick = onItemClick,
                    onMitaRoClick = onMitaRoClick
                )
            // No callbacks; this holder is only given the item to display.
            VIEW_TYPE_NO_CREDIT_CARD_NEEDED ->
                NoCreditCardNeededViewHolder(
                    binding = ItemChooserListNoCreditCardNeededBinding.inflate(inflater, parent, false)
                )
            // The checked address row gets only the edit callback, while the unchecked row below
            // also gets onItemClick, so selecting an address goes through the unchecked row.
            VIEW_TYPE_ACCELERATED_CHECKED_ADDRESS ->
                AcceleratedCheckedItemViewHolder(
                    binding = ItemChooserListCheckedAcceleratedItemBinding.inflate(inflater, parent, false),
                    onEditAddressClick = onGoToEditAddress
                )
            VIEW_TYPE_ACCELERATED_UNCHECKED_ADDRESS ->
                UncheckedAcceleratedViewHolder(
                    binding = ItemChooserListUncheckedAcceleratedItemBinding.inflate(inflater, parent, false),
                    onItemClick = onItemClick,
                    onEditAddressClick = onGoToEditAddress,
                )
            // The accelerated add-new row shares onAddItemClick with the plain add-new row, and
            // the show-or-hide row below shares onShowAllItemsClick with the show-all row.
            VIEW_TYPE_ACCELERATED_ADD_NEW_ITEM ->
                AcceleratedAddNewItemViewHolder(
                    binding = ItemAcceleratedAddNewItemBinding.inflate(inflater, parent, false),
                    onViewClick = onAddItemClick
                )
            VIEW_TYPE_ACCELERATED_SHOW_OR_HIDE_ALL ->
                ShowOrHideAllAcceleratedViewHolder(
                    binding = ItemAcceleratedShowOrHideAllBinding.inflate(inflater, parent, false),
                    onViewClick = onShowAllItemsClick
                )
            VIEW_TYPE_ITEM_ACCELERATED_VENDOR ->
                AcceleratedVendorViewHolder(
                    binding = ItemChooserListVendorAcceleratedBinding.inflate(inflater, parent, false),
                    onItemClick = onItemClick
                )
            // Payment method rows take onGoToEditAddress as their edit callback, so the host's
            // handler receives the nullable String from both address and payment method edits.
            VIEW_TYPE_ITEM_ACCELERATED_CHECKED_PAYMENT_METHOD ->
                AcceleratedPaymentMethodViewHolder(
                    binding = ItemChooserListCheckedAcceleratedPaymentMethodItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    onEditPaymentMethodClick = onGoToEditAddress
                )
            // The unchecked payment method row gets onItemClick for selection as well as the edit
            // callback, the same pairing as the unchecked address row.
            VIEW_TYPE_ITEM_ACCELERATED_UNCHECKED_PAYMENT_METHOD ->
                UncheckedAcceleratedPaymentMethodViewHolder(
                    binding = ItemChooserListUncheckedAcceleratedPaymentMethodItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    onItemClick = onItemClick,
                    onEditPaymentMethodClick = onGoToEditAddress,
                )
            // Both UPS rows, checked or unchecked, forward their link click to the same
            // no-argument onGoToLaunchUPSAccess.
            VIEW_TYPE_UPS_CHECKED ->
                AcceleratedUpsViewHolder(
                    binding = ItemChooserListUpsCheckedAcceleratedItemBinding.inflate(inflater, parent, false),
                    onLinkClicked = onGoToLaunchUPSAccess
                )
            VIEW_TYPE_UPS_UNCHECKED ->
                UpsUncheckedAcceleratedViewHolder(
                    binding = ItemChooserListUpsUncheckedAcceleratedItemBinding.inflate(inflater, parent, false),
                    onLinkClicked = onGoToLaunchUPSAccess
                )
            else -> throw IllegalArgumentException(ChooserListAdapter::class.java.name + " view type #" + viewType + " not supported")
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each cast below holds because
     * the holder was created for the code that getItemViewType gave this item's subtype. If the
     * two ever disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read from currentList at bind time, so the row shows the item committed at this position
        // by the latest diff.
        val item = currentList[position]

        // This when is a statement without else, so a holder class not listed here is left unbound
        // without any error.
        when (holder) {
            is CheckedItemViewHolder -> holder.bind(item as ChooserItem.ChooserItemChecked)
            is UncheckedViewHolder -> holder.bind(item as ChooserItem.ChooserItemUnchecked)
            is AcceleratedCheckedItemViewHolder -> holder.bind(item as ChooserItem.ChooserItemCheckedAccelerated)
            is UncheckedAcceleratedViewHolder -> holder.bind(item as ChooserItem.ChooserItemUncheckedAccelerated)
            is ShowOrHideAllAcceleratedViewHolder -> holder.bind(item as ChooserItem.ChooserItemShowOrHideAllAccelerated)
            is AcceleratedAddNewItemViewHolder -> holder.bind(item as ChooserItem.ChooserItemAddNewAccelerated)
            is AddNewCardViewHolder -> {
                // AddNewCardViewHolder serves two item subtypes, so the item is checked again and
                // only its description is passed on. Any other subtype at this position leaves the
                // holder as it was.
                when (item) {
                    is ChooserItem.ChooserItemShowAll -> holder.bind(item.description)
                    is ChooserItem.ChooserItemAddNew -> holder.bind(item.description)
                    else -> Unit
                }
            }
            is VendorViewHolder -> holder.bind(item as ChooserItem.ChooserItemVendor)
            is VendorButtonsViewHolder -> holder.bind(item as ChooserItem.ChooserItemVendorButtons)
            is NoCreditCardNeededViewHolder -> holder.bind(item as ChooserItem.ChooserItemNoCreditCardNeeded)
            is AcceleratedVendorViewHolder -> holder.bind(item as ChooserItem.ChooserItemVendorAccelerated)
            is AcceleratedPaymentMethodViewHolder -> holder.bind(item as ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod)
            is UncheckedAcceleratedPaymentMethodViewHolder -> holder.bind(item as ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod)
            is AcceleratedUpsViewHolder -> holder.bind(item as ChooserItem.ChooserItemCheckedAcceleratedUPS)
            is UpsUncheckedAcceleratedViewHolder -> holder.bind(item as ChooserItem.ChooserItemUncheckedAcceleratedUPS)
        }
    }

    /**
     * ListAdapter's differ uses this to compare the old and new lists after submitList.
     * areItemsTheSame decides whether two entries are the same row. The differ calls
     * areContentsTheSame only for pairs where that returned true, to decide whether the row needs
     * rebinding.
     */
    private class ChooserItemDiffCallback : DiffUtil.ItemCallback<ChooserItem>() {
        override fun areItemsTheSame(oldItem: ChooserItem, newItem: ChooserItem): Boolean {
            // Items of different subtypes never match, even when their ids are equal. So a row
            // that changes from unchecked to checked is handled as one row removed and another
            // inserted, not as an update.
            return when {
                // Selectable rows are matched by id within their own subtype.
                oldItem is ChooserItem.ChooserItemUnchecked && newItem is ChooserItem.ChooserItemUnchecked -> oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemChecked && newItem is ChooserItem.ChooserItemChecked -> oldItem.id == newItem.id
                // Here the id test is part of the condition, so two vendor items with different
                // ids fall through to else and return false, the same result as the other id
                // branches give.
                oldItem is ChooserItem.ChooserItemVendor &&
                    newItem is ChooserItem.ChooserItemVendor &&
                    oldItem.id == newItem.id -> true
                // These subtypes are matched without any id, so any two of the same subtype count
                // as the same row. For example, a ShowAll item at position 5 in the old list and
                // at position 3 in the new one is moved, not removed and re-added.
                oldItem is ChooserItem.ChooserItemShowAll &&
                    newItem is ChooserItem.ChooserItemShowAll -> true
                oldItem is ChooserItem.ChooserItemAddNew && newItem is ChooserItem.ChooserItemAddNew -> true
                oldItem is ChooserItem.ChooserItemVendorButtons && newItem is ChooserItem.ChooserItemVendorButtons -> true
                oldItem is ChooserItem.ChooserItemNoCreditCardNeeded && newItem is ChooserItem.ChooserItemNoCreditCardNeeded -> true
                oldItem is ChooserItem.ChooserItemCheckedAccelerated && newItem is ChooserItem.ChooserItemCheckedAccelerated ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemUncheckedAccelerated && newItem is ChooserItem.ChooserItemUncheckedAccelerated ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemShowOrHideAllAccelerated &&
                    newItem is ChooserItem.ChooserItemShowOrHideAllAccelerated -> true
                oldItem is ChooserItem.ChooserItemAddNewAccelerated && newItem is ChooserItem.ChooserItemAddNewAccelerated -> true
                oldItem is ChooserItem.ChooserItemVendorAccelerated && newItem is ChooserItem.ChooserItemVendorAccelerated ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod && newItem is ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod && newItem is ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemCheckedAcceleratedUPS && newItem is ChooserItem.ChooserItemCheckedAcceleratedUPS ->
                    oldItem.id == newItem.id
                oldItem is ChooserItem.ChooserItemUncheckedAcceleratedUPS && newItem is ChooserItem.ChooserItemUncheckedAcceleratedUPS ->
                    oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * Only the fields listed for each subtype are compared, so a change in any other field of
         * a matched item does not by itself make the differ rebind that row. For example, two
         * ChooserItemCheckedAccelerated items with the same id and header are reported unchanged
         * even if their other fields differ.
         */
        override fun areContentsTheSame(oldItem: ChooserItem, newItem: ChooserItem): Boolean {
            return when {
                oldItem is ChooserItem.ChooserItemUnchecked && newItem is ChooserItem.ChooserItemUnchecked ->
                    oldItem.header == newItem.header &&
                        oldItem.description == newItem.description &&
                        oldItem.footer == newItem.footer
                oldItem is ChooserItem.ChooserItemChecked && newItem is ChooserItem.ChooserItemChecked ->
                    oldItem.header == newItem.header &&
                        oldItem.description == newItem.description &&
                        oldItem.footer == newItem.footer
                // Only isChecked is compared for vendor rows. When it differs, the condition fails
                // and else returns false, so toggling the check rebinds the row.
                oldItem is ChooserItem.ChooserItemVendor &&
                    newItem is ChooserItem.ChooserItemVendor &&
                    oldItem.isChecked == newItem.isChecked -> true
                // Show-all and add-new rows are always reported unchanged, so a new description,
                // which onBindViewHolder passes to their holder, does not on its own trigger a
                // rebind.
                oldItem is ChooserItem.ChooserItemShowAll &&
                    newItem is ChooserItem.ChooserItemShowAll -> true
                oldItem is ChooserItem.ChooserItemAddNew &&
                    newItem is ChooserItem.ChooserItemAddNew -> true
                oldItem is ChooserItem.ChooserItemVendorButtons && newItem is ChooserItem.ChooserItemVendorButtons ->
                    areVendorButtonsSame(oldItem, newItem)
                // Only dividerVisibility is compared for this row.
                oldItem is ChooserItem.ChooserItemNoCreditCardNeeded && newItem is ChooserItem.ChooserItemNoCreditCardNeeded ->
                    oldItem.dividerVisibility == newItem.dividerVisibility
                oldItem is ChooserItem.ChooserItemCheckedAccelerated && newItem is ChooserItem.ChooserItemCheckedAccelerated ->
                    oldItem.header == newItem.header
                oldItem is ChooserItem.ChooserItemUncheckedAccelerated && newItem is ChooserItem.ChooserItemUncheckedAccelerated ->
                    oldItem.header == newItem.header
                // The show-or-hide-all row compares its description, so new text between
                // submissions does rebind it.
                oldItem is ChooserItem.ChooserItemShowOrHideAllAccelerated &&
                    newItem is ChooserItem.ChooserItemShowOrHideAllAccelerated ->
                    oldItem.description == newItem.description
                oldItem is ChooserItem.ChooserItemAddNewAccelerated && newItem is ChooserItem.ChooserItemAddNewAccelerated -> true
                // Falls back to the subtype's own equals, so what ChooserItemVendorAccelerated
                // treats as equal decides. For a data class, that means all of its primary
                // constructor properties.
                oldItem is ChooserItem.ChooserItemVendorAccelerated && newItem is ChooserItem.ChooserItemVendorAccelerated ->
                    (oldItem == newItem)
                // Both checked and unchecked payment method rows compare header and expiredDate
                // only.
                oldItem is ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod && newItem is ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod ->
                    oldItem.header == newItem.header &&
                        oldItem.expiredDate == newItem.expiredDate
                oldItem is ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod && newItem is ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod ->
                    oldItem.header == newItem.header &&
                        oldItem.expiredDate == newItem.expiredDate
                oldItem is ChooserItem.ChooserItemCheckedAcceleratedUPS && newItem is ChooserItem.ChooserItemCheckedAcceleratedUPS ->
                    oldItem.header == newItem.header
                oldItem is ChooserItem.ChooserItemUncheckedAcceleratedUPS && newItem is ChooserItem.ChooserItemUncheckedAcceleratedUPS ->
                    oldItem.header == newItem.header
                else -> false
            }
        }

        /**
         * Compares every vendor-button field it reads: the PayPal and Afterpay enabled flags,
         * backgrounds and icons, plus the disclaimer and topMargin. Any one difference makes the
         * row rebind.
         */
        private fun areVendorButtonsSame(
            oldItem: ChooserItem.ChooserItemVendorButtons,
            newItem: ChooserItem.ChooserItemVendorButtons
        ): Boolean {
            return oldItem.isPayPalButtonEnabled == newItem.isPayPalButtonEnabled &&
                oldItem.payPalButtonBackground == newItem.payPalButtonBackground &&
                oldItem.payPalButtonIcon == newItem.payPalButtonIcon &&
                oldItem.isAfterpayButtonEnabled == newItem.isAfterpayButtonEnabled &&
                oldItem.afterpayButtonBackground == newItem.afterpayButtonBackground &&
                oldItem.afterpayButtonIcon == newItem.afterpayButtonIcon &&
                oldItem.disclaimer == newItem.disclaimer &&
                oldItem.topMargin == newItem.topMargin
        }
    }

    /**
     * Distinct Int codes passed from getItemViewType to onCreateViewHolder. The code here relies
     * only on each being unique within this adapter.
     */
    companion object {
        private const val VIEW_TYPE_ITEM_CHECKED = 100
        private const val VIEW_TYPE_ITEM_UNCHECKED = 101
        /**
         * This is the code for ChooserItemShowAll; the add-new row uses VIEW_TYPE_ITEM_ADD below.
         */
        private const val VIEW_TYPE_ITEM_SHOW_OR_ADD = 102
        private const val VIEW_TYPE_ITEM_ADD = 103
        private const val VIEW_TYPE_ITEM_VENDOR = 104
        private const val VIEW_TYPE_ITEM_VENDOR_BUTTONS = 105
        private const val VIEW_TYPE_NO_CREDIT_CARD_NEEDED = 106
        private const val VIEW_TYPE_ACCELERATED_CHECKED_ADDRESS = 107
        private const val VIEW_TYPE_ACCELERATED_UNCHECKED_ADDRESS = 108
        private const val VIEW_TYPE_ACCELERATED_SHOW_OR_HIDE_ALL = 109
        private const val VIEW_TYPE_ACCELERATED_ADD_NEW_ITEM = 110
        private const val VIEW_TYPE_ITEM_ACCELERATED_VENDOR = 111
        private const val VIEW_TYPE_ITEM_ACCELERATED_CHECKED_PAYMENT_METHOD = 112
        private const val VIEW_TYPE_ITEM_ACCELERATED_UNCHECKED_PAYMENT_METHOD = 113
        private const val VIEW_TYPE_UPS_CHECKED = 114
        private const val VIEW_TYPE_UPS_UNCHECKED = 115
    }
}
