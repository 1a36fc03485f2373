/*
 * Lists the three response kinds as enum constants: GROUP, MERGE and STYLE.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

enum class MvgResponseType {
    GROUP, MERGE, STYLE
}
