/*
 * An immutable carrier that pairs an event type code with its payload. The type tells receivers
 * how to read the objects.
 */
package lib.frame.bean;

/**
 * An app-wide event posted with EventBus: a type code and its payload.
 */
public class EventBase {
    private final int type;
    private final Object[] objects;

    public EventBase(int type, Object... objects) {
        this.type = type;
        // Kept as passed. With no payload, it is an empty array.
        this.objects = objects;
    }

    public int getType() {
        return type;
    }

    public Object[] getObjects() {
        return objects;
    }
}
