// Stand-in for androidx's FragmentManager (outside code): the fragments shown in one activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ListenerHolder;

import java.util.ArrayList;

public final class FragmentManager {
    public final AppCompatActivity activity;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ListenerHolder backCallback = new ListenerHolder(this);

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    void add(int containerViewId, Fragment fragment) {
        fragment.context = activity;
        fragments.add(fragment);
        fragment.onCreate(null);
        ViewGroup container = activity.findViewById(containerViewId);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view);
        }
        backCallback.enabled = true;
        activity.i().a(activity, backCallback);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment) && fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.context = null;
        backCallback.enabled = !fragments.isEmpty();
    }

    /** The back press pops the fragment added last. */
    public void popBackStack() {
        // Pops the last added fragment at once, while the library pops the last back-stack
        // transaction, queued, and enables its back callback by back-stack count.
        if (!fragments.isEmpty()) {
            remove(fragments.get(fragments.size() - 1));
        }
    }
}
