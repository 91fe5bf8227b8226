/*
 * Sets the layout parameters of a subtitle row inside a RelativeLayout.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

internal class SubTitleLayoutInit(private val ankoContext: AnkoContext<*>, private val subTitleHeight: Int, private val pref: ConfigDAO, private val columnHeight: Int, private val linkFilters: SortedSet<String>, private val debug: Boolean, private val appFilters: SortedSet<String>, private val mainUi: MainUi) : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(lParams: RelativeLayout.LayoutParams) = with(lParams) {
        width = matchParent
        height = subTitleHeight
        // The row spans the full width at subTitleHeight pixels and sits directly below the
        // sibling whose view id is 18.
        addRule(RelativeLayout.BELOW, 18)
    }
}
