/*
 * Turns a raw sort-direction string into ASC, DESC or NONE by exact, case-sensitive match.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

enum class SortByDirOptions(val value: String) {
    ASC("asc"),
    DESC("desc"),
    NONE("");

    companion object{
        fun getSortByValue(value:String): SortByDirOptions{
            for (type in values()){
                if (type.value == value){
                    return type
                }
            }
            // Unmatched text such as "ASC" falls back to NONE.
            return NONE
        }
    }
}
