/*
 * Builds the settings screen in code as a scrolling RelativeLayout of sub-titles, clickable rows
 * and switches, reading current values from one ConfigDAO made for each build. Params objects and
 * click handlers defined elsewhere all get the same shared values (sizes, settings, filter sets)
 * and place each row below another by id. Two dialog builders live here as extensions: the
 * link-filter dialog, used through FilterDialogClickListener, and a name dialog that turns
 * confirmed text into a DownloadConfig.
 */
package net.torririo.downloadredirect

import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import net.torririo.downloadredirect.DLApi.DownloadConfig
import org.jetbrains.anko.*

/**
 * The settings screen: a scrolling RelativeLayout whose rows are placed by the params classes
 * named, each below the row whose id its rule names.
 */
class MainUi {
    fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {
        val subTitleHeight = ctx.dip(40)
        val pref = ConfigDAO(ctx)
        val columnHeight = ctx.dip(56)
        // This is pref's own set, not a copy, so adding to it changes what updateLinkFilter saves.
        val linkFilters = pref.linkFilter
        // debug is read once, so the handlers get the value stored when the screen was built, not
        // later changes.
        val debug = pref.debug
        val appFilters = pref.appFilter
        scrollView {
            relativeLayout {
                subTitle(R.id.remove_al_btn_l, R.string.label_preferences)
                        .lparams(init = LayoutParamsLambda(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                textView {
                    row(R.id.black_list_label, R.string.list_change_downloader)
                    // With no downloader selected, or a selected name no longer stored, the row
                    // keeps its label text.
                    pref.selectedDownloader?.let { text = it.name }
                    onClick(CreateViewDialogLambda(this@MainUi, ui, pref, this))
                }.lparams(init = MainUiCreateViewLambda16(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                switch(MainUiCreateViewLambda5(this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                        .row(R.id.imageToggleMainEnable, R.string.switch_hide_app_icon)
                subTitle(R.id.black_list_al_check, R.string.label_filter)
                        .lparams(init = MainUiCreateViewLambda15(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                textView {
                    // A plain number is this row's id; lookups by id find the row by this value,
                    // so no other view in the layout may use it.
                    row(9, R.string.list_filter_link)
                    onClick(FilterDialogClickListener(this@relativeLayout, this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                }.lparams(init = MainUiCreateViewLambda17(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                textView(MainUiCreateViewLambda14(this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                        .row(7, R.string.list_filter_app)
                textView(ColumnTextInit(this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                        .row(R.id.add_al_btn_l, R.string.switch_white_list)
                switch {
                    row(18, R.string.switch_ignore_system_app)
                    isChecked = pref.ignoreSystemApp
                    // The click listener runs after the switch has toggled, so isChecked is
                    // already the new state that gets stored.
                    onClick { pref.ignoreSystemApp = (it as Switch).isChecked }
                }.lparams(init = MainUiCreateViewLambda18(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                subTitle(R.id.debug_switch, R.string.label_debug)
                        .lparams(init = SubTitleLayoutInit(ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                switch(MainUiCreateViewLambda2(this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                        .row(R.id.hide_icon_switch, R.string.switch_debug_logging)
                switch(MainUiCreateViewLambda3(this, ui, subTitleHeight, pref, columnHeight, linkFilters, debug, appFilters, this@MainUi))
                        .row(View.NO_ID, R.string.switch_debug_experiment)
            }
        }
    }

    // Sets the id, label, vertical centring and 16dp side padding that every row shares; size and
    // placement come from each row's lparams.
    private fun TextView.row(id: Int, text: Int) {
        this.id = id
        setText(text)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dip(16), 0, dip(16), 0)
    }

    private fun _RelativeLayout.subTitle(id: Int, text: Int) = textView {
        row(id, text)
        setTypeface(null, Typeface.BOLD)
    }

    /** The link-filter dialog: the saved patterns, and a field and button that add one. */
    internal fun FilterDialogClickListener.buildFilterDialog(): AlertDialogBuilder.() -> Unit = {
        title(R.string.list_filter_link)
        customView {
            verticalLayout {
                // The adapter shows this copy, not linkFilters, so every change must be made to
                // both, as the Add button does.
                val patterns = ArrayList(linkFilters)
                val aa = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, patterns)
                listView {
                    adapter = aa
                    onItemLongClick(FilterListEditor(this@buildFilterDialog, aa, patterns))
                    lparams(init = ListViewParamsLambda)
                }
                val regex = editText {
                    maxLines = 1
                    inputType = InputType.TYPE_CLASS_TEXT
                    hint = ctx.getString(R.string.label_regex)
                    lparams { width = matchParent }
                }
                button {
                    setText(R.string.button_add)
                    onClick {
                        val pattern = regex.text.toString()
                        // The empty check comes first, and add returns false for a pattern already
                        // in the set, so nothing is saved or shown twice.
                        when {
                            pattern.isEmpty() -> ctx.toast(ctx.getString(R.string.toast_empty_filter))
                            !linkFilters.add(pattern) -> ctx.toast(ctx.getString(R.string.toast_rule_already_exist))
                            else -> {
                                // The new pattern is appended to the shown list while the saved
                                // set stays sorted: adding ^a and then .*z shows them in that
                                // order, but a reopened dialog lists .*z first.
                                pref.updateLinkFilter()
                                patterns.add(pattern)
                                aa.notifyDataSetChanged()
                                ctx.toast(ctx.getString(R.string.toast_added, pattern))
                            }
                        }
                    }
                }
            }
        }
    }

    /** A dialog with a name field; confirming a name hands callback the downloader it names. */
    fun AnkoContext<*>.downloaderConfigEditDialog(config: DownloadConfig? = null, callback: (DownloadConfig) -> Unit) {
        ctx.alert {
            // lateinit because the field is made inside customView but read only in the OK
            // callback, which runs after the dialog is shown.
            lateinit var name: EditText
            customView {
                name = editText {
                    maxLines = 1
                    inputType = InputType.TYPE_CLASS_TEXT
                    hint = "Name"
                    // With no config, setText(null) leaves the field empty.
                    setText(config?.name)
                }
            }
            positiveButton(android.R.string.ok) {
                // An empty name only shows a toast; the stock positive button still closes the
                // dialog, and callback is not called.
                if (name.text.isEmpty()) ctx.toast(ctx.getString(R.string.toast_empty_input))
                else callback(DownloadConfig(name.text.toString()))
            }
            negativeButton(android.R.string.cancel)
        }.show()
    }
}
