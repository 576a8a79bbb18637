// Stand-in for androidx's FragmentTransaction (outside code): add, remove and commit, run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    public final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** Commits; the flag (allow state loss) changes nothing here. */
    public int commitInternal(boolean allowStateLoss) {
        // Ops run at once here, while the library schedules them and returns -1 rather than 0
        // without a back stack.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}
