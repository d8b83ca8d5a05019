/*
 * Application subclass that hands itself to AppInitializer.init right after the base context is
 * attached, before onCreate runs.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.base;

import android.content.Context;

import unnamed.AppInitializer;

public class App extends BaseApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.init(this);
    }
}
