/*
 * Holds one process-wide set of Subscriber objects. getInstance creates it lazily with
 * double-checked locking on a volatile field, so every thread sees one finished instance, and
 * getListeners hands out a read-only view of the set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SubscriberRegistry {
    private static volatile SubscriberRegistry instance;
    private final Set<Subscriber> listeners;

    SubscriberRegistry()
    {
        listeners=new HashSet<>();
    }
    public static SubscriberRegistry getInstance()
    {
        if(instance==null)
        {
            synchronized (SubscriberRegistry.class)
            {
                if(instance==null)
                {
                    instance=new SubscriberRegistry();

                }
            }
        }
        return instance;
    }
    Set<Subscriber> getListeners()
    {
        synchronized (listeners)
        {
            return Collections.unmodifiableSet(listeners);
        }
    }
}
