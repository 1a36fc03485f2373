/*
 * Models the result of each password rule check as a sealed set of cases, each saying whether its
 * rule passed. The base class exposes valid, so callers can read it without matching the case.
 */
package com.valvirex.velmedex.presentation.session.profile.register.model

/**
 * Being sealed, a when over these five cases can be exhaustive, and the data classes compare by
 * their valid value.
 */
sealed class PasswordValidationTypes(
    open val valid: Boolean
) {
    data class Length(
        override val valid: Boolean,
    ) : PasswordValidationTypes(valid)

    data class UpperCase(
        override val valid: Boolean,
    ) : PasswordValidationTypes(valid)

    data class LowerCase(
        override val valid: Boolean,
    ) : PasswordValidationTypes(valid)

    data class Number(
        override val valid: Boolean,
    ) : PasswordValidationTypes(valid)

    data class Special(
        override val valid: Boolean,
    ) : PasswordValidationTypes(valid)
}
