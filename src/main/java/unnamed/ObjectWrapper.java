package unnamed;

/** An object handed across the ad service interface. */
public interface ObjectWrapper {
}
