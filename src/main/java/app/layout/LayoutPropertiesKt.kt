/*
 * Converts network border styling into border models, per interaction state and per breakpoint.
 * The two list builders walk the breakpoints in order and fold each block into running values with
 * merge, so a later breakpoint keeps any earlier setting it leaves unset. toCornerRadiiList also
 * fills each non-default state from the running default before mapCornerRadii converts the block
 * through toBorder. toBorder supplies zero radius, solid style and four widths from parseWidths
 * for missing fields, and a zero-width solid border is used wherever no default exists.
 */
package app.layout

import app.layout.StylingPropertiesMapper.parseColor
import app.layout.model.BasicStateBlockModel
import app.layout.model.BorderPropertiesModel
import app.layout.model.BorderStyle
import app.layout.model.StatelessStylingBlock
import app.layout.model.ThemeColorModel
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.BorderStyle as NetworkBorderStyle
import network.model.StatelessStylingBlock as NetworkStatelessStylingBlock

// Values set on the receiver take precedence over those of [other].
fun BorderStylingProperties?.merge(other: BorderStylingProperties?): BorderStylingProperties? {
    // The result is null only when both sides are null; otherwise each of the four fields is
    // picked on its own, so receiver radius 4 with other radius 8 and color red gives radius 4 and
    // color red.
    return if (this != null || other != null) {
        BorderStylingProperties(
            borderRadius = this?.borderRadius ?: other?.borderRadius,
            borderColor = this?.borderColor ?: other?.borderColor,
            borderWidth = this?.borderWidth ?: other?.borderWidth,
            borderStyle = this?.borderStyle ?: other?.borderStyle,
        )
    } else {
        null
    }
}

fun mapCornerRadii(
    properties: BasicStateStylingBlock<BorderStylingProperties?>,
    useTopCornerRadius: Boolean
): BasicStateBlockModel<BorderPropertiesModel> {
    // A missing default becomes a solid border with zero radius, a theme color of two nulls and
    // four zero widths.
    val defaultValue: BorderPropertiesModel =
        properties.default?.toBorder(useTopCornerRadius) ?: BorderPropertiesModel(
            0f, ThemeColorModel(null, null), listOf(0f, 0f, 0f, 0f), BorderStyle.Solid, false
        )
    // Absent states stay null here and are not copied from the default; callers such as
    // toCornerRadiiList fill them in beforehand.
    val pressed = properties.pressed?.toBorder(useTopCornerRadius)
    val hovered = properties.hovered?.toBorder(useTopCornerRadius)
    val focussed = properties.focussed?.toBorder(useTopCornerRadius)
    val disabled = properties.disabled?.toBorder(useTopCornerRadius)

    return BasicStateBlockModel(
        default = defaultValue,
        pressed = pressed,
        hovered = hovered,
        focussed = focussed,
        disabled = disabled
    )
}

/**
 * A null style maps to Solid, and the when lists both network values, so it needs no else branch.
 */
private fun NetworkBorderStyle?.toBorderStyle(): BorderStyle {
    return this?.let {
        when (it) {
            NetworkBorderStyle.Solid -> BorderStyle.Solid
            NetworkBorderStyle.Dashed -> BorderStyle.Dashed
        }
    } ?: BorderStyle.Solid
}

/**
 * A missing radius gives 0f, and a missing width is parsed as "0", which gives four zeros; the
 * color always goes through parseColor, even when it is null.
 */
fun BorderStylingProperties.toBorder(useTopCornerRadius: Boolean): BorderPropertiesModel {
    return BorderPropertiesModel(
        borderRadius = borderRadius ?: 0f,
        borderColor = borderColor.parseColor(),
        borderWidth = (borderWidth ?: "0").parseWidths(),
        borderStyle = borderStyle.toBorderStyle(),
        useTopCornerRadius = useTopCornerRadius
    )
}

// Each breakpoint inherits from the previous ones; every state falls back to the default style.
fun toCornerRadiiList(
    properties: List<BasicStateStylingBlock<out BorderStylingProperties?>>,
    useTopCornerRadius: Boolean
): List<BasicStateBlockModel<BorderPropertiesModel>> {
    // Holds one result per input block, in input order, so index i matches breakpoint i.
    val blocks: MutableList<BasicStateBlockModel<BorderPropertiesModel>> =
        mutableListOf()

    // These running values carry each state's merged styling from one breakpoint to the next.
    var defaultStyle: BorderStylingProperties? = null
    var pressed: BorderStylingProperties? = null
    var hovered: BorderStylingProperties? = null
    var focussed: BorderStylingProperties? = null
    var disabled: BorderStylingProperties? = null

    properties.forEach { block ->
        defaultStyle = block.default.merge(defaultStyle)
        pressed = block.pressed.merge(pressed)
        hovered = block.hovered.merge(hovered)
        focussed = block.focussed.merge(focussed)
        disabled = block.disabled.merge(disabled)

        // States are merged with the default only in the emitted block and not in the running
        // values, so a later default still reaches states that never set a field. For example,
        // with breakpoint 0 setting default radius 4 and pressed color red, and breakpoint 1
        // setting default radius 8, pressed at breakpoint 1 gets radius 8 and color red.
        val stylingBlock = BasicStateStylingBlock(
            default = defaultStyle,
            pressed = pressed.merge(defaultStyle),
            hovered = hovered.merge(defaultStyle),
            focussed = focussed.merge(defaultStyle),
            disabled = disabled.merge(defaultStyle),
        )
        val result = mapCornerRadii(stylingBlock, useTopCornerRadius)
        blocks.add(result)
    }
    return blocks
}

/**
 * This is the stateless form of the same walk: only the default is carried across breakpoints, and
 * there are no states to fill.
 */
fun toBorderList(
    properties: List<NetworkStatelessStylingBlock<out BorderStylingProperties?>>,
    useTopCornerRadius: Boolean
): List<StatelessStylingBlock<BorderPropertiesModel>> {
    val blocks: MutableList<StatelessStylingBlock<BorderPropertiesModel>> =
        mutableListOf()
    var current: BorderStylingProperties? = null
    properties.forEach {
        current = it.default.merge(current)
        // Until some breakpoint sets a border, each entry gets the zero-width solid border with
        // useTopCornerRadius false.
        val cornerRadius =
            current?.toBorder(useTopCornerRadius) ?: BorderPropertiesModel(
                0f,
                ThemeColorModel(null, null),
                listOf(0f, 0f, 0f, 0f),
                BorderStyle.Solid,
                false
            )
        val stylingBlock = StatelessStylingBlock(
            default = cornerRadius,
        )
        blocks.add(stylingBlock)
    }
    return blocks
}


/**
 * Splits on single spaces and expands to four floats; for example, "1 2" gives [1, 2, 1, 2] and "1
 * 2 3" gives [1, 2, 3, 2].
 */
private fun String.parseWidths(): List<Float> {
    // A piece that is not a number throws, and so does an empty piece from doubled or leading
    // spaces; any such input yields four zeros instead of failing.
    return try {
        split(" ").map { it.toFloat() }.let {
            when (it.size) {
                1 -> listOf(it[0], it[0], it[0], it[0]) // One value applies to all
                2 -> listOf(it[0], it[1], it[0], it[1]) // Two values alternate
                // With three values the second is reused as the fourth.
                3 -> listOf(it[0], it[1], it[2], it[1])
                4 -> it
                else -> listOf(0f, 0f, 0f, 0f)
            }
        }
    } catch (e: Exception) {
        listOf(0f, 0f, 0f, 0f)
    }
}
