/*
 * Shows and hides a Lottie loading animation inside a given container. attachLoader must run
 * first: it stores the container and looks up the animation view with the velmedex_loader id inside
 * it. Only after that can showLoader make the container visible and play the animation, and
 * hideLoader cancel the animation and hide the container.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.valvirex.common.ui.R

class LottieLoaderController : BrandLoaderController {
    private lateinit var lottieContainer: ViewGroup
    private lateinit var lottieView: LottieAnimationView

    override fun attachLoader(viewGroup: ViewGroup) {
        lottieContainer = viewGroup
        lottieView = lottieContainer.findViewById(R.id.velmedex_loader)
    }

    override fun showLoader() {
        lottieContainer.visibility = View.VISIBLE
        lottieView.playAnimation()
    }

    override fun hideLoader() {
        lottieView.cancelAnimation()
        lottieContainer.visibility = View.GONE
    }
}
