/*
 * The two gradient shapes: linear or radial.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL
}
