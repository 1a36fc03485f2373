package result

/**
 * Covariant in T, so Error, typed Result<Nothing>, fits any Result<T>.
 */
sealed interface Result<out T> {
    data class Success<T>(val data: T) : Result<T>
    data class Error(val exception: Throwable) : Result<Nothing>
}
