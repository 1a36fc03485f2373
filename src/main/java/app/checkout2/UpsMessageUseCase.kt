/*
 * Forwards UPS message state reads and writes straight to the repository, synchronously and
 * without flows.
 */
package app.checkout2

class UpsMessageUseCase(
    private val repository: UpsMessageRepository
) {
    fun setUpsMessageState(state: Boolean) {
        repository.setUPSMessageState(state)
    }

    fun getUpsMessageState(): Boolean {
        return repository.getUPSMessageState()
    }
}
