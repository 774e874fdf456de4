/*
 * Binds rows of up to two works each to a grid row, showing a rounded cover loaded by Picasso,
 * plus the author and title written one character per line. The activity adds pages of rows
 * through addRows and empties them with clear when a filter changes. Every cover load goes into a
 * Target that is kept both in the targets list and in the ImageView's tag. The list holds it
 * strongly until the load ends, since Picasso keeps Targets only weakly, and the tag lets a
 * recycled row cancel its earlier load first.
 */
package com.midato.zhenguan.jizicontent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.dto.JiziDetialDto;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class JiziDetialCustomAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows in display order; each holds a first work and an optional second one.
     */
    private List<JiziDetialDto> jiziDetialDtoList = new ArrayList<>();
    private View.OnClickListener listener;
    /**
     * Strong references to Targets whose loads have not yet finished; each Target removes itself
     * when its load completes or fails.
     */
    private List<Target> targets = new ArrayList<>();

    public JiziDetialCustomAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addRows(List<JiziDetialDto> jiziDetialDtoList) {
        // skip a page whose first cover equals the first cover already shown
        if (this.jiziDetialDtoList.size() > 0 && !jiziDetialDtoList.isEmpty()) {
            JiziDetialDto newitemone = jiziDetialDtoList.get(0);
            JiziDetialDto olditemone = this.jiziDetialDtoList.get(0);
            String oldFirstCoverUrl = olditemone.getJsonObject1().getString("coverImgUrl");
            String  newFirstCoverUrl = newitemone.getJsonObject1().getString("coverImgUrl");
            // Only the first row of each list is compared; for example, a second response for page
            // 1 that arrives after page 1 is dropped.
            if (newFirstCoverUrl.equals(oldFirstCoverUrl)) return;
        }
        this.jiziDetialDtoList.addAll(jiziDetialDtoList);
    }

    /**
     * Cancels the cover load still pending for a recycled view, whose target is kept in its tag.
     */
    private void cancelPendingCover(ImageView imageView) {
        Object oldTarget = imageView.getTag();
        if (oldTarget instanceof Target) {
            Picasso.get().cancelRequest((Target) oldTarget);
            targets.remove(oldTarget);
        }
    }

    public void addItem(JiziDetialDto dto) {
        jiziDetialDtoList.add(dto);
    }

    public void clear() {
        // Does not notify the list view; the refresh comes with the next loadzuopin result, which
        // calls notifyDataSetChanged.
        jiziDetialDtoList.clear();
    }

    @Override
    public int getCount() {
        return jiziDetialDtoList.size();
    }

    @Override
    public JiziDetialDto getItem(int position) {
        return jiziDetialDtoList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {

        // Recycled row views are reused, so every field and tag below is rewritten for the new
        // position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jizi_select_item, null, true);
        }
        ImageView imageview1 = view.findViewById(R.id.imageitem1);
        TextView text1 = view.findViewById(R.id.auctor1);
        TextView work1 = view.findViewById(R.id.work1);

        ImageView imageview2 = view.findViewById(R.id.imageitem2);
        TextView text2 = view.findViewById(R.id.auctor2);
        TextView work2 = view.findViewById(R.id.work2);

        View item1Layout = view.findViewById(R.id.item1);
        View item2Layout = view.findViewById(R.id.item2);

        JiziDetialDto dto = jiziDetialDtoList.get(index);
        // The cell layouts carry the work JSON for the activity's onClick, while the ImageView
        // tags carry the pending Target.
        item1Layout.setTag(dto.getJsonObject1());
        item1Layout.setOnClickListener(listener);
        // Cancels the earlier load before the new one starts, so a late bitmap for the old
        // position cannot land on this reused view.
        cancelPendingCover(imageview1);
        Target target1 = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Dropping the Target releases its strong reference; the bitmap becomes the
                // background, not the image source.
                targets.remove(this);
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                imageview1.setBackground(drawable);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Stored on the view so the next bind can find this Target and cancel it.
        imageview1.setTag(target1);
        targets.add(target1);
        // Loads at 400x400 with a radius-15 transform. The "jizidetial" tag lets the activity's
        // onDestroy cancel it.
        Picasso.get().load(dto.getJsonObject1().getString("coverImgUrl")).resize(400, 400).
                transform(RadiusUtil.getTransformation(15)).centerCrop().tag("jizidetial").into(target1);
        text1.setText(addNewline(dto.getJsonObject1().getString("authorName")));
        work1.setText(addNewline(dto.getJsonObject1().getString("prodName")));

        // Cancelling runs before the null check, so a reused row that now has only one work does
        // not get a late second cover.
        cancelPendingCover(imageview2);
        if (dto.getJsonObject2() == null) {
            // INVISIBLE keeps the empty cell's space, so a lone first work keeps its column width.
            view.findViewById(R.id.item2).setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.item2).setVisibility(View.VISIBLE);
            JSONObject jsonObject2 = dto.getJsonObject2();
            item2Layout.setTag(jsonObject2);
            item2Layout.setOnClickListener(listener);
            Target target2 = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    targets.remove(this);
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    imageview2.setBackground(drawable);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    targets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            imageview2.setTag(target2);
            targets.add(target2);
            Picasso.get().load(dto.getJsonObject2().getString("coverImgUrl")).resize(400, 400).
                    transform(RadiusUtil.getTransformation(15)).centerInside().into(target2);
            text2.setText(addNewline(jsonObject2.getString("authorName")));
            work2.setText(addNewline(jsonObject2.getString("prodName")));

        }

        return view;
    }

    /**
     * Puts a newline after every character except the last so that text reads vertically; for
     * example, "王羲之" becomes "王\n羲\n之".
     */
    public static String addNewline(String input) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length() - 1; i++) {
            result.append(input.charAt(i)).append("\n");
        }
        result.append(input.charAt(input.length() - 1));
        return result.toString();
    }
}
