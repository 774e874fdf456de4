/*
 * Checks SearchHistoryCache under Robolectric. Sixteen distinct saves plus a repeat of k5 leave
 * fifteen keywords, newest first, with the repeat moved to the front rather than stored twice. The
 * order survives building a new cache on the same context, and clear empties what a fresh instance
 * reads.
 */
package com.midato.zhenguan.jizi.pickpic.serach;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryCacheTest {

    @Test
    public void keepsFifteenNewestFirstWithoutDuplicatesAcrossRestarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SearchHistoryCache cache = new SearchHistoryCache(context);
        for (int i = 1; i <= 16; i++) {
            cache.save(context, "k" + i);
            Thread.sleep(2);
        }
        cache.save(context, "k5");

        SearchHistoryCache reloaded = new SearchHistoryCache(context);
        assertEquals(15, reloaded.getHistory().size());
        // k5 was saved last, so it leads, followed by k16 and k15. With sixteen distinct keywords
        // and room for fifteen, k1, the oldest, is the one dropped.
        assertEquals(Arrays.asList("k5", "k16", "k15"), reloaded.getHistory().subList(0, 3));
        assertEquals(false, reloaded.getHistory().contains("k1"));
        // After a restart, a new keyword pushes out the oldest one, not the newest.
        reloaded.save(context, "k17");
        assertEquals(Arrays.asList("k17", "k5", "k16"), reloaded.getHistory().subList(0, 3));
        assertEquals(false, reloaded.getHistory().contains("k2"));

        reloaded.clear(context);
        assertEquals(0, new SearchHistoryCache(context).getHistory().size());
    }
}
