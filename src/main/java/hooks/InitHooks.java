package hooks;

/**
 * Construction hooks. PickDialogCallback's constructor reports each new callback here; nothing in
 * the app registers for these reports, so a report ends here.
 */
public final class InitHooks {

    private InitHooks() {
    }

    public static final class Callbacks {

        private Callbacks() {
        }

        public static void onConstructed() {
        }
    }
}
