package unnamed;

// The result of a call back that gives nothing back.
public final class VoidResult {
}
