/*
 * List adapter for author or work entries (Count) that the user can multi-select by tapping a row.
 * The selection lives in a set kept apart from the data list, so setData clears both while addData
 * appends and keeps the selection. Each row's highlight is derived from set membership whenever
 * getView runs. Every change to the selection calls the consumer with 0 and redraws the list.
 */
package com.midato.zhenguan.jizi.pickpic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.entity.FilterParam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class AuthorWorkAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Count> dataList = new ArrayList<>();
    /**
     * Membership goes through Count's equals and hashCode, so two equal Count objects count as one
     * selection.
     */
    private Set<Count> selectedItems = new HashSet<>();
    /**
     * May be null; every use is guarded.
     */
    private final Consumer<Integer> consumer;

    public AuthorWorkAdapter(Context context, Consumer<Integer> consumer) {

        inflater = LayoutInflater.from(context);
        this.consumer = consumer;
    }

    public void setData(List<Count> data) {
        dataList.clear();
        selectedItems.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<Count> getSelectedItems() {
        // Returns a new list, so callers can hold it while the selection keeps changing.
        return new ArrayList<>(selectedItems);
    }
    public void removeAllSelectedItems() {
        selectedItems.clear();
        if(Objects.nonNull(consumer)){
            consumer.accept(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Count count = dataList.get(position);
        if (convertView == null) {
            // Work items get item_work and all other types get item_author; both layouts must
            // contain tv_name, tv_cnt and rl_container.
            if(count.getAuthorOrProd() == FilterParam.TYPE_WORK.intValue()){
                convertView = inflater.inflate(R.layout.item_work, parent, false);
            }else{
                convertView = inflater.inflate(R.layout.item_author, parent, false);
            }

            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_name);
            holder.tvCnt = convertView.findViewById(R.id.tv_cnt);
            holder.itemContainer = convertView.findViewById(R.id.rl_container);
            convertView.setTag(holder);
        }  else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(count.getName());
        holder.tvCnt.setText(String.valueOf(count.getCount()));
        boolean selected = selectedItems.contains(count);
        // A selected row marks both texts selected and its container activated, leaving the look
        // to the layouts.
        holder.textView.setSelected(selected);
        holder.tvCnt.setSelected(selected);
        holder.itemContainer.setActivated(selected);
        // A click toggles membership and redraws the whole list so every row picks up the new
        // state.
        convertView.setOnClickListener(v -> {
            Count item = dataList.get(position);
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            if(Objects.nonNull(consumer)){
                consumer.accept(0);
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
        TextView tvCnt;
        FrameLayout itemContainer;
    }

    public void addData(List<Count> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }
}
