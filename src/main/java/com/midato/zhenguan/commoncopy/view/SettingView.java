/*
 * Builds a settings panel from one inflated layout with four sections picked by the *_TYPE
 * constants, and turns taps and seek-bar moves into calls on a single SettingCallBackListener. The
 * constructor inflates the layout and then looks up each section's children, so every public
 * method relies on that setup. Pen state (currentColor plus the stroke-width bar) and gexian state
 * (selectGexianNumber, gexianColor, gexianImageId plus the opacity bar) live in fields shared by
 * the listeners. Pen and gexian changes resend both current values together. Every callback is
 * skipped while no listener is set.
 */
package com.midato.zhenguan.commoncopy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.commoncopy.listener.SettingCallBackListener;

public class SettingView extends LinearLayout {

    /**
     * Section selectors for show, setHidden and isShow; any other value matches no branch and is
     * ignored.
     */
    public static final int GEXIAN_TYPE=1;
    public static final int BISHUA_TYPE=2;
    public static final int TOUMINGDU_TYPE=3;
    public static final int STYLE_TYPE=4;

    /**
     * Kept for its package name, which the getIdentifier lookups below need.
     */
    private Context context;
    private SettingCallBackListener callBackListener;
    private View gexianview,bishuaview,toumingduView,styleitemView;

    private SeekBar seekBar,seekStrokeWidthView;
    /**
     * Gexian style number, 1 to 10 as set by the style taps, combined with gexianColor to build a
     * mipmap name.
     */
    private int selectGexianNumber=1;
    /**
     * Pen color sent with every settingPen call; only bishuaListener changes it.
     */
    private int currentColor=Color.BLACK;

    private View viewredbg,viewbluebg,viewblackbg;
    //笔刷
    private View penblack,penred,penblue,penblackbg,penredbg,penbluebg;
    //透明度
    private SeekBar toumingduseek;
    private TextView yuanhuatv,nongdantv,heibaitv;

    public SettingView(Context context) {
        this(context,null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every init method finds children inside this view, so the inflate must come first. The
     * listener fields they attach, such as bishuaListener, are set by field initializers, which
     * run before this body, so they are non-null here.
     */
    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.common_copy_setting,this,true);
        initgexianView();
        initbishuaView();
        inittoumingduView();
        initStyleView();
    }

    /**
     * The listener may be null or replaced later; each callback site checks for null first.
     */
    public void setSettingListener(SettingCallBackListener listener){
        this.callBackListener=listener;
    }

    /**
     * Hides the gexian, pen and transparency sections before showing the requested one, so at most
     * one of those three is visible afterwards.
     */
    public void show(int type){
        gexianview.setVisibility(GONE);
        bishuaview.setVisibility(GONE);
        toumingduView.setVisibility(GONE);

        if (GEXIAN_TYPE==type){
            gexianview.setVisibility(VISIBLE);
        }else if (BISHUA_TYPE==type){
            bishuaview.setVisibility(VISIBLE);
        }else if (TOUMINGDU_TYPE==type){
            toumingduView.setVisibility(VISIBLE);
        }else if (STYLE_TYPE==type){
            styleitemView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides only the named section; an unknown type changes nothing.
     */
    public void setHidden(int type){
        if (GEXIAN_TYPE==type){
            gexianview.setVisibility(GONE);
        }else if (BISHUA_TYPE==type){
            bishuaview.setVisibility(GONE);
        }else if (TOUMINGDU_TYPE==type){
            toumingduView.setVisibility(GONE);
        }else if (STYLE_TYPE==type){
            styleitemView.setVisibility(GONE);
        }
    }

    /**
     * Returns whether the named section is visible, or false for an unknown type. For BISHUA_TYPE
     * it first sends the current color and stroke width to the listener, so that query also
     * re-applies the pen settings.
     */
    public boolean isShow(int type){
        if (GEXIAN_TYPE==type){
            return gexianview.getVisibility()==VISIBLE;

        }else if (BISHUA_TYPE==type){
            if (callBackListener!=null){
                callBackListener.settingPen(currentColor,seekStrokeWidthView.getProgress());
            }

            return bishuaview.getVisibility()==VISIBLE;
        }else if (TOUMINGDU_TYPE==type){
            return toumingduView.getVisibility()==VISIBLE;
        }else if (STYLE_TYPE==type){
            return styleitemView.getVisibility()==VISIBLE;
        }

        return false;
    }

    /**
     * Values passed to styleSelect by the style labels and accepted by setSelectedType.
     */
    public static final int STYLE_YUANHUA=1,STYLE_NONGDAN=2,STYLE_HEIBAI=3;


    private void initStyleView(){
        styleitemView=findViewById(R.id.styleitem);

        yuanhuatv=(TextView)findViewById(R.id.yuanhuatv);
        nongdantv=(TextView)findViewById(R.id.nongdan);
        heibaitv=(TextView)findViewById(R.id.heibaitv);

        // One listener serves all three labels and picks the style from the clicked view's id.
        OnClickListener clickListener=new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=v.getId();
                if (id==R.id.yuanhuatv){
                    //STYLE_YUANHUA
                    if (callBackListener!=null){
                        callBackListener.styleSelect(STYLE_YUANHUA);
                    }
                }else if (id==R.id.nongdan){
                    //STYLE_NONGDAN
                    if (callBackListener!=null){
                        callBackListener.styleSelect(STYLE_NONGDAN);
                    }
                }else if (id==R.id.heibaitv){
                    //STYLE_HEIBAI
                    if (callBackListener!=null){
                        callBackListener.styleSelect(STYLE_HEIBAI);
                    }
                }
            }
        };

        yuanhuatv.setOnClickListener(clickListener);
        nongdantv.setOnClickListener(clickListener);
        heibaitv.setOnClickListener(clickListener);
    }

    /**
     * Colors the chosen label sign_pen_red and the other two white. It only changes colors and
     * does not call the listener, so the highlight and the selection are set separately. An
     * unknown type leaves all three colors as they were.
     */
    public void setSelectedType(int type){
        if (type==STYLE_YUANHUA){
            yuanhuatv.setTextColor(getResources().getColor(R.color.sign_pen_red));
            nongdantv.setTextColor(getResources().getColor(R.color.white));
            heibaitv.setTextColor(getResources().getColor(R.color.white));
        }else if (type==STYLE_NONGDAN){
            yuanhuatv.setTextColor(getResources().getColor(R.color.white));
            nongdantv.setTextColor(getResources().getColor(R.color.sign_pen_red));
            heibaitv.setTextColor(getResources().getColor(R.color.white));
        }else if (type==STYLE_HEIBAI){
            yuanhuatv.setTextColor(getResources().getColor(R.color.white));
            nongdantv.setTextColor(getResources().getColor(R.color.white));
            heibaitv.setTextColor(getResources().getColor(R.color.sign_pen_red));
        }
    }

    private void inittoumingduView(){
        toumingduView=findViewById(R.id.toumingduItem);
        toumingduseek=(SeekBar)findViewById(R.id.toumingduseek);
        toumingduseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sends the bar's current progress whether or not fromUser is true, so a
                // programmatic setProgress also reaches the listener.
                if (callBackListener!=null){
                    callBackListener.transparency(toumingduseek.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    private void initbishuaView(){
        bishuaview=findViewById(R.id.bishuaview);
        seekStrokeWidthView=(SeekBar)findViewById(R.id.seek_stroke_width);

        penblack=findViewById(R.id.pen_view_black);
        penred=findViewById(R.id.pen_view_red);
        penblue=findViewById(R.id.pen_view_blue);

        penblackbg=findViewById(R.id.pen_view_black_bg);
        penredbg=findViewById(R.id.pen_view_red_bg);
        penbluebg=findViewById(R.id.pen_view_blue_bg);

        penblack.setOnClickListener(bishuaListener);
        penred.setOnClickListener(bishuaListener);
        penblue.setOnClickListener(bishuaListener);

        // Each width change resends the current color with it, so the listener always gets both
        // pen values at once.
        seekStrokeWidthView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (callBackListener!=null){
                    callBackListener.settingPen(currentColor,seekStrokeWidthView.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Marks the tapped color by showing only its background view, stores it, closes the pen
     * section, then sends the color with the current width. A click from any other id still closes
     * the section and resends the unchanged values.
     */
    OnClickListener bishuaListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id=v.getId();
            if (id==R.id.pen_view_black){
                clearbishuaColor();
                penblackbg.setVisibility(VISIBLE);
                currentColor=Color.BLACK;
            }else if (id==R.id.pen_view_red){
                clearbishuaColor();
                penredbg.setVisibility(VISIBLE);
                currentColor=Color.RED;
            }else if (id==R.id.pen_view_blue){
                clearbishuaColor();
                penbluebg.setVisibility(VISIBLE);
                currentColor=Color.BLUE;
            }

            setHidden(BISHUA_TYPE);

            if (callBackListener!=null){
                callBackListener.settingPen(currentColor,seekStrokeWidthView.getProgress());
            }
        }
    };

    /**
     * INVISIBLE rather than GONE keeps the backgrounds' layout space, so the color row does not
     * shift when one is shown.
     */
    private void clearbishuaColor(){
        penblackbg.setVisibility(INVISIBLE);
        penredbg.setVisibility(INVISIBLE);
        penbluebg.setVisibility(INVISIBLE);
    }

    private void initgexianView(){
        gexianview=findViewById(R.id.gexianview);
        seekBar=(SeekBar)findViewById(R.id.seek_opacity);
        // gexianSeek is already 100 here because field initializers run first; setProgress clamps
        // it to the bar's max. The change listener is attached afterwards, so this starting value
        // triggers no callback.
        seekBar.setProgress(gexianSeek);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        viewblackbg=findViewById(R.id.view_black_bg);
        viewredbg=findViewById(R.id.view_red_bg);
        viewbluebg=findViewById(R.id.view_blue_bg);

        findViewById(R.id.view_black).setOnClickListener(gexianListener);
        findViewById(R.id.view_red).setOnClickListener(gexianListener);
        findViewById(R.id.view_blue).setOnClickListener(gexianListener);

        findViewById(R.id.image_style_1).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_2).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_3).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_4).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_5).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_6).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_7).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_8).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_9).setOnClickListener(gexianListener);
        findViewById(R.id.image_style_10).setOnClickListener(gexianListener);
    }

    private int gexianSeek=100;
    SeekBar.OnSeekBarChangeListener seekBarChangeListener=new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (callBackListener!=null){
                // Sends the current gexian image id with the new opacity; the image id is not
                // recomputed here.
                callBackListener.setGexian(gexianImageId,seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Prefixes joined to "style_N_gexian" to form mipmap names, e.g. BLUE_COLOR with style 4 gives
     * blue_style_4_gexian.
     */
    public static final String  RED_COLOR="red_",BLUE_COLOR="blue_",BLACK_COLOR="black_";
    private String  gexianColor=RED_COLOR;
    /**
     * Starts matching the defaults gexianColor RED_COLOR and selectGexianNumber 1.
     */
    private int gexianImageId=R.mipmap.red_style_1_gexian;

    /**
     * Color taps keep the style number and rebuild the image id with the new prefix; style taps
     * keep the color, rebuild the id and swap the icons. In both cases the section closes and the
     * listener gets the new id with the current opacity.
     */
    OnClickListener gexianListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id=v.getId();

            if (id==R.id.view_black){
                clearGexianColor();
                viewblackbg.setVisibility(VISIBLE);
                gexianColor=BLACK_COLOR;
                // With style 3 selected, tapping black sets gexianImageId to the id of
                // black_style_3_gexian.
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.view_red){
                clearGexianColor();
                viewredbg.setVisibility(VISIBLE);
                gexianColor=RED_COLOR;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.view_blue){
                clearGexianColor();
                viewbluebg.setVisibility(VISIBLE);
                gexianColor=BLUE_COLOR;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_1){
                selectGexianNumber=1;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(1);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_2){
                selectGexianNumber=2;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(2);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_3){
                selectGexianNumber=3;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(3);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_4){
                selectGexianNumber=4;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(4);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_5){
                selectGexianNumber=5;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(5);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_6){
                selectGexianNumber=6;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(6);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_7){
                selectGexianNumber=7;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(7);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_8){
                selectGexianNumber=8;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(8);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_9){
                selectGexianNumber=9;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(9);
                gexianview.setVisibility(GONE);
            }else if (id==R.id.image_style_10){
                selectGexianNumber=10;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                setIconStyle(10);
                gexianview.setVisibility(GONE);
            }


            // Runs after any click, so an id that matched no branch still resends the unchanged id
            // and opacity.
            if (callBackListener!=null){
                callBackListener.setGexian(gexianImageId,seekBar.getProgress());
            }
        }
    };

    /**
     * Used before showing one background, so exactly one color appears selected.
     */
    private void clearGexianColor(){
        viewblackbg.setVisibility(INVISIBLE);
        viewredbg.setVisibility(INVISIBLE);
        viewbluebg.setVisibility(INVISIBLE);
    }

    /**
     * Resets image_style_1 to image_style_10 to their style_N_normal icon, then gives the selected
     * index its style_N_selected icon. Any id or resource that is not found is skipped, since
     * getIdentifier returns 0 for it; an index outside 1 to 10 leaves every icon normal.
     */
    private void setIconStyle(int selectedIndex) {
        for (int i = 1; i <= 10; i++) {
            int id = getResources().getIdentifier("image_style_" + i, "id", context.getPackageName());
            if (id != 0) {
                ImageView imageView = (ImageView) findViewById(id);
                int resId = getResources().getIdentifier("style_" + i + "_normal", "mipmap", context.getPackageName());
                if (resId != 0) {
                    imageView.setImageResource(resId);
                }
            }
        }
        int id = getResources().getIdentifier("image_style_" + selectedIndex, "id", context.getPackageName());
        if (id != 0) {
            ImageView imageView = (ImageView) findViewById(id);
            int resId = getResources().getIdentifier("style_" + selectedIndex + "_selected", "mipmap", context.getPackageName());
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }
    }

    /**
     * Returns 0 when no mipmap has that name, and that 0 is then stored in gexianImageId and sent
     * on.
     */
    private int getSelectGexianImageId(int selectNumber,String color){
        String name=color+"style_"+selectNumber+"_gexian";
        return getResources().getIdentifier(name,"mipmap",context.getPackageName());
    }
}
