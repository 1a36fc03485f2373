/*
 * Holds nullable float position and size, integer scale factors and image dimensions.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ViewPort(
    val x:Float?,
    val y:Float?,
    val width:Float?,
    val height:Float?,
    val scaleX:Int?,
    val scaleY:Int?,
    val imgWidth:Int?,
    val imgHeight:Int?
        )
