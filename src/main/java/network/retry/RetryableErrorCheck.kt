package network.retry

/**
 * Delegates the retry decision to isRetryable, so it accepts timeouts and HTTP 500, 502 and 503
 * errors.
 */
object RetryableErrorCheck : (Throwable) -> Boolean by ::isRetryable
