/*
 * Holds a widget-defined slider size and optional edge offsets, and converts them into left and
 * top margins in pixels. The nested deserializer builds it from JSON and converts dp to pixels on
 * the way in, so every width, height and magnitude here is already in pixels. Each margin method
 * returns null when its offset is missing, which lets callers fall back to their default
 * placement. Client insets are added only when the offsets are not absolute.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

import android.content.Context
import com.garnora.granifysdk.extensions.getOptionalVal
import com.garnora.granifysdk.extensions.screen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

class WidgetDefinedSliderLayout(
    val width: Float,
    val height: Float,
    val xOffset: EdgeOffset<XReferenceEdge>? = null,
    val yOffset: EdgeOffset<YReferenceEdge>? = null,
    val areOffsetsAbsolute: Boolean = false
) {
    /**
     * Absolute offsets ignore insets entirely; otherwise a null inset counts as 0.
     */
    private fun calculateAdditionalPaddingForClientInsets(clientInset: Int?): Float {
        if (areOffsetsAbsolute) return 0f
        return 0f + (clientInset ?: 0)
    }

    private fun calculateSpaceAboveWidget(screenHeight: Float): Float {
        return screenHeight - height
    }

    private fun calculateSpaceLeftOfWidget(screenWidth: Float): Float {
        return screenWidth - width
    }

    /**
     * A positive magnitude moves the slider right for either edge. For RIGHT, the base is the free
     * width minus the right inset. Example: screen 800, width 300, magnitude 0 and right inset 20
     * give 480, so the right edge is at 780.
     */
    fun calculateLeftPaddingFromXOffset(clientInsets: SliderMargins?, screenWidth: Float): Float? {
        xOffset?.let { offset ->
            return if (offset.referenceEdge == XReferenceEdge.LEFT) {
                offset.magnitude + calculateAdditionalPaddingForClientInsets(clientInsets?.left)
            } else {
                offset.magnitude +
                        calculateSpaceLeftOfWidget(screenWidth) -
                        calculateAdditionalPaddingForClientInsets(clientInsets?.right)
            }
        }
        return null
    }

    /**
     * For BOTTOM, the base is the free height minus the bottom inset. Example: screen 1000, height
     * 400, magnitude 0 and bottom inset 50 give 550.
     */
    fun calculateTopPaddingFromYOffset(clientInsets: SliderMargins?, screenHeight: Float, statusBarOffset: Float): Float? {
        yOffset?.let { offset ->
            if (offset.referenceEdge == YReferenceEdge.TOP) {
                return offset.magnitude + calculateAdditionalPaddingForClientInsets(clientInsets?.top)
            } else {
                val offsetFromBottom = offset.magnitude + calculateSpaceAboveWidget(screenHeight) - calculateAdditionalPaddingForClientInsets(clientInsets?.bottom)
                // Absolute bottom offsets also subtract the status bar. Example: 1000 - 400 - 60
                // gives 540.
                return if (areOffsetsAbsolute) offsetFromBottom - statusBarOffset else offsetFromBottom
            }
        }
        return null
    }

    override fun toString(): String {
        return "(width: $width height: $height [xOffset: $xOffset] [yOffset: $yOffset] areOffsetsAbsolute: $areOffsetsAbsolute)"
    }

    class WidgetDefinedSliderLayoutDeserializer(val context: Context): Deserializer<WidgetDefinedSliderLayout> {
        override fun toModel(json: JSONObject): WidgetDefinedSliderLayout {
            // width and height are required and throw JSONException if missing, while both offsets
            // and areOffsetsAbsolute are optional, and a null flag becomes false.
            return WidgetDefinedSliderLayout(
                width = convertDpToPixel(json.getDouble("width").toFloat()),
                height = convertDpToPixel(json.getDouble("height").toFloat()),
                xOffset = getXOffset(json),
                yOffset = getYOffset(json),
                areOffsetsAbsolute = json.getOptionalVal<Boolean>("areOffsetsAbsolute") ?: false
            )
        }

        /**
         * Multiplies by the display density; for example, 300 dp at density 2.0 gives 600 px.
         */
        private fun convertDpToPixel(dpValue: Float): Float {
            val displayMetrics = context.screen.metrics
            return (dpValue * displayMetrics.density)
        }

        private fun <T: OffsetReferenceEdge> getOffset(magnitude: Float?, referenceEdge: String?, values: Array<T>, axis: String): EdgeOffset<T>? {
            if (magnitude == null || referenceEdge == null) return null
            // The edge name is matched case-insensitively against the enum names, so "left" and
            // "LEFT" both give LEFT.
            values.forEach { value ->
                if (value.toString().lowercase() == referenceEdge.lowercase()) {
                    return EdgeOffset(convertDpToPixel(magnitude), value)
                }
            }
            // An unknown edge name drops only this offset, leaving the caller's default placement
            // for that axis.
            Logger.write("Invalid $axis reference edge. \"$referenceEdge\" is not a known value.", Level.WARN)
            return null
        }

        private fun getXOffset(json: JSONObject): EdgeOffset<XReferenceEdge>? {
            if (json.has("xOffset")) {
                val xOffset = json.getDouble("xOffset").toFloat()
                // An offset with no reference edge is ignored with a warning. A reference with no
                // offset is ignored silently, because only xOffset is checked first.
                if (json.has("xReference")) {
                    val referenceEdge = json.getString("xReference")
                    return getOffset(xOffset, referenceEdge, values = XReferenceEdge.values(), "X")
                } else {
                    Logger.write(
                        "Invalid parameters provided by widget: An xOffset value of $xOffset was provided with no reference edge. This offset will be ignored.",
                        Level.WARN
                    )
                }
            }
            return null
        }

        private fun getYOffset(json: JSONObject): EdgeOffset<YReferenceEdge>? {
            if (json.has("yOffset")) {
                val yOffset = json.getDouble("yOffset").toFloat()
                // The Y axis follows the same rules as getXOffset, using yOffset and yReference.
                if (json.has("yReference")) {
                    val referenceEdge = json.getString("yReference")
                    return getOffset(yOffset, referenceEdge, values = YReferenceEdge.values(), "Y")
                } else {
                    Logger.write(
                        "Invalid parameters provided by widget: A yOffset value of $yOffset was provided with no reference edge. This offset will be ignored.",
                        Level.WARN
                    )
                }
            }
            return null
        }
    }
}
