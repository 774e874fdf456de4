// Stand-in for com.github.piasy.biv.view.GlideImageViewFactory (BigImageViewer's called parts are replaced,
// see com.github.piasy.biv.BigImageViewer), written from the app's calls: makes the view a BigImageView
// shows its picture in, which decodes through Glide.
package com.github.piasy.biv.view;

import android.content.Context;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class GlideImageViewFactory {

    public SubsamplingScaleImageView createMainView(Context context) {
        return new SubsamplingScaleImageView(context);
    }
}
