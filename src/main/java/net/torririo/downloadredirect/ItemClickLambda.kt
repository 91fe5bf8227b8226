package net.torririo.downloadredirect

import android.view.View
import android.widget.AdapterView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.toast

internal class ItemClickLambda(@JvmField
                               val `$layout`  : _LinearLayout,
                               @JvmField
                               val `this$0` : DialogContentLambda
) : Function4<AdapterView<*>?, View?, Int, Long, Unit>{
    override fun invoke(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // List items are downloadConfigs keys, so the clicked text is a key; !! throws if that key
        // no longer exists in the map.
        val config = `this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.downloadConfigs.get(
                adapterView!!.getItemAtPosition(position) as String)!!
        `this$0`.`this$0`.`this$0`.`this$0`.`$context`.toast(
                "Selected ${config.name}")
        `this$0`.`this$0`.`this$0`.`this$0`.`$b`.text = config.name
        `this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.selectedDownloader = config
        // The picker closes once a downloader is chosen.
        `this$0`.`$builder`.dismiss()

    }
}
