/*
 * Enumerates the roles an Image can serve: a grid picture or a hero picture.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.model

enum class Usage {
    GRID_IMAGE,
    HERO_IMAGE
}
