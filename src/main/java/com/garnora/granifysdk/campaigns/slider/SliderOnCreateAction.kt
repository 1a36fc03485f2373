/*
 * Runs the slider dialog's creation step on behalf of its controller. It first calls the base
 * onCreate, then branches on whether saved state exists. On a fresh start it copies the launch
 * arguments into controller fields and selects a frameless dialog style. When saved state exists,
 * the arguments are left unread and the dialog is dismissed instead.
 */
package com.garnora.granifysdk.campaigns.slider

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSizes
import com.garnora.granifysdk.config.CloseButtonStyle
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.SliderMargins

internal class SliderOnCreateAction(
    private val controller: SliderViewController,
    private val savedInstanceState: Bundle?
): () -> Unit {
    override fun invoke() {
        Logger.write(SliderOnCreateStartingMessage, Level.DEBUG)
        controller.superOnCreate(savedInstanceState)
        if (savedInstanceState == null) {
            controller.assetURL = controller.arguments?.getString("assetURL")
            // The as casts are non-nullable, so the closeButtonStyle and initialPageType arguments
            // must be present; a null result makes the cast throw here.
            controller.closeButtonStyle = controller.arguments?.getSerializable("closeButtonStyle") as CloseButtonStyle
            controller.safeArea = controller.arguments?.getParcelable<SliderMargins>("safeArea")
            // When the argument is absent this falls back to a default MinimumSizes, so the field
            // is never set to null.
            controller.minWidgetDimensions = controller.arguments?.getParcelable<MinimumSizes>("minWidgetDimensions") ?: MinimumSizes()
            controller.offerId = controller.arguments?.getString("offerId")
            controller.pageType = controller.arguments?.getSerializable("initialPageType") as PageType
            controller.configScript = controller.arguments?.getString("configScript")

            controller.setStyle(DialogFragment.STYLE_NO_FRAME, 0)

            Logger.write(SliderOnCreateCompletedMessage, Level.DEBUG)
        }
        else {
            Logger.write("Slider: Already created, activity is restoring state", Level.DEBUG)

            // An IllegalStateException from the dismiss is only logged and not rethrown, so the
            // creation step finishes anyway.
            try {
                controller.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                Logger.write(SliderRestoredDismissFailureMessage(e), Level.DEBUG)
            }
        }
    }
}
