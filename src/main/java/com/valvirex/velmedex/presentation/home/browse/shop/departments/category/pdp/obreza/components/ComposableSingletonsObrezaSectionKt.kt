/*
 * Holds two composable lambdas, each drawing a spacer that fills the height and has zero width.
 * They are typed as content for an item of a lazy list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Because the lambdas are vals of an object, each is created once and the same instance is reused.
 * The two have identical content.
 */
internal object `ComposableSingletons$ObrezaSectionKt` {

    // Zero-width spacer item of the LazyRow
    internal val `lambda$-643409342`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(0.dp)
        )
    }

    // Zero-width spacer item of the LazyRow
    internal val `lambda$1059528889`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(0.dp)
        )
    }
}
