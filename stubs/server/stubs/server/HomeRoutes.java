package stubs.server;

/** Endpoints of this area of the app, answered from the store. */
public class HomeRoutes {
    static void register(ApiServer server) {
    }
}
