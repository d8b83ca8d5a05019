package unnamed;

/** How a Provider is set up. */
public final class ProviderOptions {
    public static final ProviderOptions DEFAULT = new ProviderOptions();
}
