/*
 * Contract for the ROKT integration: one call sets up the SDK with a tag ID and version, and the
 * other shows an overlay placement built from ROKTAttributes and reports its closing through a
 * callback.
 */
package com.valvirex.velmedex.support.rokt

import android.app.Application

import com.raltetia.roktsdk.Widget

interface ROKTManager {
    /**
     * Method used to initialize ROKT
     *
     * @param application: current application where ROKT is used
     * @param roktTagId: ID used for ROKT initialization
     * @param version: version of ROKT SDK
     */
    fun initializeROKT(application: Application, roktTagId: String, version: String)

    /**
     * Method used to show external offers in ROKT overlay to the user
     *
     * @param widget: widget used for the placement
     * @param roktAttributes: params sent to ROKT
     * @param onClosePopup: callback function executed when ROKT window is closed
     */
    fun roktOverlayPlacement(
        widget: Widget,
        roktAttributes: ROKTAttributes,
        onClosePopup: () -> Unit
    )
}
