/*
 * Converts static and data-bound icon models from the network layer into ComponentModel entries
 * for layout. Each function walks the icon's own style blocks once per concern and splits every
 * state (default, pressed, hovered, focussed, disabled) into three index-aligned lists: text
 * styling, general box properties and borders. The general list goes through mapStyles, the text
 * list through getTextThemeStyles and the borders through getResolvedThemeBorders, while
 * breakpoints are parsed separately. The two functions differ only in where the displayed text
 * comes from: the static model's own name, or a CreativeIcon bound from the offer.
 */
package layout

import rokt.sdk.RoktValueBinder as ValueBinder
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.OfferLayout
import app.layout.model.ComponentModel
import network.model.BasicStateStylingBlock
import network.model.BorderStylingProperties
import network.model.DataIconModel
import network.model.NetworkGeneralProperties
import network.model.StaticIconModel
import network.model.TextStylingProperties
import network.model.WhenPredicate
import offer.OfferState

/**
 * Builds a StaticIcon whose text is the model's name; breakpoints may be null and are handed to
 * parseBreakpoints unchanged.
 */
fun StaticIconModel<WhenPredicate>.toLayoutModel(
    breakpoints: Map<String, Int>?,
): ComponentModel {
    // Filled as a side effect of the map below, so entry i holds the text styling of the same
    // style block as blocks[i]; with no own styles it stays empty.
    val themes = mutableListOf<BasicStateStylingBlock<TextStylingProperties>>()
    val blocks = styles?.elements?.own?.map { block ->
        themes.add(
            BasicStateStylingBlock(
                default = block.default.text,
                pressed = block.pressed?.text,
                hovered = block.hovered?.text,
                focussed = block.focussed?.text,
                disabled = block.disabled?.text,
            )
        )
        // Only default is read without a safe call; for every other state a fresh
        // NetworkGeneralProperties is still built, with all fields null when that state is absent,
        // instead of leaving the state itself null.
        BasicStateStylingBlock(
            default = NetworkGeneralProperties(
                dimension = block.default.dimension,
                spacing = block.default.spacing,
                flexChild = block.default.flexChild,
                background = block.default.background,
            ),
            pressed = NetworkGeneralProperties(
                dimension = block.pressed?.dimension,
                spacing = block.pressed?.spacing,
                flexChild = block.pressed?.flexChild,
                background = block.pressed?.background,
            ),
            hovered = NetworkGeneralProperties(
                dimension = block.hovered?.dimension,
                spacing = block.hovered?.spacing,
                flexChild = block.hovered?.flexChild,
                background = block.hovered?.background,
            ),
            focussed = NetworkGeneralProperties(
                dimension = block.focussed?.dimension,
                spacing = block.focussed?.spacing,
                flexChild = block.focussed?.flexChild,
                background = block.focussed?.background,
            ),
            disabled = NetworkGeneralProperties(
                dimension = block.disabled?.dimension,
                spacing = block.disabled?.spacing,
                flexChild = block.disabled?.flexChild,
                background = block.disabled?.background,
            ),
        )
    }
    // Maps the same own-style list as blocks, so with two style blocks both lists hold two entries
    // in the same order.
    val themeBlocks = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            default = block.default.border,
            pressed = block.pressed?.border,
            hovered = block.hovered?.border,
            focussed = block.focussed?.border,
            disabled = block.disabled?.border,
        )
    }

    // One border block per style block; missing entries get empty states.
    val borders: List<BasicStateStylingBlock<BorderStylingProperties?>> = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>().apply {
        // The count follows blocks, so borders gets one entry per general block; when own styles
        // are null the loop runs zero times and the list is empty.
        repeat(blocks?.size ?: 0) { i ->
            add(
                BasicStateStylingBlock(
                    default = themeBlocks?.getOrNull(i)?.default,
                    pressed = themeBlocks?.getOrNull(i)?.pressed,
                    hovered = themeBlocks?.getOrNull(i)?.hovered,
                    focussed = themeBlocks?.getOrNull(i)?.focussed,
                    disabled = themeBlocks?.getOrNull(i)?.disabled,
                )
            )
        }
    }

    // Null when there are no own styles, so the component then carries no computed styles.
    val computedStyles = blocks?.let { mapStyles(it) }
    // order comes from the first block's default flexChild: an order of 3 there gives 3, and a
    // missing block, flexChild or order gives 0. isIconDisplayed and the flag passed to
    // getResolvedThemeBorders are both false here.
    return ComponentModel.StaticIcon(
        styles = computedStyles,
        breakpoints = parseBreakpoints(breakpoints),
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        themeStyles = getTextThemeStyles(themes),
        isIconDisplayed = false,
        resolvedThemeBorders = getResolvedThemeBorders(borders, false),
        value = OfferState.TextValue(name),
    )
}

/**
 * Same mapping as the static variant, but the text comes from an icon bound out of the offer
 * through dataBinding using iconKey; offer may be null and is passed to the binder as is.
 */
fun DataIconModel<WhenPredicate>.toOfferLayoutModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: ValueBinder
): ComponentModel {
    val themes = mutableListOf<BasicStateStylingBlock<TextStylingProperties>>()
    // Same per-state split as in the static mapper: themes gains one text entry per block while
    // blocks collects the general properties.
    val blocks = styles?.elements?.own?.map { block ->
        themes.add(
            BasicStateStylingBlock(
                default = block.default.text,
                pressed = block.pressed?.text,
                hovered = block.hovered?.text,
                focussed = block.focussed?.text,
                disabled = block.disabled?.text,
            )
        )
        BasicStateStylingBlock(
            default = NetworkGeneralProperties(
                dimension = block.default.dimension,
                spacing = block.default.spacing,
                flexChild = block.default.flexChild,
                background = block.default.background,
            ),
            pressed = NetworkGeneralProperties(
                dimension = block.pressed?.dimension,
                spacing = block.pressed?.spacing,
                flexChild = block.pressed?.flexChild,
                background = block.pressed?.background,
            ),
            hovered = NetworkGeneralProperties(
                dimension = block.hovered?.dimension,
                spacing = block.hovered?.spacing,
                flexChild = block.hovered?.flexChild,
                background = block.hovered?.background,
            ),
            focussed = NetworkGeneralProperties(
                dimension = block.focussed?.dimension,
                spacing = block.focussed?.spacing,
                flexChild = block.focussed?.flexChild,
                background = block.focussed?.background,
            ),
            disabled = NetworkGeneralProperties(
                dimension = block.disabled?.dimension,
                spacing = block.disabled?.spacing,
                flexChild = block.disabled?.flexChild,
                background = block.disabled?.background,
            ),
        )
    }
    val themeBlocks = styles?.elements?.own?.map { block ->
        BasicStateStylingBlock(
            default = block.default.border,
            pressed = block.pressed?.border,
            hovered = block.hovered?.border,
            focussed = block.focussed?.border,
            disabled = block.disabled?.border,
        )
    }

    // One border block per style block; missing entries get empty states.
    val borders: List<BasicStateStylingBlock<BorderStylingProperties?>> = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>().apply {
        // Sized by blocks, so borders again lines up one-to-one with the general style blocks.
        repeat(blocks?.size ?: 0) { i ->
            add(
                BasicStateStylingBlock(
                    default = themeBlocks?.getOrNull(i)?.default,
                    pressed = themeBlocks?.getOrNull(i)?.pressed,
                    hovered = themeBlocks?.getOrNull(i)?.hovered,
                    focussed = themeBlocks?.getOrNull(i)?.focussed,
                    disabled = themeBlocks?.getOrNull(i)?.disabled,
                )
            )
        }
    }

    // Binding runs after all style work and does not change any styling; its result may be null,
    // which the return handles.
    val cpBoundValue = dataBinding.bindInputAs(
        inputKey = iconKey,
        clazz = CreativeIcon::class.java,
        offer = offer
    )
    val computedStyles = blocks?.let { mapStyles(it) }
    // When binding yields no icon, the text value falls back to an empty name instead of failing;
    // otherwise the bound icon's name is shown.
    return ComponentModel.DataIcon(
        styles = computedStyles,
        breakpoints = parseBreakpoints(breakpoints),
        order = styles?.elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0,
        themeStyles = getTextThemeStyles(themes),
        isIconDisplayed = false,
        resolvedThemeBorders = getResolvedThemeBorders(borders, false),
        value = OfferState.TextValue(cpBoundValue?.name ?: "")
    )
}
