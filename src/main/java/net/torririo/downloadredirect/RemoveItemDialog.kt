package net.torririo.downloadredirect

import org.jetbrains.anko.AlertDialogBuilder
import org.jetbrains.anko.toast

internal class RemoveItemDialog(private val outer: FilterListEditor, private val position: Int) : (AlertDialogBuilder) -> Unit {
    /**
     * The receiver supplies ankoContext, linkFilters and pref, which this class does not hold.
     */
    override fun invoke(builder: AlertDialogBuilder) = with(outer.outer, {
        builder.positiveButton(android.R.string.yes) {
            // The item is read before any removal, because removal shifts later positions.
            val getItem = outer.aa.getItem(position)
            ankoContext.ctx.toast(builder.ctx.getString(R.string.toast_removed, getItem))
            linkFilters.remove(getItem)
            // Persists the set after the removal, then drops the item from the list backing the
            // adapter and redraws it.
            pref.updateLinkFilter()
            outer.x.remove(getItem)
            outer.aa.notifyDataSetChanged()
        }
        builder.negativeButton(android.R.string.no)
    })
}
