/*
 * Renders an icon as a single Text whose glyph and typography come from the styling entry chosen
 * for the current pseudo-state and index. The index is first limited to the properties list so
 * selection stays in range. Only a Content.Value with non-empty text produces output. Font
 * resolution goes through getFontFamily with a fixed default family name and falls back to the
 * default font family when that returns null.
 */
package uicomponent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import app.ui.model2.IconUiModel
import app.ui.model2.PseudoState
import app.ui.model2.Content
import app.ui.model2.selectStateValue
import com.raltetia.core.ui.UiEvent

@Composable
internal fun IconComponent(
    uiModel: IconUiModel,
    index: Int,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // Clamp the index to the last available properties entry
    var currentIndex = index
    // With three properties and index 5 this yields 2, while a null or empty list yields 0. Only
    // the upper bound is checked, so a negative index passes through unchanged.
    if (index > (uiModel.properties?.size ?: 0) - 1) {
        currentIndex = if (uiModel.properties.isNullOrEmpty())
            0
        else
            (uiModel.properties?.size ?: 0) - 1
    }

    // May be null, in which case no extra modifier from properties is applied below.
    val generalPropertiesItem = selectStateValue(pseudoState, currentIndex, uiModel.properties)
    // Falls back to the first styling entry's default, which requires styling to be non-empty.
    val style = selectStateValue(pseudoState, currentIndex, uiModel.styling) ?: uiModel.styling[0].default

    val iconContent = style.text
    // Any other content kind renders nothing.
    if (iconContent !is Content.Value) return

    val iconText: String = iconContent.text

    // An empty glyph string emits no Text at all.
    if (iconText.isNotEmpty()) {
        // Overflow is clipped rather than ellipsized, so an oversized glyph is cut at its bounds.
        Text(
            text = iconText,
            modifier = modifier
                .then(generalPropertiesItem?.modifier ?: Modifier),
            style = TextStyle(
                fontSize = style.fontSize,
                color = style.textColor,
                textAlign = style.textAlign,
                fontFamily = getFontFamily(
                    style.fontFamily ?: "rokt-icons",
                    style.fontWeight,
                    onEventSent = onEventSent
                ) ?: FontFamily.Default,
                lineHeight = style.lineHeight,
                letterSpacing = style.letterSpacing,
                baselineShift = style.baselineShift,
                fontStyle = style.fontStyle,
                fontWeight = style.fontWeight,
                textDecoration = style.textDecoration
            ),
            maxLines = style.maxLines,
            overflow = TextOverflow.Clip
        )
    }
}
