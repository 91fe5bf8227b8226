package net.torririo.downloadredirect

import android.view.View
import android.widget.TextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert

/**
 * Click handler of the downloader row: shows the downloader picker. `$b` is the row, which shows
 * the picked name.
 */
class CreateViewDialogLambda(@JvmField
                             val `this$0` : MainUi,
                             @JvmField
                             val `$context`  : AnkoContext<*>,
                             @JvmField
                             val `$Pref`  : ConfigDAO,
                             @JvmField
                             val `$b`  : TextView
) : Function1<View?, Unit>{
    override fun invoke(view: View?) {
        `$context`.ctx.alert(DialogBuilderLambda(this)).show()
    }
}
