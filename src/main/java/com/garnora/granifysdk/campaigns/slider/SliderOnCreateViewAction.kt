/*
 * Builds the slider's view for its controller. It inflates the layout, wraps it in SliderViews
 * stored on the controller, makes the dialog non-cancelable, and sets up the click listeners and
 * button style. Layout setup and web view loading happen only when the controller reports a
 * positioning.
 */
package com.garnora.granifysdk.campaigns.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnora.granifysdk.R
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

internal class SliderOnCreateViewAction(
    private val inflater: LayoutInflater,
    private val container: ViewGroup?,
    private val controller: SliderViewController
): () -> View {
    override fun invoke(): View {
        Logger.write(SliderOnCreateViewStartingMessage, Level.DEBUG)

        val view = inflater.inflate(R.layout.slider, container)

        controller._sliderViews = SliderViews(view)

        val positioning = controller.positioning()

        controller.isCancelable = false

        controller.setupClickListeners()

        controller.setButtonStyle()

        // With no positioning, the inflated view is still returned, but layout setup and web
        // content loading are skipped.
        if (positioning != null) {
            controller.setupLayout(positioning)
            controller.prepareAndLoadWebView(positioning)
        }

        Logger.write(SliderOnCreateViewCompletedMessage, Level.DEBUG)
        return view
    }
}
