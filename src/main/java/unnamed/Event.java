package unnamed;

/** An event handed to OnEventListener. */
public class Event {
}
