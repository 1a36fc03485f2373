/*
 * Shows experiment titles as expandable groups, each listing its variations as radio buttons, and
 * tracks at most one chosen variation per group. The init block seeds selectedChildmap from
 * variations already flagged isChecked. getChildView sets each radio's checked state from that
 * map, and a click listener updates the map and calls notifyDataSetChanged so the group's other
 * rows redraw. hashmapProcess then hands back every group that has a variation chosen.
 */
package com.valvirex.velmedex.presentation.backdoor.optimizely.experiment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.valvirex.velmedex.R

class ExperimentsAdapter(
    private val mContext: Context?,
    private val mListDataGroup: List<String>,
    private val mListDataChild: HashMap<String, ArrayList<CustomOptimizelyVariation>>,
) : BaseExpandableListAdapter() {

    private var childText: String? = null
    private var groupText: String? = null
    private var groupViewHolder: GroupViewHolder? = null
    private var childViewHolder: ChildViewHolder? = null
    /**
     * Keyed by group title, with a null value meaning the selection was cleared; only one
     * variation per group can be held here.
     */
    private val selectedChildmap = HashMap<String, CustomOptimizelyVariation?>()

    init {
        // remember the variations that are already checked, per group
        for (mEntry in mListDataChild) {
            for (mChild in mEntry.value) {
                if (mChild.isChecked) {
                    // If several children of one group arrive with isChecked set, each overwrites
                    // the last, so the last one in list order is the one kept.
                    selectedChildmap[mEntry.key] = mChild
                }
            }
        }
    }


    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Requires the group title to have an entry in mListDataChild, because the !! throws when
        // it is missing.
        return mListDataChild[mListDataGroup[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions, which is consistent with hasStableIds returning false.
        return childPosition.toLong()
    }

    override fun getGroup(groupPosition: Int): String {
        return mListDataGroup[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mListDataGroup.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        groupText = getGroup(groupPosition)
        var mView = convertView
        if (convertView == null) {
            val mLayoutInflater =
                mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = mLayoutInflater.inflate(R.layout.experiment_key, null)
            groupViewHolder = GroupViewHolder()
            groupViewHolder!!.mGroupText = mView?.findViewById<View>(R.id.listTitle) as TextView
            mView.tag = groupViewHolder
        } else {
            // A recycled group row carries its holder in the untagged view tag set when it was
            // first inflated.
            groupViewHolder = mView!!.tag as GroupViewHolder
        }
        groupViewHolder?.mGroupText?.text = groupText
        return mView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mListDataChild[mListDataGroup[groupPosition]]?.size ?: 0
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View? {
        childText = (getChild(groupPosition, childPosition) as CustomOptimizelyVariation).key
        var mView = convertView
        if (convertView == null) {
            val mLayoutInflater =
                mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = mLayoutInflater.inflate(R.layout.experiment_values, null)
            childViewHolder = ChildViewHolder()
            childViewHolder!!.mCheckBox = mView.findViewById<View>(R.id.filterCheckBox) as RadioButton
            // The child holder is stored under a keyed tag, using the layout id as the key, rather
            // than the plain tag used by group rows.
            mView.setTag(R.layout.experiment_values, childViewHolder)
        } else {
            childViewHolder = mView!!.getTag(R.layout.experiment_values) as ChildViewHolder
        }

        childViewHolder?.mCheckBox?.text = childText

        // detach the listener so the programmatic setChecked below does not trigger it
        childViewHolder?.mCheckBox?.setOnCheckedChangeListener(null)

        val groupText: String = getGroup(groupPosition)
        childViewHolder?.mCheckBox?.let {
            val checkedVariation = selectedChildmap[groupText]
            // Rows are matched by variation key, so if a group's stored variation has key "on",
            // only the row whose text is "on" is shown checked.
            if (checkedVariation?.key == childText) {
                it.isChecked = true
            } else {
                it.isChecked = false
            }
        }
        // A click on an unchecked radio leaves it checked, so the variation at childPosition is
        // stored for this group. For example, if A is stored and B is clicked, the map now holds
        // B, and notifyDataSetChanged redraws A as unchecked through the key comparison above.
        childViewHolder!!.mCheckBox?.setOnClickListener { view ->
            val mKey = getGroup(groupPosition)
            val isChecked = (view as RadioButton).isChecked
            if (isChecked) {
                val variations = mListDataChild[mKey]
                selectedChildmap[mKey] = variations?.get(childPosition)
            } else {
                selectedChildmap[mKey] = null
            }
            notifyDataSetChanged()
        }
        return mView
    }

    fun hashmapProcess(): Map<String, CustomOptimizelyVariation> {
        // Drops entries whose value is null or has a null key, so only groups with a chosen
        // variation are returned.
        return selectedChildmap.filter { it.value?.key != null } as Map<String, CustomOptimizelyVariation>
    }

    /**
     * Caches the title view so a recycled group row skips findViewById.
     */
    inner class GroupViewHolder {
        var mGroupText: TextView? = null
    }

    /**
     * Caches the radio button so a recycled child row skips findViewById.
     */
    inner class ChildViewHolder {
        var mCheckBox: RadioButton? = null
    }
}
