/*
 * Closes the carousel activity after stopping its video presenter, and returns the page currently
 * shown so the caller can restore that position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.app.Activity
import android.content.Intent

class FinishWithResultAction(private val activity: CarouselImageActivity) : () -> Unit {

    override fun invoke() {
        activity.videoPresenter.reset()
        activity.videoPresenter.release()
        val data = Intent()
        // The caller reads the result under this exact key, so the key must match on both sides.
        data.putExtra("product_image_viewpager_position", activity.viewPager.currentItem)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
