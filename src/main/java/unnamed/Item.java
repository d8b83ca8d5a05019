/*
 * Serializable pair of an asset path and a delay, both fixed when created.
 */
package unnamed;

import java.io.Serializable;

public class Item implements Serializable {
    private final String assetPath;
    private final long delay;

    public Item(String assetPath, long delay) {
        this.assetPath = assetPath;
        this.delay = delay;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public long getDelay() {
        return delay;
    }
}
