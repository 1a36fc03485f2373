/*
 * Holds the home activity's navigation arguments, which fromBundle reads with a fallback for each
 * missing key: navigateToHome becomes true, deepLink null and isCompleteOnboarding false.
 * toString, equals and hashCode cover all three fields, so Bundles with the same effective values
 * give equal instances. navigateToHome is private, so outside code sees it only through toString.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import androidx.navigation.NavArgs

class HomeActivityArgs(
    private val navigateToHome: Boolean = true,
    val deepLink: String? = null,
    val isCompleteOnboarding: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeActivityArgs {
            bundle.setClassLoader(HomeActivityArgs::class.java.getClassLoader())
            // The containsKey check keeps the declared default, because getBoolean alone returns
            // false for a missing navigateToHome instead of true.
            return HomeActivityArgs(
                navigateToHome = if (bundle.containsKey("navigateToHome")) bundle.getBoolean("navigateToHome")
                                 else true,
                deepLink = if (bundle.containsKey("deepLink")) bundle.getString("deepLink") else null,
                isCompleteOnboarding = if (bundle.containsKey("isCompleteOnboarding")) bundle.getBoolean("isCompleteOnboarding")
                else false
            )
        }
    }

    override fun toString(): String {
        return buildString {
            append("HomeActivityArgs(")
            append("navigateToHome=")
            append(navigateToHome)
            append(", deepLink=")
            append(deepLink)
            append(", isCompleteOnboarding=")
            append(isCompleteOnboarding)
            append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as HomeActivityArgs
        if (navigateToHome != other.navigateToHome) {
            return false
        }
        if (deepLink != other.deepLink) {
            return false
        }
        return isCompleteOnboarding == other.isCompleteOnboarding
    }

    override fun hashCode(): Int {
        var result = navigateToHome.hashCode()
        // A null deepLink adds 0, which matches equals treating two null links as equal.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + isCompleteOnboarding.hashCode()
        return result
    }
}
