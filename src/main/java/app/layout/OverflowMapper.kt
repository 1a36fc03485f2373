/*
 * Converts network overflow values into model overflow values and fills gaps so that states
 * resolve to a value. resolveOverflows and resolveOverflowItems walk a list in order, carry the
 * last non-null value of each state forward, and then convert each entry. resolveOverflow and
 * toVisibility do the per-entry conversion, with Visible used when no default exists.
 */
package app.layout

import app.layout.model.BasicStateBlockModel
import app.layout.model.Overflow as OverflowModel
import app.layout.model.StatelessStylingBlock as StatelessBlockModel
import network.model.BasicStateStylingBlock
import network.model.Overflow
import network.model.StatelessStylingBlock

/**
 * Only default gets a fallback (Visible); a null pressed, hovered, focussed or disabled value
 * stays null.
 */
fun resolveOverflow(properties: BasicStateStylingBlock<Overflow?>): BasicStateBlockModel<OverflowModel> =
    BasicStateBlockModel(
        default = properties.default?.let { toVisibility(it) } ?: OverflowModel.Visible,
        pressed = properties.pressed?.let { toVisibility(it) },
        hovered = properties.hovered?.let { toVisibility(it) },
        focussed = properties.focussed?.let { toVisibility(it) },
        disabled = properties.disabled?.let { toVisibility(it) },
    )

fun toVisibility(overflow: Overflow): OverflowModel =
    when (overflow) {
        Overflow.Visible -> OverflowModel.Visible
        Overflow.Hidden -> OverflowModel.Hidden
    }

/**
 * Each state keeps the last non-null value seen so far, and a state never set falls back to the
 * current default. For the entries [default Hidden] and [pressed Visible], the second entry
 * resolves to default Hidden, pressed Visible and all other states Hidden. Once a state is set, it
 * persists even if a later default changes. An empty list gives an empty list.
 */
fun resolveOverflows(properties: List<BasicStateStylingBlock<Overflow?>>): List<BasicStateBlockModel<OverflowModel>> {
    var defaultOverflow: Overflow? = null
    var pressedOverflow: Overflow? = null
    var hoveredOverflow: Overflow? = null
    var focussedOverflow: Overflow? = null
    var disabledOverflow: Overflow? = null

    return properties
        .map { element ->
            element.default?.let { defaultOverflow = it }
            element.pressed?.let { pressedOverflow = it }
            element.hovered?.let { hoveredOverflow = it }
            element.focussed?.let { focussedOverflow = it }
            element.disabled?.let { disabledOverflow = it }

            BasicStateStylingBlock(
                default = defaultOverflow,
                pressed = pressedOverflow ?: defaultOverflow,
                hovered = hoveredOverflow ?: defaultOverflow,
                focussed = focussedOverflow ?: defaultOverflow,
                disabled = disabledOverflow ?: defaultOverflow,
            )
        }.map { resolveOverflow(it) }
}

fun resolveOverflowItems(properties: List<StatelessStylingBlock<Overflow?>>): List<StatelessBlockModel<OverflowModel>> {
    var defaultOverflow: Overflow? = null

    return properties
        .map { element ->
            element.default?.let { defaultOverflow = it }
            // Entries before the first non-null default resolve to Visible.
            StatelessBlockModel(default = toVisibility(defaultOverflow ?: Overflow.Visible))
        }
}
