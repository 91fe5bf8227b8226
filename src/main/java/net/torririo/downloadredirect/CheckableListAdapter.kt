/*
 * Shows each string of a list as a check-box row and keeps one mark per string in isSelected,
 * indexed by its place in the full list. The filter turns a search text into the full-list indices
 * whose strings contain it, ignoring case; a null text keeps every index. getView maps each shown
 * position back to that index, so marks survive any narrowing. Toggling a box writes isSelected
 * first and then calls onChange.
 */
package net.torririo.downloadredirect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable

/**
 * A list of check boxes. isSelected holds one mark per item of the full list; the filter narrows
 * what is shown, and each shown row keeps the mark of its own item.
 */
class CheckableListAdapter(private val items: List<String>, private val context: Context,
                           private val onChange: (CheckableListAdapter, CheckBox, Int, Boolean) -> Unit) : BaseAdapter(), Filterable {
    val isSelected = BooleanArray(items.size)
    private var shown: List<Int> = items.indices.toList()

    override fun getCount() = shown.size

    override fun getItem(position: Int) = items[shown[position]]

    override fun getItemId(position: Int) = shown[position].toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val index = shown[position]
        val checkBox = convertView as? CheckBox ?: CheckBox(context)
        // The old listener is cleared before isChecked is set, so rebinding a reused box does not
        // fire the previous row's listener and overwrite that row's mark.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = items[index]
        checkBox.isChecked = isSelected[index]
        checkBox.setOnCheckedChangeListener { view, isChecked ->
            isSelected[index] = isChecked
            // onChange gets the shown position, not the full-list index; after filtering these
            // differ, for example item 4 shown at position 0.
            onChange(this, view as CheckBox, position, isChecked)
        }
        return checkBox
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items.indices.filter { items[it].contains(constraint ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as List<Int>
            notifyDataSetChanged()
        }
    }
}
