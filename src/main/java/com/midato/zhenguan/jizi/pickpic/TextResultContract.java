/*
 * Activity-result contract for the search screen. `createIntent` serialises the candidate `Count`
 * list to JSON under `AUTHER_LIST_JSON`. `parseResult` reads one `Count` back from the JSON in
 * `AUTHER_SELECTED`. Any result code other than `RESULT_OK`, or a missing intent, yields null.
 */
package com.midato.zhenguan.jizi.pickpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.alibaba.fastjson.JSON;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.pickpic.serach.JiziFilterSerachActivity;

import java.util.List;

public class TextResultContract extends ActivityResultContract<List<Count>, Count> {
    public static final String AUTHER_SELECTED = "AUTHER_SELECTED_COUNT";
    /**
     * `PickDanziFragment` uses the same key when it starts the search screen directly.
     */
    public static final String AUTHER_LIST_JSON = "AUTHER_LIST_JSON";

    @Override
    public Intent createIntent(Context context, List<Count> countList) {
        Intent intent = new Intent(context, JiziFilterSerachActivity.class);
        intent.putExtra(AUTHER_LIST_JSON, JSON.toJSONString(countList));
        return intent;
    }

    @Override
    public Count parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return JSON.parseObject(intent.getStringExtra(AUTHER_SELECTED), Count.class);
        }
        return null;
    }
}
