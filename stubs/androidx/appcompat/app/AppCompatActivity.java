// Stand-in for androidx's AppCompatActivity / ComponentActivity (outside code): the one base activity of both screens.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ActivityCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.Executor;

import model.UiModel;
import viewmodel.ExtrasDefaults;

public class AppCompatActivity extends Activity implements UiModel, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    public final Executor reportFullyDrawnExecutor = new Handler(Looper.getMainLooper())::post;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private OnBackPressedDispatcher dispatcher;
    private FragmentManager fragments;

    /** The back-press dispatcher, built once by ActivityCallback kind 2. */
    public final OnBackPressedDispatcher i() {
        if (dispatcher == null) {
            dispatcher = (OnBackPressedDispatcher) new ActivityCallback(this, 2).invoke();
        }
        return dispatcher;
    }

    public FragmentManager fragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ExtrasDefaults getDefaultViewModelCreationExtras() {
        return new ExtrasDefaults(getIntent() == null ? null : getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only create and destroy reach the registry here; in androidx, start, resume, pause and
        // stop are dispatched too.
        lifecycleRegistry.handle(LifecycleRegistry.ON_CREATE);
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handle(LifecycleRegistry.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        i().onBackPressed();
    }
}
