/*
 * Shows and hides a loading container and plays or cancels the Lottie animation inside it.
 * bindContainer must run first; until then, or after clear(), show and hide do nothing.
 */
package app.ui.feedback

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.valvirex.mobile.bananarepublic.R

class LottieLoaderController : LoaderController {
    private var lottieView: LottieAnimationView? = null
    private var container: ViewGroup? = null

    fun bindContainer(container: ViewGroup) {
        this.container = container
        // Null if the container lacks R.id.velmedex_loader; show() and hide() then only toggle
        // container visibility.
        this.lottieView = container.findViewById(R.id.velmedex_loader)
    }

    /**
     * Drops both view references so no views are held; show and hide act again only after another
     * bindContainer.
     */
    override fun clear() {
        lottieView = null
        container = null
    }

    override fun show() {
        container?.visibility = View.VISIBLE
        lottieView?.playAnimation()
    }

    override fun hide() {
        lottieView?.cancelAnimation()
        container?.visibility = View.GONE
    }
}
