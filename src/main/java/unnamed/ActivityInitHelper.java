package unnamed;

/**
 * ActivityInitializer under the name ActionPreviewActivity calls.
 */
public class ActivityInitHelper extends ActivityInitializer {
}
