/*
 * A closed set of singleton error kinds; NoError stands for having no error to show.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

sealed class ErrorType {
    data object NoError : ErrorType()
    data object PersonalizationError : ErrorType()
    data object OutOfStockError : ErrorType()
    data object ServiceError : ErrorType()
    data object CartError : ErrorType()
}
