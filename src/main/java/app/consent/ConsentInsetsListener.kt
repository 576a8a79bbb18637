/*
 * One class serves as four callback types. Depending on its kind, dispatch forwards to one
 * LifecycleListener method. logFormDisplay prints the form. applyBottomInset turns the bottom
 * value of inset type 32 into the view's bottom margin.
 */
package app.consent

import android.view.View
import android.view.ViewGroup
import callbacks.ConsentCallback
import forms.FormResult
import support.LifecycleListener
import support.LifecycleNotifier
import support.LifecycleSource
import ui.FormDisplayListener

/**
 * Shared listener; [kind] selects which [LifecycleListener] callback [dispatch] forwards to.
 */
class ConsentInsetsListener(val kind: Int) : ConsentCallback, InsetsListener, FormDisplayListener, LifecycleNotifier {

    /**
     * Kinds 5 to 8 map to onStart, onEnd, onCancel and onPause. Any other value, including the
     * kinds used for the other roles, calls onResume.
     */
    override fun dispatch(callback: LifecycleListener, message: LifecycleSource?) {
        when (kind) {
            5 -> callback.onStart(message)
            6 -> callback.onEnd(message)
            7 -> callback.onCancel(message)
            8 -> callback.onPause()
            else -> callback.onResume()
        }
    }

    override fun logFormDisplay(form: FormResult?) {
        println("displayConsentForm: $form")
    }

    /**
     * The view's layout params must be MarginLayoutParams. The method returns CONSUMED rather than
     * the incoming insets.
     */
    override fun applyBottomInset(view: View, windowInsets: WindowInsetsInfo): WindowInsetsInfo {
        val insets = windowInsets.impl.getInsets(32)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = insets.bottom
        view.layoutParams = params
        return WindowInsetsInfo.CONSUMED
    }
}
