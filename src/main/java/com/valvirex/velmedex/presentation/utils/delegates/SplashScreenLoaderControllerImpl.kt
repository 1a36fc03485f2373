/*
 * Wraps a Lottie loader controller and forwards every call to it, except for the Athleta brand.
 * For that brand, all calls do nothing, so no loader appears at all.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import android.view.ViewGroup
import com.valvirex.velmedex.framework.utils.Brand

class SplashScreenLoaderControllerImpl(
    private val brand: Brand,
    private val loaderController: LottieLoaderController
) : BrandLoaderController {

    override fun attachLoader(viewGroup: ViewGroup) {
        if (currentBrandIsNotAthleta()) {
            loaderController.attachLoader(viewGroup)
        }
        // Attaching also shows the loader at once, so callers need no separate showLoader call
        // after attaching.
        showLoader()
    }

    override fun destroyLoader() {
        if (currentBrandIsNotAthleta()) {
            loaderController.destroyLoader()
        }
    }

    override fun hideLoader() {
        if (currentBrandIsNotAthleta()) {
            loaderController.hideLoader()
        }
    }

    override fun showLoader() {
        if (currentBrandIsNotAthleta()) {
            loaderController.showLoader()
        }
    }

    private fun currentBrandIsNotAthleta() =
        brand != Brand.Athleta

}
