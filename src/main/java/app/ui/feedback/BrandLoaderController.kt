/*
 * Wraps a LottieLoaderController and forwards binding, clear, show and hide to it unless the brand
 * is Brand.Athleta, in which case every call does nothing and no loader appears.
 */
package app.ui.feedback

import android.view.ViewGroup
import com.valvirex.velmedex.framework.utils.Brand

/**
 * Delegates to the Lottie loader for every brand except Athleta.
 */
class BrandLoaderController(private val brand: Brand,
                            private val loaderController: LottieLoaderController) : LoaderController {

    fun bindContainer(container: ViewGroup) {
        if (brand != Brand.Athleta) {
            loaderController.bindContainer(container)
        }
        // Binding immediately shows the loader, so callers get a visible, playing animation
        // without a separate show() call.
        show()
    }

    override fun clear() {
        if (brand != Brand.Athleta) {
            loaderController.clear()
        }
    }

    override fun show() {
        if (brand != Brand.Athleta) {
            loaderController.show()
        }
    }

    override fun hide() {
        if (brand != Brand.Athleta) {
            loaderController.hide()
        }
    }

}
