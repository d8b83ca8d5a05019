/*
 * A lazily created singleton of shared ad flags; pending starts true, and the other two start
 * false.
 */
package unnamed;

public class AdStateHolder {
    private static AdStateHolder instance;

    public Boolean pending = Boolean.TRUE;
    public boolean fullScreenEnabled;
    public boolean adDismissed;

    public static synchronized AdStateHolder getInstance() {
        if (instance == null) {
            instance = new AdStateHolder();
        }
        return instance;
    }
}
