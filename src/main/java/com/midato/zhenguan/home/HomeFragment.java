/*
 * Builds the home screen and fills it from several network requests. init wires the feature tiles
 * to a native activity or to web pages, and sets up a popup whose category choice rewrites
 * serachUrl for the search button. It also loads an animated image and fires five requests, which
 * fill the banner pager, the ad image, the exhibition grid and two horizontal hot lists. The
 * banner auto-advance relies on shared state: bannerInfos, isDragging, sliderHandler and
 * sliderRunnable. onPause and onResume only stop or start it once the banner response has set
 * bannerInfos.
 */
package com.midato.zhenguan.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseFragment;
import com.midato.zhenguan.burying.UmEvent;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.common.listener.OnClickLoginCheckListener;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.FragmentMainBinding;
import com.midato.zhenguan.databinding.ViewHomeSerachPopBinding;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.entry.ExhibitionItem;
import com.midato.zhenguan.entry.ResponseR;
import com.midato.zhenguan.entry.VersionItem;
import com.midato.zhenguan.h5.JsApi;
import com.midato.zhenguan.jizi.home.JiziHomeActivity;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class HomeFragment extends  BaseFragment {

    /**
     * Null until the banner response arrives. onPause and onResume treat null as "slider not
     * started yet", and sliderRunnable reads its size to wrap back to the first page.
     */
    private List<BannerInfo> bannerInfos;
    /**
     * Created in getRootView. Every click handler and response callback below reads its views from
     * it.
     */
    private FragmentMainBinding binding;
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment, and sliderRunnable runs there.
     */
    private Handler sliderHandler = new Handler();
    /**
     * Set by handleScrollStateChange while the user drags the pager. While true, sliderRunnable
     * skips advancing but keeps rescheduling itself.
     */
    private boolean isDragging = false;
    /**
     * Web path the search button opens. The popup handlers in init replace it, and the initial
     * value matches the one the tvZidian choice sets.
     */
    public String serachUrl = "/sfh5/#/pages/sousuo/firstSearch?f=index&ziti=0";

    @Override
    protected View getRootView() {
        binding = FragmentMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void init() {

        // Runs only for a logged-in user. The call is handed to ZgyUtils.asynExecute, so init
        // continues without waiting for it.
        if (zgyApplication.isLogin()) {
            ZgyUtils.asynExecute(() -> {
                CoreRequest.add4appV2WithRetry("打开APP", mContext);
            });
        }

        binding.tvDate.setText(ZgyUtils.getTodayLunar());

        // The only tile that opens a native activity. The other tiles open web paths through
        // activityManager.
        binding.jizi.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_JIZI);
                startOneActivity(JiziHomeActivity.class);
            }
        });

        binding.beitie.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_BEITIE);
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/beitie/index");
            }
        });

        // Plain lambda with no event tracking. It opens the same page as the zhanxun tile below,
        // which does track an event.
        binding.zhanxunMore.setOnClickListener(v -> {
            activityManager.startWebActivity(getActivity(), "/sfh5/#/pages/zhanxun/index");
        });

        binding.remenbeitieMore.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/beitie/hotVersionList");
            }
        });
        binding.remenhuihuaMore.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/huihua/hotVersionList");
            }
        });

        binding.zhuanke.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_ZHUANKE);
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/zhuanke/index");
            }
        });

        binding.huihua.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_HUIHUA);
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/huihua/index");
            }
        });

        binding.guozhan.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_GUOZHAN);
                activityManager.startWebActivityWithToken(getActivity(), "/sfh5/#/pages/zhanlan/index");
            }
        });

        binding.aitiba.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                // Builds the token into the query itself from the "user_token" preference. When
                // the preference is missing, the default empty string gives a bare "token="
                // parameter.
                activityManager.startWebActivity(getActivity(), String.format("/sfh5/#/pages/tiba/index?token=%s", zgyPreference.getString("user_token", "")));
            }
        });

        binding.tingshu.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_TINGSHU);
                activityManager.startWebActivity(getActivity(), String.format("/sfh5/#/pages/tingshu/index?token=%s", zgyPreference.getString("user_token", "")));
            }
        });

        // zhanxun, zhenggao and zhuanhuan use plain lambdas rather than OnClickLoginCheckListener.
        // Each one tracks its event, then opens its page.
        binding.zhanxun.setOnClickListener(v -> {
            UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_ZHANXUN);
            activityManager.startWebActivity(getActivity(), "/sfh5/#/pages/zhanxun/index");
        });

        binding.zhenggao.setOnClickListener(v -> {
            UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_ZHENGGAO);
            activityManager.startWebActivity(getActivity(), "/sfh5/#/pages/zhenggao/index");
        });

        binding.zhuanhuan.setOnClickListener(v -> {
            UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_FANJIAN);
            activityManager.startWebActivity(getActivity(), "/sfh5/#/pages/zhuanhuan/index");
        });

        // Loads the ic_jizi drawable as a GIF into jiziImg. Glide applies the bitmap
        // transformation below to the decoded frames.
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_jizi)
                .centerCrop()
                .apply(new RequestOptions().transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        // 自定义变换逻辑
                        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(result);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setFilterBitmap(true);

                        // A null source rect draws the whole frame, and the destination rect fills
                        // the full output, so the aspect ratio is not kept. For example, a 200x100
                        // frame drawn into a 300x300 output is stretched to 300x300. Anti-aliasing
                        // and bitmap filtering smooth that scaling.
                        canvas.drawBitmap(toTransform, null, new RectF(0, 0, outWidth, outHeight), paint);
                        return result;
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                }))
                .into(binding.jiziImg);


        // The popup is built once per init call. The fourth constructor argument makes it
        // focusable, and together with outside-touchable and a non-null transparent background, a
        // tap outside it dismisses it.
        ViewHomeSerachPopBinding searchPopBinding = ViewHomeSerachPopBinding.inflate(LayoutInflater.from(getActivity()));
        PopupWindow popupWindow = new PopupWindow(searchPopBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each category handler copies the tapped label into tvSearch, points serachUrl at that
        // category's search page, then dismisses the popup. The choice only takes effect when
        // llSearchUp is tapped.
        searchPopBinding.tvBeitie.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                // Casts the clicked view, so this listener must stay attached to a TextView.
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                // The literal {token} placeholder stays in the string. Nothing in this class
                // substitutes it before the path is passed to startWebActivity.
                serachUrl = "/sfh5/#/pages/beitie/firstSearch?token={token}";
                popupWindow.dismiss();
            }
        });

        searchPopBinding.tvHuihua.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                serachUrl = "/sfh5/#/pages/huihua/firstSearch?token={token}";
                popupWindow.dismiss();
            }
        });

        searchPopBinding.tvTingshu.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                // Unlike the other choices, the token is formatted in now, at selection time. A
                // token that changes later is not picked up until this entry is chosen again.
                serachUrl = String.format("/sfh5/#/pages/tingshu/firstSearch?token=%s", zgyApplication.getAccessToken());
                popupWindow.dismiss();
            }
        });

        searchPopBinding.tvGuoizhan.setOnClickListener(new OnClickLoginCheckListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                serachUrl = "/sfh5/#/pages/zhanlan/firstSearch?token={token}";
                popupWindow.dismiss();
            }
        });

        // The zhanxun, zidian and zhenggao choices use OnWClickListener rather than the
        // login-check listener, and their paths carry no token.
        searchPopBinding.tvZhanxun.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                serachUrl = "/sfh5/#/pages/zhanxun/firstSearch";
                popupWindow.dismiss();
            }
        });


        searchPopBinding.tvZidian.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                // Restores the same path the field starts with.
                serachUrl = "/sfh5/#/pages/sousuo/firstSearch?f=index&ziti=0";
                popupWindow.dismiss();
            }
        });


        searchPopBinding.tvZhenggao.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                TextView textView = (TextView) v;
                // 处理点击事件
                binding.tvSearch.setText(textView.getText());
                serachUrl = "/sfh5/#/pages/zhenggao/firstSearch";
                popupWindow.dismiss();
            }
        });


        // Shows the category popup directly under llSearch with zero x and y offsets.
        binding.llSearchDown.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                popupWindow.showAsDropDown(binding.llSearch, 0, 0);
            }
        });

        // Opens whichever path the last popup choice left in serachUrl, or the initial value if
        // nothing was chosen.
        binding.llSearchUp.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_INDEXSEARCH);
                activityManager.startWebActivity(getActivity(), serachUrl);

            }
        });


        // The five requests are issued back to back and their responses can arrive in any order.
        // Each callback writes only to its own views.
        reqViewPagerData();
        reqAdData();
        reqZhanXunData();
        reqRemenBeitie();
        reqRemenHuihua();
    }

    /**
     * Maps each element of the response's "data" array, in order, to a VersionItem. It then shows
     * them in a horizontal list, with a new layout manager and adapter set on every response.
     */
    private void reqRemenBeitie() {
        CoreRequest.versionHotList(new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray items = response.getJSONArray("data");
                List<VersionItem> versionItemList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    // The JSON key coverImgUrl feeds the VersionItem's first argument.
                    String coverBigImgUrl=item.getString("coverImgUrl");
                    String versionId=item.getString("versionId");
                    String authorName=item.getString("authorName");
                    String versionName=item.getString("versionName");
                    versionItemList.add(new VersionItem(coverBigImgUrl, versionId, authorName, versionName));
                }
                RecyclerView recyclerView=binding.rvWaterfallRemenbeitie;
                // With nested scrolling off, the list does not take part in nested scrolling with
                // its parent.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new HomeHotAdapter(versionItemList,getActivity(),"beitie"));


            }
        });
    }

    /**
     * Same flow as reqRemenBeitie, but for the huihua list, and the author name is trimmed.
     */
    private void reqRemenHuihua() {
        CoreRequest.drawingversionHotList(new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray items = response.getJSONArray("data");
                List<VersionItem> versionItemList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String coverBigImgUrl=item.getString("coverImgUrl");
                    String versionId=item.getString("versionId");
                    // StringUtils.trim strips leading and trailing characters up to space, and
                    // passes a null name through as null.
                    String authorName=StringUtils.trim(item.getString("authorName"));
                    String versionName=item.getString("versionName");
                    versionItemList.add(new VersionItem(coverBigImgUrl, versionId, authorName, versionName));
                }

                RecyclerView recyclerView=binding.rvWaterfallRemenhuihua;
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new HomeHotAdapter(versionItemList,getActivity(),"huihua"));


            }
        });
    }

    /**
     * Only the first row of the response is shown. When the rows are empty or null, the ad view
     * keeps no image and no click listener.
     */
    private void reqAdData() {
        CoreRequest.list4Index(new ObserverListener<ResponseR<BannerInfo>>() {
            @Override
            public void onSuccess(ResponseR<BannerInfo> response) {
                List<BannerInfo> adInfoList = response.getRows();

                if (CollectionUtils.isNotEmpty(adInfoList)) {
                    BannerInfo bannerInfo = adInfoList.get(0);
                    // Appends a resize parameter using the view's current height. For example, a
                    // height of 240 gives "?x-oss-process=image/resize,h_240,m_lfit", and a view
                    // not yet laid out gives h_0.
                    String imgUrl = bannerInfo.getImgUrl() + "?x-oss-process=image/resize,h_" + binding.ivGaunggao.getHeight() + ",m_lfit";
                    ZGYApplication.getInstance().getPicasso().load(imgUrl).into(binding.ivGaunggao);

                    binding.ivGaunggao.setOnClickListener(new OnWClickListener() {
                        @Override
                        public void onWClick(View v) {
                            // The event is tracked only when the target name is non-empty. Routing
                            // through JsApi.routeSlider happens either way.
                            if (StringUtils.isNotEmpty(bannerInfo.getTargetName())) {
                                UmEventUtils.trigUMEvent(getActivity(), UmEvent.UM_EVENT_GUANGGAO.withMoudleName(bannerInfo.getTargetName()));
                            }
                            new JsApi(mActivity).routeSlider(mActivity, bannerInfo);
                        }
                    });
                }
            }
        });
    }


    private void reqZhanXunData() {
        CoreRequest.businessArtinfoList("", "", "1", "4", new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // A null response leaves the exhibition grid without an adapter.
                if (Objects.isNull(response)) return;
                JSONArray rows = response.getJSONArray("rows");
                RecyclerView recyclerView = binding.rvWaterfall;
                recyclerView.setNestedScrollingEnabled(false);
                // Two-column vertical staggered grid.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // 准备展览数据
                List<ExhibitionItem> exhibitionItemList = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject item = rows.getJSONObject(i);
                    // StringUtils.join with no separator concatenates its three arguments and
                    // treats null as empty. Start "A" and end "B" give "A - B", and a null end
                    // gives "A - ".
                    exhibitionItemList.add(new ExhibitionItem(item.getString("coverImgUrl"), item.getString("artName"), StringUtils.join(item.getString("exhibitionStartDate")," - ", item.getString("exhibitionEndDate")), item.getString("artId")));
                }
                recyclerView.setAdapter(new ExhibitionAdapter(exhibitionItemList,getActivity()));

            }

            @Override
            public void onFault(String fail) {
                // Failures are only logged, and the grid stays empty.
                Log.e("HomeFragment", fail);
            }
        });
    }

    /**
     * Adds one dot per banner to dotsLayout, then marks the first as selected. Tablets get 17x9 dp
     * dots with 9 dp side margins, phones get 10x5 dp dots with 2 dp margins. An empty banner list
     * adds no dots.
     */
    private void setupIndicator() {
        boolean isTablet = zgyApplication.isTablet();
        int count = bannerInfos.size();
        ImageView[] indicators = new ImageView[count];

        for (int i = 0; i < count; i++) {
            indicators[i] = new ImageView(mContext);
            indicators[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ZgyUtils.dpToPx(mContext, isTablet?17:10),
                    ZgyUtils.dpToPx(mContext, isTablet?9:5));
            params.setMargins(ZgyUtils.dpToPx(mContext, isTablet?9:2), 0, ZgyUtils.dpToPx(mContext, isTablet?9:2), 0);

            binding.dotsLayout.addView(indicators[i], params);
        }

        updateIndicators(0);
    }

    /**
     * Walks every child of dotsLayout, giving the one at position the selected drawable and all
     * others the unselected one. A position outside the child range leaves all dots unselected.
     * Every child is cast to ImageView, so dotsLayout must hold only ImageViews.
     */
    private void updateIndicators(int position) {
        int count = binding.dotsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView indicator = (ImageView) binding.dotsLayout.getChildAt(i);
            if (i == position) {
                indicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_selected));
            } else {
                indicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_unselected));
            }
        }
    }


    /**
     * Fires every 3000 ms and reposts itself in both branches, so it keeps running until
     * stopAutoSlider removes it. When not dragging, it moves one page forward and wraps at the
     * end. For example, with 3 banners at item 2, nextItem becomes 3, which is reset to 0. Smooth
     * scrolling is off only for that jump back to 0.
     */
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDragging) {
                int currentItem = binding.viewPager.getCurrentItem();
                int nextItem = currentItem + 1;
                if (nextItem >= bannerInfos.size()) {
                    nextItem = 0;
                }

                binding.viewPager.setCurrentItem(nextItem, nextItem != 0);

                sliderHandler.postDelayed(this, 3000);
            } else {
                // 拖动时继续检查，每3秒延迟一次
                sliderHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Removing any pending callback first keeps at most one sliderRunnable queued, so repeated
     * calls from onResume or resetAutoSlider do not stack timers.
     */
    private void startAutoSlider() {
        // 停止滑动
        stopAutoSlider();

        // 开始自动滑动，每3秒向下滑动一次
        sliderHandler.postDelayed(sliderRunnable, 3000);
    }

    private void stopAutoSlider() {
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the banner response, the slider has not been started, so there is nothing to
        // stop.
        if (Objects.nonNull(bannerInfos)) {
            stopAutoSlider();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the banner response, nothing starts here. The response callback starts the slider
        // itself, and later resumes restart it.
        if (Objects.nonNull(bannerInfos)) {
            startAutoSlider();
        }
    }

    /**
     * bannerInfos is assigned before startAutoSlider because sliderRunnable reads its size. The
     * adapter receives the pager's height at response time, which is 0 if it has not been laid out
     * yet. The page-change callback keeps the dots in step with the current page and feeds drag
     * state to handleScrollStateChange.
     */
    private void reqViewPagerData() {
        CoreRequest.businessBannerList(new ObserverListener<ResponseR<BannerInfo>>() {
            @Override
            public void onSuccess(ResponseR<BannerInfo> response) {
                bannerInfos = response.getRows();
                binding.viewPager.setAdapter(new ImageSliderAdapter(getActivity(), bannerInfos, binding.viewPager.getHeight()));
                setupIndicator();

                // Starts on the first page without animation. The dots are then marked to match.
                binding.viewPager.setCurrentItem(0, false);
                updateIndicators(0);

                startAutoSlider();

                binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        updateIndicators(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);

                        // 根据滚动状态处理拖动情况
                        handleScrollStateChange(state);
                    }
                });
            }
        });
    }

    /**
     * On DRAGGING, the runnable stops advancing. On IDLE, the flag is cleared and the timer
     * restarts, so the next automatic move comes a full 3000 ms after the pager settles. Other
     * states, such as settling, are ignored.
     */
    private void handleScrollStateChange(int state) {
        switch (state) {
            case ViewPager2.SCROLL_STATE_IDLE:
                // 拖动结束，恢复自动滑动
                isDragging = false;
                resetAutoSlider();
                break;
            case ViewPager2.SCROLL_STATE_DRAGGING:
                isDragging = true;
                break;
            default:
                break;
        }
    }

    /**
     * Stop-then-start restarts the 3000 ms countdown from now instead of keeping the earlier
     * schedule.
     */
    private void resetAutoSlider() {
        stopAutoSlider();
        startAutoSlider();
    }

}
