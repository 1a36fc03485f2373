/*
 * Names three bottom-sheet kinds: single choice, multiple choice and a normal sheet.
 */
package com.valvirex.common.ui.dialogs.bottomSheet.model

import androidx.annotation.Keep

@Keep
enum class GenericBottomSheetType {
    SINGLE_CHOICE,
    MULTI_CHOICE,
    NORMAL
}
