/*
 * A callback that reruns removeRewardPoints. The collector passes it to handleError for
 * recoverable failures.
 */
package com.valvirex.velmedex.presentation.shared

internal class RemoveRewardPointsRetry(private val model: BagViewModel) : () -> Unit {
    override fun invoke() = model.removeRewardPoints()
}
