/*
 * Converts network shadow styling into layout shadow models, for a single stateful block, for
 * lists of stateful blocks and for lists of stateless blocks. The list conversions walk the list
 * in order and carry merged shadows from one item to the next, so each output depends on every
 * earlier item. Merging goes through mergeProperties, and each final shadow goes through
 * toLayoutBox, which parses the color and fills missing offsets with zero.
 */
package app.layout

import app.layout.StylingPropertiesMapper.parseColor
import app.layout.model.BasicStateBlockModel
import app.layout.model.ContainerShadowModel
import app.layout.model.Offset
import app.layout.model.ThemeColorModel
import network.model.BasicStateStylingBlock
import network.model.Shadow
import network.model.StatelessStylingBlock

// Takes each field from [default] and falls back to [previous] where it is unset.
private fun mergeProperties(
    default: Shadow?,
    previous: Shadow?,
): Shadow? {
    // The result is null only when both inputs are null; otherwise, if neither side has a color,
    // requireNotNull throws.
    return if (previous == null && default == null) {
        null
    } else {
        Shadow(
            offsetX = default?.offsetX ?: previous?.offsetX,
            offsetY = default?.offsetY ?: previous?.offsetY,
            blurRadius = default?.blurRadius ?: previous?.blurRadius,
            spreadRadius = default?.spreadRadius ?: previous?.spreadRadius,
            color = requireNotNull(default?.color ?: previous?.color)
        )
    }
}

fun toLayoutGroup(properties: BasicStateStylingBlock<Shadow?>): BasicStateBlockModel<ContainerShadowModel> {
    // A missing default becomes a shadow with zero offset, zero blur and spread, and an empty
    // theme color, while the other states stay null.
    val default = properties.default?.toLayoutBox() ?: ContainerShadowModel(
        offset = Offset(0, 0),
        color = ThemeColorModel(null, null),
        blurRadius = 0f,
        spreadRadius = 0f
    )
    val pressed = properties.pressed?.toLayoutBox()
    val hovered = properties.hovered?.toLayoutBox()
    val focussed = properties.focussed?.toLayoutBox()
    val disabled = properties.disabled?.toLayoutBox()

    return BasicStateBlockModel(
        default = default,
        pressed = pressed,
        hovered = hovered,
        focussed = focussed,
        disabled = disabled
    )
}

/**
 * Missing offsets become 0 and present ones go through toInt; blur and spread are passed through
 * unchanged.
 */
fun Shadow.toLayoutBox(): ContainerShadowModel {
    return ContainerShadowModel(
        offset = Offset(
            x = offsetX?.toInt() ?: 0,
            y = offsetY?.toInt() ?: 0
        ),
        color = color.parseColor(),
        blurRadius = blurRadius,
        spreadRadius = spreadRadius
    )
}

// Each state accumulates over the list, then inherits unset fields from the accumulated default state.
fun toLayoutGroups(properties: List<BasicStateStylingBlock<out Shadow?>>): List<BasicStateBlockModel<ContainerShadowModel>> {
    // These hold each state's merged shadow up to the current item and are updated inside map, so
    // every result depends on list order.
    var prevDefaultProperties: Shadow? = null
    var prevPressedProperties: Shadow? = null
    var prevHoveredProperties: Shadow? = null
    var prevFocussedProperties: Shadow? = null
    var prevDisabledProperties: Shadow? = null

    return properties.map { item ->
        prevDefaultProperties = mergeProperties(item.default, prevDefaultProperties)
        // An item without a pressed shadow resets this history to null, so a later pressed shadow
        // starts fresh instead of building on older ones.
        prevPressedProperties = item.pressed?.let { mergeProperties(it, prevPressedProperties) }
        prevHoveredProperties = item.hovered?.let { mergeProperties(it, prevHoveredProperties) }
        prevFocussedProperties = item.focussed?.let { mergeProperties(it, prevFocussedProperties) }
        prevDisabledProperties = item.disabled?.let { mergeProperties(it, prevDisabledProperties) }
            val mergedDefaultStyle = prevDefaultProperties
            // With no state shadow, mergeProperties returns a copy of the default, so every state
            // gets a shadow whenever a default exists. Example: default {offsetX=2, color=c} and
            // pressed {blurRadius=3, color=d} give pressed {offsetX=2, blurRadius=3, color=d}.
            val mergedPressedStyle = mergeProperties(prevPressedProperties, prevDefaultProperties)
            val mergedHoveredStyle = mergeProperties(prevHoveredProperties, prevDefaultProperties)
            val mergedFocussedStyle = mergeProperties(prevFocussedProperties, prevDefaultProperties)
            val mergedDisabledStyle = mergeProperties(prevDisabledProperties, prevDefaultProperties)

            toLayoutGroup(
                BasicStateStylingBlock<Shadow?>(
                    default = mergedDefaultStyle,
                    pressed = mergedPressedStyle,
                    hovered = mergedHoveredStyle,
                    focussed = mergedFocussedStyle,
                    disabled = mergedDisabledStyle
                )
            )
    }
}

fun toLayoutItems(properties: List<StatelessStylingBlock<out Shadow?>>): List<app.layout.model.StatelessStylingBlock<ContainerShadowModel>> {
    // Defaults accumulate as in toLayoutGroups. The value stays null only until the first item
    // with a default shadow, and the items before it get the zero shadow.
    var prevProperties: Shadow? = null
    return properties.map { item ->
        prevProperties = mergeProperties(item.default, prevProperties)
        prevProperties.let { item ->
            app.layout.model.StatelessStylingBlock(
                default = item?.toLayoutBox() ?: ContainerShadowModel(
                    offset = Offset(0, 0),
                    color = ThemeColorModel(null, null),
                    blurRadius = 0f,
                    spreadRadius = 0f
                )
            )
        }
    }
}
