package app.ui.model2

import app.layout.model.BackgroundPropertiesModel
import app.layout.model.IconModel
import app.layout.model.TextTransform

/**
 * When the first property's default state has a background image, the icon is wrapped in a box
 * built from that background. If the box builder returns null, the bare icon is returned instead.
 */
internal fun IconModel.toUiModel(isDarkModeEnabled: Boolean): app.ui.model2.LayoutChild =
    if (properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
        // The outer check means properties holds at least one entry, so the mapped list's first
        // element read below exists. Backgrounds are cleared in every state so only the box draws
        // them.
        val iconUiModel = app.ui.model2.IconUiModel(
            properties = properties?.mapIndexed { i, model ->
                to32ToTextStyleStates(
                    model.copy(
                        defaultValue = model.defaultValue.copy(background = null),
                        pressed = model.pressed?.copy(background = null),
                        hovered = model.hovered?.copy(background = null),
                        focused = model.focused?.copy(background = null),
                        disabled = model.disabled?.copy(background = null)
                    ),
                    null,
                    borderPropertiesModels?.getOrNull(i),
                    null,
                    isDarkModeEnabled
                )
            },
            styling = if (style.isNotEmpty()) {
                // Each style entry becomes its own group, all labelled with the icon name.
                style.map { toStyleGroup(name, it, isDarkModeEnabled) }
            } else {
                // Without styles, one default state shows the name lowercased, with no line limit.
                listOf(
                    StateBlock(
                        TextStylingUiModel(
                            text = name.toTextContent(TextTransform.LowercaseTransform),
                            textColor = p1.p1_2.b.g(),
                            fontSize = w2.v_2.b.a(),
                            lineHeight = w2.v_2.b.a(),
                            letterSpacing = w2.v_2.b.a(),
                            textAlign = v2.i_2.b.f(),
                            maxLines = Int.MAX_VALUE
                        )
                    )
                )
            },
            accessibilityHidden = accessibilityHidden
        )
        // A background image is drawn by a wrapping box
        app.ui.model2.buildBoxUiModel(
            child = iconUiModel,
            properties = iconUiModel.properties!![0].defaultValue,
            backgroundProperties = properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
            isDarkModeEnabled = isDarkModeEnabled
        ) ?: iconUiModel
    } else {
        // Backgrounds are cleared here too, even though no wrapping box draws them.
        app.ui.model2.IconUiModel(
            properties = properties?.mapIndexed { i, model ->
                to32ToTextStyleStates(
                    model.copy(
                        defaultValue = model.defaultValue.copy(background = null),
                        pressed = model.pressed?.copy(background = null),
                        hovered = model.hovered?.copy(background = null),
                        focused = model.focused?.copy(background = null),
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
                listOf(
                    StateBlock(
                        TextStylingUiModel(
                            text = name.toTextContent(TextTransform.LowercaseTransform),
                            textColor = p1.p1_2.b.g(),
                            fontSize = w2.v_2.b.a(),
                            lineHeight = w2.v_2.b.a(),
                            letterSpacing = w2.v_2.b.a(),
                            textAlign = v2.i_2.b.f(),
                            maxLines = Int.MAX_VALUE
                        )
                    )
                )
            },
            accessibilityHidden = accessibilityHidden
        )
    }
