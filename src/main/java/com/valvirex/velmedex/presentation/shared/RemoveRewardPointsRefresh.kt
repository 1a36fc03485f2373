/*
 * A callback that reruns removeRewardPoints. The collector passes it to processResult as
 * doOnRetry.
 */
package com.valvirex.velmedex.presentation.shared

internal class RemoveRewardPointsRefresh(private val model: BagViewModel) : () -> Unit {
    override fun invoke() = model.removeRewardPoints()
}
