/*
 * Exception the database encryption helpers throw, keeping the underlying cause.
 */
package com.valvirex.common.utils.database

class DatabaseEncryptionException(message: String, cause: Throwable? = null) : Exception(message, cause)
