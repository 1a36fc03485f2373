/*
 * Wraps one nullable string under the property named invalid.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class inValidField(val invalid: String?) {
}
