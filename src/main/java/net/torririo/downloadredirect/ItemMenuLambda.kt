package net.torririo.downloadredirect

import android.widget.AdapterView
import android.widget.ArrayAdapter

internal class ItemMenuLambda(@JvmField
                              val `this$0` : ItemLongClickLambda,
                              @JvmField
                              val `$adapterView`  : AdapterView<*>,
                              @JvmField
                              val `$position`  : Int
) : Function1<Int, Unit>{
    override fun invoke(i: Int) {
        // Read the key before any change so it names the entry that was long-pressed.
        val key = `$adapterView`.getItemAtPosition(`$position`) as String
        when (i) {
            0 -> {
                val dialogLambda = `this$0`.`this$0`.`this$0`.`this$0`.`this$0`
                // downloaderConfigEditDialog is an AnkoContext extension declared inside MainUi
                with(dialogLambda.`this$0`) {
                    dialogLambda.`$context`.downloaderConfigEditDialog(
                            dialogLambda.`$Pref`.downloadConfigs[key],
                            EditConfigCallbackLambda(this@ItemMenuLambda, key))
                }
            }
            1 -> {
                `this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.downloadConfigs.remove(key)
                refresh()
            }
        }
    }

    // Saving and refreshing follow a Delete at once, and an Edit once EditConfigCallbackLambda
    // has the confirmed name in the map.
    fun refresh() {
        `this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.updateDownloadConfigs()
        // Rebuilding over sorted keys keeps positions aligned with the key lookups in the click
        // handlers.
        `this$0`.`$listView`.adapter = ArrayAdapter(`this$0`.`this$0`.`$builder`.ctx,
                android.R.layout.simple_list_item_1, `this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.downloadConfigs.keys.sorted())
        (`this$0`.`$listView`.adapter as ArrayAdapter<*>).notifyDataSetChanged()
    }
}
