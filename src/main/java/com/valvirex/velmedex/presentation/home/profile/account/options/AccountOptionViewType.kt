/*
 * Marker type shared by every row model the account options list holds.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options

interface AccountOptionViewType
