package auth

/**
 * Internal enum indicating whether the user is logged in or remembered.
 */
internal enum class AuthState {
    /**
     * Each value maps one-to-one onto AuthenticationState via toAuthenticationState.
     */
    LoggedIn,
    Remembered,
}
