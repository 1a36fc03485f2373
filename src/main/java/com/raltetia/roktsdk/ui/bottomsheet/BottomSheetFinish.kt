/*
 * Finishes the sheet flow: it sets an OK result only when asked, replaces the activity intent with
 * any non-null result, and then suspends while the sheet animates to hidden.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import android.app.Activity
import android.content.Intent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun BottomSheetActivity.finish(
    withResults: Boolean,
    result: Intent?,
    modalBottomSheetState: ModalBottomSheetState,
) {
    if (withResults) {
        setResult(Activity.RESULT_OK, result)
    }
    result?.let {
        intent = it
    }
    modalBottomSheetState.hide()
}
