package com.teltevex.talentservice.testing;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import app.data.AppPreferences;
import app.net.HttpClient;
import app.util.ClickThrottle;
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
            server = ApiServer.shared();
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

    /**
     * Each test starts as a new process on a new install would: an empty server, no saved
     * preferences, and no click blocked by a static left over from the test before (ClickThrottle's
     * last tap, while the clock starts anew; ButterKnife's debounce flag, whose re-enabling post the
     * last test's looper dropped). A subclass's own @Before runs after this one.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        synchronized (server.store) {
            server.store.reset();
        }
        AppPreferences.getInstance().prefs().edit().clear().commit();
        Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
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

        /** The server and Gson come from the plain class path, so every sandbox shares one server. */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubs.server.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(AppTestBase.class).getMethod("startServer").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
