/*
 * Callback that sends the search fragment to the barcode scanner when invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

internal class BarcodeScannerAction(private val receiver: ExposedSearchFragment) : () -> Unit {
    override fun invoke() {
        receiver.goToBarcodeScanner()
    }
}
