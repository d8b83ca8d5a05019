/*
 * Holds one lazily created, shared object of mutable flags that the screens set and read to
 * coordinate the splash, ads, the workout session and results, plus a list of pending items.
 * getInstance builds it under a lock. The start, rest and rest-end switches begin on, and every
 * other flag begins off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide run-time flags shared by the screens.
 */
public class AppSettings {
    private static AppSettings instance;

    public boolean splashHandled;
    public boolean firstOpen;
    public boolean isFirstOpen;
    public boolean isExiting;
    public boolean needReload;
    public boolean indexVisible;
    public boolean sessionActive;
    public boolean dialogShown;
    public boolean isResumed;
    public boolean inForeground;
    public boolean adPending;
    public boolean adShown;
    public boolean historyPending;
    public boolean resultActive;
    public boolean resultVisible;
    public boolean skipAds;
    public boolean adsRemoved;
    public boolean premium;
    public boolean unlocked;
    public boolean startEnabled = true;
    public boolean restEnabled = true;
    public boolean restEndEnabled = true;
    /**
     * Starts as an empty list.
     */
    public List<Object> pendingList = new ArrayList<>();

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }
}
