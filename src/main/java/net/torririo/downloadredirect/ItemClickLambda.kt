/*
 * Handles a tap on a config name. It looks up the config from the tapped list entry, shows a
 * toast, writes the config's name onto the row that opened the dialog, stores it as
 * pref.selectedDownloader and closes the dialog.
 */
package net.torririo.downloadredirect

import android.view.View
import android.widget.AdapterView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.toast

internal class ItemClickLambda(@JvmField
                               val layout : _LinearLayout,
                               @JvmField
                               val content : DialogContentLambda
) : Function4<AdapterView<*>?, View?, Int, Long, Unit>{
    override fun invoke(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Each list entry must be a key of downloadConfigs, because a missing key makes the !!
        // throw.
        val config = content.wrapper.dialogBuilder.rowClick.pref.downloadConfigs.get(
                adapterView!!.getItemAtPosition(position) as String)!!
        content.wrapper.dialogBuilder.rowClick.ankoContext.toast(
                "Selected ${config.name}")
        content.wrapper.dialogBuilder.rowClick.row.text = config.name
        content.wrapper.dialogBuilder.rowClick.pref.selectedDownloader = config
        content.builder.dismiss()

    }
}
