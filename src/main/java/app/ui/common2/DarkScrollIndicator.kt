/*
 * Keeps an image indicator in step with a scrolling list or pager. At construction it registers
 * exactly one listener. If parentView is a RecyclerView, each scroll event reads the first visible
 * item position. Otherwise each page-scrolled callback passes the ViewPager page index. Either
 * way, the index is stored in currentPosition and handed to indicator.updateIndicator.
 */
package app.ui.common2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.navargs.BaseImageIndicator
import app.productcarousel.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager

@SuppressLint("ClickableViewAccessibility")
internal class DarkScrollIndicator(
    private val context: Context,
    private val parentView: View,
    scrollIndicatorContainer: LinearLayout,
    private val productImages: List<ProductHorizontalItem>,
    private val indicator: BaseImageIndicator
) {

    private var itemCount: Int
    private var currentPosition: Int = 0
    private var initialPosition = indicator.getTotalWidth()

    init {
        itemCount = productImages.size
        attachScrollListener()
    }

    private fun attachScrollListener() {
        // Any parentView that is not a RecyclerView takes the else branch and is cast to
        // ExtendedViewPager. Any other view type therefore throws ClassCastException during
        // construction.
        if (parentView is RecyclerView) {
            parentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast needs a LinearLayoutManager. When no item is visible,
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1), and that
                    // value reaches the indicator unchanged.
                    currentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    indicator.updateIndicator(currentPosition)
                }
            })
        }
        else {
            (parentView as ExtendedViewPager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentPosition = position
                    indicator.updateIndicator(position)
                }
                override fun onPageSelected(position: Int) {}
            })
        }
    }

    fun getIndicator(): BaseImageIndicator {
        return indicator
    }
}
