/*
 * Maps each status constant to its string value.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

enum class StoreStatus(val value: String){
    CON("CON"),
    OPE("OPE"),
    CLT("CLT"),
    CLP("CLP"),
    DEA("DEA"),
}
