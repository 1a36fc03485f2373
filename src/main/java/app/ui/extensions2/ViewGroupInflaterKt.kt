package app.ui.extensions2

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Function form of [inflater], for adapters that inflate bindings with parent.getInflater().
 */
fun ViewGroup.getInflater(): LayoutInflater = inflater
