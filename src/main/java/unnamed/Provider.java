package unnamed;

/** What ProviderFactory creates. */
public interface Provider {
}
