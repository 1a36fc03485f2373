/*
 * Private constants shared within this file for the barcode scanner's product id length, sheet
 * tag, permission request code, settings URI scheme and market.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

private const val PRODUCT_ID_LENGTH = 9

private const val BOTTOM_SHEET_TAG = "BarcodeErrorBottomSheet"

private const val REQUEST_CAMERA_PERMISSION = 109

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

private const val US_MARKET = "US"
