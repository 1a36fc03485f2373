/*
 * Defines file-private constants: two margin values, an empty string, the merge type "STYLE", the
 * title "Assembly Instructions", and an HTML fragment with line breaks and one anchor.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val MARGIN_2 = 2

private const val MARGIN_64 = 64

private const val EMPTY_STRING = ""

private const val MERGE_TYPE_STYLE = "STYLE"

private const val ASSEMBLY_INSTRUCTIONS = "Assembly Instructions"

private const val DEFAULT_HYPERLINK_CONTENT = "<br>All quilted clothing (filled apparel & accessories) - To" +
        " view a copy of the product’s label, copy the style number above and search this database: <a" +
        " href='https://prod.globalrsinc.com/lawlabellookup/search/gap'>Law Label Lookup</a><br>"
