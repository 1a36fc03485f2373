/*
 * Declares a non-suspending category fetch that takes an xapiDate string and returns either the
 * response or an AuthError.
 */
package app.departments3

import com.valvirex.velmedex.data.home.browse.shop.deparments.model.CategoriesResponse
import app.result.AuthError
import app.result.Result2

interface DepartmentsDataSource {
    fun fetchCategories(xapiDate: String): Result2<CategoriesResponse, AuthError>
}
