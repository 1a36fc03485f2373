/*
 * Turns member-perks side effects collected from a flow into one-off UI feedback: a clipboard copy
 * with a snackbar, a conversion snackbar, or a short toast. Snackbars are launched in the supplied
 * scope because showSnackbar suspends until the snackbar is dismissed. Launching them lets emit
 * return at once, so the next effect is handled without waiting. Effect types not matched here are
 * ignored.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksSideEffect
import com.valvirex.velmedex.presentation.utils.extensions.copyToClipBoard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MemberPerksFlowCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<MemberPerksSideEffect> {

    override suspend fun emit(value: MemberPerksSideEffect) {
        when (value) {
            is MemberPerksSideEffect.CopyToClipboard -> {
                context.copyToClipBoard(value.code)
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.text_copy_code_snackbar),
                        duration = if (value.autoDismissSnackbar) {
                            SnackbarDuration.Short
                        } else {
                            SnackbarDuration.Indefinite
                        },
                    )
                }
            }

            is MemberPerksSideEffect.ShowCashConvertedDialog -> {
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.text_cash_has_been_converted),
                        duration = SnackbarDuration.Short,
                    )
                }
            }

            is MemberPerksSideEffect.ShowToastMessage -> {
                // Shown directly rather than in the scope, since Toast.show does not suspend; the
                // message text is fixed whatever the effect carries.
                Toast.makeText(
                    context,
                    context.getString(R.string.text_bonus_cash_converted_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }
}
