/*
 * Inflates each view binding class in the app's databinding source folder under AppTheme, once for
 * the default configuration, once for land and once for sw600dp, and checks that every inflation
 * yields a root view and that the binding count matches.
 */
package com.midato.zhenguan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.midato.zhenguan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout through its binding class under the app theme, so a missing id or a view
 * of the wrong type fails here. Run once per layout folder in use: default, land, sw600dp.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void inflatesEveryBinding() throws Exception {
        inflateAll();
    }

    @Test
    @Config(qualifiers = "land")
    public void inflatesEveryBindingInLandscape() throws Exception {
        inflateAll();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void inflatesEveryBindingOnTablet() throws Exception {
        inflateAll();
    }

    private void inflateAll() throws Exception {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, and File.list() returns null when the
        // folder is missing, which the next line catches.
        String[] sources = new File("src/main/java/com/midato/zhenguan/databinding").list();
        assertNotNull(sources);
        List<String> inflated = new ArrayList<>();
        for (String source : sources) {
            // Each source file name without .java is taken as the binding class name.
            String name = source.replace(".java", "");
            Class<?> type = Class.forName("com.midato.zhenguan.databinding." + name);
            try {
                // The static inflate(LayoutInflater) method is invoked with a null receiver.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                // The inflation error is unwrapped so the failure names the layout and shows the
                // real cause.
                throw new AssertionError(name + ": " + e.getCause(), e.getCause());
            }
            inflated.add(name);
        }
        // 125 is the number of bindings expected, so a file added to or removed from the folder
        // fails the test.
        assertEquals(125, inflated.size());
    }
}
