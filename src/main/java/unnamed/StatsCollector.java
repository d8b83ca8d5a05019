package unnamed;

/** Collects playback statistics for the extractors a factory creates. */
public interface StatsCollector {
}
