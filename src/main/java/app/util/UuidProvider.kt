package app.util

// Hands out a new random id on each call (SignInUrlBuilder's PKCE state).
interface UuidProvider {
    fun generateUuid(): String
}
