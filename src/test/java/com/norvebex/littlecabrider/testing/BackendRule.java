package com.norvebex.littlecabrider.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.BackendStandIn;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** The intent the home screen's tile builds for a module (MainHomeAdapter2 through AppUtils2.screenToOpen). */
    public static Intent tile(String module) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Assert.assertTrue(module, AppUtils2.screenToOpen(home, 0, false, true, module, module, module, "", "", "", "", "", "", "", "", ""));
        return shadowOf(home).getNextStartedActivity();
    }

    /** The device: location allowed, its GPS reporting this position. */
    public static void deviceAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Starts the screen that this one started last, as Android would, once it is of the type expected. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays a view out on a phone-wide, tall screen, once what is posted to the main looper has run. */
    public static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** The row view at a position of a list, laid out and scrolled to. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        Assert.assertNotNull("no row " + position + " of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    /** A row bound through the list's own adapter, for lists that are not laid out (in sheets, or replaced as one types). */
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The message of the dialog shown last: the app's popup (txtMessage) or a SweetAlert's content text. */
    public static String shownMessage() {
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView message = shown.findViewById(R.id.txtMessage);
        if (message == null) {
            message = shown.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        }
        return message.getText().toString();
    }
}
