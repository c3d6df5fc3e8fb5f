package androidx.lifecycle.runtime;

/**
 * R class for lifecycle runtime.
 */
public final class R {
    public static final class id {
        /**
         * Tag key under which a view tree's lifecycle owner is stored.
         */
        public static int view_tree_lifecycle_owner = 2131296741;

        private id() {
        }
    }

    private R() {
    }
}
