/*
 * Names the three kinds of error screen the presentation layer can show.
 */
package com.valvirex.velmedex.presentation.error

enum class ErrorScreenType {
    POOR_CONNECTION, SERVER_ERROR, AUTHORIZATION_CANCELLED
}
