/*
 * Serves as the custom-view block for AlertDialogBuilder.customView. It passes the dialog's
 * ViewManager to a new DialogContentLambda, which builds the dialog body.
 */
package net.torririo.downloadredirect

import android.view.ViewManager
import org.jetbrains.anko.AlertDialogBuilder

class CustomViewWrapperLambda(@JvmField
                              val dialogBuilder : DialogBuilderLambda,
                              @JvmField
                              val builder : AlertDialogBuilder
) : Function1<ViewManager, Unit>{
    override fun invoke(receiver: ViewManager) {
        DialogContentLambda(builder, this).invoke(receiver)

    }
}
