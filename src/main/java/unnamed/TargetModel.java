package unnamed;

/** What ModelTransformer produces. */
public class TargetModel {
}
