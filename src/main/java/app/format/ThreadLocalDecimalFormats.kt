/*
 * Keeps four per-thread DecimalFormat slots and a fixed flag, always false, returned by isEnabled.
 */
package app.format

import java.text.DecimalFormat

object ThreadLocalDecimalFormats {
    private val formatters: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal() }

    /**
     * Whether persistent [DecimalFormat] instances are enabled.
     */
    private val enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
