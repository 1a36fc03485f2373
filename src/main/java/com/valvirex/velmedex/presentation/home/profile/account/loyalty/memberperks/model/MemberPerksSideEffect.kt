/*
 * One-time actions the member perks screen raises for the view, such as dialogs, a toast, or
 * copying a code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

sealed class MemberPerksSideEffect {
    data object ShowCashConvertedDialog: MemberPerksSideEffect()
    data class ShowTermsDialog(val terms: String): MemberPerksSideEffect()

    data object ShowToastMessage : MemberPerksSideEffect()
    /**
     * autoDismissSnackbar is false unless the caller passes true.
     */
    data class CopyToClipboard(val code: String, val autoDismissSnackbar: Boolean = false) :
        MemberPerksSideEffect()
}
