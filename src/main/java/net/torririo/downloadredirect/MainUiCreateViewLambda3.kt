/*
 * Binds a Switch to pref.experiment. The switch starts in the stored state and is placed under
 * hide_icon_switch at full width and columnHeight tall. Each click copies its checked state into
 * pref.experiment.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import android.widget.Switch
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick

class MainUiCreateViewLambda3(private val layout: _RelativeLayout,
                              private val ankoContext: AnkoContext<*>,
                              private val subTitleHeight: Int,
                              private val pref: ConfigDAO,
                              private val columnHeight: Int,
                              private val linkFilters: SortedSet<*>,
                              private val debug: Boolean, private val appFilters: SortedSet<*>,
                              private val mainUi: MainUi) : Function1<Switch, Unit> {
    override fun invoke(switch: Switch) {
        // This is read once when the switch is built. Nothing here re-syncs the switch if
        // pref.experiment changes later.
        switch.isChecked = pref.experiment
        with(layout) {
            switch.lparams {
                width = matchParent
                height = columnHeight

                // The anchor id must belong to a sibling in this layout for the switch to sit
                // below it.
                addRule(RelativeLayout.BELOW, R.id.hide_icon_switch)
            }
        }

        switch.onClick {
            // The value is saved on click, after the toggle, so the preference always receives the
            // state the user just chose.
            pref.experiment = (it as Switch).isChecked
        }
    }
}
