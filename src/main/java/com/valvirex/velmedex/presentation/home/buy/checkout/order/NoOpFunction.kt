/*
 * Shared zero-argument function that does nothing, for places where a callback is required.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import kotlin.jvm.internal.Lambda

private object NoOpFunction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
