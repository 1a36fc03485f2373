/*
 * Distinct view-type ids that tell header rows apart from item rows.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemUpdateStoreBinding
import com.valvirex.velmedex.databinding.ItemUpdateStoreHeaderBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.store.shared.buildUpdateStorePickupType
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreHeaderItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreListItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.visible
import kotlin.properties.Delegates

private const val HEADER_VIEW_TYPE = 1

private const val ITEM_VIEW_TYPE = 2
/*
 * Shows a mixed list of header rows and store rows in a RecyclerView and tracks which single store
 * the user has picked. The adapter maps each model to a view type, creates the matching holder and
 * binds it. Store rows restyle themselves as selected, not selected or inactive by comparing their
 * store with the shared storeSelected field. That field is changed by row clicks and by the
 * updateSelectedStore and clearSelectedStore methods, each of which calls notifyItemChanged on the
 * affected row so it is rebound in its new state.
 */

/**
 * storeSelected holds the initial selection and is then mutated in place. isValidBrand decides
 * whether rows without a stock indicator can be picked.
 */
class StoreListAdapter(
    private val onStoreSelected: (Store) -> Unit,
    private val onStoreDetailsClicked: (StoreListItemModel.StoreListItem) -> Unit,
    private val onLowStockInfoClicked: () -> Unit,
    private var storeSelected: Store? = null,
    private val isValidBrand: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Every assignment passes the old and new lists to autoNotify, which treats two models as the
     * same when their hashCode values match.
     */
    var items: List<StoreListItemModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    /**
     * Read-only access to the current selection, which may be null when nothing is picked.
     */
    val selectedStore: Store?
        get() = storeSelected


    /**
     * The view type comes from getItemViewType, so only TYPE_HEADER and TYPE_STORE reach here. Any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemUpdateStoreHeaderBinding.inflate(parent.inflater, parent, false)
                StoreHeaderItemViewHolder(binding)
            }
            TYPE_STORE -> {
                val binding = ItemUpdateStoreBinding.inflate(parent.inflater, parent, false)
                StoreListItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException(this.javaClass.name + " view type #$viewType not supported")
        }
    }

    /**
     * The casts hold because the holder class was chosen from the same model's view type in
     * getItemViewType.
     */
    override fun onBindViewHolder(storeHolder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (storeHolder) {
            is StoreHeaderItemViewHolder -> storeHolder.onBindHeader(model as StoreHeaderItem)
            is StoreListItemViewHolder -> storeHolder.onBindStore(model as StoreListItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when needs no else branch, so header and store items are the only model kinds this
        // adapter can receive.
        return when (items[position]) {
            is StoreHeaderItem -> TYPE_HEADER
            is StoreListItem -> TYPE_STORE
        }
    }

    override fun getItemCount() = items.size


    inner class StoreHeaderItemViewHolder(private val binding: ItemUpdateStoreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindHeader(item: StoreHeaderItem) {
            binding.header.text = item.title
        }
    }

    /**
     * One holder is reused for many stores. Its click listeners are registered once in init and
     * read the store fields set by the latest onBindStore.
     */
    inner class StoreListItemViewHolder(private val binding: ItemUpdateStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * Both lateinit fields are assigned at the start of onBindStore, before any listener can
         * read them.
         */
        private lateinit var store: Store
        private lateinit var storeListItem: StoreListItemModel.StoreListItem

        init {
            binding.root.debounceClick {
                // Clicks on the already selected store or on an unselectable store do nothing.
                if (store != storeSelected && isStoreSelectable(storeListItem)) {
                    onStoreSelected.invoke(store)
                    setViewAsStoreSelected()

                    // The previous row is looked up while storeSelected still holds the old store;
                    // only then is the field overwritten. Notifying that row makes it rebind as
                    // not selected. The clicked row is restyled directly rather than rebound.
                    storeSelected?.let {
                        val item =
                            items.filterIsInstance<StoreListItem>().find { it.store == storeSelected }
                        storeSelected = store
                        item?.let { notifyItemChanged(items.indexOf(it)) }
                    } ?: kotlin.run {
                        storeSelected = store
                    }
                }
            }
            // Both this listener and the clickable span set up in onBindStore report the same item
            // to onStoreDetailsClicked.
            binding.storeDetailsText.debounceClick { onStoreDetailsClicked.invoke(storeListItem) }
        }


        fun onBindStore(storeListItem: StoreListItemModel.StoreListItem) {
            store = storeListItem.store
            this.storeListItem = storeListItem
            val storeListUiModel = storeListItem.storeListUiModel

            binding.storeDistanceText.setText(storeListUiModel.distanceString)
            binding.storeNameText.setText(storeListUiModel.storeName)
            binding.storeAddressText.setText(storeListUiModel.address)

            // The hours view is hidden when there is no open or close text.
            if (storeListUiModel.openCloseText.isNotEmpty()) {
                binding.storeHoursText.setText(storeListUiModel.openCloseText)
                binding.storeHoursText.visible()
            } else {
                binding.storeHoursText.gone()
            }

            // In the single-item and no-indicator branches below, this text is replaced by
            // pickupTypesString.
            if (store.pickupTypes.isNotEmpty()) {
                binding.storePickUpOptionText.setText(
                    buildUpdateStorePickupType(
                        store.pickupTypes,
                        context
                    )
                )
            }

            // The row gets one of three looks. Example: a row whose indicator status is
            // OUT_OF_STOCK is inactive, whether or not it matches storeSelected.
            if (isStoreSelectable(storeListItem)) {
                if (store != storeSelected) {
                    setViewAsStoreNotSelected()
                } else {
                    setViewAsStoreSelected()
                }
            } else {
                setViewAsStoreInActive()
            }

            // The info icon is hidden first so a recycled view does not keep it. Only a
            // single-item row with LOW_STOCK status shows it again.
            binding.infoImage.gone()
            storeListUiModel.stockIndicator?.let { stockIndicator ->
                if (stockIndicator.hasMultipleItems) {
                    binding.singleItemStockIndicator.gone()
                    binding.multipleItemStockIndicator.visible()
                    binding.multipleItemStockAlertText.setCompoundDrawablesWithIntrinsicBounds(
                        stockIndicator.alertIcon,
                        0,
                        0,
                        0
                    )
                    binding.multipleItemStockAlertText.setText(stockIndicator.message)

                    binding.arrowImage.gone()
                    binding.multipleItemNameText.gone()
                    FS.Resources_setImageResource(binding.arrowImage, R.drawable.ic_arrow_down_black)
                    if (stockIndicator.itemStatus == ItemStatus.LOW_STOCK) {
                        // For low stock, the arrow is shown and each tap toggles the item name.
                        // The arrow points down when the name is hidden and up when it is shown,
                        // and the name text is set on every tap.
                        binding.arrowImage.apply {
                            visible()
                            // Toggles the item name and flips the arrow icon
                            debounceClick {
                                binding.multipleItemNameText.apply {
                                    if (this.visibility == View.VISIBLE) {
                                        FS.Resources_setImageResource(
                                            binding.arrowImage,
                                            R.drawable.ic_arrow_down_black
                                        )
                                        gone()
                                    } else {
                                        FS.Resources_setImageResource(
                                            binding.arrowImage,
                                            R.drawable.ic_arrow_up_black
                                        )
                                        visible()
                                    }

                                    this.text = stockIndicator.itemName
                                }
                            }
                        }
                    }

                    // For multiple items, the pickup text goes into the multiple-item block's own
                    // field.
                    binding.multipleItemPickUpOptionText.setText(storeListUiModel.pickupTypesString)
                } else {
                    binding.singleItemStockIndicator.visible()
                    binding.multipleItemStockIndicator.gone()
                    binding.singleItemStockAlertText.setCompoundDrawablesWithIntrinsicBounds(
                        stockIndicator.alertIcon,
                        0,
                        0,
                        0
                    )
                    binding.singleItemStockAlertText.setText(stockIndicator.message)

                    if (stockIndicator.itemStatus == ItemStatus.LOW_STOCK) {
                        binding.infoImage.apply {
                            visible()
                            // The info icon only forwards the tap to onLowStockInfoClicked.
                            debounceClick { onLowStockInfoClicked() }
                        }
                    }

                    binding.storePickUpOptionText.setText(storeListUiModel.pickupTypesString)
                }
            } ?: kotlin.run {
                // Without a stock indicator, the single-item block shows only the pickup text.
                binding.singleItemStockIndicator.visible()
                binding.multipleItemStockIndicator.gone()

                binding.storePickUpOptionText.setText(storeListUiModel.pickupTypesString)

                // When the current brand code equals the Brand.Athleta brand code and there is no
                // pickup text, the block is hidden entirely.
                if (BrandManager.INSTANCE.currentBrand.brandCode == Brand.Athleta.brandCode && storeListUiModel.pickupTypesString.isEmpty()) {
                    binding.singleItemStockIndicator.gone()
                }
            }

            // The link text takes the theme's colorPrimary. Tapping it reports this item to
            // onStoreDetailsClicked.
            binding.storeDetailsText.setText(
                context.resolveAttributeColor(R.attr.colorPrimary)
                    .let { linkTextColor ->
                        context.getText(R.string.text_store_details)
                            .toClickableSpannable(
                                linkTextColor,
                                true
                            ) { onStoreDetailsClicked(storeListItem) }
                    }
            )
        }

        /**
         * A row with a stock indicator is selectable unless its status is OUT_OF_STOCK. A row
         * without one falls back to isValidBrand.
         */
        private fun isStoreSelectable(storeListItem: StoreListItem) =
            storeListItem.storeListUiModel.stockIndicator?.let {
                (it.itemStatus != ItemStatus.OUT_OF_STOCK)
            } ?: isValidBrand

        /**
         * This is the selected look: a light_black separator, the selected background, a filled
         * radio icon, and a "checked" content description for accessibility services.
         */
        private fun setViewAsStoreSelected() {
            binding.separator.background =
                AppCompatResources.getDrawable(context, R.color.light_black)
            binding.root.background =
                AppCompatResources.getDrawable(context, R.drawable.background_store_item_selected)
            binding.selectedRadioButton.setImageResource(R.drawable.ic_radio_button_selected)
            binding.selectedRadioButton.contentDescription =
                binding.selectedRadioButton.context.getString(R.string.text_accessibility_checked)
        }

        /**
         * This is the default look for a selectable store that is not picked.
         */
        private fun setViewAsStoreNotSelected() {

            binding.separator.background =
                AppCompatResources.getDrawable(context, R.color.light_gray)
            binding.root.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_store_item_unselected
                )
            binding.selectedRadioButton.setImageResource(R.drawable.ic_radio_button_unselected)
            binding.selectedRadioButton.contentDescription =
                binding.selectedRadioButton.context.getString(R.string.text_accessibility_not_checked)

        }

        /**
         * This uses the same background as the not-selected look. It differs in the inactive radio
         * icon and the "disabled" description.
         */
        private fun setViewAsStoreInActive() {

            binding.separator.background =
                AppCompatResources.getDrawable(context, R.color.light_gray)
            binding.root.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_store_item_unselected
                )
            binding.selectedRadioButton.setImageResource(R.drawable.ic_radio_button_inactive)
            binding.selectedRadioButton.contentDescription =
                binding.selectedRadioButton.context.getString(R.string.text_accessibility_disabled)

        }

    }

    /**
     * The store is matched by id and its Store object from the list is stored. If no store item
     * has that id, the selection becomes null and only the previous row is rebound.
     */
    fun updateSelectedStore(storeId: Int) {
        val previous = items.filterIsInstance<StoreListItem>().find { it.store == storeSelected }
        val item = items.filterIsInstance<StoreListItem>().find { it.store.id == storeId }
        storeSelected = item?.store
        previous?.let { notifyItemChanged(items.indexOf(it)) }
        item?.let { notifyItemChanged(items.indexOf(it)) }
    }

    /**
     * Unlike the id overload, this stores the given object even if no row matches. Rows and clicks
     * later compare stores with equality, not by id.
     */
    fun updateSelectedStore(store: Store) {
        val previous = items.filterIsInstance<StoreListItem>().find { it.store == storeSelected }
        val item = items.filterIsInstance<StoreListItem>().find { it.store.id == store.id }
        storeSelected = store
        previous?.let { notifyItemChanged(items.indexOf(it)) }
        item?.let { notifyItemChanged(items.indexOf(it)) }
    }

    fun clearSelectedStore() {
        // The row is found before the field is nulled, since the search compares against the
        // current selection. It is then rebound in its not-selected look.
        val item = items.filterIsInstance<StoreListItem>().find { it.store == storeSelected }
        storeSelected = null
        item?.let { notifyItemChanged(items.indexOf(it)) }
    }

    companion object {

        /**
         * These are the view type ids returned by getItemViewType and expected by
         * onCreateViewHolder.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_STORE = 2
    }
}
