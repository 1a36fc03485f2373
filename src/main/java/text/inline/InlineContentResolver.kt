/*
 * Turns the inline-content placeholders in a text into two index-aligned lists and draws the
 * composable for each range. resolveInlineContent reads the ranges tagged
 * "androidx.compose.foundation.text.inlineContent", looks each one up in the caller's map and, for
 * every match, records the entry's b() value and its composable with the same range.
 * placeInlineChildren walks the composable list, emits one node per entry using
 * InlineMeasurePolicy and hands each composable its part of the text. hasInlineContent only tests
 * whether any such tag exists.
 */
package text.inline

import c2.d0_2
import c2.e0_2
import c2.f0_2
import c2.g0_2
import c2.t0_2
import k2.d_2
import k2.u_2
import text.inline.g_2
import w0.a2_2
import w0.e_2
import w0.i_2
import w0.l_2
import w0.m2_2
import w0.m3_2
import w0.o_2

/**
 * One shared pair that is returned whenever no map is supplied, so that case allocates nothing.
 */
private val EMPTY_RESULT: Pair<List<d_2.b_2<u_2>>, List<d_2.b_2<(String, l_2, Int) -> Unit>>> = Pair(
    emptyList(),
    emptyList()
)

// Measures every child with the incoming constraints and places them all at the origin.
private object InlineMeasurePolicy :
    e0_2 {
    override fun e(
        measureScope: g0_2,
        measurables: List<d0_2>, constraints: Long
    ): f0_2 {
        // The list is presized to the child count. Every child is measured before the placement
        // block runs, so that block only positions children, and the layout size comes from the
        // constraints alone.
        val placeables = ArrayList<t0_2>(measurables.size)
        for (i in 0 until measurables.size) {
            placeables.add(measurables[i].M(constraints))
        }
        return measureScope.a1(w2.b_2.n(constraints), w2.b_2.m(constraints)) {
            placeables.forEach {
                it.j(0, 0)
            }
        }
    }
}

// Emits one layout per inline content range, handing each its covered part of the text.
fun placeInlineChildren(
    text: d_2,
    inlineContents: List<d_2.b_2<(String, l_2, Int) -> Unit>>, composable: l_2, changed: Int
) {
    val composer = composable.i(-1794596951)
    if (o_2.I()) {
        o_2.U(
            -1794596951, changed, -1,
            "androidx.compose.foundation.text.InlineChildren (AnnotatedStringResolveInlineContent.kt:73)"
        )
    }
    // Each entry gets its own node, so two ranges produce two sibling nodes, each with an
    // InlineMeasurePolicy.
    inlineContents.forEach {
        val content = it.a()
        val start = it.b()
        val end = it.c()
        val measurePolicy = InlineMeasurePolicy
        // The A(...) call here and the one before the content are paired with the two T() calls
        // after it in reverse order, with v() between them.
        composer.A(-1323940314)
        val modifier = androidx.compose.ui.e_2.a_6
        val compositeKeyHash = i_2.a(composer, 0)
        val localMap = composer.r()
        val node = e2.g_2.a3
        val factory = node.a()
        val skippableUpdate = c2.u_2.a(modifier)
        if (composer.m() !is e_2<*>) {
            i_2.b()
        }
        composer.H()
        if (composer.g()) {
            composer.I(factory)
        } else {
            composer.s()
        }
        val updater = m3_2.a(composer)
        m3_2.b(updater, measurePolicy, node.e())
        m3_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        // The hash is written only when g() is true or the stored B() value differs, so an
        // unchanged node skips both t and N.
        if (updater.g() || updater.B() != compositeKeyHash) {
            updater.t(compositeKeyHash)
            updater.N(compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
        composer.A(2058660585)
        content.invoke(text.subSequence(start, end).i(), composer, 0)
        composer.T()
        composer.v()
        composer.T()
    }
    if (o_2.I()) {
        o_2.T()
    }
    // When a scope exists, it stores a lambda that calls this function again with the same text
    // and list, passing changed with its lowest bit set, for example 0 becomes 1 before a2_2.a.
    val scope = composer.n()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            placeInlineChildren(text, inlineContents, nextComposer, a2_2.a(changed or 1))
        }
    }
}

fun hasInlineContent(text: d_2): Boolean {
    return text.l("androidx.compose.foundation.text.inlineContent", 0, text.i().length)
}

fun resolveInlineContent(
    text: d_2,
    inlineContent: Map<String, g_2>?
): Pair<List<d_2.b_2<u_2>>, List<d_2.b_2<(String, l_2, Int) -> Unit>>> {
    // A null map and an empty map are treated alike, so the tag lookup is skipped.
    if (inlineContent == null || inlineContent.isEmpty())
        return EMPTY_RESULT
    val placeholders =
        text.h("androidx.compose.foundation.text.inlineContent", 0, text.i().length)

    val inlineTextContent = ArrayList<d_2.b_2<u_2>>()
    val inlineComposable = ArrayList<d_2.b_2<(String, l_2, Int) -> Unit>>()
    val size = placeholders.size
    // Placeholders whose key has no map entry are skipped. Both lists are appended together, so
    // index i refers to the same range in each: three placeholders with two matching keys give two
    // entries per list, in text order.
    for (i in 0 until size) {
        val placeholder = placeholders[i]

        val content = inlineContent[placeholder.e()]
        if (content != null) {
            inlineTextContent.add(d_2.b_2(content.b(), placeholder.f(), placeholder.d()))
            inlineComposable.add(d_2.b_2(content.a(), placeholder.f(), placeholder.d()))
        }
    }

    return Pair(inlineTextContent, inlineComposable)
}
