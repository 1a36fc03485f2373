/*
 * Shows one bag section as a nested, swipeable list of product cards inside a row of an outer
 * RecyclerView. The constructor's click callbacks go to a ProductCardListAdapter. A
 * ProductSwipeController built over that same adapter turns its left button into onRemove and its
 * right button into onSaveForLater, and an ItemTouchHelper ties the controller to the inner list.
 * The inner list is set up once in init, and bind only swaps the items. So the swipe handlers
 * always read from whatever list was submitted last.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.shipping

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarShippingSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.ProductCardListAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeButtonState
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeController
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeControllerActions
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator

class ShippingSectionNorthStarViewHolder(
    private val binding: ItemNorthStarShippingSectionBinding,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)? = null,
    private val onSavingsBagPriceCornClick: (MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn) -> Unit,
    private val onDropshipItemInfoIconClick: () -> Unit,
    private val onRemove: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onSaveForLater: (MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter instance serves both the inner RecyclerView and the swipe controller, so a
     * swiped position always indexes the same currentList the user sees. onRemove and
     * onSaveForLater are not given to it; they are reached only through swipes.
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

    private val productSwipeController: ProductSwipeController by lazy {
        ProductSwipeController(
            context = binding.root.context,
            adapter = productCardListAdapter,
            buttonsActions = object : ProductSwipeControllerActions {
                // The position is read straight from currentList at the time of the click. The
                // cast requires that the row at that position be a MyBagUIProductItem, or it
                // throws ClassCastException.
                override fun onLeftActionClicked(position: Int) {
                    val item = (productCardListAdapter.currentList[position] as MyBagUIModel.MyBagUIProductItem)
                    onRemove.invoke(item)
                }

                override fun onRightActionClicked(position: Int) {
                    val item = (productCardListAdapter.currentList[position] as MyBagUIModel.MyBagUIProductItem)
                    // From this swipe path the Boolean handed to onSaveForLater is always false.
                    onSaveForLater.invoke(item, false)
                }
            },
            leftAction = ProductSwipeButtonState.REMOVE,
            rightAction = ProductSwipeButtonState.SAVE_FOR_LATER
        )
    }

    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(productSwipeController)
    }

    /**
     * Assigning the adapter forces productCardListAdapter, and attachToRecyclerView forces
     * itemTouchHelper, which in turn builds productSwipeController. So all three exist before the
     * first bind.
     */
    init {
        binding.recyclerShippingItems.apply {
            adapter = productCardListAdapter
            // getDimension returns pixels as a Float, and toInt truncates it: a margin of 42.75 px
            // becomes a 42 px gap.
            addItemDecoration(SpaceDecorator(context.resources.getDimension(R.dimen.margin_16).toInt()))
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    /**
     * May be called many times as the outer list recycles this holder. Each call replaces the
     * inner list without touching the adapter, decoration or swipe wiring.
     */
    fun bind(
        northStarShippingSection: MyBagUIModel.NorthStarShippingSection
    ) {
        productCardListAdapter.submitList(
            northStarShippingSection.items
        )
    }
}
