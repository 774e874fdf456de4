/*
 * Backs a list in which each row shows several item cells side by side. Each element of jsonArray
 * is one row: a JSON object whose keys "obj1" to "obj7" each hold one item with "imgUrl",
 * "content" and "authorName". getView fills cells 1 to 4 on every device and cells 5 to 7 only on
 * tablets. Rows are appended with addJSONArray and cleared with removeAll, while getDataSize
 * reports a separate total supplied by the caller. All instances load images through one shared
 * Picasso, and each filled image gets the constructor's click listener with its item object as
 * tag.
 */
package com.midato.zhenguan.danzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class DanziItemViewAdapter extends BaseAdapter {

    /**
     * Holds one element per list row, not per item; getCount and getItem index into it directly.
     */
    private JSONArray jsonArray = new JSONArray();

    private Context context;

    private View.OnClickListener onClickListener;

    private Picasso picasso;

    /**
     * Static so that every adapter instance reuses one Picasso; the first constructor call builds
     * it lazily.
     */
    private static Picasso sharedPicasso;

    /**
     * This is the running total of the len values passed to addJSONArray, which is separate from
     * the row count. removeAll resets it, so it counts the current search only.
     */
    private int dataSize;

    /**
     * The listener receives the clicked ImageView, whose tag is the item JSONObject set in
     * getView.
     */
    public  DanziItemViewAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        // All adapters share one Picasso instance with a memory cache of 24000 bytes.
        if (sharedPicasso == null) {
            // Built from the application context, so the shared instance is not bound to the
            // context of whichever adapter was created first.
            sharedPicasso = new Picasso.Builder(context.getApplicationContext())
                    .memoryCache(new LruCache(ZGYApplication.PICASSO_LRUCACHE_COUNT))
                    .build();
        }
        picasso = sharedPicasso;
    }


    public int getDataSize() {
        return dataSize;
    }

    @Override
    public int getCount() {
        // Counts rows, each of which can hold several items, so this is not the number of items.
        return jsonArray.size();
    }

    @Override
    public JSONObject getItem(int i) {
        return jsonArray.getJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids are reused after removeAll and a reload.
        return i;
    }

    /**
     * Appends the rows of array after the existing ones; len is added to dataSize whatever
     * array.size() is. For example, adding a 3-row array with len 10 gives getCount 3 and
     * getDataSize 10. Neither this method nor removeAll notifies observers, so callers must call
     * notifyDataSetChanged afterwards.
     */
    public void addJSONArray(JSONArray array, int len) {
        jsonArray.addAll(array);
        dataSize += len;
    }

    /**
     * Clears the rows and the running total together, so the next addJSONArray starts a new list.
     */
    public void removeAll() {
        jsonArray.clear();
        dataSize = 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row view is given; with a null root the attachToRoot flag
        // has no effect, so the new view comes back unattached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.danzi_item_adapter_view, null, true);
        }

        // Only on tablets are cells 5 to 7 made visible and filled; on other devices their
        // visibility stays as the layout sets it.
        boolean isTablet = ZGYApplication.getInstance().isTablet();
        if (isTablet) {

            convertView.findViewById(R.id.danzirl5).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.danzirl6).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.danzirl7).setVisibility(View.VISIBLE);

            // When the "obj5" key is absent this cell is left untouched; the same check guards
            // each of the other six cells.
            if (jsonArray.getJSONObject(position).getJSONObject("obj5") != null) {
                String url5 = jsonArray.getJSONObject(position).getJSONObject("obj5").getString("imgUrl");
                String content5 = jsonArray.getJSONObject(position).getJSONObject("obj5").getString("content");
                String authorName5 = jsonArray.getJSONObject(position).getJSONObject("obj5").getString("authorName");
                ImageView fivew = (ImageView) convertView.findViewById(R.id.danziimage5);
                TextView tipfive = (TextView) convertView.findViewById(R.id.tiptext5);
                TextView auctorfive =(TextView) convertView.findViewById(R.id.auctortext5);
                // Picasso resizes the image to 100 by 100 pixels before the RadiusUtil
                // transformation and centerInside scaling are applied.
                picasso.load(url5).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(fivew);
                tipfive.setText(content5);
                auctorfive.setText(authorName5);
                // The tag is the item object itself, which the shared listener reads to know which
                // item was tapped.
                fivew.setTag(jsonArray.getJSONObject(position).getJSONObject("obj5"));
                fivew.setOnClickListener(onClickListener);

            }


            if (jsonArray.getJSONObject(position).getJSONObject("obj6") != null) {
                String url6 = jsonArray.getJSONObject(position).getJSONObject("obj6").getString("imgUrl");
                String content6 = jsonArray.getJSONObject(position).getJSONObject("obj6").getString("content");
                String authorName6 = jsonArray.getJSONObject(position).getJSONObject("obj6").getString("authorName");

                ImageView sixw = (ImageView) convertView.findViewById(R.id.danziimage6);
                TextView tipsix = (TextView) convertView.findViewById(R.id.tiptext6);
                TextView auctorsix =(TextView) convertView.findViewById(R.id.auctortext6);
                picasso.load(url6).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(sixw);
                tipsix.setText(content6);
                auctorsix.setText(authorName6);
                sixw.setTag(jsonArray.getJSONObject(position).getJSONObject("obj6"));
                sixw.setOnClickListener(onClickListener);

            }

            if (jsonArray.getJSONObject(position).getJSONObject("obj7") != null) {
                String url7 = jsonArray.getJSONObject(position).getJSONObject("obj7").getString("imgUrl");
                String content7 = jsonArray.getJSONObject(position).getJSONObject("obj7").getString("content");
                String authorName7 = jsonArray.getJSONObject(position).getJSONObject("obj7").getString("authorName");

                ImageView sevenw = (ImageView) convertView.findViewById(R.id.danziimage7);
                TextView tipseven = (TextView) convertView.findViewById(R.id.tiptext7);
                TextView auctorseven =(TextView) convertView.findViewById(R.id.auctortext7);
                picasso.load(url7).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(sevenw);
                tipseven.setText(content7);
                auctorseven.setText(authorName7);
                sevenw.setTag(jsonArray.getJSONObject(position).getJSONObject("obj7"));
                sevenw.setOnClickListener(onClickListener);

            }

        }


        // Cells 1 to 4 are filled on every device, in the same way as cells 5 to 7.
        if(jsonArray.getJSONObject(position).getJSONObject("obj1")!=null){
            String url1 = jsonArray.getJSONObject(position).getJSONObject("obj1").getString("imgUrl");
            String content1 = jsonArray.getJSONObject(position).getJSONObject("obj1").getString("content");
            String authorName1 = jsonArray.getJSONObject(position).getJSONObject("obj1").getString("authorName");

            ImageView oneW = (ImageView) convertView.findViewById(R.id.danziimage1);
            TextView tipOne = (TextView)convertView.findViewById(R.id.tiptext1);
            TextView auctorOne =(TextView) convertView.findViewById(R.id.auctortext1);
            picasso.load(url1).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(oneW);
            tipOne.setText(content1);
            auctorOne.setText(authorName1);
            oneW.setTag(jsonArray.getJSONObject(position).getJSONObject("obj1"));
            oneW.setOnClickListener(onClickListener);

        }


        if (jsonArray.getJSONObject(position).getJSONObject("obj2") != null) {
            String url2 = jsonArray.getJSONObject(position).getJSONObject("obj2").getString("imgUrl");
            String content2 =jsonArray.getJSONObject(position).getJSONObject("obj2").getString("content");
            String authorName2 =jsonArray.getJSONObject(position).getJSONObject("obj2").getString("authorName");
            ImageView towW = (ImageView) convertView.findViewById(R.id.danziimage2);
            TextView tipTow = (TextView)convertView.findViewById(R.id.tiptext2);
            TextView auctorTow =(TextView) convertView.findViewById(R.id.auctortext2);
            picasso.load(url2).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(towW);
            tipTow.setText(content2);
            auctorTow.setText(authorName2);
            towW.setTag(jsonArray.getJSONObject(position).getJSONObject("obj2"));
            towW.setOnClickListener(onClickListener);

        }


        if (jsonArray.getJSONObject(position).getJSONObject("obj3") != null) {
            String url3 = jsonArray.getJSONObject(position).getJSONObject("obj3").getString("imgUrl");
            String content3 =jsonArray.getJSONObject(position).getJSONObject("obj3").getString("content");
            String authorName3 =jsonArray.getJSONObject(position).getJSONObject("obj3").getString("authorName");
            ImageView thrWw = (ImageView) convertView.findViewById(R.id.danziimage3);
            TextView tipTthree = (TextView)convertView.findViewById(R.id.tiptext3);
            TextView auctorTthr =(TextView) convertView.findViewById(R.id.auctortext3);
            picasso.load(url3).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(thrWw);
            tipTthree.setText(content3);
            auctorTthr.setText(authorName3);
            thrWw.setTag(jsonArray.getJSONObject(position).getJSONObject("obj3"));
            thrWw.setOnClickListener(onClickListener);


        }

        if (jsonArray.getJSONObject(position).getJSONObject("obj4") != null) {
            String url4 = jsonArray.getJSONObject(position).getJSONObject("obj4").getString("imgUrl");
            String content4 =jsonArray.getJSONObject(position).getJSONObject("obj4").getString("content");
            String authorName4 = jsonArray.getJSONObject(position).getJSONObject("obj4").getString("authorName");
            ImageView four = (ImageView) convertView.findViewById(R.id.danziimage4);
            TextView tipfour = (TextView)convertView.findViewById(R.id.tiptext4);
            TextView auctorfour =(TextView) convertView.findViewById(R.id.auctortext4);
            picasso.load(url4).resize(100, 100).transform(RadiusUtil.getTransformation(5)).centerInside().into(four);
            tipfour.setText(content4);
            auctorfour.setText(authorName4);
            four.setTag(jsonArray.getJSONObject(position).getJSONObject("obj4"));
            four.setOnClickListener(onClickListener);

        }

        return convertView;
    }
}
