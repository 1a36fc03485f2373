/*
 * Three error categories as plain constants with no attached data.
 */
package app.error

enum class ErrorType2 {
    POOR_CONNECTION,
    SERVER_ERROR,
    AUTHORIZATION_CANCELLED
}
