/*
 * Pairs an image URL with its Usage; url is a var, so it can be replaced in place.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.model

import java.io.Serializable

data class Image(
    val usage: Usage,
    var url: String
) : Serializable
