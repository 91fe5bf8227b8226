/*
 * Sets the layout params of a view so it fills the width, is subTitleHeight tall and sits below
 * the view with id imageToggleMainEnable.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

internal class MainUiCreateViewLambda15(private val ankoContext: AnkoContext<*>, private val subTitleHeight: Int, private val pref: ConfigDAO, private val columnHeight: Int, private val linkFilters: SortedSet<String>, private val debug: Boolean, private val appFilters: SortedSet<String>, private val mainUi: MainUi) : Function1<RelativeLayout.LayoutParams, Unit> {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.width = matchParent
        params.height = subTitleHeight
        // This rule places the row relative to imageToggleMainEnable.
        params.addRule(RelativeLayout.BELOW, R.id.imageToggleMainEnable)
    }
}
