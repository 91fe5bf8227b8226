/*
 * Holds helpers that enable or disable the launcher entry, check whether a package is installed,
 * and write debug logs.
 */
package net.torririo.downloadredirect

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

object Main {
    private fun setLauncherState(ctx: Context, state: Int) = ctx.packageManager.setComponentEnabledSetting(
            ComponentName(ctx, "net.torririo.downloadredirect.Launcher"), state, PackageManager.DONT_KILL_APP)

    fun hideIcon(ctx: Context) = setLauncherState(ctx, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)

    fun displayIcon(ctx: Context) = setLauncherState(ctx, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

    fun isPackageInstalled(packageName: String, packageManager: PackageManager) = try {
        // Flags 0 asks for no extra details; only NameNotFoundException is caught, turning a
        // missing package into false.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun log(message: String, debug: Boolean) {
        if (debug) Log.d("DownloadRedirect", message)
    }
}
