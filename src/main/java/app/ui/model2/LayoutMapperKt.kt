/*
 * Turns a layout ComponentModel into an IconUiModel for display, choosing between two builds by
 * whether the first properties entry's default state carries a background image. In that case the
 * icon's per-state backgrounds are removed and the icon is passed to buildBoxUiModel together with
 * that background, so the image is drawn by a wrapping box. Otherwise the icon keeps its
 * backgrounds as given. Both paths build text styling the same way, from the style list or a
 * fallback derived from the component name.
 */
package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.layout.model.ComponentModel
import app.layout.model.TextTransform

/**
 * The image check reads only properties[0].default; backgrounds on other entries or states do not
 * select the box path.
 */
internal fun ComponentModel.toUiModel(isDarkModeEnabled: Boolean): app.ui.model2.LayoutChild =
    if (properties?.firstOrNull()?.default?.background?.backgroundImage != null) {
        // Background is nulled in all five states of every properties entry, not only the first,
        // and each entry i is paired with the border model at the same index, or null when there
        // are fewer borders; properties is non-null here because the check above passed, which the
        // later !! relies on.
        val iconUiModel = app.ui.model2.IconUiModel(
            properties = properties?.mapIndexed { i, model ->
                toStyleStatesWithShadow(
                    model.copy(
                        default = model.default?.copy(background = null),
                        pressed = model.pressed?.copy(background = null),
                        hovered = model.hovered?.copy(background = null),
                        focussed = model.focussed?.copy(background = null),
                        disabled = model.disabled?.copy(background = null)
                    ),
                    null,
                    borderPropertiesModels?.getOrNull(i),
                    null,
                    isDarkModeEnabled
                )
            },
            styling = if (style.isNotEmpty()) {
                style.map { toStyleGroup(name, it, isDarkModeEnabled) }
            } else {
                // With no style entries, one stateless block holds the name passed through
                // toTextContent, with unspecified color and text sizes, start alignment and no
                // line limit.
                listOf(
                    BasicStateBlockUiModel(
                        TextStylingUiModel(
                            text = toTextContent(name, TextTransform.LowercaseTransform),
                            textColor = Color.Unspecified,
                            fontSize = TextUnit.Unspecified,
                            lineHeight = TextUnit.Unspecified,
                            letterSpacing = TextUnit.Unspecified,
                            textAlign = TextAlign.Start,
                            maxLines = Int.MAX_VALUE
                        )
                    )
                )
            },
            accessibilityHidden = accessibilityHidden
        )
        // A background image is drawn by a wrapping box
        iconUiModel.buildBoxUiModel(
            generalPropertiesUiModel = iconUiModel.properties!![0].default,
            backgroundPropertiesModel = properties?.firstOrNull()?.default?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        ) ?: iconUiModel
    } else {
        // No wrapping box here, so the backgrounds stay on the icon's own properties.
        app.ui.model2.IconUiModel(
            properties = properties?.mapIndexed { i, model ->
                toStyleStatesWithShadow(
                    model,
                    null,
                    borderPropertiesModels?.getOrNull(i),
                    null,
                    isDarkModeEnabled
                )
            },
            styling = if (style.isNotEmpty()) {
                style.map { toStyleGroup(name, it, isDarkModeEnabled) }
            } else {
                listOf(
                    BasicStateBlockUiModel(
                        TextStylingUiModel(
                            text = toTextContent(name, TextTransform.LowercaseTransform),
                            textColor = Color.Unspecified,
                            fontSize = TextUnit.Unspecified,
                            lineHeight = TextUnit.Unspecified,
                            letterSpacing = TextUnit.Unspecified,
                            textAlign = TextAlign.Start,
                            maxLines = Int.MAX_VALUE
                        )
                    )
                )
            },
            accessibilityHidden = accessibilityHidden
        )
    }
