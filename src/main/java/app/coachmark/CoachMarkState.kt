/*
 * These are the three states the delegate emits; none carries data.
 */
package app.coachmark

sealed class CoachMarkState {
    object Hidden : CoachMarkState()
    object Dismissed : CoachMarkState()
    object Showing : CoachMarkState()
}
