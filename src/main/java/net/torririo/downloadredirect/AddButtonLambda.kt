package net.torririo.downloadredirect

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import net.torririo.downloadredirect.DLApi.DownloadConfig

internal class AddButtonLambda(@JvmField
                               val `$listView`  : ListView,
                               @JvmField
                               val `this$0` : DialogContentLambda
) : Function1<View?, Unit>{
    override fun invoke(it: View?) {
        val dialogLambda = `this$0`.`this$0`.`this$0`.`this$0`
        // downloaderConfigEditDialog is an AnkoContext extension declared inside MainUi
        with(dialogLambda.`this$0`) {
            dialogLambda.`$context`.downloaderConfigEditDialog { config: DownloadConfig ->
                dialogLambda.`$Pref`.downloadConfigs.put(
                        config.name, config)
                // As on the edit path, adding saves and refreshes inside the callback, after the
                // config is in the map.
                dialogLambda.`$Pref`.updateDownloadConfigs()
                // The rebuilt sorted adapter keeps list positions aligned with the key lookups
                // done on click.
                `$listView`.adapter = ArrayAdapter(this@AddButtonLambda.`this$0`.`$builder`.ctx,
                        android.R.layout.simple_list_item_1,
                        dialogLambda.`$Pref`.downloadConfigs.keys.sorted())
                (`$listView`.adapter as ArrayAdapter<*>).notifyDataSetChanged()

            }
        }

    }
}
