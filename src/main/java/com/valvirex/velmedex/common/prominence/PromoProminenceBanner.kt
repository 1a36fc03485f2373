/*
 * Shows promo items in a ViewPager with a row of indicator dots. The background color comes from
 * the selected item, and the pager advances automatically every six seconds. setPromoItems
 * installs the adapter, the page listener and the dots, and the listener then recolors the
 * background and dots on each selection. A coroutine loop on the main thread steps currentPosition
 * and wraps back to the first page. Attaching the view relaunches the loop when there are two or
 * more items, and detaching cancels it.
 */
package com.valvirex.velmedex.common.prominence

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.fullstory.FS
import com.valvirex.velmedex.common.databinding.PromoProminenceBannerBinding
import app.ext.getColorFromAttr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import promobanner.PromoBannerAdapter
import promobanner.PromoDataModel
import resources.CardColors
import resources.CardResources

class PromoProminenceBanner(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Stays null until setPromoItems runs, and the scroll loop skips advancing while it is null.
     */
    private var adapter: PromoBannerAdapter? = null
    private val binding =
        PromoProminenceBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: MutableList<PromoDataModel> = mutableListOf()
    private val scrollIntervalMillis: Long = 6000
    /**
     * Shared by the scroll loop, the page listener and setPromoItems, and tracks the pager's
     * current index.
     */
    private var currentPosition: Int = 0

    /**
     * Launched while the view is being constructed, so the loop is already running before any
     * items are set.
     */
    private var scrollJob: Job = launchAutoScroll()

    private fun launchAutoScroll(): Job =
        CoroutineScope(Dispatchers.Main).launch {
            delay(scrollIntervalMillis)
            while (true) {
                adapter?.let {
                    // Wraps to the first page after the last one: with 3 pages the sequence is 0,
                    // 1, 2, then 0 again.
                    currentPosition = if (currentPosition == it.count - 1) 0 else currentPosition + 1
                    withContext(Dispatchers.Main) {
                        // Passing false jumps straight to the page without the smooth-scroll
                        // animation.
                        binding.bannerPager.setCurrentItem(currentPosition, false)
                    }
                }
                delay(scrollIntervalMillis)
            }
        }

    /**
     * Keeps a color's red, green and blue and replaces its alpha with 153 (255 * 0.6). For
     * example, -1 (opaque white) becomes 0x99FFFFFF.
     */
    private fun toTranslucentColor(color: Int): Int {
        val alpha = (255 * 0.6).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    private fun startAutoScroll() {
        // Job.start does nothing on a job that is already running, so repeated calls never create
        // a second loop.
        if (scrollJob.isCancelled) scrollJob = launchAutoScroll()
        scrollJob.start()
    }

    private fun cancelAutoScroll() {
        // A cancelled job cannot be started again, so startAutoScroll launches a new one.
        scrollJob.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With one item or none there is nothing to rotate, so no new loop is launched.
        if (items.size > 1) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops the loop before the view leaves the window so it no longer drives the pager.
        cancelAutoScroll()
        super.onDetachedFromWindow()
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Only onPageSelected does any work; the two scroll callbacks are left empty.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the auto-scroll counter in step with manual swipes, so the next tick
                // continues from the page the user chose.
                currentPosition = position
                // Uses the item's banner color string when present, otherwise the theme's card
                // background. Color.parseColor throws if the string is not a color it recognises.
                items[position].getBannerColor()?.let {
                    binding.bannerContainer.setBackgroundColor(Color.parseColor(it))
                } ?: binding.bannerContainer.setBackgroundColor(
                    context.getColorFromAttr(CardColors.BACKGROUND)
                )
                // The selected dot takes the item's text color and the other dots take the same
                // color at 60% opacity. A null or empty text color falls back to -1, which is
                // opaque white.
                binding.promoProminenceIndicatorView.children.forEachIndexed { index, view ->
                    (view as? ImageView)?.setColorFilter(
                        if (index == position) {
                            if (items[position].getTextColor().isNullOrEmpty()) {
                                -1
                            } else {
                                Color.parseColor(items[position].getTextColor())
                            }
                        } else {
                            toTranslucentColor(
                                if (items[position].getTextColor().isNullOrEmpty()) {
                                    -1
                                } else {
                                    Color.parseColor(items[position].getTextColor())
                                }
                            )
                        },
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    /**
     * Needs at least one item, because items[0] is read without a check. Each call also registers
     * the page listener again.
     */
    fun setPromoItems(
        titleList: List<PromoDataModel>,
        onShopClicked: (PromoDataModel) -> Unit,
        onDetailClicked: (String?) -> Unit,
    ) {
        if (items.isNotEmpty()) items.clear()
        items = titleList.toMutableList()
        // The adapter gets the original list, while items holds a separate mutable copy that is
        // used for colors.
        adapter = PromoBannerAdapter(titleList, onShopClicked, onDetailClicked)
        binding.bannerPager.adapter = adapter
        binding.bannerPager.addOnPageChangeListener(pageChangeListener)
        // The initial background and dot colors are set here from the first item rather than
        // through the page listener.
        items[0].getBannerColor()?.let {
            binding.bannerContainer.setBackgroundColor(Color.parseColor(it))
        } ?: binding.bannerContainer.setBackgroundColor(
            context.getColorFromAttr(CardColors.BACKGROUND)
        )
        // On the first call currentPosition is 0; later calls keep whatever index was last
        // reached.
        binding.bannerPager.setCurrentItem(currentPosition, false)
        val image = titleList.size
        // Old dots are removed first so that repeated calls do not stack them.
        binding.promoProminenceIndicatorView.removeAllViews()
        if (image > 1) {
            binding.promoProminenceIndicatorView.visibility = View.VISIBLE
            for (i in 0 until image) {
                val views = ImageView(context)
                FS.Resources_setImageResource(views, CardResources.indicatorDot)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not dp: 10 on the left and 8 on the right.
                layoutParams.setMargins(10, 0, 8, 0)
                views.layoutParams = layoutParams
                views.setColorFilter(
                    if (i == 0) {
                        if (items[0].getTextColor().isNullOrEmpty()) {
                            -1
                        } else {
                            Color.parseColor(items[0].getTextColor())
                        }
                    } else {
                        toTranslucentColor(
                            if (items[0].getTextColor().isNullOrEmpty()) {
                                -1
                            } else {
                                Color.parseColor(items[0].getTextColor())
                            }
                        )
                    }, PorterDuff.Mode.SRC_IN
                )
                binding.promoProminenceIndicatorView.addView(views)
            }
            // Only lists of two or more items get visible dots and an auto-scroll start.
            startAutoScroll()
        } else {
            binding.promoProminenceIndicatorView.visibility = View.GONE
        }
    }
}
