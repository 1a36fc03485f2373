/*
 * Listens for page changes on the carousel's ViewPager. When a page is selected, it reapplies
 * right-to-left layout direction to each attached page. The scroll callbacks do nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.viewpager.widget.ViewPager
import app.ext.setRtlLayoutDirection

class PageChangeListener(private val activity: CarouselImageActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Child order does not follow adapter position, so every loaded page is set.
        for (index in 0 until activity.viewPager.childCount) {
            val view = activity.viewPager.getChildAt(index)
            if (view != null) {
                setRtlLayoutDirection(view)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
