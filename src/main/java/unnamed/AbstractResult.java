package unnamed;

public abstract class AbstractResult<R extends Result> {
    public AbstractResult() {
    }
}
