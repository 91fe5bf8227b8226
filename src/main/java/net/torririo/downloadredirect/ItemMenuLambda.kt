/*
 * Carries out the choice made in the Edit/Delete selector for one list position. The key is read
 * from the adapter at that position. Edit opens the config editor filled from the map, with
 * EditConfigCallbackLambda as its callback, while Delete removes the key at once. Both paths end
 * in refresh, which saves the prefs and rebuilds the list from the sorted keys.
 */
package net.torririo.downloadredirect

import android.widget.AdapterView
import android.widget.ArrayAdapter

internal class ItemMenuLambda(@JvmField
                              val longClick : ItemLongClickLambda,
                              @JvmField
                              val adapterView : AdapterView<*>,
                              @JvmField
                              val position : Int
) : Function1<Int, Unit>{
    override fun invoke(i: Int) {
        val key = adapterView.getItemAtPosition(position) as String
        // The indices follow the order of the list given to selector: 0 is Edit and 1 is Delete.
        // Any other index does nothing.
        when (i) {
            0 -> {
                val rowClick = longClick.content.wrapper.dialogBuilder.rowClick
                // downloaderConfigEditDialog is an AnkoContext extension declared inside MainUi
                with(rowClick.mainUi) {
                    rowClick.ankoContext.downloaderConfigEditDialog(
                            rowClick.pref.downloadConfigs[key],
                            EditConfigCallbackLambda(this@ItemMenuLambda, key))
                }
            }
            1 -> {
                longClick.content.wrapper.dialogBuilder.rowClick.pref.downloadConfigs.remove(key)
                refresh()
            }
        }
    }

    // Saving and refreshing follow a Delete at once, and an Edit once EditConfigCallbackLambda
    // has the confirmed name in the map.
    fun refresh() {
        longClick.content.wrapper.dialogBuilder.rowClick.pref.updateDownloadConfigs()
        // A new adapter is built each time, so the list shows the current sorted keys. For
        // example, after deleting "b" from a, b, c, the list shows a, c.
        longClick.listView.adapter = ArrayAdapter(longClick.content.builder.ctx,
                android.R.layout.simple_list_item_1, longClick.content.wrapper.dialogBuilder.rowClick.pref.downloadConfigs.keys.sorted())
        (longClick.listView.adapter as ArrayAdapter<*>).notifyDataSetChanged()
    }
}
