/*
 * Renders one store-pickup section of the bag: the store brand, store name and message text, plus
 * a nested list of product cards. The constructor callbacks for card interactions are handed to
 * ProductCardListAdapter. Swipes on the nested list go through ProductSwipeController and
 * ItemTouchHelper to onRemove and onSaveForLater. init wires the store-name click and the nested
 * list once per holder. bind must run before the store name is clicked, because that click reads
 * the lateinit section that bind stores.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.pickup

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarPickupSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.ProductCardListAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeButtonState
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeController
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeControllerActions
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class PickupSectionNorthStarViewHolder(
    private val binding: ItemNorthStarPickupSectionBinding,
    private val onChangeStoreItems: (MyBagUIModel.NorthStarPickupSection) -> Unit,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)? = null,
    private val onSavingsBagPriceCornClick: (MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn) -> Unit,
    private val onDropshipItemInfoIconClick: () -> Unit,
    private val onRemove: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onSaveForLater: (MyBagUIModel.MyBagUIProductItem, isSaveAll: Boolean) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bind; the store-name click reads it, so a click before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var pickupSection: MyBagUIModel.NorthStarPickupSection

    /**
     * Built once per holder and kept across rebinds, with bind only submitting new items to it.
     * Eight of the constructor callbacks reach it, while the store-change, remove and
     * save-for-later callbacks stay in this holder.
     */
    internal val productCardListAdapter: ProductCardListAdapter by lazy {
        ProductCardListAdapter(
            onProductCardPopUpMenuClick,
            onSavingClick,
            onItemQtyClick,
            onAddOrEditPromoClick,
            onItemClick,
            onInfoActionClicked,
            onSavingsBagPriceCornClick,
            onDropshipItemInfoIconClick
        )
    }

    // Swiping a card: the left action removes the item, the right action saves it for later
    private val productSwipeController: ProductSwipeController by lazy {
        ProductSwipeController(
            binding.root.context, productCardListAdapter, object :
                ProductSwipeControllerActions {
                override fun onLeftActionClicked(position: Int) {
                    // The swiped position indexes the adapter's current list directly, and the
                    // cast requires that row to be a MyBagUIProductItem.
                    val item =
                        productCardListAdapter.currentList[position] as MyBagUIModel.MyBagUIProductItem
                    onRemove(item)
                }

                override fun onRightActionClicked(position: Int) {
                    val item =
                        productCardListAdapter.currentList[position] as MyBagUIModel.MyBagUIProductItem
                    // isSaveAll is passed as false because only the single swiped item is handled
                    // here.
                    onSaveForLater(item, false)
                }
            },
            ProductSwipeButtonState.REMOVE,
            ProductSwipeButtonState.SAVE_FOR_LATER
        )
    }

    /**
     * Created lazily from the swipe controller; its first access in initRecyclerItems also builds
     * the controller and the adapter.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(productSwipeController)
    }

    fun bind(northStarPickupSection: MyBagUIModel.NorthStarPickupSection) {
        this.pickupSection = northStarPickupSection
        binding.textBrand.text = pickupSection.storeBrand
        binding.textStoreName.text = pickupSection.storeName
        binding.textMessage.text = pickupSection.message
        // All three labels get the same small_text_size dimension, passed through
        // setTextSizeBasedOnScale on every bind.
        binding.textBrand.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.small_text_size))
        binding.textStoreName.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.small_text_size))
        binding.textMessage.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.small_text_size))
        // Replaces the nested list's contents with this section's items, and the swipe handlers
        // resolve positions against the list submitted here.
        productCardListAdapter.submitList(pickupSection.items)
    }

    /**
     * Runs once at construction, before any bind. The click lambda reads pickupSection only when
     * clicked, so it always reports the most recently bound section.
     */
    init {
        binding.textStoreName.debounceClick {
            onChangeStoreItems.invoke(pickupSection)
        }
        initRecyclerItems()
    }

    private fun initRecyclerItems() {
        binding.recyclerPickupItems.apply {
            adapter = productCardListAdapter
            // Added only from init, so rebinding never stacks extra spacing. The margin_16
            // dimension is truncated to whole pixels by toInt.
            addItemDecoration(
                SpaceDecorator(
                    context.resources.getDimension(R.dimen.margin_16).toInt()
                )
            )
        }
        // Enables swipe gestures on the nested list, with ItemTouchHelper forwarding them to the
        // swipe controller.
        itemTouchHelper.attachToRecyclerView(binding.recyclerPickupItems)
    }
}
