package unnamed;

/** What ModelTransformer starts from. */
public class SourceModel {
}
