/*
 * Shows a destination marker on an AMap 2D map and lets the user hand the route off to the Gaode
 * or Baidu map app. initDatas loads the last cached device coordinates from SPUtils, builds the
 * navigation-choice dialog and starts periodic location updates. configViews reads the destination
 * from the intent, places the marker and opens its custom info window, whose icon shows the
 * dialog. Each location result overwrites location_lat and location_lon and caches them, and Baidu
 * navigation uses them as the route origin; the lifecycle overrides forward each call to the
 * MapView.
 */
package com.peltetix.hualo.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.example.imovielibrary.utils.NetworkUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.ToastUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * @Description: 地图导航
 */

public class MapActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.map)
    MapView map;
    /**
     * Destination coordinates; these defaults stay in use unless the intent supplies non-empty lat
     * and lon strings.
     */
    private double lat = 39.906901;
    private double lon = 116.397972;
    private AMap aMap;
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Device coordinates as strings, taken first from the SPUtils cache and then from each
     * successful location result; empty when nothing is cached yet.
     */
    private String location_lat;
    private String location_lon;
    private Dialog navigationDialog;
    private Button btn_cancle;
    private Button btn_baidu;
    private Button btn_gaode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行map.onCreate(savedInstanceState)，创建地图
        map.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initDatas() {
        // Values cached by onLocationChanged on an earlier visit, with an empty string as the
        // default when none exist.
        location_lon = (String) SPUtils.get(MapActivity.this, "lon", "");
        location_lat = (String) SPUtils.get(MapActivity.this, "lat", "");
        initNavigationDialog();
        initLocation();
    }

    private void initNavigationDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
        btn_cancle = dialogView.findViewById(R.id.btn_cancle);
        btn_baidu = dialogView.findViewById(R.id.btn_baidu_navigation);
        btn_gaode = dialogView.findViewById(R.id.btn_gaode_navigation);

        navigationDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        navigationDialog.setContentView(dialogView, new LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Window window = navigationDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Sets the window's x and y offsets and a full-width, wrap-height size; the edited
        // attributes take effect when passed to onWindowAttributesChanged below.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;
        navigationDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        navigationDialog.setCanceledOnTouchOutside(true);

        // The buttons exist only after the inflate above, so their listeners are attached here and
        // not earlier.
        onClickListener();
    }

    /**
     * 导航弹窗按钮点击监听
     */
    private void onClickListener() {
        // Cancel only dismisses the dialog, while each navigation button first tries to launch its
        // map app and then dismisses.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.dismiss();
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaidu();
                navigationDialog.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGaode();
                navigationDialog.dismiss();
            }
        });
    }

    /**
     * 开启高德导航功能
     */
    private void openGaode() {
        try {
            // Gaode's package name; isInstalled checks for its data directory.
            boolean installed = isInstalled("com.autonavi.minimap");
            if (installed) {
                // Route URI with this activity's destination lat and lon and the marker name as
                // dname, with no origin given; name is set in configViews, so it is null if that
                // has not run.
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("androidamap://route?sourceApplication="
                                + "imovie" + "&dlat="
                                + lat + "&dlon="
                                + lon + "&dname="
                                + name + "&dev=0&style=0&t=0"));
                // The intent is built first but only started when the network is available;
                // otherwise a no-network toast is shown.
                if (NetworkUtils.isAvailable(MapActivity.this)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(MapActivity.this, getResources().getString(R.string.no_net));
                }
            } else {
                //未安装高德地图应用
                ToastUtils.showLongToast(MapActivity.this, "没有安装高德地图客户端，请先下载该地图应用");
            }
        } catch (Exception ex) {
            // Any failure, for example no activity able to handle the URI, is printed and
            // swallowed, leaving the user on the map.
            ex.printStackTrace();
        }
    }

    /**
     * 开启百度导航功能
     */
    private void openBaidu() {
        try {
            boolean installed = isInstalled("com.baidu.BaiduMap");
            if (installed) {
                Intent intent = new Intent();
                // Origin is the device position from location_lat and location_lon, and the
                // destination is lat,lon in driving mode. If no location is cached yet, the origin
                // reads latlng:, with both values empty.
                intent.setData(Uri.parse("baidumap://map/direction?origin="
                        + "name:" + "我的位置" + "|latlng:" + location_lat + "," + location_lon
                        + "&destination=" + lat + ","
                        + lon + "&mode=driving" + "&sy=0&index=0&target=1"));
                // Restricts the intent to the Baidu map package.
                intent.setPackage("com.baidu.BaiduMap");

                if (NetworkUtils.isAvailable(MapActivity.this)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(MapActivity.this, getResources().getString(R.string.no_net));
                }
            } else {
                //未安装百度地图应用
                ToastUtils.showLongToast(MapActivity.this, "没有安装百度地图客户端，请先下载该地图应用");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * 根据包名检查安装应用
     */

    private boolean isInstalled(String packageName) {
        // Treats the app as installed when a directory named after the package exists under
        // /data/data.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 获取签名SHA1
     */
    public String sHA1(Context context) {
        try {
            // Reads the first signing certificate of this app, which is then hashed with SHA-1.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255 before hex conversion. For
                // example, -1 becomes FF, while 10 becomes A and is padded to 0A below, so every
                // byte yields two digits.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Every byte appended a trailing colon, so the last one is cut off, giving a string
            // such as 0A:FF.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the digest algorithm lookup fails.
        return null;
    }


    /**
     * Destination name from the intent, used as the marker title, the info window text and the
     * Gaode dname parameter.
     */
    String name;

    @Override
    public void configViews() {
        // getMap is called only once; later calls reuse the stored AMap.
        if (aMap == null) {
            aMap = map.getMap();
        }
        Intent intent = getIntent();
        // The destination is overridden only when both extras are non-empty; Double.valueOf throws
        // on text that is not a number.
        if (!intent.getStringExtra("lat").equals("") && !intent.getStringExtra("lon").equals("")) {
            lat = Double.valueOf(intent.getStringExtra("lat"));
            lon = Double.valueOf(intent.getStringExtra("lon"));
        }
        name = intent.getStringExtra("name");
        LatLng shopLatLng = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(shopLatLng);
        markerOptions.title(name);
        markerOptions.draggable(true);//设置Marker可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.location_icon)));//设置Marker点的图标
        // The position is set again on the same options object; the marker is added with the
        // location_icon bitmap and marked draggable.
        Marker marker = aMap.addMarker(markerOptions.position(shopLatLng));
        marker.setVisible(true);

        AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only the marker title changes here; the info window text itself comes from name.
                marker.setTitle("infowindow clicked");
            }
        };
        aMap.setOnInfoWindowClickListener(listener);
        AMap.InfoWindowAdapter adapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A new info window view is inflated every time the map asks for one. It shows
                // name, and tapping its icon opens the navigation dialog built in initDatas.
                View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_position_map, null);
                TextView tvName = view.findViewById(R.id.tv_addr_name_map);
                tvName.setText(name);
                View ivIcon = view.findViewById(R.id.iv_position_icon_map);
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigationDialog.show();
                    }
                });
                render(marker, view);
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow already supplies the whole window, so no separate contents view is
                // given.
                return null;
            }
        };
        aMap.setInfoWindowAdapter(adapter);
        // Centers on the destination and then zooms to level 18; the info window is opened at once
        // instead of waiting for a marker tap.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(shopLatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//可以直接设置
        marker.showInfoWindow();
    }

    /**
     * Starts high-accuracy location updates every 2000 ms with active Wi-Fi scanning, delivered to
     * onLocationChanged on this activity; they continue until onDestroy stops the client.
     */
    private void initLocation() {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //主动扫描WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation amapLocation) {
        // Only results with error code 0 are used; null or failed results leave the previous
        // coordinates in place.
        if (amapLocation != null)
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude(); //获取经度
                String city = amapLocation.getCity(); //获取城市
                // The device position is kept in the fields for the next Baidu route and in
                // SPUtils for initDatas on a later launch.
                location_lon = String.valueOf(amapLocation.getLongitude());
                location_lat = String.valueOf(amapLocation.getLatitude());

                SPUtils.put(MapActivity.this, "lon", "" + longitude);
                SPUtils.put(MapActivity.this, "lat", "" + latitude);
            }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MapView and the location client; the client is stopped before it is
        // destroyed.
        if (map != null) {
            map.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行map.onSaveInstanceState(outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    /**
     * Has no body, so the call from getInfoWindow has no effect on the view.
     */
    public void render(Marker marker, View view) {
    }

    @OnClick(R.id.iv_back_shop)
    public void onViewClicked() {
        // The back arrow behaves like the system Back key.
        onBackPressed();
    }


}
