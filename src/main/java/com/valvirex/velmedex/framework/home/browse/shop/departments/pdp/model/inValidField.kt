/*
 * Wraps a single nullable string named invalid and has no other members.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class inValidField(
    val invalid: String?
)
