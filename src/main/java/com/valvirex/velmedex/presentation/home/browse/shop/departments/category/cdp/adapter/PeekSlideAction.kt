/*
 * Plays a one-time swipe hint on a product row's image pager. The flag isPeekSlided on the adapter
 * is shared by every row. Once any row plays the hint, no other row will, as long as the flag
 * stays true. The animation runs after a short delay on the main thread, and then the adapter's
 * peekSlidedListener is called.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeekSlideAction(
    private val adapter: ProductListDarkAdapter,
    private val item: ProductUiModel.ProductItemUiModel,
    private val holder: ProductListDarkAdapter.ProductItemViewHolder
) : () -> Unit {
    override fun invoke() {
        // Skips rows that are out of stock or have one image or none, since there is nothing to
        // swipe to.
        if (!adapter.isPeekSlided && !item.outOfStock &&
            holder.getImagePagerHelperOf().images.size > 1
        ) {
            // Set before the delay, so further calls during the 500 ms wait do not start a second
            // hint.
            adapter.isPeekSlided = true
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                // The target offset is minus half of the row width; for example, a row 1080 px
                // wide gives -540.
                holder.animateSwipeHintOf(holder.getBindingOf().vpMainImage, -holder.getBindingOf().root.width / 2)
                adapter.peekSlidedListener.invoke()
            }
        }
    }
}
