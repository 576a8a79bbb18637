// Stand-in for androidx's Fragment (outside code): the parts the app's fragment overrides and reads.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Context context;
    View view;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Always null here, while the library inflates a layout ID passed to its constructor.
        return null;
    }

    public void onViewCreated(View view) {
    }
}
