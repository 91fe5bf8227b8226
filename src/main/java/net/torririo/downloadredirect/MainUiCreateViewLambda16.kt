/*
 * Sets up a RelativeLayout.LayoutParams so its view spans the parent's full width, is columnHeight
 * tall, and sits directly under the view with id remove_al_btn_l.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

class MainUiCreateViewLambda16(private val ankoContext: AnkoContext<*>,
                               private val subTitleHeight: Int,
                               private val pref: ConfigDAO,
                               private val columnHeight: Int,
                               private val linkFilters: SortedSet<*>,
                               private val debug: Boolean, private val appFilters: SortedSet<*>,
                               private val mainUi: MainUi) : Function1<LayoutParams, Unit> {
    override fun invoke(layoutParams: LayoutParams) {
        layoutParams.height = columnHeight
        layoutParams.width = matchParent
        // RelativeLayout only applies BELOW when the anchor id belongs to a sibling in the same
        // RelativeLayout. Otherwise the rule is ignored and the view stays at the top.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.remove_al_btn_l)
    }
}
