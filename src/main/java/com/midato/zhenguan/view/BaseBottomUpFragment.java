package com.midato.zhenguan.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.ViewBaseBottomupDialogBinding;
import com.midato.zhenguan.util.ZgyUtils;

import java.util.Objects;

/**
 * Full-width dialog pinned to the bottom of the screen. Subclasses give the height through
 * getDialogHeight and the content through getChildView, or getChildPadView for tablets.
 */
public abstract class BaseBottomUpFragment extends DialogFragment {

    protected final AppCompatActivity context;
    private ViewBaseBottomupDialogBinding binding;
    private ZGYApplication zgyApplication;

    public BaseBottomUpFragment(AppCompatActivity context) {
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the fragment manager rebuilt after its activity was recreated (a turn of
        // the device, or the process restarted) has lost the activity and the callbacks that its
        // constructor took, so it closes at once; a tap opens a new one.
        if (context == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            int heightH = getNavigationBarHeight();
            int heightGet = getDialogHeight();
            // A height other than WRAP_CONTENT is taken as dp and converted to pixels.
            // WRAP_CONTENT is passed through unchanged.
            int height = heightGet != ViewGroup.LayoutParams.WRAP_CONTENT ?
                    ZgyUtils.dpToPx(ZGYApplication.getInstance(),getDialogHeight()):ViewGroup.LayoutParams.WRAP_CONTENT;

            // The navigation bar height, in pixels, is added on top of a fixed height; WRAP_CONTENT
            // stays as it is.
            int finalHeight = (heightH > 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT) ?  height+heightH : height;

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(R.style.Animation_AppCompat_Dialog);
        }
    }
    /**
     * Reads the platform navigation_bar_height dimension and returns 0 when the resource is not
     * found.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

// In Java code, replace binding.viewId with findViewById method calls
    protected View findViewById(int viewId) {
        // binding is set in onCreateView, so this works only after the view has been created.
        return binding.getRoot().findViewById(viewId);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A rebuilt dialog, which closes in onCreate, gets no content.
        if (context == null) {
            return null;
        }
        binding = ViewBaseBottomupDialogBinding.inflate(inflater, container, false);

        // These getters can be called twice in one pass, so a view built by the first call may be
        // discarded. The pad view replaces the phone view only on tablets, and only when the
        // subclass supplies one.
        View convertView = getChildView();
        //支持平板和手机切换显示
        if (Objects.nonNull(getChildPadView())) {
            if (ZGYApplication.getInstance().isTablet()) {
                convertView = getChildPadView();
            }else{
                convertView = getChildView();
            }
        }

        // When neither getter returns a view, the content area stays empty.
        if (Objects.nonNull(convertView)) {
            binding.rlContent.addView(convertView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return binding.getRoot();
    }



    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature is removed here, before any content is set, as requestWindowFeature
        // requires.
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        //无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        zgyApplication=ZGYApplication.getInstance();

    }

    protected View getChildPadView(){
        return null;
    }

    protected View getChildView(){
        return null;
    }

    /**
     * Height in dp, or ViewGroup.LayoutParams.WRAP_CONTENT to size to the content.
     */
    abstract protected int getDialogHeight();
}
