/*
 * Renders one text item of a layout. It picks properties and text styling by breakpoint index and
 * pseudo state, then draws HTML text with styled, clickable links for a RichTextUiModel, or a
 * plain Text otherwise. The text is either a literal with offer placeholders filled in from the
 * LayoutState, or the current offer number. Fonts come from getFontFamily, which reads a
 * FontFamilyCache from the fontFamilyStore composition local and remembers the result per name,
 * weight and style. Link clicks leave the component only as UiEvent.UrlSelection events through
 * onEventSent.
 */
package uicomponent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.android.helpers.FontFamilyCache
import app.di.fontFamilyStore
import app.ui.model2.Content
import app.ui.model2.ContentUiModel
import app.ui.model2.LayoutState
import app.ui.model2.PseudoState
import app.ui.model2.RichTextUiModel
import app.ui.model2.TextTransform
import app.ui.model2.getBreakpointViewCount
import app.ui.model2.selectStateValue
import com.raltetia.core.ui.UiEvent
import designsystem.html.HtmlText
import kotlin.math.ceil
import kotlin.math.min

@Composable
internal fun TextComponent(
    uiModel: ContentUiModel,
    index: Int,
    componentState: LayoutState,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    var viewModifier = modifier

     // Clamps index to the last entry of properties: with three entries an index of 5 becomes 2,
     // and a null or empty list gives 0.
     val finalIndex = if (index <= (uiModel.properties?.size ?: 0) - 1) {
        index
    } else if (!uiModel.properties.isNullOrEmpty()) {
        (uiModel.properties?.size ?: 0) - 1
    } else 0

    // The selection may be null, in which case no extra modifier is applied below.
    val finalProperties = selectStateValue(pseudoState, finalIndex, uiModel.properties)
    val modifierAfterWidth = finalProperties?.modifier ?: Modifier

    // When no styling is selected, the first entry's default is used, so textStylings must not be
    // empty in that case.
    val finalTextStyling =
        selectStateValue(pseudoState, finalIndex, uiModel.textStylings)
            ?: uiModel.textStylings[0].default

    // Number of items shown at once for this breakpoint; replaceOfferPlaceholders divides offer
    // positions by it to count pages.
    val viewableItems = getBreakpointViewCount(index, componentState.viewableItems)

    // A literal gets its placeholders filled in. A state content shows the zero-based currentOffer
    // as a one-based number, so 0 displays as 1. Any other content kind returns early and draws
    // nothing.
    val text =
        when (val itemText = finalTextStyling.text) {
            is Content.Value -> replaceOfferPlaceholders(itemText.text, componentState, viewableItems)
            is Content.State -> {
                val text = (componentState.currentOffer + 1).toString()
                text
            }
            else -> return
        }
    // Empty text emits no composable at all.
    if (text.isNotEmpty()) {
        if (uiModel is RichTextUiModel) {
            // Same clamping as finalIndex, applied to the list of link styles.
            var indexToUse = if (index <= uiModel.linkStyling.size - 1) {
                index
            } else if (uiModel.linkStyling.isNotEmpty()) {
                uiModel.linkStyling.size - 1
            } else 0

            val linkStylingPressed = uiModel.linkStyling.getOrNull(indexToUse)?.pressed
            val linkStylingFocussed = uiModel.linkStyling.getOrNull(indexToUse)?.focussed
            val linkStylingHovered = uiModel.linkStyling.getOrNull(indexToUse)?.hovered
            val linkStylingDisabled = uiModel.linkStyling.getOrNull(indexToUse)?.disabled

            // Pressed wins over focused, focused over hovered and hovered over disabled. A state
            // whose link style is unset falls through to the next check, and when none match, the
            // default style of the clamped entry is used.
            val finalStyle = when {
                pseudoState.isPressed && linkStylingPressed != null -> linkStylingPressed
                pseudoState.isFocused && linkStylingFocussed != null -> linkStylingFocussed
                pseudoState.isHovered && linkStylingHovered != null -> linkStylingHovered
                pseudoState.isDisabled && linkStylingDisabled != null -> linkStylingDisabled
                else -> uiModel.linkStyling.getOrNull(indexToUse)?.default ?: uiModel.linkStyling[0].default
            }

            // The properties' modifier is chained after the caller's modifier, so the caller's
            // modifiers are applied first.
            val finalModifier = viewModifier.then(modifierAfterWidth)
            HtmlText(
                text = text,
                color = finalTextStyling.textColor,
                fontSize = finalTextStyling.fontSize,
                lineHeight = finalTextStyling.lineHeight,
                fontWeight = finalTextStyling.fontWeight,
                letterSpacing = finalTextStyling.letterSpacing,
                modifier = finalModifier,
                maxLines = finalTextStyling.maxLines,
                fontFamily = getFontFamily(
                    finalTextStyling.fontFamily,
                    finalTextStyling.fontWeight,
                    finalTextStyling.fontStyle,
                    onEventSent
                ) ?: FontFamily.Default,
                textAlign = finalTextStyling.textAlign,
                baselineShift = finalTextStyling.baselineShift,
                fontStyle = finalTextStyling.fontStyle,
                textDecoration = finalTextStyling.textDecoration,
                onLinkClick = { link ->
                    onEventSent(UiEvent.UrlSelection(link, uiModel.linkTarget))
                },
                // Link styling falls back to the text styling wherever it is unset
                linkStyle = SpanStyle(
                    color = if (finalStyle.textColor == Color.Unspecified) finalTextStyling.textColor else finalStyle.textColor,
                    fontSize = if (finalStyle.fontSize == TextUnit.Unspecified) finalTextStyling.fontSize else finalStyle.fontSize,
                    fontWeight = finalStyle.fontWeight ?: finalTextStyling.fontWeight,
                    fontStyle = finalStyle.fontStyle ?: finalTextStyling.fontStyle,
                    fontFamily = getFontFamily(
                        fontName = finalStyle.fontFamily ?: finalTextStyling.fontFamily,
                        fontWeight = finalStyle.fontWeight ?: finalTextStyling.fontWeight,
                        fontStyle = finalStyle.fontStyle ?: finalTextStyling.fontStyle,
                        onEventSent
                    ) ?: FontFamily.Default,
                    baselineShift = finalStyle.baselineShift ?: finalTextStyling.baselineShift,
                    letterSpacing = if (finalStyle.letterSpacing == TextUnit.Unspecified) finalTextStyling.letterSpacing else finalStyle.letterSpacing,
                    textDecoration = finalStyle.textDecoration ?: finalTextStyling.textDecoration,
                ),
                textTransform = getSpanTextTransform(finalStyle.textTransform),
            )
        } else {
            // The plain branch resolves the font once and falls back to the platform default when
            // no family is resolved.
            val fontFamily =
                getFontFamily(
                    finalTextStyling.fontFamily,
                    finalTextStyling.fontWeight,
                    finalTextStyling.fontStyle,
                    onEventSent
                ) ?: FontFamily.Default
            // Every field comes straight from the selected text styling; this branch has no
            // separate link style.
            val richTextStyleSpan = TextStyle(
                color = finalTextStyling.textColor,
                fontSize = finalTextStyling.fontSize,
                fontWeight = finalTextStyling.fontWeight,
                fontStyle = finalTextStyling.fontStyle,
                fontFamily = fontFamily,
                baselineShift = finalTextStyling.baselineShift,
                letterSpacing = finalTextStyling.letterSpacing,
                textDecoration = finalTextStyling.textDecoration,
                textAlign = finalTextStyling.textAlign,
                lineHeight = finalTextStyling.lineHeight,
            )
            // Text beyond maxLines is cut off with an ellipsis.
            Text(
                text,
                modifier = viewModifier.then(modifierAfterWidth),
                style = richTextStyleSpan,
                overflow = TextOverflow.Ellipsis,
                maxLines = finalTextStyling.maxLines,
                )
        }

    }
}

/**
 * Maps the model's text transform one to one onto the HTML renderer's enum, remembering the result
 * per input value.
 */
@Composable
private fun getSpanTextTransform(textTransform: TextTransform): designsystem.html.TextTransform {
    return remember(textTransform) {
        when (textTransform) {
            TextTransform.None -> designsystem.html.TextTransform.None
            TextTransform.Capitalize -> designsystem.html.TextTransform.Capitalize
            TextTransform.UpperCase -> designsystem.html.TextTransform.UpperCase
            TextTransform.Lowercase -> designsystem.html.TextTransform.Lowercase
        }
    }
}

/**
 * Resolves a font family from the composition's context, its font resolver and the FontFamilyCache
 * from fontFamilyStore, so it can only be called during composition. The lookup itself, including
 * any use of onEventSent, is left to getTypefaceAsFamily.
 */
@Composable
fun getFontFamily(
    fontName: String?,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    onEventSent: (UiEvent) -> Unit
): FontFamily? {
    val context = LocalContext.current
    val fontFamilyCache: FontFamilyCache = fontFamilyStore.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on the font name, weight and style, so the family is resolved again only when one of
    // them changes. A null fontName yields null, and callers substitute FontFamily.Default.
    val f = remember(fontName, fontWeight, fontStyle) {
        fontName?.let {
            fontFamilyCache.getTypefaceAsFamily(it, context, fontFamilyResolver, fontWeight, fontStyle, onEventSent)
        }
    }
    return f
}

/**
 * Fills the offer placeholders with page numbers rather than item positions, counting pages of
 * viewableItems items each.
 */
private fun replaceOfferPlaceholders(
    data: String,
    componentState: LayoutState,
    viewableItems: Int
): String {
    // For currentOffer 4 and viewableItems 2 this is ceil(2.0) + 1 = 3.
    val currentOffer = ceil(componentState.currentOffer.toDouble() / viewableItems.toDouble()).toInt() + 1
    // For totalOffer 7 and viewableItems 2 this is ceil(3.5) = 4 pages.
    val totalOffers = ceil(componentState.totalOffer.toDouble() / viewableItems.toDouble()).toInt()
    // The current page is capped at the total: currentOffer 6 with totalOffer 6 and viewableItems
    // 2 gives 4, which is shown as 3. Every occurrence of each placeholder is replaced in turn.
    return mapOf(
        "%^CURRENT_OFFER^%" to min(currentOffer, totalOffers).toString(),
        "%^TOTAL_OFFERS^%" to totalOffers.toString()
    ).entries.fold(data) { acc, entry -> acc.replace(entry.key, entry.value) }
}
