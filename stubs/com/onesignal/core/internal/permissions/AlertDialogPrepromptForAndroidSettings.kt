// Stand-in for OneSignal's notification pre-prompt (the SDK is not served): its Callback and the button handler b.
package com.onesignal.core.internal.permissions

import android.content.DialogInterface

object AlertDialogPrepromptForAndroidSettings {
    interface Callback {
        fun onAccept()
        fun onDecline()
    }

    /** The positive button accepts; any other button declines. */
    @JvmStatic
    fun b(callback: Callback, dialog: DialogInterface?, which: Int) =
        if (which == DialogInterface.BUTTON_POSITIVE) callback.onAccept() else callback.onDecline()
}
