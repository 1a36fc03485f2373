/*
 * Thumbnail is only another name for String, so any String is accepted.
 */
package com.valvirex.velmedex.domain.utils

typealias Thumbnail = String
