/*
 * Final class with no state of its own; its nested Factory builds an instance from a
 * StatsCollector.
 */
package unnamed;

@Deprecated
public final class ExtractorFactoryHolder {

  public interface Factory {
    ExtractorFactoryHolder create(StatsCollector statsCollector);
  }

}
