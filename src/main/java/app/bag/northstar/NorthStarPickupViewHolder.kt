/*
 * Shows one store-pickup section of the bag: the store brand, the store name, a message and a
 * nested list of product rows. All product-row callbacks go straight into a nested
 * MyBagNorthStarAdapter, while a tap on the store name reports the bound section through
 * onChangeStoreItems. bind must run before any store-name tap, because the click handler reads the
 * lateinit pickupItem.
 */
package app.bag.northstar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.mybag2.MyBagNorthStarAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarPickupSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class NorthStarPickupViewHolder(
    private val binding: ItemNorthStarPickupSectionBinding,
    private val onChangeStoreItems: (MyBagUIModel.NorthStarContentPickupProducts) -> Unit,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: ((item: MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (item: MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onSavingsLeftAlignedClick: ((MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is replaced on every bind, so a recycled holder's store-name click reports the section
     * it shows now. Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var pickupItem: MyBagUIModel.NorthStarContentPickupProducts

    /**
     * There is one nested adapter per holder. It is first created when init attaches it and is
     * reused across binds, so each bind only swaps its list.
     */
    private val adapter by lazy {
        MyBagNorthStarAdapter(
            onProductCardPopUpMenuClick,
            onSavingClick,
            onItemQtyClick,
            onAddOrEditPromoClick,
            onItemClick,
            onInfoActionClicked,
            onSavingsLeftAlignedClick
        )
    }

    init {
        // The listener is set once and reads pickupItem at click time rather than capturing a
        // section.
        binding.textStoreName.setDebouncedClickListener { onChangeStoreItems(pickupItem) }
        binding.recyclerPickupItems.adapter = adapter
    }

    fun bind(item: MyBagUIModel.NorthStarContentPickupProducts) {
        pickupItem = item
        binding.apply {
            textBrand.text = item.storeBrand
            textStoreName.text = pickupItem.storeName
            textMessage.text = pickupItem.message
        }
        // This replaces the nested rows with this section's items on each bind.
        adapter.submitList(pickupItem.items)
    }
}
