package mappers

import app.result.AuthError

/**
 * The attributes an error event reports for an AuthError: its code, message and the message of
 * its throwable, plus the response code and path of an Unknown error.
 */
fun AuthError.toMap(): Map<String, String> {
    val map = mutableMapOf(
        "errorCode" to errorCode.toString(),
        "errorMessage" to message.orEmpty(),
        "throwableMessage" to throwable.message.orEmpty()
    )
    if (this is AuthError.Unknown) {
        map["responseCode"] = responseCode.toString()
        map["path"] = path
    }
    return map
}
