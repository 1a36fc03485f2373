/*
 * A contract that fetches the categories response for a map of query parameters and returns it or
 * an Error.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments

import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface DepartmentsDataSource {

    fun getDepartments(queryParams: Map<String, String>): Result<CategoriesResponse, Error>
}
