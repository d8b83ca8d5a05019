/*
 * Declares the calls an ad object takes to load, show, pause, resume, handle dismissal and be
 * destroyed.
 */
package unnamed;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();

    void load();

    void show();

    void onAdDismissed();
}
