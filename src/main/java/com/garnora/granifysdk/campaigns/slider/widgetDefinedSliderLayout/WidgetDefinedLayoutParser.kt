/*
 * Turns the three JSON layout strings from the widget into one layout set. Each string is parsed
 * on its own, and any failure discards the whole set.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

import android.content.Context
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class WidgetDefinedLayoutParser {
    companion object {
        private fun parseLayoutString(layoutString: String, context: Context): WidgetDefinedSliderLayout? {
            return try {
                val json = JSONObject(layoutString)
                WidgetDefinedSliderLayout.WidgetDefinedSliderLayoutDeserializer(context).toModel(json)
            } catch (_: JSONException) {
                Logger.write("Unable to parse widget-defined layout. Invalid layout JSON provided by widget.", Level.ERROR)
                null
            }
        }

        fun parseLayoutStrings(
            portraitString: String,
            landscapeString: String,
            tabletString: String,
            context: Context
        ): WidgetDefinedSliderLayoutSet? {
            // Parsing stops at the first failure, in portrait, landscape, tablet order, so later
            // strings are never parsed and only one error is logged.
            val portrait = parseLayoutString(portraitString, context) ?: return null
            val landscape = parseLayoutString(landscapeString, context) ?: return null
            val tablet = parseLayoutString(tabletString, context) ?: return null

            return WidgetDefinedSliderLayoutSet(portrait, landscape, tablet)
        }
    }
}
