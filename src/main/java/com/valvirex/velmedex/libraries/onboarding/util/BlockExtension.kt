/*
 * Runs the block only when receiver and argument are both non-null; otherwise returns null.
 */
package com.valvirex.velmedex.libraries.onboarding.util

inline fun <T, T2, R> T?.letWith(secondArg: T2?, block: (T, T2) -> R): R? {
    return if (this != null && secondArg != null) {
        block(this, secondArg)
    } else {
        null
    }
}
