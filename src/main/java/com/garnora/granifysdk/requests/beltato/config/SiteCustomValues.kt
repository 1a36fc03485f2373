/*
 * Parses a site's custom-values JSON object into a SiteCustomValues record. The nested
 * deserializer's toModel reads each key on its own through a private parse helper and passes the
 * twelve results to the constructor in field order. Most helpers turn a missing, JSON-null or
 * wrongly typed value into null rather than throwing. Unrecognized enum names and bad list
 * elements produce a warning through Logger. Enum names match in any letter case under the root
 * locale, and the minimum slider size and the disabled-features and cooldown lists fall back to
 * defaults or empty lists instead of null.
 */
package com.garnora.granifysdk.requests.beltato.config

import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSize
import com.garnora.granifysdk.campaigns.slider.sliderPositions.MinimumSizes
import com.garnora.granifysdk.config.CloseButtonStyle
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.serializers.Deserializer
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * A null field means the JSON gave no usable value; the deserializer never leaves
 * disabledFeatures, minSliderSize or sliderShowCooldownIntervals null.
 */
class SiteCustomValues(
  val closeButtonStyle: CloseButtonStyle?,
  val httpLogLevel: Level?,
  val consoleLogLevel: Level?,
  val disabledFeatures: ArrayList<DisabledFeature>,
  val minSliderSize: MinimumSizes?,
  val simpleMatchingGroups: Boolean?,
  val clearRestrictedOnTPV: Boolean?,
  val sliderShowCooldownIntervals: ArrayList<Int>?,
  val inlineAnimationDuration: Long?,
  val resetProductOnDupTPV: Boolean?,
  val allowDuplicatePageViewCalls: Boolean?,
  val pageScrapeOnResponseIntervals: ArrayList<Int>?
) {
  class SiteCustomValuesDeserializer : Deserializer<SiteCustomValues> {
    override fun toModel(json: JSONObject): SiteCustomValues {
      val closeButtonStyle = parseButtonStyle(
        if (json.isNull("closeButtonStyle")) null else json.get("closeButtonStyle") as? String)
      // The HTTP log level is read from the key "logLevel", while the console level uses its own
      // key "consoleLogLevel".
      val httpLogLevel = parseLogLevel(
        if (json.isNull("logLevel")) null else json.get("logLevel") as? String)
      val consoleLogLevel = parseLogLevel(
        if (json.isNull("consoleLogLevel")) null else json.get("consoleLogLevel") as? String)
      val disabledFeatures =
        parseDisabledFeatures(json.optJSONArray("disabledFeatures"))
      // The slider size is read from the key "minWidgetSize".
      val minSliderSize = parseMinSliderSize(json.optJSONObject("minWidgetSize"))
      val simpleMatchingGroups = parseSimpleMatchingGroups(json)
      val clearRestrictedOnTPV = parseClearRestrictedOnTPV(json)
      val cooldownIntervals = parseCooldownIntervals(json)
      val inlineAnimationDuration = parseInlineAnimationDuration(json)
      val resetProductOnDupTPV = parseResetProductOnDupTPV(json)
      val allowDuplicatePageViewCalls = parseAllowDuplicatePageViewCalls(json)
      val pageScrapeOnResponseIntervals =
        parsePageScrapeOnResponseIntervals(json.optJSONArray("pageScrapeOnResponseIntervals"))

      return SiteCustomValues(
        closeButtonStyle,
        httpLogLevel,
        consoleLogLevel,
        disabledFeatures,
        minSliderSize,
        simpleMatchingGroups,
        clearRestrictedOnTPV,
        cooldownIntervals,
        inlineAnimationDuration,
        resetProductOnDupTPV,
        allowDuplicatePageViewCalls,
        pageScrapeOnResponseIntervals)
    }

    /**
     * isNull is true both for an absent key and for JSON null, and the safe cast turns a
     * non-boolean such as the string "true" into null.
     */
    private fun parseAllowDuplicatePageViewCalls(json: JSONObject): Boolean? {
      return if (json.isNull("allowDuplicatePageViewCalls")) null
      else json.get("allowDuplicatePageViewCalls") as? Boolean
    }

    private fun parseButtonStyle(identifier: String?): CloseButtonStyle? {
      if (identifier == null) return null

      val resolved =
        CloseButtonStyle.values().find {
          // Lowercasing both sides under Locale.ROOT makes the match independent of letter case
          // and of the device language.
          it.identifier.lowercase(Locale.ROOT) == identifier.lowercase(Locale.ROOT)
        }
      // An unknown identifier is logged and then returned as null, the same result as an absent
      // key.
      if (resolved == null) {
        Logger.write(
          "Unrecognized close button style \"$identifier\"; falling back to default style",
          Level.WARN
        )
      }

      return resolved
    }

    private fun parseClearRestrictedOnTPV(json: JSONObject): Boolean? {
      return if (json.isNull("clearRestrictedOnTPV")) null
      else json.get("clearRestrictedOnTPV") as? Boolean
    }

    private fun parseCooldownIntervals(json: JSONObject): ArrayList<Int> {
      val jsonArray = json.optJSONArray("sliderShowCooldownIntervals")
      val parsedIntervals = arrayListOf<Int>()
      jsonArray?.let {
        for (i in 0 until it.length()) {
          try {
            // A value that is not an Int, such as 1.5 or "3", fails this cast and is skipped with
            // a warning, so [10, "x", 20] yields [10, 20].
            val nextItem = it[i] as Int
            parsedIntervals.add(nextItem)
          } catch (e: Exception) {
            Logger.write(
              "Non-Integer value detected in sliderShowCooldownIntervals. Unable to parse, value will be ignored",
              Level.WARN
            )
          }
        }
      }
      // An absent key yields an empty list, never null.
      return parsedIntervals
    }

    private fun parseDisabledFeatures(
      jsonArray: JSONArray?
    ): ArrayList<DisabledFeature> {
      // The list is nullable so unrecognized names can be added and then dropped by filterNotNull
      // at the end.
      val disabledFeatures = arrayListOf<DisabledFeature?>()
      jsonArray?.let {
        for (i in 0 until it.length()) {
          try {
            // If reading the element as a string throws, the catch below skips it with a warning
            // and the loop continues.
            val nextItem = it.getString(i)
            val nextFeature =
              DisabledFeature.values().find { feature ->
                feature.name.lowercase(Locale.ROOT) == nextItem.lowercase(Locale.ROOT)
              }
            if (nextFeature == null) {
              Logger.write(
                "Unrecognized disabled feature \"$nextItem\"; value will be ignored.",
                Level.WARN
              )
            }
            // Duplicates are kept, so ["a", "A"] for a matching feature adds it twice.
            disabledFeatures.add(nextFeature)
          } catch (e: Exception) {
            Logger.write(
              "Non-String value detected in disabledFeatures. Unable to parse, value will be ignored",
              Level.WARN
            )
          }
        }
      }
      return ArrayList(disabledFeatures.filterNotNull())
    }

    /**
     * Only a BigDecimal, a Double or an Int is accepted, in that order; a value of any other type, or a
     * missing key, yields null. Seconds become milliseconds, so 0.5 gives 500 and 2 gives 2000.
     */
    private fun parseInlineAnimationDuration(json: JSONObject): Long? {
      // The duration arrives in seconds, either as a decimal or as an integer
      val duration =
        (if (json.isNull("inlineAnimationDuration")) null
        else json.get("inlineAnimationDuration") as? BigDecimal)?.toFloat()
          ?: (if (json.isNull("inlineAnimationDuration")) null
          else json.get("inlineAnimationDuration") as? Double)?.toFloat()
          ?: (if (json.isNull("inlineAnimationDuration")) null
          else json.get("inlineAnimationDuration") as? Int)?.toFloat()
      return duration?.let { (it * 1000).toLong() }
    }

    private fun parseLogLevel(identifier: String?): Level? {
      if (identifier == null) return null

      val resolved =
        Level.values().find { it.name.lowercase(Locale.ROOT) == identifier.lowercase(Locale.ROOT) }
      if (resolved == null) {
        Logger.write(
          "Unrecognized log level \"$identifier\"; falling back to default log level",
          Level.WARN
        )
      }

      return resolved
    }

    private fun parseMinSliderSize(jsonObject: JSONObject?): MinimumSizes? {
      val parsed: MinimumSizes? =
        jsonObject?.let {
          try {
            // Both minWidth and minHeight are read as strings and converted with toFloat; a
            // missing key or a non-numeric string throws and discards the whole minWidgetSize
            // object, not only the tablet part.
            val hasTablet = jsonObject.optJSONObject("tablet") != null
            val tabletSize =
              if (hasTablet) {
                val tablet = jsonObject.optJSONObject("tablet")
                tablet?.let {
                  MinimumSize(
                    minWidth = tablet.getString("minWidth").toFloat(),
                    minHeight = tablet.getString("minHeight").toFloat())
                }
              } else null

            val hasMobile = jsonObject.optJSONObject("mobile") != null
            val mobileSize =
              if (hasMobile) {
                val mobile = jsonObject.optJSONObject("mobile")
                mobile?.let {
                  MinimumSize(
                    minWidth = mobile.getString("minWidth").toFloat(),
                    minHeight = mobile.getString("minHeight").toFloat())
                }
              } else null

            // A missing device section takes MinimumSize() defaults, so an object with only
            // "tablet" still gets a default mobile size.
            val minTablet = tabletSize ?: MinimumSize()
            val minMobile = mobileSize ?: MinimumSize()
            return@let MinimumSizes(tablet = minTablet, mobile = minMobile)
          } catch (e: Exception) {
            Logger.write(
              "Invalid widget minimum size value detected in minWidgetSize ${jsonObject}. Unable to parse, value will be ignored",
              Level.WARN
            )
            // Returning null here sends control to the default branch below, so a parse error also
            // logs the "no sizes defined" warning and returns MinimumSizes().
            return@let null
          }
        }

      // Both an absent key and an invalid object end in MinimumSizes(), so this method never
      // returns null.
      return if (parsed != null) parsed
      else {
        Logger.write("No widget minimum sizes defined, using default values.", Level.WARN)
        MinimumSizes()
      }
    }

    /**
     * An absent key returns null, while a list with any bad element returns an empty list, so
     * callers can tell "not configured" from "invalid".
     */
    private fun parsePageScrapeOnResponseIntervals(jsonArray: JSONArray?): ArrayList<Int>? {
      if (jsonArray == null) {
        return null
      }

      return try {
        ArrayList<Int>().apply {
          // Unlike the cooldown list, one element that is not an Int aborts the whole list: [1,
          // "2"] yields an empty list, not [1].
          0.until(jsonArray.length()).forEach { add(jsonArray[it] as Int) }
        }
      } catch (e: Exception) {
        Logger.write(
          "CustomValues: Unable to parse list provided for key \"pageScrapeOnResponseIntervals\". " +
            "Default will be used.",
          Level.ERROR
        )
        arrayListOf()
      }
    }

    /**
     * Non-boolean values become null through the safe cast, as in the other boolean flags.
     */
    private fun parseResetProductOnDupTPV(json: JSONObject): Boolean? {
      return if (json.isNull("resetProductOnDupTPV")) null
      else json.get("resetProductOnDupTPV") as? Boolean
    }

    private fun parseSimpleMatchingGroups(json: JSONObject): Boolean? {
      return if (json.isNull("simpleMatchingGroups")) null
      else json.get("simpleMatchingGroups") as? Boolean
    }
  }
}
