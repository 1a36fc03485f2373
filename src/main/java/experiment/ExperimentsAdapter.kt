/*
 * Backs an expandable list in which each group is an experiment name and its children are that
 * experiment's variations, drawn as radio buttons. The constructor seeds selectedVariations from
 * the variations flagged checked. Child clicks then replace or clear the group's entry, and every
 * child rebind reads that map to decide which button is checked. getSelectedVariations returns the
 * remaining non-null choices, and views are recycled through holder objects stored as tags.
 */
package experiment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.valvirex.mobile.bananarepublic.R

class ExperimentsAdapter(
    private val context: Context?,
    private val groupData: List<String>,
    private val childData: HashMap<String, ArrayList<ExperimentVariation>>,
) : BaseExpandableListAdapter() {
    private var currentGroup: String? = null
    private var childKey: String? = null

    /**
     * Maps a group name to its chosen variation. A null value records a cleared choice, which
     * getSelectedVariations filters out.
     */
    private val selectedVariations = HashMap<String, ExperimentVariation?>()

    private var groupHolder: GroupViewHolder? = null
    private var childHolder: ChildViewHolder? = null

    /**
     * If several variations in one group are flagged checked, the last one in list order wins,
     * because each one overwrites the group's entry.
     */
    init {
        // Tracking the initial selection
        for (entry in childData.entries) {
            for (experimentVariation in entry.value) {
                if (experimentVariation.isChecked) {
                    selectedVariations[entry.key] = experimentVariation
                }
            }
        }
    }

    inner class GroupViewHolder {
        var title: TextView? = null
    }

    inner class ChildViewHolder {
        var checkBox: RadioButton? = null
    }

    /**
     * Throws if the group name has no entry in childData, whereas getChildrenCount returns 0 in
     * that case.
     */
    override fun getChild(
        listPosition: Int,
        expandedListPosition: Int,
    ): Any = childData[groupData[listPosition]]!![expandedListPosition]

    override fun getChildId(
        listPosition: Int,
        expandedListPosition: Int,
    ): Long = expandedListPosition.toLong()

    /**
     * Drops groups whose choice was cleared, so every value in the result is non-null; for
     * example, {A=v1, B=null} yields {A=v1}.
     */
    fun getSelectedVariations(): Map<String, ExperimentVariation> =
        selectedVariations
            .filter { it.value != null && it.value?.key != null }
            .mapValues { it.value!! }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        var convertView = convertView
        val expandedListChild = getChild(listPosition, expandedListPosition) as ExperimentVariation
        childKey = expandedListChild.key

        if (convertView == null) {
            val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.experiment_values, null)
            childHolder = ChildViewHolder()
            childHolder?.checkBox = convertView.findViewById(R.id.filterCheckBox)
                as RadioButton
            // The holder is stored under the layout resource id as the tag key, so getTag with the
            // same id finds it when the view is reused.
            convertView.setTag(R.layout.experiment_values, childHolder)
        } else {
            childHolder = convertView.getTag(R.layout.experiment_values) as ChildViewHolder
        }

        childHolder?.checkBox?.text = childKey
        // Let's reset the listener before manipulating it to make sure no unexpected behaviour occurs
        childHolder?.checkBox?.setOnCheckedChangeListener(null)
        val group = getGroup(listPosition)
        // Checked state comes from the selection map rather than from the recycled view, so a
        // reused button shows this row's state. Matching is by key, so two variations sharing a
        // key would both appear checked.
        childHolder?.checkBox?.isChecked = selectedVariations[group]?.key == childKey
        // The listener is reattached on every bind so that it captures this row's positions
        // instead of those of the row the view last showed.
        childHolder!!.checkBox?.setOnClickListener { onChildClicked(this, listPosition, expandedListPosition, it) }

        return convertView!!
    }

    private fun onChildClicked(
        adapter: ExperimentsAdapter,
        listPosition: Int,
        expandedListPosition: Int,
        view: View,
    ) {
        val group = adapter.getGroup(listPosition)
        // The button has already toggled before the click listener runs, so isChecked reflects the
        // new state.
        if (((view) as RadioButton).isChecked) {
            adapter.selectedVariations[group] = adapter.childData[group]?.get(expandedListPosition)
        } else {
            adapter.selectedVariations[group] = null
        }

        // Rebinds the visible children so that the button previously checked in the same group is
        // redrawn unchecked.
        adapter.notifyDataSetChanged() // Update UI
    }

    /**
     * A group missing from childData reports zero children instead of failing.
     */
    override fun getChildrenCount(listPosition: Int): Int = childData[groupData[listPosition]]?.size ?: 0

    override fun getGroup(listPosition: Int): String = groupData[listPosition]

    override fun getGroupCount(): Int = groupData.size

    override fun getGroupId(listPosition: Int): Long = listPosition.toLong()

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        var convertView = convertView
        currentGroup = getGroup(listPosition)

        if (convertView == null) {
            val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.experiment_key, null)

            groupHolder = GroupViewHolder()
            groupHolder?.title = convertView?.findViewById<TextView>(R.id.listTitle) as TextView
            // Group views use the default tag slot, while child views use the keyed slot.
            convertView.tag = groupHolder
        } else {
            groupHolder = convertView.tag as GroupViewHolder
        }

        groupHolder?.title?.text = currentGroup

        return convertView!!
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(
        listPosition: Int,
        expandedListPosition: Int,
    ): Boolean = false
}
