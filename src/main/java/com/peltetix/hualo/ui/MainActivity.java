/*
 * Hosts home, boss and mine fragments under a bottom navigation bar and ties a one-shot AMap
 * location to the city kept in SharedPreferences. initDatas builds the location client and, from
 * the stored isOpen flag, either offers a switch to the last located city or prompts for the
 * system location settings. Returning from settings requests coarse location permission, and both
 * grant and denial start a single location. A fix stores the coordinates and sends the area code
 * to LocationPersenter, whose callbacks store the city and post it over EventBus. configViews
 * binds the device token through MainPersenter, whose callbacks persist the returned equipment
 * code.
 */
package com.peltetix.hualo.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.commondialoglibrary.dialog.CommonDialogFactory;
import com.example.commondialoglibrary.dialog.ICommonDialog;
import com.example.imovielibrary.bean.BindDeviceToken;
import com.example.imovielibrary.bean.LocationInfo;
import com.example.imovielibrary.utils.FileIOUtils;
import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.LocationContract;
import com.peltetix.hualo.contract.MainContract;
import com.peltetix.hualo.presenter.LocationPersenter;
import com.peltetix.hualo.presenter.MainPersenter;
import com.peltetix.hualo.ui.fragment.BossFragment;
import com.peltetix.hualo.ui.fragment.HomeFragment;
import com.peltetix.hualo.ui.fragment.MineFragment;
import com.peltetix.hualo.ui.login.LoginActivity;
import com.peltetix.hualo.ui.mine.city.bean.EventBusCity;
import com.peltetix.hualo.utils.NetworkUtils;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.view.BottomNavigationViewHelper;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements  BottomNavigationView.OnNavigationItemSelectedListener, MainContract.View, AMapLocationListener, LocationContract.View {

    /**
     * Bound by ButterKnife from the layout given by getLayoutId.
     */
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    /**
     * Boss and mine are created on their first selection and home in configViews; after that they
     * are only hidden and shown, so each keeps its state while another tab is visible.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private BossFragment bossFragment;
    /**
     * Assigned in configViews; onNavigationItemSelected and eventThread both use it, so they rely
     * on configViews having run.
     */
    private FragmentManager fragmentManager;
    private MainPersenter persenter;


    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位参数
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Static reference to the current instance, set in initDatas and cleared when it is destroyed.
     */
    public static MainActivity mainActivity;


    /**
     * Fallback coordinates written to the lat and lon preferences when locating fails; a
     * successful fix writes its own values to the preferences and leaves these fields unchanged.
     */
    private double lat = 39.915117;
    private double lon = 116.403967;

    private LocationPersenter persenterLocation;
    /**
     * Reread from preferences on resume and on each boss-tab selection; an empty string is treated
     * as not logged in.
     */
    private String token;

    /**
     * Read from preferences in configViews; the equipment-code callbacks compare the server's code
     * with it to decide whether to overwrite the stored one.
     */
    private String equipmentCode;
    /**
     * Must equal the request code checked by MainActivity$$PermissionProxy, which routes results
     * to the annotated grant and deny methods.
     */
    private static final int REQUEST_LOCATION = 1;


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initDatas() {
        mainActivity = this;

        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置请求超时时间
        mLocationOption.setHttpTimeOut(8 * 1000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // isOpen becomes "true" only in postLocationInfoSuccess; "false", or the empty default on
        // a first launch, leads to the settings prompt instead.
        if (((String) SPUtils.get(this, "isOpen", "")).equals("true")) { //打开定位

            showDialogLocation();

        } else { //关闭定位

            showDialogNoLocation();

        }
    }

    /**
     * 定位服务已关闭提示
     */
    private void showDialogNoLocation() {

        // Cancel only dismisses. OK opens the system location settings under request code 200,
        // which onActivityResult turns into the permission request that starts locating.
        ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(this,1);
        dialogByType.setTitleText("请打开您的定位，便于精准推荐商户");
        dialogByType.setCancelBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogByType.dismiss();
            }
        });
        dialogByType.setOkBtn("设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogByType.dismiss();

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 200);

            }
        });
        dialogByType.show();

    }

    /**
     * 打开了系统定位是否需要切换城市
     */
    private void showDialogLocation() {

        // Read once, before the dialog is built, and captured as finals by the button listeners.
        final String cityName = (String) SPUtils.get(MainActivity.this, "cityName", "");
        final String adCode = (String) SPUtils.get(MainActivity.this, "adCode", "");
        final String cityId = (String) SPUtils.get(MainActivity.this, "cityId", "");
        final String locationCityName = (String) SPUtils.get(MainActivity.this, "locationCityName", "");
        final String locationCityCode = (String) SPUtils.get(MainActivity.this, "locationCityCode", "");

        // A stored area code that differs from the last located one offers a switch; for example
        // adCode "310000" against locationCityCode "110000" shows the dialog. Equal codes,
        // including both empty, post the current city name straight away.
        if (!adCode.equals(locationCityCode)) {
            final ICommonDialog dialogByType = CommonDialogFactory.createDialogByType(this,104);
            dialogByType.setTitleText("定位到您在" + locationCityName);
            dialogByType.setContentText("是否切换至该城市");
            dialogByType.setCancelBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogByType.dismiss();

                    // Cancel keeps the chosen city and broadcasts its name as a plain String
                    // event, the same as the no-switch branch.
                    EventBus.getDefault().post(cityName);
                }
            });
            dialogByType.setOkBtn("切换", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.put(MainActivity.this, "cityName", locationCityName);
                    SPUtils.put(MainActivity.this, "adCode", locationCityCode);
                    // The event pairs the stored cityId, which is not updated here, with the newly
                    // chosen located name and code.
                    EventBusCity eventBusCity = new EventBusCity(cityId, locationCityName, locationCityCode);
                    EventBus.getDefault().post(eventBusCity);
                    dialogByType.dismiss();
                }
            });
            dialogByType.show();
        } else {
            EventBus.getDefault().post(cityName);
        }

    }

    @Override
    public void configViews() {
        // Undone in onDestroy. eventThread also receives the String events this activity posts
        // itself, but only "login" has any effect.
        EventBus.getDefault().register(this);

        navigation.setOnNavigationItemSelectedListener(this);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        // A null tint list keeps the icons' own colours instead of tinting them.
        navigation.setItemIconTintList(null);

        homeFragment = HomeFragment.newInstance("", "");
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only home is added at start, under a tag; the other fragments are added on their first
        // selection.
        transaction.add(R.id.frame, homeFragment, "homeFragment");
        transaction.commit();

        persenter = new MainPersenter();
        persenter.attachView(this);

        persenterLocation = new LocationPersenter();
        persenterLocation.attachView(this);

        String deviceToken = (String) SPUtils.get(mContext, "deviceToken", "");

        // The token is bound with platform "android" and Build.DEVICE; the outcome arrives in
        // postBindDeviceTokenSuccess or postBindDeviceTokenFail.
        persenter.postBindDeviceToken(deviceToken, "android", Build.DEVICE);

        equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // One transaction per selection: every existing fragment is hidden first, then the
        // selected one is shown or added, so only one stays visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (item.getItemId()) {
            case R.id.navigation_home:
                if (homeFragment == null) {
                    transaction.add(R.id.frame, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
                transaction.commit();

                return true;
            case R.id.navigation_boss:
                token = (String) SPUtils.get(this, "token", "");
                // With no token the tab is refused. Returning false leaves the previous tab
                // selected, and the uncommitted transaction means nothing was actually hidden.
                if (token.equals("")){

                    goLogin();

                    return false;
                }else {

                    if (bossFragment == null) {
                        bossFragment = BossFragment.newInstance("", "");
                        transaction.add(R.id.frame, bossFragment, "bossFragment");
                    } else {
                        transaction.show(bossFragment);
                    }
                    transaction.commit();

                    return true;
                }
            case R.id.navigation_mine:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance("", "");
                    transaction.add(R.id.frame, mineFragment, "mineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                transaction.commit();

                return true;


        }


        // Unknown item ids fall through here with the transaction never committed.
        return false;
    }

    public void hideAllFragment(FragmentTransaction transaction) {

        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (bossFragment != null) {
            transaction.hide(bossFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SPUtils.get(this, "token", "");
    }


    @SuppressLint("ResourceType")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThread(String event) {

        // Only the "login" event switches back to the home fragment and selects the home tab.
        if (event.equals("login")) {

            // Repeats the home-tab steps and then marks the home item selected in the bar.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAllFragment(transaction);
            if (homeFragment == null) {
                transaction.add(R.id.frame, homeFragment, "homeFragment");
            } else {
                transaction.show(homeFragment);
            }
            transaction.commit();
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    private void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The login screen opens only when a network is available; otherwise a long toast with the
        // no_net string is shown.
        if (NetworkUtils.isAvailable(mContext)) {
            startActivity(intent);
        } else {
            ToastUtils.showLongToast(mContext, getResources().getString(R.string.no_net));
        }
    }

    @Override
    public void postLocationInfoSuccess(LocationInfo locationInfo) {


        String locationCityName = locationInfo.getLocationName();
        // Appending "" turns the area code into the String form stored in preferences and compared
        // in showDialogLocation.
        String locationCityCode = locationInfo.getAdCode() + "";

        SPUtils.put(this, "locationCityName", locationCityName);
        SPUtils.put(this, "locationCityCode", locationCityCode);
        // Sends the next initDatas down the switch-city path.
        SPUtils.put(this, "isOpen", "true");

        String cityName = (String) SPUtils.get(this, "cityName", "");
        String adCode = (String) SPUtils.get(this, "adCode", "");
        // The located city becomes the chosen city only when none is stored yet; an earlier choice
        // is kept.
        if (cityName.equals("")){

            SPUtils.put(this, "cityName", locationCityName);

        }
        if (adCode.equals("")){

            SPUtils.put(this, "adCode", locationCityCode + "");

        }

        // The located code fills both the id and the area-code slots of the event.
        EventBusCity eventBusCity = new EventBusCity(locationCityCode, locationCityName, locationCityCode);
        EventBus.getDefault().post(eventBusCity);

    }

    @Override
    public void postLocationInfoFail(String error) {

        ToastUtils.showToast(mContext, error);

        SPUtils.put(this, "lat", lat + "");
        SPUtils.put(this, "lon", lon + "");

        // On failure the located values fall back to the 110000 code and the Beijing city name;
        // a chosen city and its code are kept.
        SPUtils.put(this, "locationCityName", "北京市");
        SPUtils.put(this, "locationCityCode", "110000");
        // Sends the next initDatas to the settings prompt.
        SPUtils.put(this, "isOpen", "false");

        String cityName = (String) SPUtils.get(this, "cityName", "");
        String adCode = (String) SPUtils.get(this, "adCode", "");
        if (cityName.equals("")){

            SPUtils.put(this, "cityName", "北京市");

        }
        if (adCode.equals("")){

            SPUtils.put(this, "adCode", "110000");

        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {


        // A null result is ignored without logging.
        if (aMapLocation != null) {

            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                String city = aMapLocation.getCity();//城市信息
                String adCode = aMapLocation.getAdCode();//地区编码

                SPUtils.put(this, "lat", latitude + "");
                SPUtils.put(this, "lon", longitude + "");
                // The presenter's answer arrives in postLocationInfoSuccess or
                // postLocationInfoFail, which store the city. The raw city name is posted at once
                // as a String event.
                persenterLocation.postLocationInfo(adCode);

                EventBus.getDefault().post(city);

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                LogUtils.i("----------location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

                // Mirrors postLocationInfoFail but leaves locationCityCode as it was and shows no
                // toast.
                SPUtils.put(this, "lat", lat + "");
                SPUtils.put(this, "lon", lon + "");

                SPUtils.put(this, "locationCityName", "北京市");
                SPUtils.put(this, "isOpen", "false");

                String cityName = (String) SPUtils.get(this, "cityName", "");
                String adCode = (String) SPUtils.get(this, "adCode", "");
                if (cityName.equals("")){

                    SPUtils.put(this, "cityName", "北京市");

                }
                if (adCode.equals("")){

                    SPUtils.put(this, "adCode", "110000");

                }

            }
            LogUtils.i("定位结束");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止定位
        if (mLocationClient != null) {
            // The location client is stopped and released when the screen is destroyed.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Cleared only while it still points at this instance, so a newer instance's reference
        // survives.
        if (mainActivity == this) {
            mainActivity = null;
        }

        // Matches the register call in configViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postBindDeviceTokenSuccess(BindDeviceToken bindDeviceToken) {

        String newEquipmentCode = bindDeviceToken.getEquipmentCode();

        String path = "/storage/emulated/0/hualo/hualo.txt";
        // The equipment code is kept in preferences only when this write fails, and then only if
        // none is stored or it differs. For example, stored "" is replaced, while stored "A" with
        // new "A" stays unchanged.
        boolean written = FileIOUtils.writeFileFromString(path, newEquipmentCode);

        LogUtils.i(written + "=================");
        if (!written) {

            if (equipmentCode.equals("")){
                SPUtils.put(mContext, "equipmentCode", newEquipmentCode);
                LogUtils.i("postBindDeviceTokenSuccess---------" + newEquipmentCode);

            }else {

                if (!equipmentCode.equals(newEquipmentCode)){

                    SPUtils.put(mContext, "equipmentCode", newEquipmentCode);

                }

            }

        }

    }

    @Override
    public void postBindDeviceTokenFail(String error) {

        ToastUtils.showToast(mContext, error);

        LogUtils.i("postBindDeviceTokenFail---------" + error);

    }

    @Override
    public void postCreateEquipmentCodeSuccess(BindDeviceToken createEquipmentCode) {

        String newEquipmentCode = createEquipmentCode.getEquipmentCode();

        String text = FileIOUtils.readFile2String("/storage/emulated/0/hualo.txt");

        LogUtils.i(text + "-------------------------");

        // Writing, and the preference fallback after a failed write, happen only when the read
        // text is empty; otherwise the new code is dropped.
        if (text.equals("")){

            boolean written = FileIOUtils.writeFileFromString("/storage/emulated/0/hualo/hualo.txt", newEquipmentCode);
            if (!written){

                if (equipmentCode.equals("")){
                    SPUtils.put(mContext, "equipmentCode", newEquipmentCode);
                    LogUtils.i("postBindDeviceTokenSuccess---------" + newEquipmentCode);

                }else {

                    if (!equipmentCode.equals(newEquipmentCode)){

                        SPUtils.put(mContext, "equipmentCode", newEquipmentCode);

                    }

                }
            }

        }


    }

    @Override
    public void postCreateEquipmentCodeFail(String error) {

        ToastUtils.showToast(mContext, error);

        LogUtils.i("postCreateEquipmentCodeFail---------" + error);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 200:
                // On return from location settings, location permission is requested; granted or
                // denied, locating starts, under the request code named REQUEST_LOCATION.
                MPermissions.requestPermissions(this, REQUEST_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result through the generated proxy before the superclass
        // handles it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * With setOnceLocation(true), each start delivers one result to onLocationChanged.
     */
    @PermissionGrant(REQUEST_LOCATION)
    public void requestLocationSuccess() {
        if (null != mLocationClient) {

            LogUtils.i("-----开始定位1");

            mLocationClient.startLocation();
        }
    }

    @PermissionDenied(REQUEST_LOCATION)
    public void requestLocationFailed() {

        if (null != mLocationClient) {

            LogUtils.i("-----开始定位1");

            mLocationClient.startLocation();
        }
    }
}
