/*
 * The kinds of input a dialog accepts: free text or numeric.
 */
package com.valvirex.common.ui.dialogs

enum class DialogInputType {
    INPUT_TEXT, INPUT_NUMERIC,
}
