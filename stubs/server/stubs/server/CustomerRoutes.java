package stubs.server;

/** Endpoints of this area of the app, answered from the store. */
public class CustomerRoutes {
    static void register(ApiServer server) {
    }
}
