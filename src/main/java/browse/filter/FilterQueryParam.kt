package browse.filter

/**
 * One query parameter of a product list request: paramName is the whole "key=value" entry,
 * paramValue the selected value alone.
 */
data class FilterQueryParam(
    val paramName: String,
    val paramValue: String
)
