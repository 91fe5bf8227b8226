/*
 * Connects a Switch to pref.debug. The switch first shows the stored value, is then placed full
 * width and columnHeight tall below debug_switch, and writes its checked state back to pref.debug
 * on every click.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import android.widget.Switch
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick

class MainUiCreateViewLambda2(private val layout: _RelativeLayout,
                              private val ankoContext: AnkoContext<*>,
                              private val subTitleHeight: Int,
                              private val pref: ConfigDAO,
                              private val columnHeight: Int,
                              private val linkFilters: SortedSet<*>,
                              private val debug: Boolean, private val appFilters: SortedSet<*>,
                              private val mainUi: MainUi) : Function1<Switch, Unit> {
    override fun invoke(switch: Switch) {
        // The stored value is read only once, here. A later change to pref.debug made elsewhere
        // does not update this switch.
        switch.isChecked = pref.debug
        // with(layout) brings the _RelativeLayout lparams extension into scope, so the block
        // receives RelativeLayout params that accept addRule.
        with(layout) {
            switch.lparams {
                width = matchParent
                height = columnHeight

                addRule(RelativeLayout.BELOW, R.id.debug_switch)
            }
        }
        switch.onClick {
            // CompoundButton toggles before the click listener runs, so isChecked already holds
            // the new state being saved.
            pref.debug = (it as Switch).isChecked
        }
    }
}
