/*
 * Handles a long press on a config name by opening a selector with Edit and Delete. It hands
 * ItemMenuLambda this object and the pressed position, so the menu can reach the list and the
 * prefs.
 */
package net.torririo.downloadredirect

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.selector

internal class ItemLongClickLambda(@JvmField
                                   val listView : ListView,
                                   @JvmField
                                   val layout : _LinearLayout,
                                   @JvmField
                                   val content : DialogContentLambda
) : Function4<AdapterView<*>?, View?, Int, Long, Boolean>{
    override fun invoke(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        content.wrapper.dialogBuilder.rowClick.ankoContext.ctx.selector("",
                listOf("Edit", "Delete"), ItemMenuLambda(this, adapterView!!, position))
        // Returning true marks the long press as consumed, so it is not also handled as a normal
        // click.
        return true
    }
}
