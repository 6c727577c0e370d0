/*
 * Shows the signed-in user's profile and lets the user change the head picture, nickname, sex,
 * birthday and home city, open the phone, password and third-party screens, or log out. Every
 * resume fetches the profile; userInfoSuccess stores it in userInfo and fills the views, and the
 * profile edits wait until that has happened. Each change sends the whole profile through update
 * with one value replaced, and a successful update fetches the profile again, so the views change
 * only once the server has the new value. The nickname returns over EventBus, the head picture
 * through a gallery pick and upload, and the city list from the city request.
 */
package com.peltetix.hualo.ui.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.mine.NewCityBean;
import com.example.imovielibrary.bean.mine.UserInfo;
import com.example.imovielibrary.utils.GlideCircleTransform;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.ToolbarActivity;
import com.peltetix.hualo.contract.mine.CityContract;
import com.peltetix.hualo.contract.mine.LogoutContract;
import com.peltetix.hualo.contract.mine.PersonInfoContract;
import com.peltetix.hualo.contract.mine.PersonalContract;
import com.peltetix.hualo.presenter.mine.CityPersenter;
import com.peltetix.hualo.presenter.mine.LogoutPersenter;
import com.peltetix.hualo.presenter.mine.PersonInfoPersenter;
import com.peltetix.hualo.presenter.mine.PersonalPersenter;
import com.peltetix.hualo.utils.BitmpTools;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

public class PersonInfoActivity extends ToolbarActivity implements PersonInfoContract.PersonInfoView,
        PersonalContract.PersonalView, LogoutContract.LogoutView, CityContract.View {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_third)
    ImageView imgThird;
    @BindView(R.id.btn_exit)
    Button btnExit;

    private PersonInfoPersenter persenter;
    private PersonalPersenter personalPersenter;
    private LogoutPersenter logoutPersenter;
    private CityPersenter cityPersenter;
    /**
     * Last profile the server returned; null until the first userInfoSuccess, and every edit
     * builds its update from it.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        // Each presenter gets this activity as its view, so its replies arrive in the callbacks
        // below.
        persenter = new PersonInfoPersenter();
        persenter.attachView(this);
        personalPersenter = new PersonalPersenter();
        personalPersenter.attachView(this);
        logoutPersenter = new LogoutPersenter();
        logoutPersenter.attachView(this);
        cityPersenter = new CityPersenter();
        cityPersenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // listens only while ModifyNickNameActivity is open: other String events are not a nickname
        if (EventBus.getDefault().isRegistered(this)) {
            // Dropping the subscription here also lets a later nickname tap register again, which
            // EventBus refuses for a subscriber that is already registered.
            EventBus.getDefault().unregister(this);
        }
        // Fetched on every resume, including returns from the screens opened below, so the views
        // follow the server's current profile.
        persenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(String nickname) {
        // Only the nickname is replaced; userInfo is set here because registration happens only
        // behind the userInfo check in onViewClicked.
        update(userInfo.getHeadimgurl(), nickname, userInfo.getSex(), userInfo.getBirthday(), userInfo.getHomeCity());
    }

    /** Saves the profile; the screen shows the new values when getUserInfo answers again. */
    private void update(String headimgurl, String nickname, String sex, String birthday, String homeCity) {
        persenter.updateUserInfo(headimgurl, nickname, sex, birthday, homeCity);
    }

    /** A list of choices in the platform's dialog; the chosen one goes to the listener. */
    private void choose(String title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setItems(items, listener).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the head-picture pick; a null copy result uploads nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            File file = BitmpTools.copyToCache(this, data.getData());
            if (file != null) {
                // Success continues in uploadPhotoSuccess, which sends the returned URL as the new
                // head picture.
                personalPersenter.upload("head", file);
            }
        }
    }

    @Override
    protected void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_exit:
                // Logout runs only from the OK button; the cancel button has no listener, and
                // touching outside is allowed to close the dialog.
                final ICommonDialog exitDialog = CommonDialogFactory.createDialogByType(this, 103);
                exitDialog.setTitleText("提示");
                exitDialog.setContentText("确定退出登录？");
                exitDialog.setCancelBtn("取消", null);
                exitDialog.setOkBtn("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutPersenter.Logout();
                        // The dialog closes at once; the screen itself finishes only in
                        // LogoutSuccess.
                        exitDialog.dismiss();
                    }
                });
                exitDialog.setCanceledOnTouchOutside(true);
                exitDialog.show();
                break;
            case R.id.relat_head:
                if (userInfo != null) {
                    // Request code 1 routes the picked image to onActivityResult.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
                break;
            case R.id.relat_nikename:
                if (userInfo != null) {
                    Intent intent = new Intent(mContext, ModifyNickNameActivity.class);
                    intent.putExtra("nickname", tvNikename.getText().toString());
                    // Registers only when go actually started the nickname screen, so a failed
                    // network check leaves nothing subscribed.
                    if (go(intent)) {
                        EventBus.getDefault().register(this);
                    }
                }
                break;
            case R.id.relat_sex:
                if (userInfo != null) {
                    final String[] sexes = {"男", "女"};
                    choose("性别", sexes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped index, so 0 sends 男 and 1 sends 女 as the new
                            // sex.
                            update(userInfo.getHeadimgurl(), userInfo.getNickname(), sexes[which], userInfo.getBirthday(), userInfo.getHomeCity());
                        }
                    });
                }
                break;
            case R.id.relat_birthday:
                if (userInfo != null) {
                    Calendar today = Calendar.getInstance();
                    // The picker opens on today's date, not on the stored birthday.
                    new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months start at 0, so year Y, month 0 and day 5 become
                            // Y-01-05; Locale.ROOT keeps the digits ASCII whatever the device
                            // language.
                            String birthday = String.format(Locale.ROOT, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                            update(userInfo.getHeadimgurl(), userInfo.getNickname(), userInfo.getSex(), birthday, userInfo.getHomeCity());
                        }
                    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;
            case R.id.relat_home:
                // the cities come from the server; loadSuccessful offers them
                if (userInfo != null) {
                    cityPersenter.getCityList();
                }
                break;
            case R.id.relat_phone:
                // Phone and password screens open even before the profile has loaded; they only
                // need a network connection.
                go(new Intent(mContext, ModifyPhoneActivity.class));
                break;
            case R.id.relat_psw:
                go(new Intent(mContext, SettingPswActivity.class));
                break;
            case R.id.relat_third_party:
                if (userInfo != null) {
                    Intent intent = new Intent(mContext, ThirdPartyActivity.class);
                    // bindWx is passed as a string, so 1 becomes "1".
                    intent.putExtra("bindwx", userInfo.getBindWx() + "");
                    intent.putExtra("wxNickName", userInfo.getWxNickName());
                    go(intent);
                }
                break;
        }
    }

    /**
     * Starts the screen only when the network is available and reports whether it did; otherwise
     * shows the no_net text as a long toast.
     */
    private boolean go(Intent intent) {
        if (NetworkUtils.isAvailable(mContext)) {
            startActivity(intent);
            return true;
        }
        ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
        return false;
    }

    @Override
    public void userInfoSuccess(UserInfo data) {
        userInfo = data;
        // The raw mobile number is saved under phone before it is formatted for display.
        SPUtils.put(mContext, "phone", data.getMobile());
        Glide.with(this).load(data.getHeadimgurl()).placeholder(R.mipmap.hualo_head)
                .transform(new GlideCircleTransform(this)).into(imgHead);
        tvNikename.setText(data.getNickname());
        tvSex.setText(data.getSex());
        tvBirthday.setText(data.getBirthday());
        tvHome.setText(data.getHomeCity());
        tvPhone.setText(UiUtils.settingphone(data.getMobile()));
        // The third-party mark shows only when bindWx is 1; any other value hides it without
        // keeping its space.
        imgThird.setVisibility(data.getBindWx() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void userInfoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void userUpdateUserInfoSuccess() {
        // The update reply carries no profile, so the screen reloads it and refreshes the views in
        // userInfoSuccess.
        persenter.getUserInfo();
    }

    @Override
    public void userUpdateUserInfoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void uploadPhotoSuccess(String photo) {
        // The uploaded URL replaces the head picture and every other field is sent unchanged.
        update(photo, userInfo.getNickname(), userInfo.getSex(), userInfo.getBirthday(), userInfo.getHomeCity());
    }

    /** Offers the cities of every group but "HOT" (it repeats cities of the others) as the home city. */
    @Override
    public void loadSuccessful(Map<String, List<NewCityBean>> mapList) {
        final List<String> names = new ArrayList<>();
        for (Map.Entry<String, List<NewCityBean>> entry : mapList.entrySet()) {
            // Names are collected in the map's iteration order, so the dialog's order and
            // names.get(which) follow the same list; an empty map gives an empty list.
            if (!entry.getKey().equals("HOT")) {
                for (NewCityBean city : entry.getValue()) {
                    names.add(city.getName());
                }
            }
        }
        choose("常住城市", names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes names, the list built above, so the tapped name becomes the home
                // city.
                update(userInfo.getHeadimgurl(), userInfo.getNickname(), userInfo.getSex(), userInfo.getBirthday(), names.get(which));
            }
        });
    }

    @Override
    public void loadFaild() {
        // Any failure is reported with the no_net text.
        ToastUtils.showToast(mContext, getResources().getString(R.string.no_net));
    }

    @Override
    public void uploadPhotoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void LogoutSuccess() {
        // Overwrites the stored token, then closes the screen.
        SPUtils.put(mContext, "token", "");
        finish();
    }

    @Override
    public void LogoutFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
