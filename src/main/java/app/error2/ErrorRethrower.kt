package app.error2

import errorhandling.ErrorHandler
import errorhandling.ServiceException

/**
 * Error handler that directly passes through errors.
 */
class ErrorRethrower<T> : ErrorHandler<T> {
    /**
     * Never returns normally. The declared T only satisfies the handler interface.
     */
    override suspend fun fail(ex: ServiceException): T {
        throw ex
    }
}
