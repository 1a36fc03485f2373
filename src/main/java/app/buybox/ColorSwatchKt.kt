/*
 * Builds a product color-option picker. ColorSwatchColumn and ColorSwatchRow each take a list of
 * option models and fill in defaults: an empty list and selected index 0. They pass every option
 * to CircularColorSwatch with its index, id, url, a selected flag and an out-of-stock flag.
 * CircularColorSwatch shows the option's url image, adds a border when selected and a
 * diagonal-line overlay when out of stock, and reports a click by calling the shared callback with
 * (index, id). Each function packs per-parameter change state into its changed int, skips its body
 * when every tracked input reads unchanged, and registers a restart lambda that calls itself
 * again.
 */
package app.buybox

import androidx.compose.foundation.layout.c0_2
import c2.u_2
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import h0.m_2
import modifiers.modifyOnlyIf
import product.adapters.ProductOptionsAdapter2
import p1.p1_2
import p1.r1_2
import w0.a2_2
import w0.i_2
import w0.l_2
import w0.m2_2
import w0.m3_2
import w0.o_2

/**
 * Stroke color of the diagonal line that SwatchBorderDrawLambda draws over out-of-stock swatches.
 */
val selectedBorderColor: Long = r1_2.d(4285887861L)

/**
 * Border color of a selected swatch whose option is out of stock; selected in-stock swatches use
 * p1_2.b.a() instead.
 */
val outlineColor: Long = r1_2.b(2134061875)

/**
 * Stacks the swatches vertically with a spacing of 6 between them; its parameters, defaults and
 * callback contract match ColorSwatchRow.
 */
fun ColorSwatchColumn(list: List<ProductOptionsUIModel>?, selectedIndex: Int, onSelected: (Int, String) -> Unit, composer: l_2, changed: Int, defaultBits: Int) {
    var changed = changed
    val composer = composer.i(1989680328)
    val changed1 = changed
    // Each bit of defaultBits marks a parameter left at its default value
    val default = defaultBits and 1
    if (default != 0) {
        changed = changed or 2
    }
    // Each parameter has a three-bit slot: selectedIndex uses mask 112 and onSelected uses mask
    // 896. When the caller left a slot at zero, the composer is asked, and the result is recorded
    // as 32 or 256 for changed, or 16 or 128 for unchanged.
    val default2 = defaultBits and 2
    if (default2 != 0) {
        changed = changed or 48
    } else if (changed1 and 112 == 0) {
        changed = changed or (if (composer.d(selectedIndex)) 32 else 16)
    }
    val changed4 = defaultBits and 4
    if (changed4 != 0) {
        changed = changed or 384
    } else if (changed1 and 896 == 0) {
        changed = changed or (if (composer.D(onSelected)) 256 else 128)
    }
    val default3: List<ProductOptionsUIModel>?
    val selectedIndex1: Int
    // 146 is 2 + 16 + 128, the unchanged markers of the three slots. The body is skipped only if
    // the list was left at its default (its slot is never compared), the other two read unchanged
    // and composer.j() allows it, so passing any list always runs the body.
    if (default != 1 || changed and 731 != 146 || !composer.j()) {
        val default5: List<ProductOptionsUIModel>?
        if (default != 0) {
            default5 = emptyList()
        } else {
            default5 = list
        }
        val selectedIndex0: Int
        // The default selects the first swatch; an index outside the list, such as -1, leaves
        // every swatch unselected.
        if (default2 != 0) {
            selectedIndex0 = 0
        } else {
            selectedIndex0 = selectedIndex
        }
        if (o_2.I()) {
            o_2.U(1989680328, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.BuyBoxGridColorSwatch (BuyBoxRegularColorSwatch.kt:62)")
        }
        val arrangement = androidx.compose.foundation.layout.b_2.a
        val spaceBetween = arrangement.n(w2.h_2.i(6))
        composer.A(1098475987)
        val modifier = androidx.compose.ui.e_2.a_6
        val columnMeasure = androidx.compose.foundation.layout.l_2.m(spaceBetween, arrangement.g(), Int.MAX_VALUE, composer, 6)
        composer.A(-1323940314)
        val compositeKey = i_2.a(composer, 0)
        val localMap = composer.r()
        val noChangeResolver = e2.g_2.a3
        val function0 = noChangeResolver.a()
        val center2 = u_2.a(modifier)
        if (composer.m() !is w0.e_2<*>) {
            i_2.b()
        }
        composer.H()
        if (composer.g()) {
            composer.I(function0)
        } else {
            composer.s()
        }
        val composer2 = m3_2.a(composer)
        m3_2.b(composer2, columnMeasure, noChangeResolver.e())
        m3_2.b(composer2, localMap, noChangeResolver.g())
        val other = noChangeResolver.b()
        if (composer2.g() || composer2.B() != compositeKey) {
            composer2.t(compositeKey)
            composer2.N(compositeKey, other)
        }
        center2.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
        composer.A(2058660585)
        val columnScopeInstance = i0.l_2.b
        composer.A(-504834497)
        // An explicitly passed null list throws NullPointerException here; only a defaulted list
        // becomes empty.
        default5!!.forEachIndexed { index, model ->
            val string = model.url ?: ""
            val id = model.id
            val selected = index == selectedIndex0
            // Both OUT_OF_STOCK and SELECTED_OUT_OF_STOCK count as out of stock; any other state,
            // null included, shows the swatch as available.
            val outOfStock = model.state == ProductOptionsAdapter2.OptionState.OUT_OF_STOCK || model.state == ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK
            // Shifts the onSelected slot (mask 896) up nine bits onto CircularColorSwatch's
            // onSwatchClick slot (mask 458752), so its change state carries over. All other slots
            // arrive as zero and are recomputed by the callee. For example, 256 shl 9 gives
            // 131072, the changed marker there.
            val changed2 = changed shl 9 and 458752
            CircularColorSwatch(url = string, colorId = id, index = index, isSelected = selected, isOutOfStock = outOfStock, onSwatchClick = onSelected, composer = composer, changed = changed2)
        }
        // These four T calls close the four A calls opened above, and v follows the earlier H
        // call; add or remove them only in matching pairs.
        composer.T()
        composer.T()
        composer.v()
        composer.T()
        composer.T()
        if (o_2.I()) {
            o_2.T()
        }
        // Captured by the restart lambda; when the body is skipped, the raw parameters are kept
        // instead.
        default3 = default5
        selectedIndex1 = selectedIndex0
    } else {
        composer.M()
        default3 = list
        selectedIndex1 = selectedIndex
    }
    val restartScope = composer.n()
    if (restartScope != null) {
        // A restart calls the function again with the captured values, the same callback and
        // defaultBits, and the caller's original flags with the lowest bit set, passed through
        // a2_2.a.
        restartScope.a { composer4: l_2, _: Int ->
            val changed4 = a2_2.a(changed1 or 1)
            ColorSwatchColumn(list = default3, selectedIndex = selectedIndex1, onSelected = onSelected, composer = composer4, changed = changed4, defaultBits = defaultBits)
        }
    }
}

/**
 * Same parameters, defaults and skip rule as ColorSwatchColumn, but the list goes to j0.a_2.b with
 * spacing 6 and each entry is drawn inside an item lambda that captures selectedIndex0 and
 * onSelected.
 */
fun ColorSwatchRow(list: List<ProductOptionsUIModel>?, selectedIndex: Int, onSelected: (Int, String) -> Unit, composer: l_2, changed: Int, defaultBits: Int) {
    var changed = changed
    val composer = composer.i(-1117225000)
    val changed1 = changed
    val default = defaultBits and 1
    if (default != 0) {
        changed = changed or 2
    }
    val default2 = defaultBits and 2
    if (default2 != 0) {
        changed = changed or 48
    } else if (changed1 and 112 == 0) {
        changed = changed or (if (composer.d(selectedIndex)) 32 else 16)
    }
    val changed4 = defaultBits and 4
    if (changed4 != 0) {
        changed = changed or 384
    } else if (changed1 and 896 == 0) {
        changed = changed or (if (composer.D(onSelected)) 256 else 128)
    }
    val default3: List<ProductOptionsUIModel>?
    val selectedIndex1: Int
    if (default != 1 || changed and 731 != 146 || !composer.j()) {
        val default5: List<ProductOptionsUIModel>?
        if (default != 0) {
            default5 = emptyList()
        } else {
            default5 = list
        }
        val selectedIndex0: Int
        if (default2 != 0) {
            selectedIndex0 = 0
        } else {
            selectedIndex0 = selectedIndex
        }
        if (o_2.I()) {
            o_2.U(-1117225000, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.BuyBoxRegularColorSwatch (BuyBoxRegularColorSwatch.kt:36)")
        }
        val spaceBetween = androidx.compose.foundation.layout.b_2.a.n(w2.h_2.i(6))
        j0.a_2.b(null, null, null, false, spaceBetween, null, null, false, {
            val list2 = default5!!
            // Content type lambda: reads the item and reports no content type
            val contentType = { index: Int ->
                list2[index]
                null
            }
            val function3 = e1.c_2.c(-1091073711, true, { lazyItemScope: j0.b_2, index: Int, composer: l_2, changed: Int ->
                var changed2: Int
                // The item lambda keeps its own flags: the scope in mask 14 (4 changed, 2
                // unchanged) and the index in mask 112. The item is skipped when these flags
                // masked by 731 equal 146, the same pattern the outer functions use.
                if (changed and 14 == 0) {
                    changed2 = (if (composer.U(lazyItemScope)) 4 else 2) or changed
                } else {
                    changed2 = changed
                }
                if (changed and 112 == 0) {
                    changed2 = changed2 or (if (composer.d(index)) 32 else 16)
                }
                if (changed2 and 731 == 146 && composer.j()) {
                    composer.M()
                } else {
                    if (o_2.I()) {
                        o_2.U(-1091073711, changed2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
                    }
                    val model = list2[index]
                    composer.A(-958124355)
                    val url = model.url
                    val selected = index == selectedIndex0
                    val outOfStock = model.state == ProductOptionsAdapter2.OptionState.OUT_OF_STOCK || model.state == ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK
                    // Keeps only the index slot and shifts it by three onto CircularColorSwatch's
                    // index slot (mask 896); the scope slot lands at 112 and is masked away. For
                    // example, 32 shl 3 gives 256, meaning changed.
                    val i1 = ((changed2 and 112) or (changed2 and 14)) shl 3 and 896
                    CircularColorSwatch(if (url == null) "" else url, model.id, index, selected, outOfStock, onSelected, composer, i1)
                    composer.T()
                    if (o_2.I()) {
                        o_2.T()
                    }
                }
            }) as (j0.b_2, Int, l_2, Int) -> Unit
            // Registers list2.size entries, each drawn by function3 with its position, so every
            // index stays inside list2.
            this.c(list2.size, null, contentType, function3)
        }, composer, 24576, 239)
        default3 = default5
        selectedIndex1 = selectedIndex0
        if (o_2.I()) {
            o_2.T()
        }
    } else {
        composer.M()
        default3 = list
        selectedIndex1 = selectedIndex
    }
    val restartScope = composer.n()
    if (restartScope != null) {
        restartScope.a { composer2: l_2, _: Int ->
            val changed3 = a2_2.a(changed1 or 1)
            ColorSwatchRow(list = default3, selectedIndex = selectedIndex1, onSelected = onSelected, composer = composer2, changed = changed3, defaultBits = defaultBits)
        }
    }
}

/**
 * The outer box gets the value 36 and, when selected, the border. Inside it, a clickable box of 28
 * holds the image, and for out-of-stock options an overlay box of 24 follows.
 */
fun CircularColorSwatch(url: String, colorId: String, index: Int, isSelected: Boolean, isOutOfStock: Boolean, onSwatchClick: (Int, String) -> Unit, composer: l_2, changed: Int) {
    val changed1 = changed
    var changed = changed
    val composer = composer.i(-1573855626)
    if (changed and 14 == 0) {
        changed = changed or (if (composer.U(url)) 4 else 2)
    }
    if (changed and 112 == 0) {
        changed = changed or (if (composer.U(colorId)) 32 else 16)
    }
    if (changed and 896 == 0) {
        changed = changed or (if (composer.d(index)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        changed = changed or (if (composer.a(isSelected)) 2048 else 1024)
    }
    if (changed and 57344 == 0) {
        changed = changed or (if (composer.a(isOutOfStock)) 16384 else 8192)
    }
    if (changed and 458752 == 0) {
        changed = changed or (if (composer.D(onSwatchClick)) 131072 else 65536)
    }
    // 374491 keeps the low two bits of all six slots, and 74898 is 2 + 16 + 128 + 1024 + 8192 +
    // 65536, the sum of their unchanged markers. The body is skipped only when every argument
    // reads unchanged and composer.j() allows it.
    if (changed and 374491 == 74898 && composer.j()) {
        composer.M()
    } else {
        if (o_2.I()) {
            o_2.U(-1573855626, changed, -1, "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.CircularColorSwatch (BuyBoxRegularColorSwatch.kt:91)")
        }
        composer.A(1930875378)
        // Created on the first pass, stored with composer.t and read back with composer.B
        // afterwards, so every pass gives the same interaction source to the click modifier.
        var value = composer.B()
        val composerCompanion = l_2.a
        if (value == composerCompanion.a()) {
            value = h0.l_2.a()
            composer.t(value)
        }
        val mutableInteractionSource = value as m_2
        composer.T()
        val modifier = androidx.compose.ui.e_2.a_6
        val minimumCartModifier = c0_2.l(modifier, w2.h_2.i(36))
        composer.A(1930881862)
        // The border lambda captures isOutOfStock, so it is rebuilt only when that slot reads
        // 16384 (changed) or nothing is stored yet; isSelected stays out of it and goes to
        // modifyOnlyIf.
        val invalid = (changed and 57344) == 16384
        var value2 = composer.B()
        if (invalid || value2 == composerCompanion.a()) {
            // Selected swatches get a border, visible only for out-of-stock colors
            val borderModifier: androidx.compose.ui.e_2.() -> androidx.compose.ui.e_2 = {
                e0.e_2.g(this, w2.h_2.i(1), if (!isOutOfStock) p1_2.b.a() else outlineColor, m0.g_2.f())
            }
            value2 = borderModifier
            composer.t(value2)
        }
        val function1 = value2 as androidx.compose.ui.e_2.() -> androidx.compose.ui.e_2
        composer.T()
        val selectionAndAvailabilityModifier = minimumCartModifier.modifyOnlyIf(isSelected, function1)
        val alignment = j1.b_2.a
        val center3 = alignment.e()
        composer.A(733328855)
        val boxMeasure = androidx.compose.foundation.layout.f_2.g(center3, false, composer, 6)
        composer.A(-1323940314)
        val compositeKey = i_2.a(composer, 0)
        val localMap = composer.r()
        val noChangeResolver = e2.g_2.a3
        val function0 = noChangeResolver.a()
        val function2 = u_2.a(selectionAndAvailabilityModifier)
        if (composer.m() !is w0.e_2<*>) {
            i_2.b()
        }
        composer.H()
        if (composer.g()) {
            composer.I(function0)
        } else {
            composer.s()
        }
        val composer2 = m3_2.a(composer)
        m3_2.b(composer2, boxMeasure, noChangeResolver.e())
        m3_2.b(composer2, localMap, noChangeResolver.g())
        val other = noChangeResolver.b()
        if (composer2.g() || composer2.B() != compositeKey) {
            composer2.t(compositeKey)
            composer2.N(compositeKey, other)
        }
        function2.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
        composer.A(2058660585)
        val colorSwatchBoxScope = androidx.compose.foundation.layout.h_2.a
        // Every swatch, selected or not, gets this ring of width 1 in swatchBorderColor, through
        // the same e0.e_2.g call the selection border uses.
        val innerCircle = e0.e_2.g(c0_2.l(modifier, w2.h_2.i(28)), w2.h_2.i(1), swatchBorderColor, m0.g_2.f())
        composer.A(1871178349)
        // The click lambda captures onSwatchClick, index and colorId, so it is rebuilt when any of
        // their slots holds its changed marker (131072, 256 or 32).
        val invalid2 = ((changed and 458752) == 131072) or ((changed and 896) == 256) or ((changed and 112) == 32)
        var value5 = composer.B()
        if (invalid2 || value5 == composerCompanion.a()) {
            value5 = { onSwatchClick.invoke(index, colorId) }
            composer.t(value5)
        }
        val onClick = value5 as () -> Unit
        composer.T()
        // A click runs onClick, which calls onSwatchClick(index, colorId); both list functions
        // pass their onSelected here.
        val clickableModifier = androidx.compose.foundation.e_2.c(innerCircle, mutableInteractionSource, null, false, null, null, onClick, 28, null)
        composer.A(733328855)
        val boxMeasure2 = androidx.compose.foundation.layout.f_2.g(alignment.o(), false, composer, 0)
        composer.A(-1323940314)
        val compositeKey2 = i_2.a(composer, 0)
        val localMap2 = composer.r()
        val function02 = noChangeResolver.a()
        val function22 = u_2.a(clickableModifier)
        if (composer.m() !is w0.e_2<*>) {
            i_2.b()
        }
        composer.H()
        if (composer.g()) {
            composer.I(function02)
        } else {
            composer.s()
        }
        val composer4 = m3_2.a(composer)
        m3_2.b(composer4, boxMeasure2, noChangeResolver.e())
        m3_2.b(composer4, localMap2, noChangeResolver.g())
        val other2 = noChangeResolver.b()
        if (composer4.g() || composer4.B() != compositeKey2) {
            composer4.t(compositeKey2)
            composer4.N(compositeKey2, other2)
        }
        function22.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
        composer.A(2058660585)
        // Swatch image clipped to a circle
        w7.i_2.a(url, null, m1.g_2.a(c0_2.f(modifier, 0.0f, 1, null), m0.g_2.f()), null, null, null, null, 0.0f, null, 0, composer, changed and 14 or 48, 1016)
        composer.T()
        composer.v()
        composer.T()
        composer.T()
        composer.A(1871188921)
        // Out-of-stock swatches get an extra box after the image box, drawn by
        // SwatchBorderDrawLambda in selectedBorderColor.
        if (isOutOfStock) {
            androidx.compose.foundation.layout.f_2.a(androidx.compose.ui.draw.b_2.b(c0_2.l(modifier, w2.h_2.i(24)), SwatchBorderDrawLambda), composer, 0)
        }
        composer.T()
        composer.T()
        composer.v()
        composer.T()
        composer.T()
        if (o_2.I()) {
            o_2.T()
        }
    }
    // Registered whether or not the body was skipped, so a restart re-runs the swatch with the
    // same arguments.
    val restartScope = composer.n()
    if (restartScope != null) {
        restartScope.a { composer6: l_2, _: Int ->
            val changed2 = a2_2.a(changed1 or 1)
            CircularColorSwatch(url = url, colorId = colorId, index = index, isSelected = isSelected, isOutOfStock = isOutOfStock, onSwatchClick = onSwatchClick, composer = composer6, changed = changed2)
        }
    }
}
