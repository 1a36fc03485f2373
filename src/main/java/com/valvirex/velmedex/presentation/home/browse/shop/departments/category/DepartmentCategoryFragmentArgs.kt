/*
 * Carries three navigation arguments for the department category screen and moves them to and from
 * a Bundle or a SavedStateHandle under the same string keys. Every field has a default, so a
 * missing key gives an empty string or false. A key that is present but holds null is rejected
 * with IllegalArgumentException. Both to-methods always write all three keys, so a round trip
 * through either container returns an equal instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepartmentCategoryFragmentArgs(
    val departmentId: String = "",
    val plpSource: String = "",
    val isDealsTab: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("departmentId", this.departmentId)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("isDealsTab", this.isDealsTab)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("departmentId", this.departmentId)
        result.set("plpSource", this.plpSource)
        result.set("isDealsTab", this.isDealsTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentCategoryFragmentArgs {
            bundle.setClassLoader(DepartmentCategoryFragmentArgs::class.java.classLoader)
            val departmentId: String?
            if (bundle.containsKey("departmentId")) {
                departmentId = bundle.getString("departmentId")
                if (departmentId == null) {
                    throw IllegalArgumentException("Argument \"departmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                departmentId = ""
            }

            val plpSource: String?
            if (bundle.containsKey("plpSource")) {
                plpSource = bundle.getString("plpSource")
                if (plpSource == null) {
                    throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                plpSource = ""
            }

            // getBoolean cannot give null, so this value has no null check, and an absent key
            // gives false.
            val isDealsTab = if (bundle.containsKey("isDealsTab")) {
                bundle.getBoolean("isDealsTab")
            } else {
                false
            }

            return DepartmentCategoryFragmentArgs(departmentId, plpSource, isDealsTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepartmentCategoryFragmentArgs {
            val departmentId: String
            if (savedStateHandle.contains("departmentId")) {
                departmentId = savedStateHandle.get<String?>("departmentId") ?: throw IllegalArgumentException("Argument \"departmentId\" is marked as non-null but was passed a null value")
            } else {
                departmentId = ""
            }

            val plpSource: String
            if (savedStateHandle.contains("plpSource")) {
                plpSource = savedStateHandle.get<String?>("plpSource") ?: throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value")
            } else {
                plpSource = ""
            }

            val isDealsTab = if (savedStateHandle.contains("isDealsTab")) {
                // A SavedStateHandle stores the boolean boxed, so a present key can hold null, and
                // that case is rejected here instead of being unboxed.
                savedStateHandle.get<Boolean?>("isDealsTab") ?: throw IllegalArgumentException("Argument \"isDealsTab\" of type boolean does not support null values")
            } else {
                false
            }

            return DepartmentCategoryFragmentArgs(departmentId, plpSource, isDealsTab)
        }
    }
}
