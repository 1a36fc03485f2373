/*
 * Supplies log text for skipping offline recovery because the storage manager is closed.
 */
package app.core

internal object OfflineRecoveryClosedMessage : Function0<String> {
    override fun invoke() = "Storage manager is closed. Not starting offline recovery."
}
