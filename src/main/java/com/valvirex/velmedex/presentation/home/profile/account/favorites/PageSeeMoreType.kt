/*
 * Three page see-more states: NONE, MORE and LESS.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

enum class PageSeeMoreType {
    NONE, MORE, LESS
}
