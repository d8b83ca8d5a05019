/*
 * A lazily created shared object holding a dataChanged flag, which stays off until set.
 */
package unnamed;

public class AppState {
    private static AppState instance;
    public boolean dataChanged;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
