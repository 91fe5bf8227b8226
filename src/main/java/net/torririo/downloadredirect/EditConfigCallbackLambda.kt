package net.torririo.downloadredirect

import net.torririo.downloadredirect.DLApi.DownloadConfig

internal class EditConfigCallbackLambda(@JvmField
                                        val `this$0` : ItemMenuLambda,
                                        @JvmField
                                        val `$key`  : String
) : Function1<DownloadConfig, Unit>{
    override fun invoke(config: DownloadConfig) {
        // Remove and then put, so a renamed config does not stay under its old key. A name
        // matching another key overwrites that entry.
        `this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.downloadConfigs.remove(
                `$key`)
        `this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`this$0`.`$Pref`.downloadConfigs.put(
                config.name, config)
        `this$0`.refresh()
    }
}
