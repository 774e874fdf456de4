/*
 * Grid adapter over the caller's list of image URLs, where an empty string marks the add cell. The
 * list is kept by reference, so deletions made here change the caller's list. The add cell opens
 * the system picker, whose result JianyiActivity handles. An image cell loads its URL through the
 * application's Picasso and can delete itself.
 */
package com.midato.zhenguan.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.JianyiGridItemBinding;

import java.util.List;

/**
 * 建议与吐槽的图片格子：已上传的图片（可删除）加末尾一个空串表示的"添加"格，最多6张
 */
public class JianYiGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> imgUrls;

    public JianYiGridAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.imgUrls = imgUrls;
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public String getItem(int position) {
        return imgUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JianyiGridItemBinding binding;
        if (convertView == null) {
            binding = JianyiGridItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (JianyiGridItemBinding) convertView.getTag();
        }

        String url = getItem(position);
        // Only an empty string counts as the add cell; any other value is loaded as an image URL.
        boolean isAdd = url.isEmpty();
        binding.rlItemAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        binding.rlItemImg.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            // 结果由JianyiActivity.onActivityResult处理
            binding.rlItemAdd.setOnClickListener(v -> {
                // The context must be an Activity, since the click casts it in order to start the
                // picker for a result.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                ((Activity) context).startActivityForResult(intent, JianyiActivity.PICK_IMAGE_REQUEST);
            });
        } else {
            ZGYApplication.getInstance().getPicasso().load(url).into(binding.ivItemImg);
            binding.ivDelete.setOnClickListener(v -> {
                // Removes by the position captured at bind time; notifyDataSetChanged below
                // rebinds every cell, so later taps use fresh positions.
                imgUrls.remove(position);
                // 删除后不足6张，补回"添加"格
                if (!imgUrls.contains("")) {
                    // For example, deleting one of six images leaves five and no add cell, so one
                    // is appended, giving size 6 and the label 5/6.
                    imgUrls.add("");
                }
                // 计数标签显示剩下的张数（不算"添加"格）
                ((TextView) ((Activity) context).findViewById(R.id.tv_jianyi_num)).setText(String.format("%d/6", imgUrls.size() - 1));
                notifyDataSetChanged();
            });
        }
        return convertView;
    }
}
