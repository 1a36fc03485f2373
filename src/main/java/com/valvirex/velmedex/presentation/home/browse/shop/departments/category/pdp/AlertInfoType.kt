/*
 * Two alert severities, error and warning, as plain enum constants.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

enum class AlertInfoType {
    ERROR,
    WARNING
}
