package com.midato.zhenguan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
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
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout through its binding class under the app theme, so a missing id or a view
 * of the wrong type fails here. Run once per layout folder in use: default, land, sw600dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ZGYApplication is not in the build yet
public class LayoutBindingTest {

    /**
     * Bindings left out of the build for now (see pom.xml excludes) because their layouts hold
     * views whose classes are still missing: the stand-ins under stubs/libs (PaintView,
     * HVScrollView, CircleView, CircleImageView, GridPaintView, HandWriteEditView,
     * PhotoModifyView, BigImageView, WheelView, DWebView), PanoramaTileView and view.LoadingView;
     * JiziDetialBinding includes two of them.
     * Take a name off once its class is in the build.
     */
    static final List<String> NOT_YET_BUILT = Arrays.asList(
            "ActivityBeitieDetailBinding", "ActivityJiziStep1Binding", "ActivityWebBinding",
            "BeitieDanziDetialBinding", "BeitieImageBigDetialBinding", "BeitieImageDetialBinding",
            "CommonCopyBinding", "CommonDetialBinding", "CommonDetialFixloadBinding",
            "DanziDetialBinding", "JiziChaodaiItemBinding", "JiziDetialBinding",
            "JiziFushiDetialLayoutBinding", "JiziMidatoItemBinding",
            "JiziZuopinDetialLayoutBinding", "LinMoBinding", "PopLoadingViewBinding",
            "SignActivityGridPaintBinding", "SignActivityPaintBinding", "SignPaintSettingBinding",
            "ZhuankeDetialBinding");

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
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] sources = new File("src/main/java/com/midato/zhenguan/databinding").list();
        assertNotNull(sources);
        List<String> inflated = new ArrayList<>();
        for (String source : sources) {
            String name = source.replace(".java", "");
            if (NOT_YET_BUILT.contains(name)) {
                continue;
            }
            Class<?> type = Class.forName("com.midato.zhenguan.databinding." + name);
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                throw new AssertionError(name + ": " + e.getCause(), e.getCause());
            }
            inflated.add(name);
        }
        assertEquals(125 - NOT_YET_BUILT.size(), inflated.size());
    }
}
