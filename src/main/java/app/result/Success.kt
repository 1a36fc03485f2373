package app.result

/**
 * Represents a succeeded [Result], holding a successful [value].
 */
data class Success<T>(
    public val value: T
) : Result<T, Nothing>()
