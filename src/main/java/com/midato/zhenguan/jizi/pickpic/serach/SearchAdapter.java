/*
 * Shows only the Count items whose name contains the current query. The full list stays untouched,
 * and each filter call rebuilds a separate filtered list from it. getCount, getItem, getView and
 * isEmpty all read the filtered list, so any position handed to a click listener indexes the
 * filtered results.
 */
package com.midato.zhenguan.jizi.pickpic.serach;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.midato.zhenguan.databinding.ItemJiziSerachBinding;
import com.midato.zhenguan.jizi.entity.Count;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
    //存放筛选后的item
    private List<Count> mFilterItems;
    //存放所有的item
    private List<Count> mAllItems;
    private final Context conext;

    /**
     * The filtered list starts empty, so no rows show until filter receives non-empty text. The
     * full list is held by reference.
     */
    public SearchAdapter(Context conext, List<Count> mAllItems) {
        this.mFilterItems = new ArrayList<>();
        this.mAllItems = mAllItems;
        this.conext = conext;
    }

    //筛选结果是否为空
    @Override
    public boolean isEmpty() {
        return mFilterItems.isEmpty();
    }

    //起过滤作用的一个方法
    public void filter(String charText) {
        //先清空
        mFilterItems.clear();
        if (TextUtils.isEmpty(charText)) {
            // 关键字为空时不显示任何结果
        } else {
            //循环所有的item  从里面筛选出来添加到mFilterItems里面
            for (Count item : mAllItems) {
                //判断如果item中包含charText 则添加到mFilterItems里面
                if (item.getName().contains(charText)) {
                    mFilterItems.add(item);
                }
            }
        }
        //更新数据了 需要及时更新
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mFilterItems.size();
    }

    @Override
    public Count getItem(int position) {
        return mFilterItems.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int positio, View convertView, ViewGroup parent) {
        ItemJiziSerachBinding viewBinding;
        // The item is read before the view is reused. A recycled view's tag holds the binding
        // stored when it was inflated.
        Count item = mFilterItems.get(positio);
        if (convertView != null) {
            viewBinding = (ItemJiziSerachBinding) convertView.getTag();
        } else {
            // Inflated against the parent without attaching, so ListView can add the row itself.
            viewBinding = ItemJiziSerachBinding.inflate(LayoutInflater.from(conext), parent, false);
            convertView = viewBinding.getRoot();
            convertView.setTag(viewBinding);
        }

        viewBinding.tvName.setText(item.getName());
        return convertView;
    }
}
