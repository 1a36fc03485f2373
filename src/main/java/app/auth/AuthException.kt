/*
 * Empty exception type with no message or cause of its own.
 */
package app.auth

public class AuthException : Exception() {
}
