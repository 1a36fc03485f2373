/*
 * Models dropdown events, where Toggle is typed Nothing so that, under covariant T, one object
 * serves every option type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown

sealed class DropdownEvent<out T> {
    data object Toggle : DropdownEvent<Nothing>()
    data class Select<T>(val option: T) : DropdownEvent<T>()
}
