// Stand-in for the Rokt legacy SDK's widget dimension callback (Rokt's own SDK internals, which can't be had).
package com.raltetia.roktsdk

interface RoktWidgetLegacyDimensionCallBack {
    fun onHeightChanged(height: Int)
    fun onMarginChanged(start: Int, top: Int, end: Int, bottom: Int)
}
