/*
 * Wraps one non-null JWT string, keeping the snake_case property name as declared.
 */
package com.valvirex.velmedex.domain.onetrust.model

data class OneTrustJwtTokenModel(
    val jwt_token: String,
)
