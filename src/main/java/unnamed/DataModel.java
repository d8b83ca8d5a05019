package unnamed;

/** The data Transformer2 processes. */
public class DataModel {
}
