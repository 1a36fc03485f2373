/*
 * Toggles an inline Lottie loader: showing makes its container visible and plays the animation,
 * and hiding cancels it and collapses the container. Views are held only between attachLoader and
 * destroyLoader.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.valvirex.wallet.barclays.R

class LottieLoaderController : BrandLoaderController {

    private var lottieContainer: ViewGroup? = null
    private var lottieView: LottieAnimationView? = null

    override fun attachLoader(viewGroup: ViewGroup) {
        lottieContainer = viewGroup
        // The container must hold a view with id velmedex_loader. Otherwise only the visibility
        // changes.
        lottieView = viewGroup.findViewById(R.id.velmedex_loader)
    }

    /**
     * After this, show and hide do nothing until attachLoader is called again.
     */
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
