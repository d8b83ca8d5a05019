package unnamed;

/** Events of the views an ad is bound to. */
public final class ViewEvents {

    public interface Listener {
    }
}
