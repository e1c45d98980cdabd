package event.bus;

/**
 * Marks an object that registers with EventCenter for event codes.
 */
public interface EventHandler {
}
