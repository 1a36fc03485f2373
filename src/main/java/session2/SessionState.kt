/*
 * States a session can be in; only SessionError carries data, a refresh flag.
 */
package session2

internal sealed class SessionState {
    object Loading : SessionState()
    object Success : SessionState()
    object Empty : SessionState()
    object Offline : SessionState()
    data class SessionError(val hasToRefreshSessionId: Boolean) : SessionState()
    object Ready : SessionState()
}
