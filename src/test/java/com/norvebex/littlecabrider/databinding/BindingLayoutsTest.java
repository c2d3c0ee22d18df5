/*
 * Finds every view-binding class compiled into the databinding package and calls each one's static
 * inflate(LayoutInflater) by reflection. It collects the failures before asserting, so one run
 * reports every broken layout together.
 */
package com.norvebex.littlecabrider.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every view-binding class in the build inflates its layout: each layout holds the views its class binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Set<String> names = new TreeSet<>();
        // Class names come from each classpath directory that holds the package. The TreeSet drops
        // names repeated across directories and orders the runs by name.
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/norvebex/littlecabrider/databinding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Only files ending in Binding.class count, which leaves out nested classes and other
            // classes in the package.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.norvebex.littlecabrider.databinding." + name.replace(".class", ""));
            count++;
            // A fresh activity each time: layouts holding <fragment>s inflate through its fragment manager,
            // and two layouts may hold fragments of the same id.
            ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).setup();
            try {
                LayoutInflater inflater = activity.get().getLayoutInflater();
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (b.getRoot() == null) failed.add(c.getSimpleName() + ": no root");
            } catch (InvocationTargetException e) {
                // Walks the cause chain to its innermost exception, and the report holds both that
                // exception and the direct cause.
                Throwable root = e.getCause();
                while (root.getCause() != null) root = root.getCause();
                failed.add(c.getSimpleName() + ": " + e.getCause() + " / " + root);
            } finally {
                // Destroys each activity whether inflation passed or failed, so the next class
                // starts on a new activity without the last one's fragments.
                activity.destroy();
            }
        }
        // Stops the test passing with nothing checked when the directory lookup finds no binding
        // classes.
        assertTrue("no binding classes found", count > 0);
        // The joined failures, one per line, become the assertion message.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
