/*
 * Holds two fixed composable lambdas: one draws an AttributeButton labelled "Attribute", the other
 * a ShowReviewsBorderButton whose click does nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.genIA

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$GenAIAttributesKt` {

    internal val `lambda$-1179842834`: @Composable () -> Unit = {
        AttributeButton("Attribute")
    }

    internal val `lambda$-872969680`: @Composable () -> Unit = {
        ShowReviewsBorderButton(onClick = {})
    }
}
