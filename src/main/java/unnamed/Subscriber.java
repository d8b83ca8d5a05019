package unnamed;

/** A subscriber kept by SubscriberRegistry. */
public interface Subscriber {
}
