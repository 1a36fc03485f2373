/*
 * Maps a build type, and for child IDs also a brand, to fixed string literals; nothing is read at
 * run time, so the same inputs always give the same string. getChildId sends each of the four
 * brands to its own private function, and that function picks the debug or release string from
 * isDebug.
 */
package com.valvirex.velmedex.framework.beltato

import com.valvirex.velmedex.framework.utils.Brand

object BeltatoHelper {

    /**
     * This method returns the Site ID based on the build type (debug or release).
     *
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Site ID as a String
     */
    fun getSiteId(isDebug: Boolean): String = if (isDebug) "SITED" else "SITE1"

    /**
     * This method returns the Child ID based on the brand and build type (debug or release).
     *
     * @param brand A Brand class that represents the brand
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Child ID as a String
     */
    fun getChildId(brand: Brand, isDebug: Boolean): String {
        // The when is used as an expression with no else branch, so it must cover every Brand
        // value, and adding a Brand value stops this from compiling until a branch is added. For
        // example, Brand.Athleta with isDebug true goes to getATChildId and returns its debug
        // string.
        return when (brand) {
            Brand.GAP -> getGAPChildId(isDebug)
            Brand.OldNavy -> getONChildId(isDebug)
            Brand.BananaRepublic -> getBRChildId(isDebug)
            Brand.Athleta -> getATChildId(isDebug)
        }
    }

    /**
     * This method returns the Child ID for the GAP brand based on the build type (debug or release).
     *
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Child ID as a String
     */
    private fun getGAPChildId(isDebug: Boolean): String =
        if (isDebug) "GAPDB" else "GAP01"

    /**
     * This method returns the Child ID for the Old Navy brand based on the build type (debug or release).
     *
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Child ID as a String
     */
    private fun getONChildId(isDebug: Boolean): String =
        if (isDebug) "ONDBG" else "ON001"

    /**
     * This method returns the Child ID for the Banana Republic brand based on the build type (debug or release).
     *
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Child ID as a String
     */
    private fun getBRChildId(isDebug: Boolean): String =
        if (isDebug) "BRDBG" else "BR001"

    /**
     * This method returns the Child ID for the Athleta brand based on the build type (debug or release).
     *
     * @param isDebug A boolean value to specify whether the build is a debug build
     * @return The Child ID as a String
     */
    private fun getATChildId(isDebug: Boolean): String =
        if (isDebug) "ATDBG" else "AT001"

}
