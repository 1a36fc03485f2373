/*
 * Picks the animation strategy for a coach mark technique and passes each strategy only the
 * dependencies it uses.
 */
package com.valvirex.velmedex.libraries.onboarding

internal class CoachMarkAnimatorStrategyDispatcher(
    private val screenWidth: Int,
    private val frameLayoutWithHole: FrameLayoutWithHole,
    private val toolTip: ToolTip? = null,
) {

    /**
     * The when must cover every technique, so a new Technique value needs a branch here; toolTip
     * reaches only the click strategy.
     */
    fun fetchStrategy(technique: CoachMark.Technique): CoachMarkAnimatorStrategy {
        return when (technique) {
            CoachMark.Technique.HORIZONTAL_LEFT -> CoachMarkAnimatorHorizontalLeftStrategy(screenWidth, frameLayoutWithHole)
            CoachMark.Technique.CLICK -> CoachMarkAnimatorClickStrategy(frameLayoutWithHole, toolTip)
        }
    }
}
