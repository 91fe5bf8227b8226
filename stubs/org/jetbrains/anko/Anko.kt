// A stand-in for Anko, which no registry here serves: a small working replacement with only the
// members this app calls, built on Android's own classes.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

/** The root that a DSL adds its one view to. */
class AnkoContext<out T>(val ctx: Context) : ViewManager {
    var view: View? = null

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        // A second view replaces the first here, unlike Anko's AnkoContextImpl, which throws
        // IllegalStateException once a view is already set.
        this.view = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) = throw UnsupportedOperationException()

    override fun removeView(view: View) = throw UnsupportedOperationException()
}

val Context.ctx: Context
    get() = this

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(init: LinearLayout.LayoutParams.() -> Unit): T {
        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply(init)
        return this
    }
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(init: RelativeLayout.LayoutParams.() -> Unit): T {
        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply(init)
        return this
    }

    @JvmName("lparamsOf")
    fun <T : View> lparams(view: T, init: RelativeLayout.LayoutParams.() -> Unit): T = view.lparams(init)
}

class AlertDialogBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)
    var dialog: AlertDialog? = null

    fun title(title: Int) {
        builder.setTitle(title)
    }

    fun customView(dsl: ViewManager.() -> Unit) {
        builder.setView(AnkoContext<Context>(ctx).apply(dsl).view)
    }

    fun positiveButton(text: Int, callback: (DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { dialog, _ -> callback(dialog) }
    }

    fun negativeButton(text: Int, callback: (DialogInterface) -> Unit = {}) {
        builder.setNegativeButton(text) { dialog, _ -> callback(dialog) }
    }

    fun show(): AlertDialogBuilder {
        dialog = builder.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

@JvmName("alertOn")
fun alert(ctx: Context, init: AlertDialogBuilder.() -> Unit) = AlertDialogBuilder(ctx).apply(init)

fun Context.alert(init: AlertDialogBuilder.() -> Unit) = alert(this, init)

fun Context.selector(title: CharSequence?, items: List<CharSequence>, onClick: (Int) -> Unit) {
    AlertDialog.Builder(this).setTitle(title).setItems(items.toTypedArray()) { _, which -> onClick(which) }.show()
}

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun AnkoContext<*>.toast(message: CharSequence) = ctx.toast(message)

fun Context.dip(value: Int) = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int) = context.dip(value)

/**
 * Reading gives the left padding here, and the three properties below likewise return a value;
 * Anko gives these padding and margin properties no usable getter and throws AnkoException when
 * one is read.
 */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

var View.verticalPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = leftMargin
    set(value) {
        leftMargin = value
        rightMargin = value
    }

fun View.onClick(l: (View?) -> Unit) = setOnClickListener { l(it) }

fun AdapterView<*>.onItemClick(l: (AdapterView<*>?, View?, Int, Long) -> Unit) =
        setOnItemClickListener { parent, view, position, id -> l(parent, view, position, id) }

fun AdapterView<*>.onItemLongClick(l: (AdapterView<*>?, View?, Int, Long) -> Boolean) =
        setOnItemLongClickListener { parent, view, position, id -> l(parent, view, position, id) }

/** Makes a view in this manager's context, runs its init, then adds it, as each DSL call does. */
fun <T : View> ViewManager.ankoView(factory: (Context) -> T, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit) =
        ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, init)

fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit) = ankoView(::_RelativeLayout, init)

fun ViewManager.scrollView(init: ScrollView.() -> Unit) = ankoView(::ScrollView, init)

fun ViewManager.textView(init: TextView.() -> Unit) = ankoView(::TextView, init)

fun ViewManager.switch(init: Switch.() -> Unit) = ankoView(::Switch, init)

fun ViewManager.listView(init: ListView.() -> Unit) = ankoView(::ListView, init)

fun ViewManager.editText(init: EditText.() -> Unit) = ankoView(::EditText, init)

fun ViewManager.button(init: Button.() -> Unit) = ankoView(::Button, init)
