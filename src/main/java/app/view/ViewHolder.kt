/*
 * Wraps a View in a class that implements ViewHost.
 */
package app.view

import android.view.View

class ViewHolder(private val view: View) : ViewHost
