/*
 * Shows and hides a Lottie loader. Attaching keeps the container and the animation view found
 * inside it by id. Show makes the container visible and plays the animation, and hide cancels the
 * animation and hides the container. Destroy drops both references.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.valvirex.velmedex.R

class LottieLoaderController : BrandLoaderController {

    private var lottieContainer: ViewGroup? = null
    private var lottieView: LottieAnimationView? = null

    override fun attachLoader(viewGroup: ViewGroup) {
        lottieContainer = viewGroup
        lottieView = viewGroup.findViewById(R.id.velmedex_loader)
    }

    override fun destroyLoader() {
        lottieView = null
        lottieContainer = null
    }

    override fun showLoader() {
        lottieContainer?.visibility = View.VISIBLE
        lottieView?.playAnimation()
    }

    override fun hideLoader() {
        lottieView?.cancelAnimation()
        lottieContainer?.visibility = View.GONE
    }
}
