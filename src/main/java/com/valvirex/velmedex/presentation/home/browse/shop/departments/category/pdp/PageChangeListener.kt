package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.viewpager.widget.ViewPager
import app.ext.setRtlLayoutDirection

/**
 * Only page selection does anything; scroll callbacks are empty.
 */
class PageChangeListener(private val activity: CarouselImageActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // getChildAt returns null when no child sits at that index, and then nothing is changed.
        val view = activity.viewPager.getChildAt(position)
        if (view != null) {
            setRtlLayoutDirection(view)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
