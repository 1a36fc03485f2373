package result

/**
 * Covariant in T, so Error, typed Result2<Nothing>, fits any Result2<T>.
 */
sealed interface Result2<out T> {
    data class Success<T>(val data: T) : Result2<T>
    data class Error(val exception: Throwable) : Result2<Nothing>
}
