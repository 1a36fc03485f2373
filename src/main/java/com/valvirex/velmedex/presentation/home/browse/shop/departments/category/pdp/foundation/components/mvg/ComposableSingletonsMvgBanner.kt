/*
 * Defines four fixed banner previews as composable lambdas. Each one calls MvgBanner with the same
 * leading arguments, apart from the name text, and passes an empty click handler. They work
 * through the optional named arguments in turn: the first passes only a size, the second adds
 * originalPrice, and the third adds originalPrice and discount. The last one passes only a size but
 * swaps 4.8 and 123 for 0.0 and 0.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.mvg

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "LambdaParameterEventTrailing")
internal object ComposableSingletonsMvgBanner {
    @JvmField
    val redStripesBanner: @Composable (() -> Unit) =
        {
            MvgBanner(
                true,
                "",
                "Red Stripes",
                "$29.99",
                4.8,
                123,
                size = "M",
                onTouchClick = {},
            )
        }

    @JvmField
    val bloomingWhiteBanner: @Composable (() -> Unit) =
        {
            MvgBanner(
                true,
                "",
                "Blooming White",
                "$29.99",
                4.8,
                123,
                size = "32L",
                originalPrice = "$49.99",
                onTouchClick = {},
            )
        }

    @JvmField
    val lightBlueBanner: @Composable (() -> Unit) =
        {
            MvgBanner(
                true,
                "",
                "Light Blue",
                "$29.99",
                4.8,
                123,
                size = "Xxs",
                originalPrice = "$49.99",
                discount = "33% Off",
                onTouchClick = {},
            )
        }

    @JvmField
    val grayBanner: @Composable (() -> Unit) =
        {
            MvgBanner(
                true,
                "",
                "Gray",
                "$29.99",
                0.0,
                0,
                size = "Xxl",
                onTouchClick = {},
            )
        }
}
