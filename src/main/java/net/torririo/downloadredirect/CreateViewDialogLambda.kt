/*
 * Builds a new alert dialog on every click and lets DialogBuilderLambda fill it, passing this
 * object so that builder reaches the screen, the context, the settings and the row through these
 * public fields.
 */
package net.torririo.downloadredirect

import android.view.View
import android.widget.TextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert

/**
 * Click handler of the downloader row: shows the downloader picker. `row` is that row, which shows
 * the picked name.
 */
class CreateViewDialogLambda(@JvmField
                             val mainUi : MainUi,
                             @JvmField
                             val ankoContext : AnkoContext<*>,
                             @JvmField
                             val pref : ConfigDAO,
                             @JvmField
                             val row : TextView
) : Function1<View?, Unit>{
    override fun invoke(view: View?) {
        // The dialog is built and shown at once, so each tap opens a fresh one.
        ankoContext.ctx.alert(DialogBuilderLambda(this)).show()
    }
}
