package com.norvebex.littlecabrider.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.norvebex.littlecabrider.backend.BackendStandIn;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the backend stand-in on 127.0.0.1 for one test and points the app at it through the
 * {@code littlecab.backend} property; stops it and clears the property afterwards.
 */
public class BackendRule extends ExternalResource {
    public BackendStandIn backend;
    private final Map<String, Integer> taken = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        // AndroidViewModelFactory keeps the first Application it is given in a static field, but each
        // Robolectric test has its own Application: an AndroidViewModel would get an earlier test's
        // (its preferences), so the factory is dropped for the test's own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        backend = new BackendStandIn().start(0);
        System.setProperty(RequestQueueManager.BACKEND_PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(RequestQueueManager.BACKEND_PROPERTY);
        backend.stop();
    }

    /**
     * Waits for the next request with this FormID to be answered, then runs the main looper until
     * the app's response listener has had its turn; returns what the app sent.
     */
    public Received awaitReply(String formId) throws InterruptedException {
        int skip = taken.containsKey(formId) ? taken.get(formId) : 0;
        long end = System.currentTimeMillis() + 10000;
        Received r = null;
        while (r == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            r = backend.awaitAnswered(formId, skip, 20);
        }
        if (r == null) {
            throw new AssertionError("no " + formId + " reached the stand-in; received: " + backend.received());
        }
        taken.put(formId, skip + 1);
        // Volley parses on its network thread and posts the delivery to the main looper.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return r;
    }

    public List<Received> received(String formId) {
        return backend.received(formId);
    }
}
