package unnamed;

/** What Transformer2 starts from. */
public class SourceModel {
}
