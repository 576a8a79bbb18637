package r;

public final class k_2 extends g {
    /**
     * Returns false when h refuses to store the value; g.c runs only after a successful store.
     */
    public final boolean j(Object value) {
        // A null value is stored as a sentinel object
        if (value == null) {
            value = g.s;
        }
        if (!g.r_3.h(this, null, value)) {
            return false;
        }
        g.c(this);
        return true;
    }

    @Override
    public final boolean i(Throwable throwable) {
        return super.i(throwable);
    }
}
