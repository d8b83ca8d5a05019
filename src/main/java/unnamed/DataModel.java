package unnamed;

/** The data ModelTransformer processes. */
public class DataModel {
}
