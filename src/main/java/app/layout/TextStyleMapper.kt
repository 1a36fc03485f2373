/*
 * Converts network text style descriptions into layout models. mergeTextStyles fills unset fields
 * from a fallback, and the map functions turn each network enum into a layout enum that
 * convertTextStyle gathers into one TextStylingPropertiesModel. toSingleLayout and toMultiLayout
 * walk a text element's own style groups in order and split each group into text styling and
 * general properties. The text part goes through buildTextStyleGroups, which carries unset values
 * from group to group and from the default to each state before mapTextStyleProperties converts
 * each group. toMultiLayout also builds link styles the same way and picks how links open; both
 * bind the text value through the value binder with the given offer and context key.
 */
package app.layout

import app.layout.model.BasicStateBlockModel
import app.layout.model.Choice
import app.layout.model.DisplayMode
import app.layout.model.Orientation
import app.layout.model.StateKind
import app.layout.model.TextModel
import app.layout.model.TextStylingPropertiesModel
import app.layout.model.VariantKind
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.BasicTextModel
import network.model.FontBaselineAlignment
import network.model.FontJustification
import network.model.FontStyle
import network.model.FontWeight
import network.model.InlineTextStylingProperties
import network.model.LinkOpenTarget
import network.model.NetworkGeneralProperties
import network.model.RichTextModel
import network.model.TextDecoration
import network.model.TextStylingProperties
import network.model.TextTransform
import network.model.WhenPredicate
import network.model.mergeDistributionStyles
import rokt.sdk.RoktValueBinder as ValueBinder

// Values set on the receiver win; unset ones are taken from [other].
internal fun TextStylingProperties?.mergeTextStyles(
    other: TextStylingProperties?
): TextStylingProperties? {
    // The result is null only when both sides are null; if just one side exists, a fresh copy of
    // its values is returned. Example: a receiver with fontSize 14 and an other with fontSize 12
    // and a textColor give fontSize 14 and that textColor.
    if (this == null && other == null) return null

    return TextStylingProperties(
        textColor = this?.textColor ?: other?.textColor,
        fontSize = this?.fontSize ?: other?.fontSize,
        fontFamily = this?.fontFamily ?: other?.fontFamily,
        fontWeight = this?.fontWeight ?: other?.fontWeight,
        lineHeight = this?.lineHeight ?: other?.lineHeight,
        horizontalTextAlign = this?.horizontalTextAlign ?: other?.horizontalTextAlign,
        baselineTextAlign = this?.baselineTextAlign ?: other?.baselineTextAlign,
        fontStyle = this?.fontStyle ?: other?.fontStyle,
        textTransform = this?.textTransform ?: other?.textTransform,
        letterSpacing = this?.letterSpacing ?: other?.letterSpacing,
        textDecoration = this?.textDecoration ?: other?.textDecoration,
        lineLimit = this?.lineLimit ?: other?.lineLimit
    )
}

/**
 * Null or any unlisted alignment yields null, so the model's baselineTextAlign stays unset.
 */
internal fun mapBaselineTextAlign(baselineTextAlign: FontBaselineAlignment?): VariantKind? =
    when (baselineTextAlign) {
        FontBaselineAlignment.Super -> VariantKind.ItalicVariant
        FontBaselineAlignment.Sub -> VariantKind.BoldVariant
        FontBaselineAlignment.Baseline -> VariantKind.PlainVariant
        else -> null
    }

/**
 * Unlike most of the enum maps this never returns null: a missing or unlisted style gets the same
 * VerticalOrientation as Normal.
 */
internal fun mapFontStyle(fontStyle: FontStyle?): Orientation = when (fontStyle) {
    FontStyle.Normal -> Orientation.VerticalOrientation
    FontStyle.Italic -> Orientation.HorizontalOrientation
    else -> Orientation.VerticalOrientation
}

/**
 * Each of the nine weights from W100 to W900 has its own StateKind; null or any other weight
 * yields null.
 */
internal fun mapFontWeight(fontWeight: FontWeight?): StateKind? =
    when (fontWeight) {
        FontWeight.W100 -> StateKind.DefaultState
        FontWeight.W200 -> StateKind.PressedState
        FontWeight.W300 -> StateKind.HoveredState
        FontWeight.W400 -> StateKind.FocussedState
        FontWeight.W500 -> StateKind.DisabledState
        FontWeight.W600 -> StateKind.SelectedState
        FontWeight.W700 -> StateKind.CheckedState
        FontWeight.W800 -> StateKind.ActiveState
        FontWeight.W900 -> StateKind.InactiveState
        else -> null
    }

/**
 * A missing or unlisted alignment falls back to Choice.Fourth, the value Left also gets, so the
 * model always carries an alignment.
 */
internal fun mapHorizontalTextAlign(horizontalTextAlign: FontJustification?): Choice =
    when (horizontalTextAlign) {
        FontJustification.Center -> Choice.First
        FontJustification.End -> Choice.Second
        FontJustification.Justify -> Choice.Third
        FontJustification.Left -> Choice.Fourth
        FontJustification.Right -> Choice.Fifth
        FontJustification.Start -> Choice.Sixth
        else -> Choice.Fourth
    }

/**
 * Fields whose network value is null stay null, except horizontalTextAlign and fontStyle, whose
 * mappers return a default. So even a null textStyle yields a model with Choice.Fourth and
 * VerticalOrientation set. The color string is parsed only when present.
 */
internal fun convertTextStyle(textStyle: TextStylingProperties?): TextStylingPropertiesModel =
    TextStylingPropertiesModel(
        textColor = textStyle?.textColor?.let { LayoutMapper.parseColor(it) },
        fontSize = textStyle?.fontSize,
        fontFamily = textStyle?.fontFamily,
        fontWeight = mapFontWeight(textStyle?.fontWeight),
        lineHeight = textStyle?.lineHeight,
        horizontalTextAlign = mapHorizontalTextAlign(textStyle?.horizontalTextAlign),
        baselineTextAlign = mapBaselineTextAlign(textStyle?.baselineTextAlign),
        fontStyle = mapFontStyle(textStyle?.fontStyle),
        textTransform = mapTextTransform(textStyle?.textTransform),
        letterSpacing = textStyle?.letterSpacing,
        textDecoration = mapTextDecoration(textStyle?.textDecoration),
        lineLimit = textStyle?.lineLimit
    )

/**
 * Null or an unlisted decoration yields null.
 */
internal fun mapTextDecoration(textDecoration: TextDecoration?): app.layout.model.TextDecoration? {
    return when (textDecoration) {
        TextDecoration.None -> app.layout.model.TextDecoration.NoneDecoration
        TextDecoration.Underline -> app.layout.model.TextDecoration.LineThroughDecoration
        TextDecoration.StrikeThrough -> app.layout.model.TextDecoration.UnderlineDecoration
        else -> null
    }
}

/**
 * Each of the five states is converted on its own. A null state gives a model with only the
 * default alignment and orientation, so buildTextStyleGroups passes in states already filled from
 * the default.
 */
internal fun mapTextStyleProperties(
    properties: BasicStateStylingBlock<TextStylingProperties?>
): BasicStateBlockModel<TextStylingPropertiesModel> {
    return BasicStateBlockModel(
        defaultStyle = convertTextStyle(properties.defaultStyle),
        pressed = convertTextStyle(properties.pressed),
        hovered = convertTextStyle(properties.hovered),
        focussed = convertTextStyle(properties.focussed),
        disabled = convertTextStyle(properties.disabled)
    )
}

/**
 * Each of the four transforms maps one to one; null or any other value yields null.
 */
internal fun mapTextTransform(textTransform: TextTransform?): app.layout.model.TextTransform? {
    return when (textTransform) {
        TextTransform.None -> app.layout.model.TextTransform.NoneTransform
        TextTransform.Capitalize -> app.layout.model.TextTransform.CapitalizeTransform
        TextTransform.Lowercase -> app.layout.model.TextTransform.LowercaseTransform
        TextTransform.Uppercase -> app.layout.model.TextTransform.UppercaseTransform
        else -> null
    }
}

/**
 * Builds a TextOnly model from the element's own style groups. The single pass over the groups
 * feeds two lists that stay index-aligned: text styles collected in textGroupProperties and
 * general properties returned by map.
 */
internal fun BasicTextModel<WhenPredicate>.toSingleLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder
): TextModel {
    val textGroupProperties =
        mutableListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    // When styles, elements or own is null, this list is null and textGroupProperties stays empty.
    // The model then gets a null layout and no text style groups.
    val layoutGroupProperties = styles?.elements?.own?.map { group ->
        textGroupProperties.add(
            BasicStateStylingBlock(
                group.defaultStyle.text,
                group.pressed?.text,
                group.hovered?.text,
                group.focussed?.text,
                group.disabled?.text
            )
        )
        // Every state gets a NetworkGeneralProperties even when the group lacks that state, and it
        // is then built from nulls. toMultiLayout instead keeps absent states null. Groups are not
        // merged with each other here.
        BasicStateStylingBlock<NetworkGeneralProperties?>(
            defaultStyle = NetworkGeneralProperties(
                group.defaultStyle.dimension,
                group.defaultStyle.spacing,
                group.defaultStyle.flexChild,
                group.defaultStyle.background
            ),
            pressed = NetworkGeneralProperties(
                group.pressed?.dimension,
                group.pressed?.spacing,
                group.pressed?.flexChild,
                group.pressed?.background
            ),
            hovered = NetworkGeneralProperties(
                group.hovered?.dimension,
                group.hovered?.spacing,
                group.hovered?.flexChild,
                group.hovered?.background
            ),
            focussed = NetworkGeneralProperties(
                group.focussed?.dimension,
                group.focussed?.spacing,
                group.focussed?.flexChild,
                group.focussed?.background
            ),
            disabled = NetworkGeneralProperties(
                group.disabled?.dimension,
                group.disabled?.spacing,
                group.disabled?.flexChild,
                group.disabled?.background
            )
        )
    }

    // order comes from the first group's default flexChild and is 0 when anything on that path is
    // missing.
    return TextModel.TextOnly(
        layout = layoutGroupProperties?.let {
            LayoutMapper.mapStyles(
                styles = it
            )
        },
        mobile = ResponsiveLayoutMapper.parseBreakpoints(breakpoints),
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        textStyles = buildTextStyleGroups(textGroupProperties),
        data = dataBinding.bindValue(
            value = value, contextKey = contextKey, offer = offer
        ),
    )
}

/**
 * Builds a LinkText model for rich text. Unlike toSingleLayout, each group's general properties
 * are merged with those built up from the earlier groups, so the layout of group n reflects groups
 * 0 to n. Link styles are gathered from the separate link groups.
 */
internal fun RichTextModel<WhenPredicate>.toMultiLayout(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder
): TextModel {
    val textGroupProperties =
        mutableListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    // General properties of each state accumulate over the groups in order.
    val groupProperties = styles?.elements?.own?.run {
        // These hold the merged properties for each state across iterations of map, so they are
        // declared outside the lambda.
        var groupPropsDefault: NetworkGeneralProperties? = null
        var groupPropsPressed: NetworkGeneralProperties? = null
        var groupPropsHovered: NetworkGeneralProperties? = null
        var groupPropsFocussed: NetworkGeneralProperties? = null
        var groupPropsDisabled: NetworkGeneralProperties? = null
        map { group ->
            textGroupProperties.add(
                BasicStateStylingBlock(
                    group.defaultStyle.text,
                    group.pressed?.text,
                    group.hovered?.text,
                    group.focussed?.text,
                    group.disabled?.text
                )
            )

            // The cast turns the merged result into a non-null NetworkGeneralProperties; a null
            // result here would throw at runtime.
            groupPropsDefault = mergeDistributionStyles(
                current = NetworkGeneralProperties(
                    height = group.defaultStyle.dimension,
                    margin = group.defaultStyle.spacing,
                    flexChild = group.defaultStyle.flexChild,
                    background = group.defaultStyle.background
                ),
                other = groupPropsDefault
            ) as NetworkGeneralProperties

            // When the group lacks a pressed style, current is null and only the value built up so
            // far is passed in.
            groupPropsPressed = mergeDistributionStyles(
                current = group.pressed?.let {
                    NetworkGeneralProperties(
                        height = it.dimension,
                        margin = it.spacing,
                        flexChild = it.flexChild,
                        background = it.background
                    )
                },
                other = groupPropsPressed
            )

            groupPropsHovered = mergeDistributionStyles(
                current = group.hovered?.let {
                    NetworkGeneralProperties(
                        height = it.dimension,
                        margin = it.spacing,
                        flexChild = it.flexChild,
                        background = it.background
                    )
                },
                other = groupPropsHovered
            )

            groupPropsFocussed = mergeDistributionStyles(
                current = group.focussed?.let {
                    NetworkGeneralProperties(
                        height = it.dimension,
                        margin = it.spacing,
                        flexChild = it.flexChild,
                        background = it.background
                    )
                },
                other = groupPropsFocussed
            )

            groupPropsDisabled = mergeDistributionStyles(
                current = group.disabled?.let {
                    NetworkGeneralProperties(
                        height = it.dimension,
                        margin = it.spacing,
                        flexChild = it.flexChild,
                        background = it.background
                    )
                },
                other = groupPropsDisabled
            )

            // Each group gets its layout from the accumulated state properties at that point, so
            // later groups see the merged result of all earlier ones.
            LayoutMapper.mapStyleProperties(
                styles = BasicStateStylingBlock(
                    defaultStyle = groupPropsDefault,
                    pressed = groupPropsPressed,
                    hovered = groupPropsHovered,
                    focussed = groupPropsFocussed,
                    disabled = groupPropsDisabled
                )
            )
        }
    }

    val originaLinkGroupProps = styles?.elements?.link
    val linkGroupProps = mutableListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    // Link groups are converted from inline text styles and kept apart from textGroupProperties.
    // Link styles therefore inherit only from earlier link groups, never from the own text styles.
    originaLinkGroupProps?.map { group ->
        linkGroupProps.add(
            BasicStateStylingBlock(
                convertToTextStyle(
                    group.defaultStyle.text
                ),
                convertToTextStyle(
                    group.pressed?.text
                ),
                convertToTextStyle(
                    group.hovered?.text
                ),
                convertToTextStyle(
                    group.focussed?.text
                ),
                convertToTextStyle(
                    group.disabled?.text
                )
            )
        )
    }

    // textStyles and linkStyles each run through buildTextStyleGroups separately; layout is null
    // when there are no own groups.
    return TextModel.LinkText(
        layout = groupProperties,
        mobile = ResponsiveLayoutMapper.parseBreakpoints(breakpoints),
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        textStyles = buildTextStyleGroups(textGroupProperties),
        linkStyles = buildTextStyleGroups(linkGroupProps),
        displayMode = when (openLinks) {
            // Only an Internally target maps to DisplayMode.Internally; null or any other value
            // gives Externally.
            LinkOpenTarget.Internally -> DisplayMode.Internally
            else -> DisplayMode.Externally
        },
        data = dataBinding.bindValue(
            value = value, contextKey = contextKey, offer = offer
        )
    )
}

/**
 * Copies the inline fields into a full TextStylingProperties. lineHeight, horizontalTextAlign and
 * lineLimit are not passed and take the constructor defaults. A null inline style stays null, so
 * buildTextStyleGroups treats that state as absent.
 */
private fun convertToTextStyle(style: InlineTextStylingProperties?): TextStylingProperties? {
    if (style == null) return null
    return TextStylingProperties(
        textColor = style.textColor,
        fontSize = style.fontSize,
        fontFamily = style.fontFamily,
        fontWeight = style.fontWeight,
        baselineTextAlign = style.baselineTextAlign,
        fontStyle = style.fontStyle,
        textTransform = style.textTransform,
        letterSpacing = style.letterSpacing,
        textDecoration = style.textDecoration
    )
}

// Each group inherits unset values from the groups before it; a state without
// its own style falls back to the default style.
internal fun buildTextStyleGroups(
    properties: List<BasicStateStylingBlock<TextStylingProperties?>>
): List<BasicStateBlockModel<TextStylingPropertiesModel>> {
    // These five accumulators persist across groups, and each iteration overwrites them; that is
    // how a later group inherits from earlier ones.
    var styleGroupProps: TextStylingProperties? = null
    var styleGroupPropsHover: TextStylingProperties? = null
    var styleGroupPropsPressed: TextStylingProperties? = null
    var styleGroupPropsFocus: TextStylingProperties? = null
    var styleGroupPropsDisabled: TextStylingProperties? = null
    return properties.map { styleProps ->
        styleGroupProps = styleProps.defaultStyle.mergeTextStyles(styleGroupProps)
        // For a state, the group's own value wins, then the accumulated default, then the same
        // state from earlier groups. If the group has no pressed style, the accumulator resets to
        // null and earlier pressed values are dropped. Example: group 1 has default fontSize 12
        // and a pressed textColor; group 2 has default fontWeight W700 and no pressed style. Group
        // 2's pressed style is then fontSize 12 with W700, without that textColor.
        styleGroupPropsPressed = styleProps.pressed?.let {
            it.mergeTextStyles(styleGroupProps)
        }?.let { it.mergeTextStyles(styleGroupPropsPressed) }
        styleGroupPropsHover = styleProps.hovered?.let {
            it.mergeTextStyles(styleGroupProps)
        }?.let { it.mergeTextStyles(styleGroupPropsHover) }
        styleGroupPropsFocus = styleProps.focussed?.let {
            it.mergeTextStyles(styleGroupProps)
        }?.let { it.mergeTextStyles(styleGroupPropsFocus) }
        styleGroupPropsDisabled = styleProps.disabled?.let {
            it.mergeTextStyles(styleGroupProps)
        }?.let { it.mergeTextStyles(styleGroupPropsDisabled) }

        // States still null here are replaced by the accumulated default before conversion, so
        // every output state carries at least the default's values.
        mapTextStyleProperties(
            BasicStateStylingBlock(
                defaultStyle = styleGroupProps,
                pressed = styleGroupPropsPressed ?: styleGroupProps,
                hovered = styleGroupPropsHover ?: styleGroupProps,
                focussed = styleGroupPropsFocus ?: styleGroupProps,
                disabled = styleGroupPropsDisabled ?: styleGroupProps
            )
        )
    }
}
