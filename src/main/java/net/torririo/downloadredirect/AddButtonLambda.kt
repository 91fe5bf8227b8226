package net.torririo.downloadredirect

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import net.torririo.downloadredirect.DLApi.DownloadConfig

internal class AddButtonLambda(@JvmField
                               val listView : ListView,
                               @JvmField
                               val content : DialogContentLambda
) : Function1<View?, Unit>{
    override fun invoke(it: View?) {
        val rowClick = content.wrapper.dialogBuilder.rowClick
        // downloaderConfigEditDialog is an AnkoContext extension declared inside MainUi
        with(rowClick.mainUi) {
            rowClick.ankoContext.downloaderConfigEditDialog { config: DownloadConfig ->
                rowClick.pref.downloadConfigs.put(
                        config.name, config)
                // As on the edit path, adding saves and refreshes inside the callback, after the
                // config is in the map.
                rowClick.pref.updateDownloadConfigs()
                // The rebuilt sorted adapter keeps list positions aligned with the key lookups
                // done on click.
                listView.adapter = ArrayAdapter(content.builder.ctx,
                        android.R.layout.simple_list_item_1,
                        rowClick.pref.downloadConfigs.keys.sorted())
                (listView.adapter as ArrayAdapter<*>).notifyDataSetChanged()

            }
        }

    }
}
