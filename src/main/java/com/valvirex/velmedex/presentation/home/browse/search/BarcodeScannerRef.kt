/*
 * Adapts the fragment's barcode-scanner navigation into a no-argument callback.
 */
package com.valvirex.velmedex.presentation.home.browse.search

internal class BarcodeScannerRef(
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.goToBarcodeScanner()
    }
}
