/*
 * Wraps a single code string, with equality and copy from the data class.
 */
package com.valvirex.velmedex.domain.home.shared.rewards.model

data class CodeBody(val code: String)
