/*
 * Enumerates four authentication states: authenticated, guest, anonymous and recognized.
 */
package auth.domain

enum class AuthenticationState2 {
    AUTHENTICATED, GUEST, ANONYMOUS, RECOGNIZED
}
