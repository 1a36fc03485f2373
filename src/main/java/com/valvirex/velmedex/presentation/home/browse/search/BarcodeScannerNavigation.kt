/*
 * Wraps the fragment's barcode-scanner navigation as a no-argument callback for lambda-typed
 * parameters.
 */
package com.valvirex.velmedex.presentation.home.browse.search

internal class BarcodeScannerNavigation(private val fragment: SearchDarkFragment) : () -> Unit {
    override fun invoke() {
        fragment.goToBarcodeScanner()
    }
}
