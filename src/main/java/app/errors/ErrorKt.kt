/*
 * Treats only authentication-needed and sign-in-required auth errors as recoverable.
 */
package app.errors

import app.result.AuthError

fun AuthError.isRecoverable() = this is AuthError.AuthenticationNeeded || this is AuthError.SignInRequired
