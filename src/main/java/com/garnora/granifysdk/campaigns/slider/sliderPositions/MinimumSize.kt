/*
 * Holds a minimum slider width and height in dp and checks whether a calculated slider size in
 * pixels reaches both. The dp values are scaled by the screen density before the comparison. The
 * pair goes to and from a Parcel as two floats, always width first.
 */
package com.garnora.granifysdk.campaigns.slider.sliderPositions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garnora.granifysdk.extensions.getScreen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

data class MinimumSize (
    private val minWidth: Float = 270f,
    private val minHeight: Float = 160f,
) : Parcelable {

    /**
     * Multiplies by the display density, so at density 2.0 the default 270 dp width becomes 540
     * px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val displayMetrics = getScreen(context).metrics

        return dp * displayMetrics.density
    }

    internal fun isSafe(context: Context, calculatedWidth: Float, calculatedHeight: Float): Boolean {
        val minWidthInPixels = convertDpToPixel(minWidth, context)
        val minHeightInPixels = convertDpToPixel(minHeight, context)


        Logger.write("Checking size dimensions: width: device $calculatedWidth vs. min $minWidthInPixels height: device $calculatedHeight vs. min $minHeightInPixels", Level.DEBUG)

        // Both dimensions must pass and equality counts as passing; at density 2.0 a width of 539
        // px fails however tall the slider is.
        return (calculatedWidth >= minWidthInPixels && calculatedHeight >= minHeightInPixels)
    }

    /**
     * Reads width then height, matching the order used by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(minWidth)
        parcel.writeFloat(minHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinimumSize> {
        override fun createFromParcel(parcel: Parcel): MinimumSize {
            return MinimumSize(parcel)
        }

        override fun newArray(size: Int): Array<MinimumSize?> {
            return arrayOfNulls(size)
        }
    }
}
