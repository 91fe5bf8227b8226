/*
 * Adds yes and no buttons to a confirmation dialog for deleting one link filter at a fixed list
 * position.
 */
package net.torririo.downloadredirect

import org.jetbrains.anko.AlertDialogBuilder
import org.jetbrains.anko.toast

internal class RemoveItemDialog(private val editor: FilterListEditor, private val position: Int) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) = with(editor.filterDialog) {
        builder.positiveButton(android.R.string.yes) {
            // The item is read before anything is removed so that the toast can name it. It is
            // then taken out of the filter set, then the preferences are updated, and finally the
            // on-screen pattern list is updated and redrawn.
            val item = editor.aa.getItem(position)
            ankoContext.ctx.toast(builder.ctx.getString(R.string.toast_removed, item))
            linkFilters.remove(item)
            pref.updateLinkFilter()
            editor.patterns.remove(item)
            editor.aa.notifyDataSetChanged()
        }
        builder.negativeButton(android.R.string.no)
    }
}
