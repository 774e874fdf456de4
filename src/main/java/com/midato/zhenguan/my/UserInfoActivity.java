/*
 * Shows and edits the user's profile (nickname, birthday, sex, location, avatar), shows a
 * completion bar, and sends the edited values to the server. The view is filled and every click
 * listener is attached only inside the getUserInfo callback, so nothing on the page responds until
 * the user info has been delivered. Each picker or dialog writes its result into a TextView and
 * then recounts completion. Save reads the values back out of those TextViews rather than from a
 * separate model, so the displayed text is the single source of what gets uploaded.
 */
package com.midato.zhenguan.my;

import android.view.View;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.ActivityUserInfoBinding;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.UserInfo;
import com.midato.zhenguan.entry.UserInfoUpdate;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.view.IOSStyleInputDialog;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding binding;
    /**
     * Text that the completion count and the save step treat as meaning the field has not been
     * set; any other text counts as a real value and is uploaded.
     */
    private static final String EDIT_TEXT_DEFAULT = "请点击配置";


    @Override
    protected View getRootView() {
        // The binding is created here and used by every other method, so getRootView must run
        // before init, onResume or any listener.
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Counts five fields as done or not done from what the views currently show, plus the avatar
     * URL held by the application object.
     */
    private void updateProfileCompletionProgress() {
        int completedFields = 0;
        final int TOTAL_FIELDS = 5;

        // Nickname counts when it is not blank after trimming and is not the placeholder.
        if (!binding.tvNickName.getText().toString().trim().isEmpty()
                && !binding.tvNickName.getText().toString().equals(EDIT_TEXT_DEFAULT)) {
            completedFields++;
        }

        // Birthday and location are judged only against the placeholder, so an empty string still
        // counts as complete here, unlike the nickname.
        if (!binding.tvBirthday.getText().toString().equals(EDIT_TEXT_DEFAULT)) {
            completedFields++;
        }

        String sex = binding.tvSex.getText().toString();
        // init always writes 男 or 女 into tvSex, so after init this field always counts as
        // complete.
        if (StringUtils.isNotBlank(sex)) {
            completedFields++;
        }

        if (!binding.tvLocation.getText().toString().equals(EDIT_TEXT_DEFAULT)) {
            completedFields++;
        }
        // The avatar counts only when the application's avatar URL has a non-whitespace character.
        if (hasAvatar()) completedFields++;
        // 计算完成度百分比
        int progress = (int) ((double) completedFields / TOTAL_FIELDS * 100);

        // 更新ProgressBar和TextView
        binding.pbCompletion.setProgress(progress);
        // progress is completedFields / 5 * 100 cut to an int; for example 3 fields gives 60 and
        // the label reads 资料完成度60%.
        binding.tvCompletion.setText("资料完成度" + progress + "%");
    }

    private boolean hasAvatar() {
        // 判断头像URL是否非空
        return StringUtils.isNotBlank(zgyApplication.getAvtarImg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the temporary avatar held by the application when this screen closes, so it does
        // not outlive the editing session.
        zgyApplication.setTempAvtarImg(null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar each time the screen returns, for example after AvatarUploadActivity
        // finishes; the completion bar is recounted only when a URL is present.
        if (StringUtils.isNotEmpty(zgyApplication.getAvtarImg())) {
            ZGYApplication.getInstance().getPicasso()
                    .load(zgyApplication.getAvtarImg())
                    .transform(new CropCircleTransformation())
                    .into(binding.ivAvatar);
            updateProfileCompletionProgress();
        }
    }

    @Override
    protected void init() {
        // The callback fills only the fields the server returned as non-blank; blank ones keep
        // whatever text the layout gave them.
        zgyApplication.getUserInfo(userInfo -> {
            if (StringUtils.isNotBlank(userInfo.getNickName())) {
                binding.tvNickName.setText(userInfo.getNickName());
            }
            if (StringUtils.isNotBlank(userInfo.getLocation())) {
                binding.tvLocation.setText(userInfo.getLocation());
            }
            if (StringUtils.isNotBlank(userInfo.getBirthday())) {
                binding.tvBirthday.setText(userInfo.getBirthday());
            }
            // Sex code 0 is shown as 男 and 1 as 女; a missing or unknown code is also shown as 男.
            if (StringUtils.equalsAny(userInfo.getSex(), "0", "1")) {
                binding.tvSex.setText(StringUtils.equals(userInfo.getSex(), "0") ? "男" : "女");
            } else {
                binding.tvSex.setText("男");
            }
            updateProfileCompletionProgress();
            binding.backBtn.setOnClickListener(v -> activityManager.finishActivity(this));
            binding.llNickName.setOnClickListener(v -> showIOSDialog());
            // Tapping the avatar opens the upload screen; the new avatar is picked up in onResume
            // when this screen comes back.
            binding.ivAvatar.setOnClickListener(v -> activityManager.startActivity(this, AvatarUploadActivity.class));
            binding.llBirthday.setOnClickListener(v -> {
                new CustomDatePickerDialog(this, (year, month, day) -> {
                    // Date is joined with slashes and no zero padding, so year 2000, month 1, day
                    // 5 becomes 2000/1/5.
                    String selectedDate = year + "/" + month + "/" + day;
                    binding.tvBirthday.setText(selectedDate);
                    updateProfileCompletionProgress();
                }).show(getSupportFragmentManager(), "BottomUpDialog");
            });
            binding.llLocation.setOnClickListener(new OnWClickListener() {
                @Override
                public void onWClick(View v) {
                    new CustomLocationPickerDialog(UserInfoActivity.this, (province, city, district) -> {
                        // Stored as province-city-district, for example 广东-深圳-南山; save uploads
                        // this string as it stands.
                        binding.tvLocation.setText(province + "-" + city + "-" + district);
                        updateProfileCompletionProgress();
                    }).show(getSupportFragmentManager(), "CustomLocationPickerDialog");
                }
            });
            binding.llSex.setOnClickListener(new OnWClickListener() {
                @Override
                public void onWClick(View v) {
                    new SexPickerDialog(UserInfoActivity.this, sex -> {
                        binding.tvSex.setText(sex);
                        updateProfileCompletionProgress();
                    }).show(getSupportFragmentManager(), "BottomUpDialog");
                }
            });
            binding.btnSave.setOnClickListener(new OnWClickListener() {
                @Override
                public void onWClick(View view) {
                    UserInfoUpdate userInfoUpdate = new UserInfoUpdate();
                    // Fields still showing the placeholder are left unset on the update object
                    // instead of sending the placeholder text.
                    if (!StringUtils.equals(binding.tvNickName.getText().toString(), EDIT_TEXT_DEFAULT)) {
                        userInfoUpdate.setNickName(binding.tvNickName.getText().toString());
                    }
                    // Only the exact text 男 maps to 0; any other text, including 女, is sent as 1.
                    userInfoUpdate.setSex(binding.tvSex.getText().toString().equals("男") ? "0" : "1");
                    if (!StringUtils.equals(binding.tvBirthday.getText().toString(), EDIT_TEXT_DEFAULT)) {
                        userInfoUpdate.setBirthday(binding.tvBirthday.getText().toString());
                    }
                    if (!StringUtils.equals(binding.tvLocation.getText().toString(), EDIT_TEXT_DEFAULT)) {
                        userInfoUpdate.setLocation(binding.tvLocation.getText().toString());
                    }
                    userInfoUpdate.setAvatar(zgyApplication.getAvtarImg());
                    CoreRequest.updateUserProfile(userInfoUpdate, new ObserverListener<Response<UserInfo>>() {
                        @Override
                        public void onSuccess() {
                            // After the update succeeds the user info is fetched again, and only
                            // once that arrives does the screen close and the toast show.
                            zgyApplication.requestUserInfo(result -> {
                                activityManager.finishActivity(UserInfoActivity.this);
                                toastUtils.showToast("保存成功");
                            });
                        }

                        @Override
                        public void onSuccess(Response<UserInfo> response) {

                        }
                    });

                }
            });
        });
    }


    private void showIOSDialog() {
        // The dialog opens with the current nickname text, which is the placeholder text if no
        // nickname has been set.
        IOSStyleInputDialog dialog = new IOSStyleInputDialog(this, "输入昵称", "在此输入填写", binding.tvNickName.getText().toString());
        dialog.setOnConfirmListener(result -> {
            binding.tvNickName.setText(result);
            updateProfileCompletionProgress();
        });
        dialog.setOnCancelListener(() -> {
        });
        dialog.show();
    }
}
