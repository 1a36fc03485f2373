/*
 * Pairs an AuthError with the lambda that reruns the failed work.
 */
package app.error

import app.result.AuthError

class RetryableError(val error: AuthError, val retryAction: () -> Unit)
