package androidx.drawerlayout;

/**
 * R class for drawer layout.
 */
public final class R {
    public static final class attr {
        /**
         * The default style for the drawer layout.
         */
        public static int drawerLayoutStyle = 2130968959;
        /**
         * Drawer's elevation value
         */
        public static int elevation = 2130968968;

        private attr() {
        }
    }

    public static final class dimen {
        /**
         * Default drawer elevation
         */
        public static int def_drawer_elevation = 2131165279;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int[] DrawerLayout = {2130968968};
        public static int DrawerLayout_elevation;

        private styleable() {
        }
    }

    private R() {
    }
}
