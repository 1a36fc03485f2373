/*
 * Holds URL pieces for a size chart page: a cid-query path, plus locale and mdts parameters.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

private const val BASE_SIZE_CHART_URL: String = "/Asset_Archive/AllBrands/sizeChart/v3/chart.html?cid="


private const val LOCALE_PARAM: String = "&locale="


private const val MDTS_PARAM_SIZE_GUIDE_URL: String = "&mdts=true"
