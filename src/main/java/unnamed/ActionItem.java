package unnamed;

/**
 * The single Companion instance is this element's key and is passed to the base constructor.
 */
public final class ActionItem extends ContextElementBase {

    public static final Companion Companion = new Companion(null);

    public boolean enabled;

    public ActionItem() {
        super(Companion);
    }

    public static final class Companion implements ElementContext.ElementKey<ActionItem> {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
