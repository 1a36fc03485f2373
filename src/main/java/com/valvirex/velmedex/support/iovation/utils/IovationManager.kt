/*
 * Contract for starting fraud-detection collection and fetching a device blackbox string.
 */
package com.valvirex.velmedex.support.iovation.utils

interface IovationManager {

    fun init()

    fun getBlackBox(): String?
}
