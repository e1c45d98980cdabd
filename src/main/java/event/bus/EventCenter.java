/*
 * One shared instance maps each int event code to its list of handlers. Register and unregister
 * are synchronized on that instance. Register creates the list on first use and skips a handler
 * already in it, and unregister does nothing for an unknown code.
 */
package event.bus;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the handlers registered per event code (the list views use 2001 to 2003).
 */
public class EventCenter {

    public static final EventCenter instance = new EventCenter();

    public final SparseArray<List<EventHandler>> handlers = new SparseArray<>();

    public static EventCenter getInstance() {
        return instance;
    }

    public synchronized void registerHandler(int code, EventHandler handler) {
        List<EventHandler> list = handlers.get(code);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(code, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public synchronized void unregisterHandler(int code, EventHandler handler) {
        List<EventHandler> list = handlers.get(code);
        if (list != null) {
            list.remove(handler);
        }
    }
}
