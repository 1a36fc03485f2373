/*
 * Drives a RecyclerView list of header rows and store rows, where at most one store is shown as
 * selected. Assigning `items` runs ItemsObservable, which hands the old and new lists to
 * dispatchItemsDiff with a hash-based comparator. The current choice lives in `selectedStore`.
 * selectStore, selectStoreById, clearSelection and row clicks change it and notify the affected
 * rows, so bindStoreItem redraws their styles. Each store row's stock indicator decides whether
 * the row is disabled and whether the single-item or multiple-item stock area is shown.
 */
package o00

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.databinding.ItemUpdateStoreBinding
import com.valvirex.velmedex.databinding.ItemUpdateStoreHeaderBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import app.ui.dialog.ListDiffing
import app.ext.getColorFromAttr
import app.ext.hideView
import app.ext.linkAll
import app.ext.setDebouncedClickListener
import app.ext.showView
import layouts.inflater
import pickup.pickupTypeDescription
import resources.DrawableResources
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * storeSelected seeds the initial selection. isValidBrand is the in-stock answer for rows that
 * carry no stock indicator.
 */
class StoreListAdapter(
    private val onStoreSelected: (Store) -> Unit,
    private val onStoreDetailsClicked: (StoreListItemModel.StoreListItem) -> Unit,
    private val onLowStockInfoClicked: () -> Unit,
    storeSelected: Store?,
    private val isValidBrand: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * Rows compare against this with `==` on Store, while selectStore matches rows by id, so a row
     * is drawn selected only if its store equals this exact value.
     */
    private var selectedStore: Store? = storeSelected

    /**
     * Starts empty. Each later assignment calls ItemsObservable.afterChange, which passes the
     * previous and new lists to dispatchItemsDiff so row changes are dispatched from their
     * difference.
     */
    var items: List<StoreListItemModel> by itemsObservable()

    override fun getItemCount(): Int = items.size

    /**
     * Headers map to 1 and stores to 2; onCreateViewHolder must use the same numbers. The `when`
     * has no else branch, so it relies on these two subtypes being the only ones.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is StoreListItemModel.StoreHeaderItem -> 1
            is StoreListItemModel.StoreListItem -> 2
        }
    }

    private fun itemsObservable() = ItemsObservable(emptyList(), this)
    private class ItemsObservable(value: List<StoreListItemModel>, private val adapter: StoreListAdapter) :
        ObservableProperty<List<StoreListItemModel>>(value) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<StoreListItemModel>,
            newValue: List<StoreListItemModel>
        ) =
            adapter.dispatchItemsDiff(adapter, oldValue, newValue, StoreItemComparator)
    }

    /**
     * Two models count as the same when their hash codes are equal, and that is the only test the
     * diff gets here.
     */
    private object StoreItemComparator : Function2<StoreListItemModel, StoreListItemModel, Boolean> {
        override fun invoke(ov: StoreListItemModel, nv: StoreListItemModel): Boolean {
            return ov.hashCode() == nv.hashCode()
        }
    }

    /**
     * The casts hold because the holder type was chosen by getItemViewType from the item at this
     * position.
     */
    override fun onBindViewHolder(storeHolder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]

        when (storeHolder) {
            is StoreHeaderViewHolder -> {
                storeHolder.bind(model as StoreListItemModel.StoreHeaderItem)
            }

            is StoreItemViewHolder -> {
                storeHolder.bindStoreItem(model as StoreListItemModel.StoreListItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> StoreHeaderViewHolder(ItemUpdateStoreHeaderBinding.inflate(parent.inflater, parent, false))
            2 -> StoreItemViewHolder(ItemUpdateStoreBinding.inflate(parent.inflater, parent, false))
            else -> {
                // Any view type other than 1 or 2 ends in this exception.
                throw IllegalArgumentException("${StoreListAdapter::class.java.name} view type #$viewType not supported")
            }
        }
    }

    /**
     * The row is looked up before `selectedStore` is nulled, because afterwards nothing would
     * match it. If no row holds the selected store, the selection is still cleared but no row is
     * notified.
     */
    fun clearSelection() {
        val selectedModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
            .firstOrNull { it.store == selectedStore }
        selectedStore = null
        selectedModel?.let {
            notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * The previous row is found before `selectedStore` is replaced, and the new row is matched by
     * id. If the id is not in `items`, the store is still stored but only the old row is
     * refreshed. Reselecting the same store notifies one index twice.
     */
    fun selectStore(store: Store) {
        val previousModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
            .firstOrNull { it.store == selectedStore }
        val selectedModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
            .firstOrNull { it.store.id == store.id }
        selectedStore = store
        previousModel?.let { notifyItemChanged(items.indexOf(it)) }
        selectedModel?.let { notifyItemChanged(items.indexOf(it)) }
    }

    /**
     * Unlike selectStore, this keeps the matched row's store. An id that is not in the list
     * therefore sets the selection to null, while the previous row is still refreshed.
     */
    fun selectStoreById(storeId: Int) {
        val previousModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
            .firstOrNull { it.store == selectedStore }
        val selectedModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
            .firstOrNull { it.store.id == storeId }
        selectedStore = selectedModel?.store
        previousModel?.let { notifyItemChanged(items.indexOf(it)) }
        selectedModel?.let { notifyItemChanged(items.indexOf(it)) }
    }

    fun getSelectedStore() = selectedStore

    inner class StoreItemViewHolder(private val binding: ItemUpdateStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both are set in bindStoreItem. The click listeners in init read them, so they rely on a
         * bind having happened before any tap.
         */
        private lateinit var store: Store
        private lateinit var storeListItem: StoreListItemModel.StoreListItem
        private val context = binding.root.context

        init {
            binding.root.setDebouncedClickListener {
                // Taps on the already selected store or on out-of-stock rows do nothing.
                // onStoreSelected runs while `selectedStore` still holds the old value. The
                // previous-row lookup must come before the assignment at 137, or it would find
                // this row instead.
                if (store != selectedStore) {
                    if (isInStock(storeListItem)) {
                        onStoreSelected(store)
                        applySelectedStyle()
                        // Refresh the previously selected row so it loses its selected style
                        val previousModel = items.filterIsInstance<StoreListItemModel.StoreListItem>()
                            .firstOrNull { it.store == selectedStore }
                        selectedStore = store
                        previousModel?.let { notifyItemChanged(items.indexOf(it)) }
                    }
                }
            }

            binding.storeDetailsText.setDebouncedClickListener {
                onStoreDetailsClicked(storeListItem)
            }

        }

        /**
         * A row counts as in stock unless its indicator says OUT_OF_STOCK, so LOW_STOCK still
         * counts. With no indicator the result is isValidBrand; for example, a null indicator with
         * isValidBrand false gives a disabled, unclickable row.
         */
        private fun isInStock(storeListItem: StoreListItemModel.StoreListItem): Boolean =
            storeListItem.storeListUiModel.stockIndicator?.let {
                it.itemStatus != ItemStatus.OUT_OF_STOCK
            } ?: isValidBrand


        /**
         * Uses the same separator and background as the unselected style but swaps the radio icon
         * and accessibility text to the inactive ones.
         */
        private fun applyDisabledStyle() {
            binding.separator.background = DrawableResources.getDrawable(context, R.color.light_gray)
            binding.root.background =
                DrawableResources.getDrawable(context, R.drawable.background_store_item_unselected)
            binding.selectedRadioButton.apply {
                setImageResource(R.drawable.ic_radio_button_inactive)
                contentDescription = context.getString(R.string.text_accessibility_disabled)
            }
        }

        private fun applyUnselectedStyle() {
            binding.separator.background = DrawableResources.getDrawable(context, R.color.light_gray)
            binding.root.background =
                DrawableResources.getDrawable(context, R.drawable.background_store_item_unselected)
            binding.selectedRadioButton.apply {
                setImageResource(R.drawable.ic_radio_button_unselected)
                contentDescription = context.getString(R.string.text_accessibility_not_checked)
            }
        }

        private fun applySelectedStyle() {
            binding.separator.background = DrawableResources.getDrawable(context, R.color.light_black)
            binding.root.background =
                DrawableResources.getDrawable(context, R.drawable.background_store_item_selected)
            binding.selectedRadioButton.apply {
                setImageResource(R.drawable.ic_radio_button_selected)
                contentDescription = context.getString(R.string.text_accessibility_checked)
            }
        }


        /**
         * The store and item are stored first so the init listeners act on this row's data after
         * the holder is recycled.
         */
        fun bindStoreItem(storeListItem: StoreListItemModel.StoreListItem) {
            store = storeListItem.store
            this.storeListItem = storeListItem
            val storeListUiModel = storeListItem.storeListUiModel

            binding.storeDistanceText.text = storeListUiModel.distanceString
            binding.storeNameText.text = storeListUiModel.storeName
            binding.storeAddressText.text = storeListUiModel.address
            // Empty hours text hides the view rather than showing a blank line.
            if (storeListUiModel.openCloseText.isNotEmpty()) {
                binding.storeHoursText.text = storeListUiModel.openCloseText
                binding.storeHoursText.showView()
            } else {
                binding.storeHoursText.hideView()
            }

            // This is only written when pickup types exist, otherwise it keeps whatever a previous
            // bind left. The single-item and no-indicator branches below overwrite it with
            // pickupTypesString.
            if (store.pickupTypes.isNotEmpty()) {
                binding.storePickUpOptionText.text = store.pickupTypes.pickupTypeDescription(context)
            }

            // Stock is checked before selection, so an out-of-stock store that equals
            // `selectedStore` is still drawn disabled.
            if (isInStock(storeListItem)) {
                if (store != selectedStore) {
                    applyUnselectedStyle()
                } else {
                    applySelectedStyle()
                }
            } else {
                applyDisabledStyle()
            }


            // The info icon is hidden on every bind and shown again only for a single-item
            // LOW_STOCK row, so recycled holders do not keep it.
            binding.imageInfo.hideView()
            storeListUiModel.stockIndicator?.let { stockIndicator ->
                if (stockIndicator.hasMultipleItems) {
                    binding.storeSingleItemStockIndicator.hideView()
                    binding.storeMultipleItemStockIndicator.showView()
                    binding.multipleItemStockAlertText.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            stockIndicator.alertIcon,
                            0,
                            0,
                            0
                        )
                        text = stockIndicator.message
                    }
                    // The arrow and item name are reset to hidden, with the arrow pointing down,
                    // on each bind. Only LOW_STOCK rows show the arrow again.
                    binding.arrowImage.hideView()
                    binding.multipleItemNameText.hideView()
                    binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_black)
                    if (stockIndicator.itemStatus == ItemStatus.LOW_STOCK) {
                        binding.arrowImage.apply {
                            showView()
                            // Each tap flips the item name: a visible name is hidden with a down
                            // arrow, a hidden one is shown with an up arrow. The name text is set
                            // on every tap.
                            setDebouncedClickListener {
                                val nameText = binding.multipleItemNameText
                                if (nameText.visibility == View.VISIBLE) {
                                    binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_black)
                                    nameText.hideView()
                                } else {
                                    binding.arrowImage.setImageResource(R.drawable.ic_arrow_up_black)
                                    nameText.showView()
                                }
                                nameText.text = stockIndicator.itemName
                            }
                        }
                    }
                    binding.multipleItemPickUpOptionText.text = storeListUiModel.pickupTypesString

                } else {
                    binding.storeSingleItemStockIndicator.showView()
                    binding.storeMultipleItemStockIndicator.hideView()
                    binding.singleItemStockAlertText.apply {
                        setCompoundDrawablesWithIntrinsicBounds(stockIndicator.alertIcon, 0, 0, 0)
                        text = stockIndicator.message
                    }
                    // Only LOW_STOCK rows get the info icon, and tapping it calls
                    // onLowStockInfoClicked.
                    if (stockIndicator.itemStatus == ItemStatus.LOW_STOCK) {
                        binding.imageInfo.apply {
                            showView()
                            setDebouncedClickListener {
                                onLowStockInfoClicked()
                            }
                        }
                    }

                    binding.storePickUpOptionText.text = storeListUiModel.pickupTypesString
                }
            } ?: run {
                binding.storeSingleItemStockIndicator.showView()
                binding.storeMultipleItemStockIndicator.hideView()
                binding.storePickUpOptionText.text = storeListUiModel.pickupTypesString

                if (BrandConfig.getInstance().brand.brandCode == Brand.Athleta.brandCode && storeListUiModel.pickupTypesString.isEmpty())
                    binding.storeSingleItemStockIndicator.hideView()
            }

            // The link color comes from the theme's colorPrimary attribute. The whole
            // store-details string becomes one underlined link that calls onStoreDetailsClicked,
            // the same callback as the text's click listener in init.
            val linkColor = context.getColorFromAttr(com.appsflyer.R.attr.colorPrimary)
            binding.storeDetailsText.text = binding.root.context.getText(R.string.text_store_details).linkAll(
                linkColor,
                underlineText = true
            ) {
                onStoreDetailsClicked(storeListItem)
            }
        }
    }

    /**
     * Header rows only show the item's title and have no click handling.
     */
    inner class StoreHeaderViewHolder(private val binding: ItemUpdateStoreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreListItemModel.StoreHeaderItem) {
            binding.header.text = item.title
        }
    }

}
