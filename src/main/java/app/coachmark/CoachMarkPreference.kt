/*
 * The delegate reads this flag at step 0 and sets it when it is unset.
 */
package app.coachmark

interface CoachMarkPreference {
    fun isCoachMarkShown(): Boolean
    fun markCoachMarkShown()
}
