package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String category, String action, Bundle params, long timestamp);
}
