/*
 * Renders the bag's out-of-stock section: a header plus a nested list of product cards that can be
 * swiped to reveal remove and save-for-later buttons. One nested adapter is built and shared with
 * a swipe controller, which an ItemTouchHelper attaches to the nested RecyclerView once, at
 * construction. Card, menu and shop-similar clicks go straight to the adapter, while swipe buttons
 * resolve the position against the adapter's current list before calling onRemove or
 * onSaveForLater.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.OutOfStockListAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeButtonState
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeController
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils.ProductSwipeControllerActions
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarOutOfStockItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator

class OutOfStockSectionNorthStarViewHolder(
    val binding: ItemNorthStarOutOfStockSectionBinding,
    private val onProductCardPopUpMenuClick: (View, MyBagOutOfStockNorthStarProductCardItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onProductClick: (MyBagUIProductItem) -> Unit,
    private val onShopSimilarClick: (MyBagOutOfStockNorthStarProductCardItem) -> Unit,
    private val onRemove: (MyBagUIProductItem) -> Unit,
    private val onSaveForLater: (MyBagUIProductItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The RecyclerView and the swipe controller use this one instance, so swipe positions index
     * into the same list the user sees.
     */
    private val outOfStockListAdapter by lazy {
        OutOfStockListAdapter(
            onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
            onProductClick = onProductClick,
            onShopSimilarClick = onShopSimilarClick
        )
    }

    private val productSwipeController: ProductSwipeController by lazy {
        val context = binding.root.context
        ProductSwipeController(
            context = context,
            adapter = outOfStockListAdapter,
            buttonsActions = object : ProductSwipeControllerActions {
                override fun onLeftActionClicked(position: Int) {
                    // The entry is looked up in the adapter's current list at click time and must
                    // be a MyBagUIProductItem, or the cast throws.
                    onRemove.invoke(outOfStockListAdapter.currentList[position] as MyBagUIProductItem)
                }

                override fun onRightActionClicked(position: Int) {
                    // Always passes true as the flag to the save-for-later callback.
                    onSaveForLater.invoke(
                        outOfStockListAdapter.currentList[position] as MyBagUIProductItem,
                        true
                    )
                }
            },
            leftAction = ProductSwipeButtonState.REMOVE,
            rightAction = ProductSwipeButtonState.SAVE_FOR_LATER
        )
    }

    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(productSwipeController)
    }

    init {
        with(binding.rvOosItems) {
            adapter = outOfStockListAdapter
            addItemDecoration(SpaceDecorator(verticalSpaceHeight = context.resources.getDimension(R.dimen.margin_16).toInt()))
            // Doing this in init rather than in bind keeps one decoration and one touch helper per
            // holder however often it is rebound; this first access also builds the swipe
            // controller.
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    fun bind(item: MyBagNorthStarOutOfStockItem) {
        binding.textOosTitle.text = item.header
        // Each bind replaces the nested list wholesale with the section's items.
        outOfStockListAdapter.submitList(item.items)
    }

}
