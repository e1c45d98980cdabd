package stubs.server;

/** Endpoints of this area of the app, answered from the store. */
public class RemarkRoutes {
    static void register(ApiServer server) {
    }
}
