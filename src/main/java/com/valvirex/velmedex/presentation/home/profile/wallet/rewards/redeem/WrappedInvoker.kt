/*
 * Wraps a () -> Unit so each invoke runs the given action exactly once.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import kotlin.jvm.internal.Lambda

internal class WrappedInvoker(private val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        action()
    }
}
