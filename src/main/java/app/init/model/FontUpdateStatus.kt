/*
 * Two singleton states telling whether a font was updated or skipped.
 */
package app.init.model

sealed interface FontUpdateStatus {
    object FontStatusUpdated : FontUpdateStatus
    object FontStatusSkipped : FontUpdateStatus
}
