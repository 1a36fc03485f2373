/*
 * Shows a product's images one per page in a ViewPager2 and reports page moves that follow a user
 * swipe. Building the adapter attaches it to the pager, turns off overscroll on the pager's inner
 * RecyclerView and registers a page-change callback, so no extra setup call is needed. Assigning
 * imagesList hands the old and new lists to applyDiff. Each created holder gets the click
 * listener, the corner radius and the onResourceReady lambda as they stand at that moment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valvirex.velmedex.databinding.ImageProductHolderBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import app.ui.dialog.Diffs
import views.getInflater
import kotlin.properties.Delegates

class ImageAdapter(
    private val viewPager: ViewPager2,
    private val listener: ProductCardActions?,
    private val clickListener: ProductCardEvents?,
    private val cornerRadius: Int? = null
) :
    RecyclerView.Adapter<ImageViewHolder>(), Diffs {

    /**
     * The comparison lambda treats two images as the same when their hashCode values match.
     */
    var imagesList by Delegates.observable(emptyList<ImagesModel>()) { _, old, new ->
        applyDiff(this, old, new) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    /**
     * onCreateViewHolder copies this value into each new holder, so assign it before pages are
     * created; later assignments do not reach existing holders.
     */
    var onResourceReady: () -> Unit = {}

    init {
        viewPager.adapter = this
        (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        registerPageChangeCallback()
    }

    override fun getItemCount(): Int = imagesList.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imagesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            binding = ImageProductHolderBinding.inflate(parent.getInflater(), parent, false),
            listener = clickListener,
            cornerRadius = cornerRadius,
            onResourceReady = onResourceReady
        )
    }

    private fun registerPageChangeCallback() {
        // -1 until the first scroll state change is seen
        var priorScrollState = -1
        // True while a settle that followed a user drag is in progress
        var scrollingByUser = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Trace of a swipe: IDLE to DRAGGING keeps false, DRAGGING to SETTLING sets true,
                // SETTLING to IDLE sets false. A programmatic smooth scroll goes IDLE to SETTLING
                // and stays false, so it is not reported.
                scrollingByUser =
                    if (priorScrollState == ViewPager2.SCROLL_STATE_DRAGGING
                        && state == ViewPager2.SCROLL_STATE_SETTLING
                    ) true
                    else if (priorScrollState == ViewPager2.SCROLL_STATE_SETTLING
                        && state == ViewPager2.SCROLL_STATE_IDLE
                    ) false
                    else scrollingByUser
                priorScrollState = state
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Nothing is reported while the finger is still dragging, only during the settle
                // that follows. Every scroll frame of that settle calls onPageChanged, so one
                // swipe can report the same position many times.
                if (scrollingByUser) {
                    listener?.onPageChanged(position)
                }
            }
        })
    }
}
