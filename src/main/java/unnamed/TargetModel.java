package unnamed;

/** What Transformer2 produces. */
public class TargetModel {
}
