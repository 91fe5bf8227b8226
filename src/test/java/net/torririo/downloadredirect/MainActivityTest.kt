package net.torririo.downloadredirect

import android.widget.Switch
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheRowsInOrderWithStoredValues() {
        ConfigDAO(RuntimeEnvironment.getApplication()).debug = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val rows = listOf(R.id.remove_al_btn_l, R.id.black_list_label, R.id.imageToggleMainEnable, R.id.black_list_al_check,
                9, 7, R.id.add_al_btn_l, 18, R.id.debug_switch, R.id.hide_icon_switch).map { activity.findViewById<TextView>(it) }
        val layout = rows[0].parent as android.view.ViewGroup
        val experiment = layout.getChildAt(layout.childCount - 1) as Switch
        val texts = (rows + experiment).map { it.text.toString() }
        assertEquals(listOf("Preferences", "Choose a downloader", "Hide app icon", "Filter", "Link filter", "App filter",
                "Whitelist", "Ignore system apps", "Debug", "Debug logging", "Experimental features"), texts)
        (rows + experiment).zipWithNext { above, below -> assertTrue(below.top >= above.bottom && above.height > 0) }
        assertTrue((rows.last() as Switch).isChecked)
    }
}
