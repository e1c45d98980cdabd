package com.teltevex.talentservice.testing;

import org.junit.After;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import app.net.HttpClient;
import stubs.server.ApiServer;

/**
 * Base of the app's tests: Robolectric is the device, and one stubs/ API server runs in-process
 * for the JVM. The app finds it through its own setting (the system property talent.api.url, read
 * by MyApplication.onCreate), which the runner sets before the Application starts.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    /** The API stand-in: seed and check its state through server.store. */
    protected static ApiServer server;

    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0, null);
            System.setProperty("talent.api.url", server.baseUrl());
        }
    }

    /** Idles the main looper, where HttpClient delivers results, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is running and their results have been delivered. */
    protected static void waitForRequests() {
        waitUntil(() -> HttpClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void letRequestsFinish() {
        waitForRequests();
    }

    /** Starts the server inside the test's sandbox before Robolectric creates the Application. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(AppTestBase.class).getMethod("startServer").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
