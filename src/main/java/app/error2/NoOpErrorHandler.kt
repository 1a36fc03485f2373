package app.error2

import errorhandling.ErrorHandler

/**
 * Error handler that keeps the default handling of [ErrorHandler].
 */
class NoOpErrorHandler<T> : ErrorHandler<T>
