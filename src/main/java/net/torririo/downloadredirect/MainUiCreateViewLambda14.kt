/*
 * Sets the layout of a TextView and makes a tap on it open a dialog where the user picks which
 * installed apps belong in the app filter set. When the dialog opens, it first lists the apps from
 * appFilters that are still installed and removes and saves the ones that are gone. It then lists
 * every other installed package, leaving out system apps if that preference is on. The checkable
 * adapter toggles each tapped package in the shared appFilters set and saves it at once, and a
 * search field narrows the list as the user types.
 */
package net.torririo.downloadredirect

import android.content.pm.ApplicationInfo
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.LinkedHashSet
import java.util.SortedSet
import org.jetbrains.anko.*
import org.jetbrains.anko._RelativeLayout

internal class MainUiCreateViewLambda14(private val layout: _RelativeLayout, private val ankoContext: AnkoContext<*>, private val subTitleHeight: Int, private val pref: ConfigDAO, private val columnHeight: Int, private val linkFilters: SortedSet<String>, private val debug: Boolean, private val appFilters: SortedSet<String>, private val mainUi: MainUi) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        // Sizes the TextView as a full-width row that is columnHeight tall, placed against the
        // parent's left edge.
        layout.lparams(textView) {
            width = matchParent
            height = columnHeight
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.BELOW, 9)
        }
        textView.onClick {
            ankoContext.ctx.alert {
                customView {
                    verticalLayout {
                        lparams { width = matchParent; margin = dip(4) }

                        // Each row is stored as "label\n packageName", and the tap callback splits
                        // on that separator to get the package name back.
                        val appList = ArrayList<String>()
                        val toBeRemove = LinkedHashSet<String>()
                        // Drop filtered packages that are no longer installed
                        for (packageName in appFilters) {
                            // Checking first means getApplicationInfo is only called for packages
                            // that are known to be installed.
                            if (Main.isPackageInstalled(packageName, ctx.packageManager)) {
                                val appInfo = ctx.packageManager.getApplicationInfo(packageName, 0)
                                appList.add(ctx.packageManager.getApplicationLabel(appInfo).toString() + "\n " + packageName)
                            } else {
                                toBeRemove.add(packageName)
                            }
                        }
                        // Removal runs after the loop because changing appFilters while iterating over it
                        // would fail.
                        for (elem in toBeRemove) {
                            appFilters.remove(elem)
                        }
                        // Saves the pruned set at once, so uninstalled packages leave stored
                        // settings even if the user taps nothing.
                        pref.updateAppFilter()
                        // Each package returned here is checked against the filter conditions.
                        for (l in ctx.packageManager.getInstalledPackages(0))
                            // Skips system apps when ignoreSystemApp is set, and apps already in
                            // appFilters, which were added above, so each package is listed once.
                            if (!(pref.ignoreSystemApp && (l.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                                     && !appFilters.contains(l.packageName)) {
                                appList.add(ctx.packageManager.getApplicationLabel(l.applicationInfo).toString() + "\n " + l.packageName)
                            }

                        // The callback gets the adapter and the row position and reads the package
                        // name from the row text.
                        val cla = CheckableListAdapter(appList, ctx, { adapter, view, pos, isChecked ->
                            val split = adapter.getItem(pos)!!.split("\n ")
                            // Membership in appFilters, not isChecked, decides whether the tap adds or
                            // removes.
                            if (appFilters.contains(split[1])) {
                                Main.log("Removed '${split[0]} | ${split[1]}' from filter", debug)
                                ankoContext.ctx.toast(ctx.getString(R.string.toast_removed, split[0]))
                                appFilters.remove(split[1])
                            } else {
                                Main.log("Added '${split[0]} | ${split[1]}' to filter", debug)
                                ankoContext.ctx.toast(ctx.getString(R.string.toast_added, split[0]))
                                appFilters.add(split[1])
                            }
                            // Saves after every single toggle, so closing the dialog needs no
                            // separate save step.
                            pref.updateAppFilter()
                        })
                        // Filtered apps come first in the list, so mark them as selected
                        for (i in 0 until appFilters.size) {
                            // Index i lines up with appFilters only because pruning left appFilters holding
                            // exactly the packages added first.
                            cla.isSelected[i] = true
                        }

                        // The title, the list and the search field are added to the vertical
                        // layout in that order, top to bottom.
                        title(R.string.list_filter_app)
                        listView {
                            divider = null
                            isVerticalScrollBarEnabled = false
                            // A weight of 1 lets the list take the spare height, so the search
                            // field stays visible below it.
                            lparams { width = matchParent; weight = 1f }
                            adapter = cla
                        }
                        editText {
                            maxLines = 1
                            inputType = InputType.TYPE_CLASS_TEXT
                            lparams { width = matchParent; horizontalMargin = dip(4) }
                            hint = ctx.getString (R.string.label_search)
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) = Unit

                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                                override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                                    // Each keystroke hands the full current text to the adapter's
                                    // filter, which narrows the rows shown.
                                    cla.filter.filter(cs)
                                }
                            })
                        }
                    }
                }
            }.show().dialog!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
