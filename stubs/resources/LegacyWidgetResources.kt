// Stand-in for the Rokt legacy SDK's resource ids (its layouts aren't here): platform layouts and View.NO_ID
// stand in. The stand-in RoktLegacy reports no successful execute, so WidgetLegacy only inflates its container.
package resources

import android.view.View

object PropertyWrapper {
    @JvmField val widgetLegacyLayout: Int = android.R.layout.simple_list_item_1
    @JvmField val offerLayout: Int = android.R.layout.simple_list_item_1
    @JvmField val endMessageLayout: Int = android.R.layout.simple_list_item_2
}

object ArrangementModel {
    @JvmField val nextPageUrl: Int = View.NO_ID
    @JvmField val soldOutStyleIds: Int = View.NO_ID
    @JvmField val productDetailAnalytics: Int = android.R.id.text1
    @JvmField val inStoreProductDetailUiMapper: Int = android.R.id.text2
    @JvmField val featureFlagHelper: Int = View.NO_ID
    @JvmField val productDetailUiMapper: Int = View.NO_ID
}
