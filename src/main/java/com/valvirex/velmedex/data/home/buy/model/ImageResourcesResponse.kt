/*
 * Wraps one list of X0DTO, kept under a property named `0`.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ImageResourcesResponse (
    val `0`: List<X0DTO>
)
