/*
 * Bottom sheet settings holding a single flag, allowBackdropToClose.
 */
package app.layout.model

data class BottomSheetSettings(val allowBackdropToClose: Boolean)
