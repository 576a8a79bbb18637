// Stand-in for androidx's FragmentTransaction (outside code): add, remove (g) and commit (d), run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    public final E_2 manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(E_2 manager) {
        this.manager = manager;
    }

    public a_2 add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    public a_2 g(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** Commits; the flag (allow state loss) changes nothing here. */
    public int d(boolean allowStateLoss) {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}
