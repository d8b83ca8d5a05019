package unnamed;

/**
 * What to run once a permission request is answered.
 */
public abstract class PermissionCallback {
    protected abstract void invoke();
}
