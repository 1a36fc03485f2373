/*
 * Function form of ViewGroup.inflater, for adapters that inflate bindings with parent.getInflater().
 */
package com.valvirex.common.ui.extensions

import android.view.LayoutInflater
import android.view.ViewGroup

fun ViewGroup.getInflater(): LayoutInflater = inflater
