package unnamed;

/** The one registry of ad clients in the app. */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();

    public static ClientRegistry get() {
        return INSTANCE;
    }
}
