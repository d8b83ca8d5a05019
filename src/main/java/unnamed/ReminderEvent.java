package unnamed;

// EventBus event: the saved reminders have changed.
public class ReminderEvent {
    public enum Type {
        REMINDER_UPDATED
    }

    public final Type type;

    public ReminderEvent(Type type) {
        this.type = type;
    }
}
