/*
 * Holds an item view with no binding or click handling of its own.
 */
package app.account.textoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
