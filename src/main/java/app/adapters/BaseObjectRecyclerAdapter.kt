/*
 * Abstract RecyclerView adapter base using untyped ViewHolders; subclasses supply view creation,
 * binding and item count.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseObjectRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
