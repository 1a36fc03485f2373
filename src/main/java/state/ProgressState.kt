/*
 * Whether a progress indicator is shown while card provisioning works.
 */
package state

sealed class ProgressState {
    object Visible : ProgressState()
    object Hidden : ProgressState()
}
