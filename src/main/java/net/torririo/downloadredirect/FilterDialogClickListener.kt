/*
 * Shows the filter dialog when a view is clicked. A new alert is built on the AnkoContext's
 * context with the body from buildFilterDialog(), called with mainUi as receiver, so every click
 * gets a fresh dialog.
 */
package net.torririo.downloadredirect

import android.view.View
import android.widget.TextView
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alert

internal class FilterDialogClickListener(private val layout: _RelativeLayout, private val textView: TextView, val ankoContext: AnkoContext<*>, private val subTitleHeight: Int, val pref: ConfigDAO, private val columnHeight: Int, val linkFilters: SortedSet<String>, private val debug: Boolean, private val appFilters: SortedSet<String>, private val mainUi: MainUi) : (View?) -> Unit {
    override fun invoke(view: View?) {
        with(mainUi) {
            alert(ankoContext.ctx, buildFilterDialog()).show()
        }
    }
}
