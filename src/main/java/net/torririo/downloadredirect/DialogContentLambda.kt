/*
 * Builds the body of the downloader selector dialog: a vertical layout with a list of saved
 * download config names and an Add button below it. The list shows the keys of
 * pref.downloadConfigs in sorted order. The click, long-click and button handlers each hold a
 * reference back to this object and reach the shared prefs, row and dialog through
 * wrapper.dialogBuilder.rowClick and builder. Tapping a name selects that config, a long press
 * offers Edit and Delete, and Add opens the config editor.
 */
package net.torririo.downloadredirect

import android.view.ViewManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import org.jetbrains.anko.AlertDialogBuilder
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.button
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onItemClick
import org.jetbrains.anko.onItemLongClick

internal class DialogContentLambda(@JvmField
                                   val builder : AlertDialogBuilder,
                                   @JvmField
                                   val wrapper : CustomViewWrapperLambda
) : Function1<ViewManager, Unit>{
    override fun invoke(receiver: ViewManager) {
        val layout = _LinearLayout(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(receiver),
                0))
        layout.orientation = LinearLayout.VERTICAL
        with(layout) { layout.lparams(init = LayoutPaddingLambda(layout)) }
        builder.title(R.string.selector_downloader)
        val listView = ListView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        listView.divider = null
        listView.isVerticalScrollBarEnabled = false
        with(layout) { listView.lparams(init = ListViewParamsLambda) }
        // Sorting matches the order the handlers use when they rebuild the adapter, so the list
        // keeps the same order after a change. For example, keys {"wget", "aria"} show as aria,
        // then wget.
        listView.adapter = ArrayAdapter(builder.ctx,
                android.R.layout.simple_list_item_1,
                wrapper.dialogBuilder.rowClick.pref.downloadConfigs.keys.sorted())
        listView.onItemClick(ItemClickLambda(layout, this))
        listView.onItemLongClick(ItemLongClickLambda(listView, layout, this))
        // The list is added before the button, so the vertical layout places the button under the
        // list.
        AnkoInternals.addView(layout, listView)

        layout.button {
            text = "Add"
            onClick(AddButtonLambda(listView, this@DialogContentLambda))
        }
        AnkoInternals.addView(receiver, layout)
    }
}
