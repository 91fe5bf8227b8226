/*
 * Drives the settings screen under Robolectric: each test starts a fresh MainActivity, taps rows
 * and dialog buttons, then checks the shown text, the toasts and what a new ConfigDAO reads back
 * from preferences. The helpers idle the main looper after each tap so handlers and dialogs settle
 * before any assertion, and they walk a dialog's view tree to find its list, field and buttons by
 * type. Robolectric gives each test fresh app data, so each test seeds the settings it needs
 * before calling start.
 */
package net.torririo.downloadredirect

import android.app.AlertDialog
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use makes a new ConfigDAO and rereads stored values rather than an earlier
     * in-memory copy.
     */
    private val pref get() = ConfigDAO(RuntimeEnvironment.getApplication())

    /**
     * Takes a new activity to the resumed, visible state, so its rows are laid out and have
     * positions for the order check.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Idling after each tap runs posted work, so toasts and dialogs exist before the next line
     * looks for them.
     */
    private fun click(view: View) = view.performClick().also { idle() }

    /** Taps the row and returns the content of the dialog it opens. */
    private fun MainActivity.open(row: Int): View = click(findViewById(row)).let { shadowOf(latest()).view }

    private fun latest() = ShadowAlertDialog.getLatestAlertDialog()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun items(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    /**
     * Lists a view and all its descendants depth first, parent before children; all filters this
     * by type, so index 0 is the first such view in that order.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { (0 until childCount).flatMap { i -> getChildAt(i).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all() = tree().filterIsInstance<T>()

    /**
     * Calls the list's long-click listener directly, with a null view and id 0, instead of sending
     * a real touch.
     */
    private fun longPress(list: ListView, position: Int) = list.onItemLongClickListener.onItemLongClick(list, null, position, 0).also { idle() }

    /**
     * A null convertView makes getView build a fresh box bound to the adapter's current marks and
     * listener.
     */
    private fun CheckableListAdapter.box(position: Int, list: ListView) = getView(position, null, list) as CheckBox

    @Test
    fun startShowsTheRowsInOrderWithStoredValues() {
        pref.debug = true
        val activity = start()
        val rows = listOf(R.id.remove_al_btn_l, R.id.black_list_label, R.id.imageToggleMainEnable, R.id.black_list_al_check,
                9, 7, R.id.add_al_btn_l, 18, R.id.debug_switch, R.id.hide_icon_switch).map { activity.findViewById<TextView>(it) }
        val layout = rows[0].parent as ViewGroup
        // The experiment switch has no id, so it is taken as the layout's last child.
        val experiment = layout.getChildAt(layout.childCount - 1) as Switch
        val texts = (rows + experiment).map { it.text.toString() }
        assertEquals(listOf("Preferences", "Choose a downloader", "Hide app icon", "Filter", "Link filter", "App filter",
                "Whitelist", "Ignore system apps", "Debug", "Debug logging", "Experimental features"), texts)
        (rows + experiment).zipWithNext { above, below -> assertTrue(below.top >= above.bottom && above.height > 0) }
        // The last row is the debug-logging switch, which is on because debug was stored as true
        // before start.
        assertTrue((rows.last() as Switch).isChecked)
    }

    private fun confirmName(name: String) {
        val dialog = latest()
        shadowOf(dialog).view.all<EditText>()[0].setText(name)
        // The positive button closes the dialog and passes the typed text to the callback.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun downloaderPickerAddsEditsDeletesAndSelects() {
        val activity = start()
        val list = activity.open(R.id.black_list_label).all<ListView>()[0]
        val picker = latest()
        // Beta, then Alpha, then an empty name are added; the list is expected to end sorted as
        // Alpha, Beta, and the empty name only shows a toast.
        for (name in listOf("Beta", "Alpha", "")) {
            click(shadowOf(picker).view.all<Button>()[0])
            confirmName(name)
        }
        assertEquals("The name is empty", toast())
        assertEquals(listOf("Alpha", "Beta"), items(list))

        // Long-pressing Beta and choosing option 0 opens the name dialog filled with Beta, and
        // confirming Gamma replaces it.
        longPress(list, 1)
        shadowOf(latest()).clickOnItem(0)
        idle()
        assertEquals("Beta", shadowOf(latest()).view.all<EditText>()[0].text.toString())
        confirmName("Gamma")
        assertEquals(listOf("Alpha", "Gamma"), items(list))

        // Option 1 of the long-press menu deletes the pressed entry, here Alpha.
        longPress(list, 0)
        shadowOf(latest()).clickOnItem(1)
        idle()
        assertEquals(listOf("Gamma"), items(list))

        // Choosing an entry is expected to close the picker, show its name on the row and store
        // it, so a new activity shows it too.
        list.performItemClick(null, 0, 0)
        idle()
        assertEquals("Selected Gamma", toast())
        assertEquals("Gamma", activity.findViewById<TextView>(R.id.black_list_label).text.toString())
        assertFalse(picker.isShowing)
        assertEquals(setOf("Gamma"), pref.downloadConfigs.keys)
        assertEquals("Gamma", start().findViewById<TextView>(R.id.black_list_label).text.toString())
    }

    @Test
    fun linkFilterDialogAddsAndRemovesPatterns() {
        val view = start().open(9)
        val list = view.all<ListView>()[0]
        fun add(pattern: String): String {
            view.all<EditText>()[0].setText(pattern)
            click(view.all<Button>()[0])
            return toast()
        }
        assertEquals("The filter is empty", add(""))
        assertEquals("Added ^https?://a\\.com/", add("^https?://a\\.com/"))
        assertEquals("Added .*\\.zip$", add(".*\\.zip$"))
        // The same pattern a second time is refused, so the list keeps two entries, in the order
        // they were added.
        assertEquals("This filter already exists", add(".*\\.zip$"))
        assertEquals(listOf("^https?://a\\.com/", ".*\\.zip$"), items(list))

        longPress(list, 0)
        // The negative button cancels the removal, so the count stays 2.
        click(latest().getButton(AlertDialog.BUTTON_NEGATIVE))
        assertEquals(2, list.count)
        longPress(list, 0)
        click(latest().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("Removed ^https?://a\\.com/", toast())
        assertEquals(listOf(".*\\.zip$"), items(list))
        assertEquals(setOf(".*\\.zip$"), pref.linkFilter)
    }

    @Test
    fun appFilterDialogListsTogglesAndSearchesApps() {
        val context = RuntimeEnvironment.getApplication()
        for ((name, label, flags) in listOf(Triple("com.a.browser", "Browser", 0), Triple("com.b.mail", "Mail", 0),
                Triple("com.c.system", "System", ApplicationInfo.FLAG_SYSTEM))) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = label; this.flags = flags }
            })
        }
        val stored = pref
        // com.gone is stored but not installed; after the dialog opens it is expected to be gone
        // from the stored filter as well.
        stored.appFilter.addAll(listOf("com.b.mail", "com.gone"))
        stored.updateAppFilter()
        // ignoreSystemApp should hide the system package, and debug turns on the log line checked
        // below.
        stored.ignoreSystemApp = true
        stored.debug = true

        val view = start().open(7)
        val list = view.all<ListView>()[0]
        val adapter = list.adapter as CheckableListAdapter
        val apps = items(list)
        // Each row reads label, newline, space, package name; the checked Mail row is expected
        // first.
        assertEquals("Mail\n com.b.mail", apps[0])
        assertEquals(listOf(true) + List(apps.size - 1) { false }, apps.indices.map { adapter.box(it, list).isChecked })
        assertFalse(apps.any { "com.c.system" in it || "com.gone" in it })
        assertEquals(setOf("com.b.mail"), pref.appFilter)

        // Tapping the Browser box should add its package to the stored filter and show a toast and
        // a debug log line.
        click(adapter.box(apps.indexOf("Browser\n com.a.browser"), list))
        assertEquals("Added Browser", toast())
        assertEquals(setOf("com.a.browser", "com.b.mail"), pref.appFilter)
        assertTrue(ShadowLog.getLogsForTag("DownloadRedirect").any { it.msg == "Added 'Browser | com.a.browser' to filter" })
        click(adapter.box(0, list))
        assertEquals("Removed Mail", toast())
        assertEquals(setOf("com.a.browser"), pref.appFilter)

        // Each search is expected to leave one row, unchecked for the first and checked Browser
        // for the second, so the marks follow their items through the filter.
        for ((search, checked) in listOf("redirect" to false, "browser" to true)) {
            view.all<EditText>()[0].setText(search)
            // Filtering runs on a worker thread, so this polls for up to about a second, idling
            // the looper, until one row remains.
            for (i in 0..100) if (adapter.count != 1) Thread.sleep(10).also { idle() }
            assertEquals(listOf(checked), (0 until adapter.count).map { adapter.box(it, list).isChecked })
        }
    }

    @Test
    fun whitelistDialogStoresBothModes() {
        pref.usingWhiteList_App = true
        val list = start().open(R.id.add_al_btn_l).all<ListView>()[0]
        val adapter = list.adapter as CheckableListAdapter
        assertEquals(listOf("Link filter", "App filter"), items(list))
        // Only the app whitelist was stored, so the boxes read false, true, and tapping both flips
        // each of them.
        assertEquals(listOf(false, true), (0..1).map { adapter.box(it, list).isChecked })
        click(adapter.box(0, list))
        click(adapter.box(1, list))
        assertTrue(pref.usingWhiteList_Link)
        assertFalse(pref.usingWhiteList_App)
    }

    @Test
    fun switchesStoreTheirStateAndHideTheIcon() {
        var activity = start()
        val switches = { listOf(R.id.imageToggleMainEnable, 18, R.id.hide_icon_switch).map { activity.findViewById<Switch>(it) } +
                activity.findViewById<View>(R.id.debug_switch).let { (it.parent as ViewGroup).run { getChildAt(childCount - 1) as Switch } } }
        // Every switch starts off, so one click turns each on.
        switches().forEach { click(it) }
        val stored = pref
        assertEquals(listOf(true, true, true, true), listOf(stored.hideIcon, stored.ignoreSystemApp, stored.debug, stored.experiment))
        val launcher = ComponentName(activity, "net.torririo.downloadredirect.Launcher")
        // Hiding the icon disables the launcher component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.packageManager.getComponentEnabledSetting(launcher))

        activity = start()
        // A new activity reads all four back as on, and switching the icon back on enables the
        // launcher again.
        assertEquals(listOf(true, true, true, true), switches().map { it.isChecked })
        click(switches()[0])
        assertFalse(pref.hideIcon)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(launcher))
    }
}
