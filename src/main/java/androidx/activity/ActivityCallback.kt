/*
 * A zero-argument function whose kind chooses what an activity-scoped object builds or does. Kind
 * 2 creates a back-press dispatcher. On API 33 and higher it also registers a lifecycle observer
 * for it, posting the registration to the main looper when called from another thread. Kind 1
 * creates a FullyDrawnReporter whose callback is a kind-0 instance, which calls reportFullyDrawn.
 * Any other kind gets the SavedStateHandlesVM from the owner's ViewModel store. Kinds 0 to 2
 * require the owner to be an AppCompatActivity.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import compat.PendingTask
import factory.InitializerFactory
import java.util.ArrayList
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import provider.ModelProvider
import viewmodel.ExtrasDefaults
import viewmodel.ModelInitializer

/**
 * Kinds 1 and 2 build a new object on every invoke. Callers must cache the result if they want a
 * single instance.
 */
class ActivityCallback(val owner: ViewModelStoreOwner, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            2 -> {
                val componentActivity = this.owner as AppCompatActivity
                val callback = OnBackPressedDispatcher(ActivityTask(componentActivity, 1))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Observer registration happens on the main thread. Off it, a PendingTask with
                    // code 2 is posted to the main looper carrying the same dispatcher.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        val mainLooper = Looper.getMainLooper()
                        Handler(mainLooper).post(PendingTask(2, componentActivity, callback))
                    } else {
                        val addMenuProvider = DispatcherLifecycleObserver(callback, componentActivity)
                        componentActivity.lifecycleRegistry.addObserver(addMenuProvider)
                    }
                }
                callback
            }
            1 -> {
                val componentActivity = this.owner as AppCompatActivity
                // The reporter's callback is a kind-0 ActivityCallback, so it ends in
                // reportFullyDrawn on the same activity.
                FullyDrawnReporter(componentActivity.reportFullyDrawnExecutor, ActivityCallback(componentActivity, 0))
            }
            0 -> {
                val componentActivity = this.owner as AppCompatActivity
                componentActivity.reportFullyDrawn()
                Unit
            }
            else -> {
                val viewModelStore = this.owner.viewModelStore
                val viewModelClass = SavedStateHandlesVM::class.java
                val keys = ArrayList<ModelInitializer<*>>()
                // The factory gets exactly one initializer, for SavedStateHandlesVM.
                keys.add(ModelInitializer(viewModelClass))
                val keys2 = keys.toTypedArray()
                val keys3 = Arrays.copyOf(keys2, keys2.size)
                val factory = InitializerFactory(keys3)
                val lifecycleOwner = this.owner
                // Uses the owner's default creation extras when it provides them, otherwise
                // ExtrasDefaults.EMPTY.
                val extras = if (lifecycleOwner is HasDefaultViewModelProviderFactory) (lifecycleOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else ExtrasDefaults.EMPTY
                // Fetched under a fixed string key together with the class, so every lookup for
                // this store names the same entry.
                ModelProvider(viewModelStore, factory, extras).get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }
        }
    }
}
