/*
 * Holds one shared ThrowableSuppressor, created when this holder is first accessed.
 */
package suppression

import suppressionimpl.ReflectiveThrowableSuppressor

object ThrowableSuppressorHolder {
    val strategy: ThrowableSuppressor = ReflectiveThrowableSuppressor()
}
