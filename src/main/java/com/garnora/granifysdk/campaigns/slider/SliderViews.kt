/*
 * Wraps an inflated slider layout and looks up its constraint layout, web view and close button by
 * their ids. Each getter searches the view tree again on every call rather than keeping the
 * result.
 */
package com.garnora.granifysdk.campaigns.slider

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnora.granifysdk.R
import com.garnora.granifysdk.campaigns.webview.CampaignWebView

class SliderViews(private val inflatedView: View) {
    fun getConstraintLayout(): ConstraintLayout =
        inflatedView.findViewById(R.id.beltatoSliderConstraintLayout)

    fun getWebView(): CampaignWebView =
        inflatedView.findViewById(R.id.beltatoSliderWebView)

    fun getCloseButton(): ImageButton =
        inflatedView.findViewById(R.id.beltatoSliderCloseButton)
}
