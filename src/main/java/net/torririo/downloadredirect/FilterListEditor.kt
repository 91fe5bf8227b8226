/*
 * Answers a long press with a dialog titled with the removal question, leaving its buttons to
 * RemoveItemDialog, which gets this editor and the pressed position.
 */
package net.torririo.downloadredirect

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import org.jetbrains.anko.alert

/**
 * Long-click handler of the link-filter list: asks whether to remove the pressed filter. `aa` is
 * the list's adapter and `patterns` the list behind it.
 */
internal class FilterListEditor(val filterDialog: FilterDialogClickListener, val aa: ArrayAdapter<String>, val patterns: MutableList<String>) : (AdapterView<*>?, View?, Int, Long) -> Boolean {
    override fun invoke(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        filterDialog.ankoContext.ctx.alert {
            title(R.string.dialog_remove_confirm)
            RemoveItemDialog(this@FilterListEditor, position).invoke(this)
        }.show()
        // Returning true consumes the long press, so no item click follows it.
        return true
    }
}
