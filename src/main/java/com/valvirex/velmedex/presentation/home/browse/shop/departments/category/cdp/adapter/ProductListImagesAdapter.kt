/*
 * Feeds product images into a ViewPager2 and reports swipes the user makes. Constructing the
 * adapter attaches it to the pager, turns off overscroll on the pager's inner RecyclerView and
 * registers a page callback, so the caller needs no further wiring. Each page gets a
 * ProductListImagesViewHolder that receives the click listener, corner radius and onResourceReady
 * when it is created. Swipe tracking runs on a small scroll-state machine shared between the
 * callback's methods.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valvirex.velmedex.databinding.ImageProductHolderBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.getInflater

class ProductListImagesAdapter(
    private val viewPager: ViewPager2,
    private val listener: ProductListImagesListener?,
    private val clickListener: ProductListImagesClick?,
    private val cornerRadius: Int? = null
) :
    ListAdapter<ImagesModel, ProductListImagesViewHolder>(DiffCallback()), AutoUpdatableAdapter {

    /**
     * Read only in onCreateViewHolder, so a later assignment reaches only holders created after
     * it.
     */
    var onResourceReady: (() -> Unit) = {}

    init {
        viewPager.adapter = this
        (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        viewPagerEvents()
    }

    /**
     * Items match by image path; contents also compare type, so a type change rebinds the same
     * item.
     */
    class DiffCallback : DiffUtil.ItemCallback<ImagesModel>() {

        override fun areItemsTheSame(oldItem: ImagesModel, newItem: ImagesModel): Boolean {
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: ImagesModel, newItem: ImagesModel): Boolean {
            return oldItem.path == newItem.path && oldItem.type == newItem.type
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListImagesViewHolder {
        return ProductListImagesViewHolder(
            ImageProductHolderBinding.inflate(
                parent.getInflater(), parent, false
            ), clickListener, cornerRadius, onResourceReady
        )
    }

    override fun onBindViewHolder(holder: ProductListImagesViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    private fun viewPagerEvents() {
        // Both locals are captured by the callback and keep their values across its calls.
        var previousState = -1
        var userScrollChange = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Reports once per user-started settle, on the frame where the page comes to rest.
                if (userScrollChange && positionOffset == 0f) {
                    userScrollChange = false
                    listener?.trackColorSwatchSwiped(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // DRAGGING followed by SETTLING marks a user swipe; a programmatic page change
                // goes from IDLE to SETTLING and is not reported. SETTLING followed by IDLE ends
                // the swipe.
                if (previousState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    userScrollChange = true
                } else if (previousState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
                    userScrollChange = false
                }
                previousState = state
            }
        })
    }
}
