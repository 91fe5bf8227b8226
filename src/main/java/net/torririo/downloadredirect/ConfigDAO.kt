/*
 * Loads the settings once, on construction, from the private "config" preferences: stored names
 * become DownloadConfig values keyed by name, and the two filter sets are copied into sorted sets.
 * Callers change these collections in memory and must call the matching update method to save
 * them. Flags and the selected downloader go straight to preferences on every read and write, so
 * two instances share those but hold separate copies of the collections.
 */
package net.torririo.downloadredirect

import android.content.Context
import java.util.SortedSet
import java.util.TreeSet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.torririo.downloadredirect.DLApi.DownloadConfig

/**
 * The app's settings, kept in SharedPreferences. Each flag is stored as soon as it is set; the
 * downloaders and the two filter sets are stored by their update methods.
 */
class ConfigDAO(context: Context) {
    private val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    val downloadConfigs: MutableMap<String, DownloadConfig> =
            prefs.getStringSet("downloadConfigs", emptySet())!!.associateWithTo(HashMap()) { DownloadConfig(it) }
    val linkFilter: SortedSet<String> = TreeSet(prefs.getStringSet("linkFilter", emptySet()))
    val appFilter: SortedSet<String> = TreeSet(prefs.getStringSet("appFilter", emptySet()))

    var selectedDownloader: DownloadConfig?
        get() = downloadConfigs[prefs.getString("selectedDownloader", "")]
        set(value) = prefs.edit().putString("selectedDownloader", value?.name).apply()

    var usingWhiteList_Link by Flag()
    var usingWhiteList_App by Flag()
    var debug by Flag()
    var experiment by Flag()
    var hideIcon by Flag()
    var ignoreSystemApp by Flag()

    fun updateDownloadConfigs() = prefs.edit().putStringSet("downloadConfigs", downloadConfigs.keys.toSet()).apply()

    fun updateLinkFilter() = prefs.edit().putStringSet("linkFilter", linkFilter.toSet()).apply()

    fun updateAppFilter() = prefs.edit().putStringSet("appFilter", appFilter.toSet()).apply()

    /** A boolean stored under its property's name. */
    private class Flag : ReadWriteProperty<ConfigDAO, Boolean> {
        // The key is the property name, so renaming a property loses its stored value; an unset
        // flag reads false.
        override fun getValue(thisRef: ConfigDAO, property: KProperty<*>) = thisRef.prefs.getBoolean(property.name, false)

        override fun setValue(thisRef: ConfigDAO, property: KProperty<*>, value: Boolean) =
                thisRef.prefs.edit().putBoolean(property.name, value).apply()
    }
}
