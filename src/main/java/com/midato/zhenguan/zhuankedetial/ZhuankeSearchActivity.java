/*
 * Collects a search query and returns it to the screen that opened it. When the keyboard sends
 * search, done or an Enter key-down, the typed text is put in the result intent under
 * "seachContent" with RESULT_OK, and the activity finishes. The caller only receives it if it
 * started this screen for a result. The back button just goes back, so no result is set.
 */
package com.midato.zhenguan.zhuankedetial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;

public class ZhuankeSearchActivity extends BaseTempActivity implements View.OnClickListener {
    private EditText searchet;
    private TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanke_search);
        searchet = findViewById(R.id.searchet);
        titleTV = findViewById(R.id.singletitle);
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("查询作品");
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());

        searchet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions usually arrive with a null event, so the event is null-checked
                // before its Enter key-down test.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Sent as typed, so it may be empty or padded with spaces.
                    String seachContent = v.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("seachContent",seachContent);
                    ZhuankeSearchActivity.this.setResult(Activity.RESULT_OK,intent);
                    ZhuankeSearchActivity.this.finish();
                    return true;
                }
                // False leaves every other key or action to the default handling.
                return false;
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    /**
     * Does nothing; the back button has its own lambda listener.
     */
    @Override
    public void onClick(View v) {
    }
}
