package com.midato.zhenguan.jizi.pickpic;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.midato.zhenguan.R;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.view.BaseBottomUpFragment;

import java.util.List;

/**
 * Base for paged bottom pick dialogs. Subclasses load pages of PAGE_SIZE through reqData.
 */
public abstract class BasePickFragment extends BaseBottomUpFragment {
    private static final int DIALOG_HEIGHT = 444;

    public BasePickFragment(AppCompatActivity activity) {
        super(activity);
    }



    protected static final int PAGE_SIZE= 50;

    protected Integer type = FilterParam.TYPE_AUTHOR;
    protected Integer fontId = FilterParam.FONTID_ALL;


    protected int totalNum = 0;
    protected int pageNumber = 1;
    boolean isLoading =false;
    /**
     * Goes up with each PageListener, that is with each page request.
     */
    int requestGeneration = 0;

    /**
     * Listener for one page request. A reply to an earlier request (another tab, type or entry)
     * is stale: onSuccess drops it instead of showing it or appending the current one to it. A
     * failed page ends the load too, so scrolling can ask for it again.
     */
    abstract class PageListener<T> extends ObserverListener<T> {
        private final int generation = ++requestGeneration;

        boolean isStale() {
            return generation != requestGeneration;
        }

        @Override
        public void onFault(String errorMsg) {
            isLoading = false;
            super.onFault(errorMsg);
        }
    }

    protected abstract void reqData();

    protected void updateIndicator(View selectedTag, ImageView indicator, List<TextView> allCheckViews) {
        // The tab must be a TextView, because its label text selects the fontId filter.
        fontId = FilterParam.text2FontId(((TextView)selectedTag).getText().toString());
        for (TextView v : allCheckViews) {
            v.setTextColor(ContextCompat.getColor(context, v == selectedTag ? R.color.C222222:R.color.C666666));
            v.setTypeface(Typeface.defaultFromStyle(v == selectedTag? Typeface.BOLD:Typeface.NORMAL));
            v.setTextSize(v == selectedTag? 16f:15f);
        }

        // Not laid out yet: retry once the view has a size
        if(selectedTag.getWidth() == 0 || selectedTag.getHeight() == 0){
            selectedTag.post(() -> {
                updateIndicator(selectedTag, indicator, allCheckViews);
            });
            return;
        }

        int left = selectedTag.getLeft();
        int width = selectedTag.getWidth();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        // For example, left 100 and width 60 give a center of 130. A 20px indicator then gets a
        // leftMargin of 120. This needs params.width to be a fixed size.
        int center = left + width / 2;

        params.leftMargin =  center - (params.width / 2) ;
        indicator.setLayoutParams(params);

        ObjectAnimator oa = ObjectAnimator.ofInt(indicator, "leftMargin", left);

        oa.setDuration(300);
        oa.start();
        // A new font filter restarts paging from page 1.
        resetPage();
    }

    protected void resetPage() {
        pageNumber = 1;
        totalNum = 0;
        isLoading = false;
    }


    @Override
    protected int getDialogHeight() {
        return DIALOG_HEIGHT;
    }


}
