// Part of the stand-in for Anko (see stubs/org/jetbrains/anko/Anko.kt).
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {
    /**
     * This stub wraps whenever theme is non-zero; Anko returns ctx unchanged when it already has
     * that theme.
     */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
            if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    fun addView(manager: ViewManager, view: View) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }
}
