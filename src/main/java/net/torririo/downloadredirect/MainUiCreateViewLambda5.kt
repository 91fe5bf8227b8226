/*
 * Binds a Switch to pref.hideIcon and to the launcher icon. The switch shows the stored flag, and
 * on each click it saves the new state and then calls Main.hideIcon or Main.displayIcon with the
 * Anko context. It is laid out full width and columnHeight tall below black_list_label.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import android.widget.Switch
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick

class MainUiCreateViewLambda5(private val layout: _RelativeLayout,
                              private val ankoContext: AnkoContext<*>,
                              private val subTitleHeight: Int,
                              private val pref: ConfigDAO,
                              private val columnHeight: Int,
                              private val linkFilters: SortedSet<*>,
                              private val debug: Boolean, private val appFilters: SortedSet<*>,
                              private val mainUi: MainUi) : Function1<Switch, Unit> {
    override fun invoke(switch: Switch) {
        switch.isChecked = pref.hideIcon
        switch.onClick {
            // The preference is written before the icon call, so the stored flag already matches
            // the switch even if that call throws.
            pref.hideIcon = (it as Switch).isChecked
            // The cast on the previous line smart-casts it to Switch, so isChecked needs no second
            // cast here.
            if (it.isChecked) {
                Main.hideIcon(ankoContext.ctx)
            } else {
                Main.displayIcon(ankoContext.ctx)
            }
        }

        // The layout params do not depend on the listener, so attaching them after onClick changes
        // nothing in behaviour.
        with(layout) {
            switch.lparams {
                addRule(RelativeLayout.BELOW, R.id.black_list_label)
                width = matchParent
                height = columnHeight
            }
        }
    }
}
