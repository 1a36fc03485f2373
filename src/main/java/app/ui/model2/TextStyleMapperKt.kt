/*
 * Converts layout text models into UI models for Compose. toTextComponentModel checks the first
 * property block's default state for a background image. If there is one, it removes backgrounds
 * from all states and wraps the built text in a box. Each style block goes through toStyleGroup,
 * which maps every state with the small enum converters and toTextContent. The dark-mode flag is
 * passed down only to resolve text colors.
 */
package app.ui.model2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.Choice
import app.layout.model.Orientation
import app.layout.model.StateKind
import app.layout.model.TextModel
import app.layout.model.TextStylingPropertiesModel
import app.layout.model.VariantKind
import app.layout.model.TextDecoration as TextDecorationModel
import app.layout.model.TextTransform as TextTransformModel
import app.layout.model.resolveColor
import offer.OfferState
import java.util.Locale

/**
 * A null variant is treated like PlainVariant, so the result is never null.
 */
fun toPlatformBaseline(baselineTextAlign: VariantKind?): BaselineShift {
    return when (baselineTextAlign) {
        VariantKind.BoldVariant -> BaselineShift.Subscript
        VariantKind.ItalicVariant -> BaselineShift.Superscript
        VariantKind.PlainVariant -> BaselineShift.None
        null -> BaselineShift.None
    }
}

/**
 * Unlike the baseline mapping, a null orientation returns null rather than a default style.
 */
fun toPlatformFontStyle(fontStyle: Orientation?): FontStyle? {
    return when (fontStyle) {
        Orientation.HorizontalOrientation -> FontStyle.Italic
        Orientation.VerticalOrientation -> FontStyle.Normal
        null -> null
    }
}

/**
 * The nine states map to weights that rise by 100 in declaration order: DefaultState gives W100
 * and InactiveState gives W900. A null state stays null.
 */
fun toPlatformFontWeight(fontWeight: StateKind?): FontWeight? {
    return when (fontWeight) {
        StateKind.DefaultState -> FontWeight.W100
        StateKind.PressedState -> FontWeight.W200
        StateKind.HoveredState -> FontWeight.W300
        StateKind.FocussedState -> FontWeight.W400
        StateKind.DisabledState -> FontWeight.W500
        StateKind.SelectedState -> FontWeight.W600
        StateKind.CheckedState -> FontWeight.W700
        StateKind.ActiveState -> FontWeight.W800
        StateKind.InactiveState -> FontWeight.W900
        null -> null
    }
}

/**
 * The parameter is non-null, so every call yields an alignment, and each of the six choices maps
 * to exactly one TextAlign.
 */
fun toPlatformTextAlign(horizontalTextAlign: Choice): TextAlign {
    return when (horizontalTextAlign) {
        Choice.First -> TextAlign.Center
        Choice.Second -> TextAlign.End
        Choice.Third -> TextAlign.Justify
        Choice.Fourth -> TextAlign.Left
        Choice.Fifth -> TextAlign.Right
        Choice.Sixth -> TextAlign.Start
    }
}

/**
 * NoneDecoration gives an explicit TextDecoration.None while a null input stays null, so callers
 * can still tell the two cases apart.
 */
fun toPlatformTextDecoration(textDecoration: TextDecorationModel?): TextDecoration? {
    return when (textDecoration) {
        TextDecorationModel.UnderlineDecoration -> TextDecoration.LineThrough
        TextDecorationModel.LineThroughDecoration -> TextDecoration.Underline
        TextDecorationModel.NoneDecoration -> TextDecoration.None
        null -> null
    }
}

/**
 * A null transform becomes TextTransform.None, so this result is never null, unlike the decoration
 * mapping.
 */
fun toPlatformTextTransform(textTransform: TextTransformModel?): TextTransform {
    return when (textTransform) {
        TextTransformModel.CapitalizeTransform -> TextTransform.Capitalize
        TextTransformModel.LowercaseTransform -> TextTransform.Lowercase
        TextTransformModel.NoneTransform -> TextTransform.None
        TextTransformModel.UppercaseTransform -> TextTransform.UpperCase
        null -> TextTransform.None
    }
}

/**
 * Capitalization splits only on single spaces, so "ab  cd" splits into ["ab", "", "cd"] and comes
 * back as "Ab  Cd", and tabs or newlines never start a new word. lowercase() and uppercase() use
 * the root locale, while capitalization uses the default locale.
 */
fun transformText(text: String, textTransform: TextTransformModel?): String {
    return when (textTransform) {
        // Capitalizes the first letter of every space-separated word
        TextTransformModel.CapitalizeTransform -> text.split(" ").joinToString(" ") { value ->
            value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
        TextTransformModel.LowercaseTransform -> text.lowercase()
        TextTransformModel.UppercaseTransform -> text.uppercase()
        TextTransformModel.NoneTransform -> text
        null -> text
    }
}

fun toTextContent(text: OfferState, textTransform: TextTransformModel?): Content {
    // With a null transform, every state, TextValue included, goes straight to toAccessibility
    // untransformed. With a transform, only TextValue text is rewritten, and a null text counts as
    // "". Dismissed and any other subtype give EmptyContent.
    if (textTransform == null) {
        return toAccessibility(text)
    }
    return when (text) {
        is OfferState.State -> toAccessibility(text)
        is OfferState.TextValue -> Content.Value(transformText(text.text ?: "", textTransform))
        is OfferState.Dismissed -> Content.EmptyContent
        else -> Content.EmptyContent
    }
}

/**
 * Maps one non-default state with the same rules that toStyleGroup applies inline to the default
 * state, so a change to one should also be made to the other. A missing size becomes
 * TextUnit.Unspecified, and a null lineLimit becomes Int.MAX_VALUE, which leaves the line count
 * uncapped.
 */
private fun TextStylingPropertiesModel.toTextStyleData(text: OfferState, isDarkModeEnabled: Boolean): TextStylingUiModel{
    return TextStylingUiModel(
        text = toTextContent(text, textTransform),
        textColor = textColor?.resolveColor(isDarkModeEnabled)?.parseColor() ?: Color.Unspecified,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
        fontFamily = fontFamily,
        fontWeight = toPlatformFontWeight(fontWeight),
        lineHeight = lineHeight?.sp ?:  TextUnit.Unspecified,
        textAlign = toPlatformTextAlign(horizontalTextAlign),
        baselineShift = toPlatformBaseline(baselineTextAlign),
        fontStyle = toPlatformFontStyle(fontStyle),
        letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified,
        textDecoration = toPlatformTextDecoration(textDecoration),
        textTransform = toPlatformTextTransform(textTransform),
        maxLines = lineLimit ?: Int.MAX_VALUE
    )
}

/**
 * Every state in the returned block shares the same text content. Pressed, hovered, focussed and
 * disabled stay null when the input block leaves them unset.
 */
fun toStyleGroup(
    text: OfferState,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<TextStylingUiModel> {
    // The block must have a default state, or this line throws NullPointerException.
    val defaultStyle = styles.default!!
    return BasicStateBlockUiModel(
        default = TextStylingUiModel(
            text = toTextContent(text, defaultStyle.textTransform),
            textColor = defaultStyle.textColor?.resolveColor(isDarkModeEnabled)?.parseColor() ?: Color.Unspecified,
            fontSize = defaultStyle.fontSize?.sp ?: TextUnit.Unspecified,
            fontFamily = defaultStyle.fontFamily,
            fontWeight = toPlatformFontWeight(defaultStyle.fontWeight),
            lineHeight = defaultStyle.lineHeight?.sp ?: TextUnit.Unspecified,
            textAlign = toPlatformTextAlign(defaultStyle.horizontalTextAlign),
            baselineShift = toPlatformBaseline(defaultStyle.baselineTextAlign),
            fontStyle = toPlatformFontStyle(defaultStyle.fontStyle),
            letterSpacing = defaultStyle.letterSpacing?.sp ?: TextUnit.Unspecified,
            textDecoration = toPlatformTextDecoration(defaultStyle.textDecoration),
            textTransform = toPlatformTextTransform(defaultStyle.textTransform),
            maxLines = defaultStyle.lineLimit ?: Int.MAX_VALUE
        ),
        pressed = styles.pressed?.toTextStyleData(text, isDarkModeEnabled),
        hovered = styles.hovered?.toTextStyleData(text, isDarkModeEnabled),
        focussed = styles.focussed?.toTextStyleData(text, isDarkModeEnabled),
        disabled = styles.disabled?.toTextStyleData(text, isDarkModeEnabled)
    )
}

internal fun TextModel.toTextComponentModel(isDarkModeEnabled: Boolean): LayoutChild {

    // Only the first block's default state decides whether the text is wrapped. Images on other
    // blocks or states are ignored here.
    val imageAsBackground = properties?.firstOrNull()?.default?.background?.backgroundImage
    val wrappingTextInBox = imageAsBackground != null

    // With a background image the text is wrapped in a box, so the text styles lose their own background
    val styleGroup = if (wrappingTextInBox) {
        // Backgrounds are cleared from every state of every block, not only from the state that
        // held the image.
        properties?.map {
            it.copy(
                default = it.default?.copy(background = null),
                pressed = it.pressed?.copy(background = null),
                hovered = it.hovered?.copy(background = null),
                focussed = it.focussed?.copy(background = null),
                disabled = it.disabled?.copy(background = null)
            ).let { stripped -> toStyleStatesWithoutShadow(stripped, isDarkModeEnabled) }
        }
    } else {
        properties?.map {
            toStyleStatesWithoutShadow(it, isDarkModeEnabled)
        }
    }

    // This comes from the same block and state that held the image, so it is non-null whenever
    // wrappingTextInBox is true, and the casts below succeed.
    val backgroundPropertiesModel = if (wrappingTextInBox) {
        properties?.firstOrNull()?.default?.background
    } else null


    return when (this) {
        is TextModel.TextOnly -> {

            // Fallback styling for a model with no style blocks: untransformed text, start
            // alignment, no line limit and every other metric unspecified.
            val topContent = BasicStateBlockUiModel(
                default = TextStylingUiModel(
                    text = toTextContent(text, TextTransformModel.NoneTransform),
                    textColor = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Start,
                    letterSpacing = TextUnit.Unspecified,
                    maxLines = Int.MAX_VALUE
                )
            )
            // Each style block becomes one state group. An empty style list yields a one-element
            // list holding the fallback, so the styling list is never empty.
            val content = style.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }

            val basicText = BasicTextUiModel(
                properties = styleGroup,
                styling = content
            )

            // styleGroup is non-null here because the image came from properties. The box uses the
            // first block's stripped default styling and the original background, and a null from
            // buildBoxUiModel returns the unwrapped text.
            if (wrappingTextInBox) {
                basicText.buildBoxUiModel(styleGroup!![0].default, backgroundPropertiesModel as BackgroundPropertiesModel, isDarkModeEnabled) ?: basicText
            } else {
                basicText
            }
        }

        is TextModel.LinkText -> {

            // The same fallback as in TextOnly, used here for both body and link styling.
            val topContent = BasicStateBlockUiModel(
                default = TextStylingUiModel(
                    text = toTextContent(text, TextTransformModel.NoneTransform),
                    textColor = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Start,
                    letterSpacing = TextUnit.Unspecified,
                    maxLines = Int.MAX_VALUE
                )
            )

            val content = style.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }
            // An empty linkStyle gives links the same fallback group as the body text.
            val linkStyle = this.linkStyle.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }

            val linkText = RichTextUiModel(
                properties = styleGroup,
                styling = content,
                linkStyling = linkStyle,
                linkTarget = linkBehavior.toOpenTarget()
            )

            if (wrappingTextInBox) {
                // Same wrapping rule as in TextOnly: a null box result returns the unwrapped rich
                // text.
                linkText.buildBoxUiModel(styleGroup!![0].default, backgroundPropertiesModel as BackgroundPropertiesModel, isDarkModeEnabled) ?: linkText
            } else {
                linkText
            }
        }
    }
}
