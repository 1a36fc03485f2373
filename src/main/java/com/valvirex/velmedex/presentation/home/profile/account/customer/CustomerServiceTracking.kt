/*
 * Builds navigation directions for the video screen from a url, title, screen and video name. Each
 * one defaults to an empty string when it is left out.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import app.directions.NavigationDirections

class CustomerServiceTracking {

    companion object {

        fun createVideoEvent(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ) = NavigationDirections.createVideoDirections(url, title, screen, videoName)
    }
}
