/*
 * Opens a dialog of two whitelist toggles when a column of text is tapped, and lays that column
 * out. A RelativeLayout builder calls it once per TextView, passing the view as the function
 * argument. It first sets the column's layout rules inside the parent layout, then attaches a
 * click handler. Each tap builds a fresh alert whose checkbox list reads the two whitelist flags
 * from the ConfigDAO and writes them back as they are toggled.
 */
package net.torririo.downloadredirect

import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.SortedSet
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.listView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal class ColumnTextInit(private val layout: _RelativeLayout, private val ankoContext: AnkoContext<*>, private val subTitleHeight: Int, private val pref: ConfigDAO, private val columnHeight: Int, private val linkFilters: SortedSet<String>, private val debug: Boolean, private val appFilters: SortedSet<String>, private val mainUi: MainUi) : (TextView) -> Unit {
    override fun invoke(column: TextView) {
        with(layout) {
            // The column spans the full width at the height passed in, and sits directly below the
            // sibling whose view id is 7.
            column.lparams {
                width = matchParent
                height = columnHeight
                addRule(RelativeLayout.BELOW, 7)
            }
        }
        column.onClick {
            with(mainUi) {
                alert(ankoContext.ctx) {
                    customView {
                        verticalLayout {
                            title(R.string.selector_whitelist)
                            // The label order fixes the positions: 0 is the link filter and 1 is
                            // the app filter, which the callback and the seeding below rely on.
                            val choice_list = arrayListOf(ctx.getString(R.string.filter_link),
                                    ctx.getString(R.string.filter_app))
                            // Toggles whitelist mode for the link filter (0) and the app filter (1)
                            val aa = CheckableListAdapter(choice_list, ctx, { adapter: CheckableListAdapter, view: CheckBox, pos: Int, isChecked: Boolean ->
                                when (pos) {
                                    0 -> pref.usingWhiteList_Link = isChecked
                                    1 -> pref.usingWhiteList_App = isChecked
                                }
                            })
                            // The checkbox state is seeded from the stored flags before the
                            // adapter is attached, so the dialog opens showing the saved choices.
                            aa.isSelected[0] = pref.usingWhiteList_Link
                            aa.isSelected[1] = pref.usingWhiteList_App
                            listView {
                                divider = null
                                isVerticalScrollBarEnabled = false
                                lparams {
                                    padding = dip(4)
                                    // With a height of zero and a weight of 1, the list takes
                                    // whatever vertical space is left below the title in the
                                    // vertical layout.
                                    height = 0
                                    weight = 1f
                                    width = matchParent
                                }
                                adapter = aa
                            }
                        }
                    }
                }
            }.show()
        }
    }
}
