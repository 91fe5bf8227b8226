/*
 * Fills in a RelativeLayout.LayoutParams so the view goes beneath black_list_add_btn, spans the
 * parent's width, and takes subTitleHeight as its height.
 */
package net.torririo.downloadredirect

import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent

class MainUiCreateViewLambda4(private val ankoContext: AnkoContext<*>,
                              private val subTitleHeight: Int,
                              private val pref: ConfigDAO,
                              private val columnHeight: Int,
                              private val linkFilters: SortedSet<*>,
                              private val debug: Boolean, private val appFilters: SortedSet<*>,
                              private val mainUi: MainUi) : Function1<LayoutParams, Unit> {
    override fun invoke(layoutParams: LayoutParams) {
        layoutParams.addRule(RelativeLayout.BELOW, R.id.black_list_add_btn)

        layoutParams.width = matchParent
        // Unlike the other configurators, which use columnHeight, this one uses subTitleHeight, so
        // this view can be a different height from the switch and button rows.
        layoutParams.height = subTitleHeight
    }
}
