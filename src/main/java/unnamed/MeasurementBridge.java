/*
 * Interface for sending and logging named events with a Bundle and for setting and reading the
 * screen name and class. It also reads the app id, instance id, a next id, per-name limits, and
 * property maps and lists.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {
  public void sendEvent(String nameFragment, String name, Bundle bundle);
  public void setScreenName(String screenName);
  public void logEvent(String nameFragment, String name, Bundle bundle);
  public void setParameters(Bundle parameters);
  public void setScreenClass(String screenClass);
  public String getScreenName();
  public String getScreenClass();
  public String getAppId();
  public String getInstanceId();
  public long nextId();
  public int getLimit(String name);
  /**
   * Map and List are raw types, so callers must cast their contents.
   */
  public Map getProperties(String nameFragment, String name, boolean includesPrivateData);
  public List getList(String nameFragment, String name);
}
