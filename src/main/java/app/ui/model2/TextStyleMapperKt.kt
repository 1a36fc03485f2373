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
import app.layout.model.BaselineTextAlign
import app.layout.model.BasicStateBlockModel
import app.layout.model.FontStyleModel
import app.layout.model.FontWeightModel
import app.layout.model.HorizontalTextAlign
import app.layout.model.TextDecorationModel
import app.layout.model.TextModel
import app.layout.model.TextStylingPropertiesModel
import app.layout.model.TextTransformModel
import app.layout.model.resolveColor
import offer.OfferState
import java.util.Locale

/**
 * Both an explicit Baseline and a missing value give no shift, so text sits on the normal
 * baseline.
 */
fun toPlatformBaseline(baselineTextAlign: BaselineTextAlign?): BaselineShift {
    return when (baselineTextAlign) {
        BaselineTextAlign.Subscript -> BaselineShift.Subscript
        BaselineTextAlign.Superscript -> BaselineShift.Superscript
        BaselineTextAlign.Baseline -> BaselineShift.None
        null -> BaselineShift.None
    }
}

/**
 * Null stays null so the style leaves font style unset rather than forcing Normal.
 */
fun toPlatformFontStyle(fontStyle: FontStyleModel?): FontStyle? {
    return when (fontStyle) {
        FontStyleModel.Italic -> FontStyle.Italic
        FontStyleModel.Normal -> FontStyle.Normal
        null -> null
    }
}

fun toPlatformFontWeight(fontWeight: FontWeightModel?): FontWeight? {
    return when (fontWeight) {
        FontWeightModel.W100 -> FontWeight.W100
        FontWeightModel.W200 -> FontWeight.W200
        FontWeightModel.W300 -> FontWeight.W300
        FontWeightModel.W400 -> FontWeight.W400
        FontWeightModel.W500 -> FontWeight.W500
        FontWeightModel.W600 -> FontWeight.W600
        FontWeightModel.W700 -> FontWeight.W700
        FontWeightModel.W800 -> FontWeight.W800
        FontWeightModel.W900 -> FontWeight.W900
        null -> null
    }
}

fun toPlatformTextAlign(horizontalTextAlign: HorizontalTextAlign): TextAlign {
    return when (horizontalTextAlign) {
        HorizontalTextAlign.Center -> TextAlign.Center
        HorizontalTextAlign.End -> TextAlign.End
        HorizontalTextAlign.Justify -> TextAlign.Justify
        HorizontalTextAlign.Left -> TextAlign.Left
        HorizontalTextAlign.Right -> TextAlign.Right
        HorizontalTextAlign.Start -> TextAlign.Start
    }
}

fun toPlatformTextDecoration(textDecoration: TextDecorationModel?): TextDecoration? {
    return when (textDecoration) {
        TextDecorationModel.StrikeThrough -> TextDecoration.LineThrough
        TextDecorationModel.Underline -> TextDecoration.Underline
        TextDecorationModel.None -> TextDecoration.None
        null -> null
    }
}

/**
 * Unlike the other mappers, a missing transform becomes None instead of null.
 */
fun toPlatformTextTransform(textTransform: TextTransformModel?): TextTransform {
    return when (textTransform) {
        TextTransformModel.Capitalize -> TextTransform.Capitalize
        TextTransformModel.Lowercase -> TextTransform.Lowercase
        TextTransformModel.None -> TextTransform.None
        TextTransformModel.Uppercase -> TextTransform.UpperCase
        null -> TextTransform.None
    }
}

/**
 * Only the Capitalize branch uses the default locale; Kotlin's lowercase() and uppercase() use the
 * invariant locale. Splitting is on single spaces only, so "a  b" keeps its double space and tabs
 * or newlines do not start a new word. Only the first character changes, so "mcDonald" becomes
 * "McDonald".
 */
fun transformText(text: String, textTransform: TextTransformModel?): String {
    return when (textTransform) {
        // Capitalizes the first letter of every space-separated word
        TextTransformModel.Capitalize -> text.split(" ").joinToString(" ") { value ->
            value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
        TextTransformModel.Lowercase -> text.lowercase()
        TextTransformModel.Uppercase -> text.uppercase()
        TextTransformModel.None -> text
        null -> text
    }
}

/**
 * A null transform leaves the text exactly as textContentOf builds it. Dynamic text is never
 * transformed here, only static text. Static text with a null value is treated as "".
 */
fun toTextContent(text: OfferState, textTransform: TextTransformModel?): TextContent {
    if (textTransform == null) {
        return textContentOf(text)
    }
    return when (text) {
        is OfferState.Dynamic -> textContentOf(text)
        is OfferState.Static -> TextContent.Plain(transformText(text.value ?: "", textTransform))
        is OfferState.Empty -> TextContent.Empty
    }
}

/**
 * Builds the same fields as the default block in toStyleGroup, so the two must be kept in sync.
 * Missing sizes fall back to Unspecified, and a missing line limit to Int.MAX_VALUE, which means
 * no limit.
 */
private fun TextStylingPropertiesModel.toTextStyleData(text: OfferState, isDarkModeEnabled: Boolean): TextStylingUiModel{
    return TextStylingUiModel(
        content = toTextContent(text, textTransform),
        color = textColor?.resolveColor(isDarkModeEnabled)?.toColor() ?: Color.Unspecified,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
        fontFamily = fontFamily,
        fontWeight = toPlatformFontWeight(fontWeight),
        lineHeight = lineHeight?.sp ?:  TextUnit.Unspecified,
        textAlign = toPlatformTextAlign(horizontalTextAlign),
        textBaseline = toPlatformBaseline(baselineTextAlign),
        fontStyle = toPlatformFontStyle(fontStyle),
        letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified,
        textDecoration = toPlatformTextDecoration(textDecoration),
        textTransform = toPlatformTextTransform(textTransform),
        lineLimit = lineLimit ?: Int.MAX_VALUE
    )
}

fun toStyleGroup(
    text: OfferState,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    isDarkModeEnabled: Boolean
): StateBlock<TextStylingUiModel> {
    // Each state override is null when the model has no style for that state.
    return StateBlock(
        defaultValue = TextStylingUiModel(
            content = toTextContent(text, styles.defaultValue.textTransform),
            color = styles.defaultValue.textColor?.resolveColor(isDarkModeEnabled)?.toColor() ?: Color.Unspecified,
            fontSize = styles.defaultValue.fontSize?.sp ?: TextUnit.Unspecified,
            fontFamily = styles.defaultValue.fontFamily,
            fontWeight = toPlatformFontWeight(styles.defaultValue.fontWeight),
            lineHeight = styles.defaultValue.lineHeight?.sp ?: TextUnit.Unspecified,
            textAlign = toPlatformTextAlign(styles.defaultValue.horizontalTextAlign),
            textBaseline = toPlatformBaseline(styles.defaultValue.baselineTextAlign),
            fontStyle = toPlatformFontStyle(styles.defaultValue.fontStyle),
            letterSpacing = styles.defaultValue.letterSpacing?.sp ?: TextUnit.Unspecified,
            textDecoration = toPlatformTextDecoration(styles.defaultValue.textDecoration),
            textTransform = toPlatformTextTransform(styles.defaultValue.textTransform),
            lineLimit = styles.defaultValue.lineLimit ?: Int.MAX_VALUE
        ),
        pressedValue = styles.pressed?.toTextStyleData(text, isDarkModeEnabled),
        hoveredValue = styles.hovered?.toTextStyleData(text, isDarkModeEnabled),
        focussedValue = styles.focussed?.toTextStyleData(text, isDarkModeEnabled),
        disabledValue = styles.disabled?.toTextStyleData(text, isDarkModeEnabled)
    )
}

internal fun TextModel.toTextComponentModel(isDarkModeEnabled: Boolean): LayoutChild {

    // Only the default state of the first property group is checked for a background image.
    val imageAsBackground = properties?.firstOrNull()?.defaultValue?.background?.backgroundImage
    val wrappingTextInBox = imageAsBackground != null

    // With a background image the text is wrapped in a box, so the text styles lose their own background
    val styleGroup = if (wrappingTextInBox) {
        properties?.map {
            it.copy(
                defaultValue = it.defaultValue.copy(background = null),
                pressed = it.pressed?.copy(background = null),
                hovered = it.hovered?.copy(background = null),
                focussed = it.focussed?.copy(background = null),
                disabled = it.disabled?.copy(background = null)
            ).toStyleStatesWithoutShadow(isDarkModeEnabled)
        }
    } else {
        properties?.map {
            it.toStyleStatesWithoutShadow(isDarkModeEnabled)
        }
    }

    // This reads from properties, not styleGroup, so it still holds the background stripped from
    // the styles above.
    val backgroundPropertiesModel = if (wrappingTextInBox) {
        properties?.firstOrNull()?.defaultValue?.background
    } else null


    return when (this) {
        is TextModel.TextOnly -> {

            // Used only when style is empty. With a non-null transform of None, static text
            // becomes Plain content without changes.
            val topContent = StateBlock(
                defaultValue = TextStylingUiModel(
                    content = toTextContent(text, TextTransformModel.None),
                    color = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Start,
                    letterSpacing = TextUnit.Unspecified,
                    lineLimit = Int.MAX_VALUE
                )
            )
            // An empty style list still yields one style group, so content is never empty.
            val content = style.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }

            val basicText = BasicTextUiModel(
                styleGroup = styleGroup,
                content = content
            )

            if (wrappingTextInBox) {
                // When wrappingTextInBox is true, properties is non-null and non-empty and the
                // background is non-null, so the !! and the cast cannot fail here. A null result
                // from buildBoxUiModel returns the unwrapped text model.
                buildBoxUiModel(basicText, styleGroup!![0].defaultValue, backgroundPropertiesModel as BackgroundPropertiesModel, isDarkModeEnabled) ?: basicText
            } else {
                basicText
            }
        }

        is TextModel.LinkText -> {

            val topContent = StateBlock(
                defaultValue = TextStylingUiModel(
                    content = toTextContent(text, TextTransformModel.None),
                    color = Color.Unspecified,
                    fontSize = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Start,
                    letterSpacing = TextUnit.Unspecified,
                    lineLimit = Int.MAX_VALUE
                )
            )

            val content = style.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }
            // Without link styles, links use the same fallback as plain content.
            val linkStyle = this.linkStyle.map { toStyleGroup(text, it, isDarkModeEnabled) }.ifEmpty { listOf(topContent) }

            val linkText = RichTextUiModel(
                styleGroup = styleGroup,
                content = content,
                linkContentStyle = linkStyle,
                linkAlignment = linkBehavior.toUiAlignment()
            )

            if (wrappingTextInBox) {
                buildBoxUiModel(linkText, styleGroup!![0].defaultValue, backgroundPropertiesModel as BackgroundPropertiesModel, isDarkModeEnabled) ?: linkText
            } else {
                linkText
            }
        }
    }
}
