/*
 * Applies a SpanStyleData to a BrandConfigProvider's text attributes and returns only what must
 * still be set as a span. applyTextStyle writes size, typeface, locale, features, transform,
 * shadow, draw style, direction, motion and letter spacing onto the receiver. extractSpanStyle
 * then decides what remains. The helpers below check for font overrides, keep blur radii non-zero
 * and set motion flags and hinting.
 */
package text.style

import android.graphics.Paint
import android.graphics.Typeface
import app.locale.LocaleSetting
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.BorderStyle
import graphics.ColorValue
import paint.BrandConfigProvider
import text2.BaselineShift
import text2.TextGeometricTransform
import text2.TextMotion
import textspan.SpanStyleData
import unit.ArrangementModel
import unit.TextUnit
import unit.TextUnitType

internal fun BrandConfigProvider.applyTextStyle(
    style: SpanStyleData,
    resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
    density: ArrangementModel,
    requiresLetterSpacing: Boolean
): SpanStyleData? {
    // Sp sizes are converted to pixels through density. Em sizes scale the current size, so
    // textSize 20 with 1.5em gives 30. Other unit types leave textSize unchanged.
    if (style.fontSize.type == TextUnitType.Sp) {
        textSize = density.toPx(style.fontSize)
    } else if (style.fontSize.type == TextUnitType.Em) {
        textSize *= style.fontSize.value
    }

    // Missing weight, style and synthesis fall back to Normal, Normal and Default before the
    // typeface is resolved.
    if (style.hasFontOverrides()) {
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.Default,
        )
    }

    style.localeList?.let { localeList ->
        if (localeList != LocaleSetting.Default) {
            AlignmentModel.applyLocaleList(this, localeList)
        }
    }

    style.fontFeatureSettings?.takeIf { it.isNotEmpty() }?.let { featureSettings ->
        fontFeatureSettings = featureSettings
    }

    // Scale multiplies and skew adds onto the receiver's current values.
    style.geometricTransform?.takeIf { it != TextGeometricTransform.identity() }?.let { transform ->
        textScaleX *= transform.scaleX
        textSkewX += transform.skewX
    }

    applyShadow(style.shadow)
    applyShader(
        color = style.shadowColor,
        modifier = BorderStyle.Default,
        blurRadius = style.shadowBlurRadius,
    )
    applyDrawStyle(style.drawStyle)
    applyTextDirection(style.textDirection)
    applyTextMotion(style.textMotion)

    // Sp spacing becomes a fraction of the scaled text size: 4px spacing over a 16px size at scale
    // 1 gives 0.25. A zero scaled size leaves letterSpacing as it was. Em values are used
    // directly.
    if (style.letterSpacing.type == TextUnitType.Sp && style.letterSpacing.value != 0f) {
        val textSizePx = textSize * textScaleX
        val letterSpacingPx = density.toPx(style.letterSpacing)
        if (textSizePx != 0f) {
            letterSpacing = letterSpacingPx / textSizePx
        }
    } else if (style.letterSpacing.type == TextUnitType.Em) {
        letterSpacing = style.letterSpacing.value
    }

    // Sp letter spacing is returned here as well when requiresLetterSpacing is true, alongside
    // background and baseline shift.
    return extractSpanStyle(
        letterSpacing = style.letterSpacing,
        shouldIncludeLetterSpacing = requiresLetterSpacing,
        background = style.background,
        baselineShift = style.baselineShift,
    )
}

/**
 * Replaces exactly zero with the smallest positive Float, so the returned radius is never zero.
 * Any other value, negative included, passes through.
 */
internal fun sanitizeBlurRadius(blurRadius: Float): Float =
    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius

// Collects the attributes that still have to be applied as a span; null when there are none.
private fun extractSpanStyle(
    letterSpacing: TextUnit,
    shouldIncludeLetterSpacing: Boolean,
    background: ColorValue,
    baselineShift: BaselineShift?,
): SpanStyleData? {
    val includesLetterSpacing = shouldIncludeLetterSpacing &&
        letterSpacing.type == TextUnitType.Sp &&
        letterSpacing.value != 0f
    val includesBackground = background != ColorValue.Transparent &&
        background != ColorValue.Unspecified
    val includesBaselineShift = baselineShift != null && baselineShift != BaselineShift.None

    // Null tells the caller no span is needed. Otherwise attributes that are not needed are set to
    // Unspecified, null or Transparent.
    if (!includesLetterSpacing && !includesBackground && !includesBaselineShift) {
        return null
    }

    return SpanStyleData(
        letterSpacing = if (includesLetterSpacing) letterSpacing else TextUnit.Unspecified,
        baselineShift = if (includesBaselineShift) baselineShift else null,
        background = if (includesBackground) background else ColorValue.Transparent,
    )
}

/**
 * fontSynthesis alone does not count as an override.
 */
internal fun SpanStyleData.hasFontOverrides(): Boolean =
    fontFamily != null ||
    fontStyle != null ||
    fontWeight != null

/**
 * A null motion is treated as static. Only the linear case sets LINEAR_TEXT_FLAG, and no case
 * clears it. Hinting is on only for fallback.
 */
internal fun BrandConfigProvider.setTextMotion(textMotion: TextMotion?) {
    val motion = textMotion ?: TextMotion.staticMotion()
    flags = if (motion.subpixelTextPositioning) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }
    when (motion.linearity) {
        TextMotion.Linearity.linear -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }
        TextMotion.Linearity.fallback -> {
            hinting = Paint.HINTING_ON
        }
        TextMotion.Linearity.none -> {
            hinting = Paint.HINTING_OFF
        }
    }
}
