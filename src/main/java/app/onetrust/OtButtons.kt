/*
 * Button styling group; holds only the confirm-my-choice button style.
 */
package app.onetrust

data class OtButtons(
    val confirmMyChoice: OtConfirmMyChoice,
)
