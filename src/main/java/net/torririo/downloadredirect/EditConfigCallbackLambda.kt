/*
 * Takes the config confirmed in the edit dialog and replaces the entry stored under the old key.
 * It then saves and redraws through menu.refresh.
 */
package net.torririo.downloadredirect

import net.torririo.downloadredirect.DLApi.DownloadConfig

internal class EditConfigCallbackLambda(@JvmField
                                        val menu : ItemMenuLambda,
                                        @JvmField
                                        val key : String
) : Function1<DownloadConfig, Unit>{
    /**
     * Removing the old key first lets a rename work: editing "a" into "b" leaves only "b". If the
     * name is unchanged, the entry is simply put back.
     */
    override fun invoke(config: DownloadConfig) {
        menu.longClick.content.wrapper.dialogBuilder.rowClick.pref.downloadConfigs.remove(
                key)
        menu.longClick.content.wrapper.dialogBuilder.rowClick.pref.downloadConfigs.put(
                config.name, config)
        menu.refresh()
    }
}
