/*
 * Holds file-private constants: authentication base URLs for the production, stage, preview and
 * internal environments, plus a stage name and a dash separator.
 */
package com.valvirex.velmedex.di

private const val AUTH_PRODUCTION_URL = "https://api.retailer.example/"
private const val AUTH_STAGE_URL = "https://stage.api.retailer.example/"
private const val AUTH_PRODUCTION_PREVIEW_URL = "https://api.preview.retailer.example/"
private const val AUTH_PRODUCTION_INTERNAL_URL = "https://api.internal.retailer.example/"
private const val STAGE = "stage"
private const val DASH = "-"
