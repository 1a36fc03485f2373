/*
 * Models authentication failures as a sealed hierarchy, so a when over AuthError can be
 * exhaustive. Every subtype overrides message, and most also carry errorCode and a throwable. When
 * defaults are used, these fall back to ERROR_UNKNOWN and a Throwable carrying
 * UNKNOWN_ERROR_MESSAGE. A few subtypes add their own data, such as a flow id or the fields a
 * review form lacks.
 */
package app.result

// region AuthError
/**
 * Enumeration of all error types
 *
 * @property message Friendly error message.
 * @property errorCode The mapped error code.
 * @property throwable The exception that caused this error.
 */
sealed class AuthError(open val errorCode: Int = ERROR_UNKNOWN,
                        open val message: String? = UNKNOWN_ERROR_MESSAGE,
                        open val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE)) {

    /**
     * responseCode and path default to ERROR_UNKNOWN and an empty string when the caller gives
     * none.
     */
    data class Unknown(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = ERROR_UNKNOWN,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
        val responseCode: Int = ERROR_UNKNOWN,
        val path: String = ""
    ): AuthError()

    /**
     * Has no defaults, so callers must pass all three values, as with EmailAlreadyAssociated.
     */
    data class NoConnectivity(
        override val message: String,
        override val errorCode: Int,
        override val throwable: Throwable
    ): AuthError()

    data class AuthenticationNeeded(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = ERROR_UNKNOWN,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE)
    ): AuthError()

    data class EmailAlreadyAssociated(
        override val message: String,
        override val errorCode: Int,
        override val throwable: Throwable
    ): AuthError()

    data class FlowIdNotFound(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = ERROR_UNKNOWN,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE)
    ): AuthError()

    /**
     * flowId has no default, so it must always be passed. errorCode comes first here, so
     * positional calls differ from the other subtypes.
     */
    data class SignInRequired(
        override val errorCode: Int = ERROR_UNKNOWN,
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE),
        val flowId: String
    ): AuthError()

    /**
     * Does not override errorCode or throwable, so these take the base defaults: ERROR_UNKNOWN and
     * a new Throwable. fields may be null.
     */
    data class WriteReviewFieldRequired(
        override val message: String,
        val status_code: Int,
        val fields: List<WriteReviewErrorField>?
    ) : AuthError()


    data class AuthenticationCancelled(
        override val message: String = UNKNOWN_ERROR_MESSAGE,
        override val errorCode: Int = ERROR_UNKNOWN,
        override val throwable: Throwable = Throwable(UNKNOWN_ERROR_MESSAGE)
    ): AuthError()
    data class PasswordResetNeeded(
        override val message: String = "Must Reset Password",
        override val errorCode: Int = ERROR_UNKNOWN,
        override val throwable: Throwable = Throwable("Must Reset Password")
    ): AuthError()

    companion object
}
// endregion AuthError

// region ErrorCodes
const val ERROR_UNKNOWN = -1
// endregion ErrorCodes

internal const val UNKNOWN_ERROR_MESSAGE = "Unknown Error"
