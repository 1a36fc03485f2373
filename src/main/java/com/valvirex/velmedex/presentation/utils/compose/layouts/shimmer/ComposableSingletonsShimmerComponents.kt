/*
 * Stores two reusable composable lambdas: a ShimmerCard padded by dimen16dp, and a Material 3
 * Surface whose content is that card lambda.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

object `ComposableSingletons$ShimmerComponentsKt` {
    // Padded shimmer card used as the surface content below
    internal val `lambda$283055506`: @Composable () -> Unit = @Composable {
        ShimmerCard(
            modifier = Modifier.padding(dimen16dp)
        )
    }

    /**
     * Must stay below the card lambda, since object properties initialize in declaration order.
     */
    internal val `lambda$194513463`: @Composable () -> Unit = @Composable {
        Surface(
            content = `lambda$283055506`,
        )
    }
}
