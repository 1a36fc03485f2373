package com.garnora.granifysdk.campaigns.webview

import com.garnora.granifysdk.campaigns.slider.SliderConfiguration
import com.garnora.granifysdk.campaigns.slider.SliderViewController
import com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout.WidgetDefinedSliderLayoutSet

class SliderWebViewDelegate(val sliderViewController: SliderViewController, offerId: String?) : BaseWebViewDelegate(sliderViewController, offerId)  {
    override fun campaignWebViewDidFinishLoading(layouts: WidgetDefinedSliderLayoutSet) {
        // Replaces the whole slider configuration with one built from the widget-defined layouts,
        // then runs the parameterless finish handler.
        sliderViewController.sliderConfiguration = SliderConfiguration(layouts)
        campaignWebViewDidFinishLoading()
    }

}
