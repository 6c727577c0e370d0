/*
 * Shows a searchable, letter-indexed list of cities under a header that holds hot cities and the
 * located city, and saves whichever city the user taps. configViews builds the header, row lists
 * and adapters, starts the city request and asks for the coarse location permission. initDatas
 * then wires search, the letter index and taps, and needs those objects to exist. Cities from
 * loadSuccessful are split into hot and full lists, sorted and grouped under letter titles. A
 * granted permission starts one location fix, whose adCode goes to LocationPersenter, and its
 * reply fills the saved location keys.
 */
package com.peltetix.hualo.ui.mine.city.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.imovielibrary.bean.LocationInfo;
import com.example.imovielibrary.bean.mine.NewCityBean;
import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.contract.LocationContract;
import com.peltetix.hualo.contract.mine.CityContract;
import com.peltetix.hualo.presenter.LocationPersenter;
import com.peltetix.hualo.presenter.mine.CityPersenter;
import com.peltetix.hualo.ui.mine.city.adapter.HotCityAdapter;
import com.peltetix.hualo.ui.mine.city.adapter.PhoneAdapter;
import com.peltetix.hualo.ui.mine.city.bean.CityListBean2;
import com.peltetix.hualo.ui.mine.city.bean.EventBusCity;
import com.peltetix.hualo.ui.mine.city.bean.PhoneBean;
import com.peltetix.hualo.utils.ToastUtils;
import com.peltetix.hualo.utils.UiUtils;
import com.peltetix.hualo.view.LetterIndexView;
import com.peltetix.hualo.view.MyGridView;
import com.peltetix.hualo.view.PinnedSectionListView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity implements CityContract.View,AMapLocationListener,LocationContract.View {
    /**
     * Row kinds set on PhoneBean with setType: ITEM marks a city row and TITLE marks a letter
     * section row placed before the first city of each head char.
     */
    public static final int ITEM = 0, TITLE = 1;
    private PhoneAdapter adapter;
    /**
     * Maps a head char to the index in list_show of its TITLE row; it is handed to PhoneAdapter
     * and cleared and refilled whenever list_show is rebuilt.
     */
    public HashMap<String, Integer> map_IsHead;
    /**
     * Every city row, sorted by getName_en in getCity; search results are filtered from it, and
     * nothing here ever clears it.
     */
    private ArrayList<PhoneBean> list_all;
    /**
     * The rows the ListView shows, TITLE and ITEM beans mixed; the tap and letter-index handlers
     * read it by index.
     */
    private ArrayList<PhoneBean> list_show;
    /**
     * Holds the hot-city grid and the located-city label; it stays attached only while the search
     * box is empty.
     */
    private View headerView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.phone_listview)
    PinnedSectionListView phoneListview;
    @BindView(R.id.phone_LetterIndexView)
    LetterIndexView phoneLetterIndexView;
    @BindView(R.id.phone_txt_center)
    TextView phoneTxtCenter;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    private MyGridView city_gv;
    private HotCityAdapter cityAdapter;
    /**
     * Every city outside the HOT group from the city load; getCity turns these into list_all rows.
     */
    private List<CityListBean2.CityListBean> dataListAll = new ArrayList<>();
    /**
     * Cities flagged isHot, shown by the grid in the header and read by position in its click
     * handler.
     */
    private List<CityListBean2.HotCityListBean> hotListAll = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Fixed coordinates written to SPUtils only by postLocationInfoFail.
     */
    private double lat=39.915117;
    private double lon=116.403967;
    private TextView item_dingwei_name;
    private String cityName;
    /**
     * Sends the located adCode; the answer comes back through postLocationInfoSuccess or
     * postLocationInfoFail.
     */
    private LocationPersenter persenterLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the seven @BindView fields through CityActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);
    }


    @Override
    public void complete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initDatas() {
        // The header count check keeps the header from being added a second time when one is
        // already attached.
        if (phoneListview.getHeaderViewsCount() == 0) {
            phoneListview.addHeaderView(headerView);
        }
        item_dingwei_name = headerView.findViewById(R.id.item_dingwei_name);
        //返回部分
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索功能
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so each keystroke asks the window to keep the soft
                // keyboard shown.
                showSoftInputFromWindow(CityActivity.this, editSearch);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is rebuilt from scratch, so both list_show and map_IsHead are cleared
                // first and every title index points into the new list.
                list_show.clear();
                map_IsHead.clear();
                // The query is trimmed and upper-cased; for example typing " bei" gives BEI, which
                // is then matched as a substring of getName or getName_en.
                String str_find = s.toString().trim().toUpperCase();
                if (TextUtils.isEmpty(str_find)) {
                    if (phoneListview.getHeaderViewsCount() == 0) {
                        phoneListview.addHeaderView(headerView);
                    }

                    // With no query, every city is shown again under its titles in list_all's
                    // sorted order.
                    for (int i = 0; i < list_all.size(); i++) {
                        PhoneBean phoneBean = list_all.get(i);
                        if (!map_IsHead.containsKey(phoneBean.getHeadChar())) {
                            PhoneBean bean = new PhoneBean();
                            bean.setName(phoneBean.getName());
                            bean.setType(TITLE);
                            list_show.add(bean);// 加入联系人字母
                            // The title was just appended, so list_show.size() - 1 is its index;
                            // if the first head char has one city, its title sits at 0, the city
                            // at 1 and the next title at 2.
                            map_IsHead.put(bean.getHeadChar(), list_show.size() - 1);
                        }
                        phoneBean.setType(ITEM);
                        list_show.add(phoneBean);
                    }
                } else {
                    // While a query is active the header is removed, so ListView positions equal
                    // list_show indexes.
                    if (phoneListview.getHeaderViewsCount() > 0) {
                        phoneListview.removeHeaderView(headerView);
                    }
                    for (int i = 0; i < list_all.size(); i++) {
                        PhoneBean phoneBean = list_all.get(i);
                        // A city matches when the query occurs in either name; a section title is
                        // added only for head chars that have at least one match.
                        if ((phoneBean.getName()).indexOf(str_find) != -1
                                || phoneBean.getName_en().indexOf(str_find) != -1) {
                            if (!map_IsHead.containsKey(phoneBean.getHeadChar())) {
                                PhoneBean bean = new PhoneBean();
                                bean.setName(phoneBean.getName());
                                bean.setType(TITLE);
                                list_show.add(bean);// 加入联系人字母
                                map_IsHead.put(bean.getHeadChar(), list_show.size() - 1);
                            }
                            phoneBean.setType(ITEM);
                            list_show.add(phoneBean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        //右边字母表初始化用法
        phoneLetterIndexView.init(new LetterIndexView.OnTouchLetterIndex() {
            @Override
            public void touchLetterWitch(String letterWitch) {
                phoneTxtCenter.setVisibility(View.VISIBLE);
                phoneTxtCenter.setText(letterWitch);
                // Jumps to the title row recorded for the touched letter; letters with no cities
                // leave the list where it is.
                if (adapter.map_IsHead.containsKey(letterWitch)) {
                    phoneListview.setSelection(adapter.map_IsHead.get(letterWitch));
                }
            }

            @Override
            public void touchFinish() {
                phoneTxtCenter.setVisibility(View.GONE);
            }
        });
        //列表点击事件
        phoneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the header attached, ListView positions are one ahead of list_show, so
                // position - 1 is used; tapping the header itself gives position 0 and picks
                // nothing.
                if(phoneListview.getHeaderViewsCount()!=0){
                    if(position>0&&list_show.get(position-1).getType()==ITEM){
                        // A tapped city is posted as EventBusCity and saved under cityName, cityId
                        // and adCode, and then the screen closes.
                        EventBusCity eventCity=new EventBusCity(""+list_show.get(position-1).getCity_id(),list_show.get(position-1).getName(),list_show.get(position-1).getAdCode());
                        EventBus.getDefault().post(eventCity);
                        SPUtils.put(mContext,"cityName",list_show.get(position-1).getName());
                        SPUtils.put(mContext,"cityId",list_show.get(position-1).getCity_id());
                        SPUtils.put(mContext,"adCode",""+list_show.get(position-1).getAdCode());
                        finish();
                    }
                }else{
                    // No header is attached on this path, so position is used directly as the
                    // list_show index; title rows are ignored.
                    if(list_show.get(position).getType()==ITEM){
                        EventBusCity eventCity=new EventBusCity(""+list_show.get(position).getCity_id(),list_show.get(position).getName(),list_show.get(position).getAdCode());
                        EventBus.getDefault().post(eventCity);
                        SPUtils.put(mContext,"cityName",list_show.get(position).getName());
                        SPUtils.put(mContext,"cityId",list_show.get(position).getCity_id());
                        SPUtils.put(mContext,"adCode",""+list_show.get(position).getAdCode());
                        finish();
                    }
                }

            }
        });

    }

    /**
     * 弹出软键盘
     *
     * @param activity
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the box focusable and focused, then sets the window's soft input state so the
        // keyboard is kept shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void showError() {

    }

    @Override
    public void configViews() {
        // Runs first, so the location client exists and the permission request is sent before the
        // lists are built.
        initLocationDate();
        headerView = View.inflate(this, R.layout.city_head_item, null);
        list_all = new ArrayList<>();
        list_show = new ArrayList<>();
        map_IsHead = new HashMap<>();
        // The adapter is built over list_show and map_IsHead, so any later change to them must be
        // followed by notifyDataSetChanged.
        adapter = new PhoneAdapter(mContext, list_show, map_IsHead);
        phoneListview.setAdapter(adapter);
        // The grid lives inside the header view, so it disappears together with the header during
        // a search.
        city_gv = headerView.findViewById(R.id.city_gv);
        cityAdapter = new HotCityAdapter(hotListAll, mContext);
        city_gv.setAdapter(cityAdapter);
        city_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until hot cities have loaded; the hot city's id is saved under
                // cityId as a string.
                if(hotListAll.size()>0){
                    EventBusCity eventCity=new EventBusCity(""+hotListAll.get(position).getId(),hotListAll.get(position).getName(),hotListAll.get(position).getAdCode());
                    EventBus.getDefault().post(eventCity);
                    SPUtils.put(mContext,"cityName",hotListAll.get(position).getName());
                    SPUtils.put(mContext,"cityId",""+hotListAll.get(position).getId());
                    SPUtils.put(mContext,"adCode",""+hotListAll.get(position).getAdCode());
                    finish();
                }
            }
        });
        CityPersenter cityPersenter = new CityPersenter();
        cityPersenter.attachView(this);
        // The result comes back through loadSuccessful; the presenter itself is kept only in this
        // local.
        cityPersenter.getCityList();
        persenterLocation = new LocationPersenter();
        persenterLocation.attachView(this);
    }
    /**
     * This request code is used only for the coarse location permission; the
     * generated proxy maps code 1 to the grant and deny handlers below.
     */
    private static final int REQUEST_LOCATION =1;
    private void initLocationDate() {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // The client uses high-accuracy mode, takes one fix only and has an 8000 ms HTTP
            // timeout, so each startLocation is expected to give one onLocationChanged.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setHttpTimeOut(8000);
        mLocationClient.setLocationOption(mLocationOption);
            // The answer returns through onRequestPermissionsResult, which lets MPermissions call
            // requestLocationSuccess or requestLocationFailed for code 1.
            MPermissions.requestPermissions(this, REQUEST_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to MPermissions routes code 1 to the annotated handlers below; without this
        // call neither handler would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @PermissionGrant(REQUEST_LOCATION)
    public void requestLocationSuccess(){
        // Starts the one-shot fix set up in initLocationDate; its result arrives in
        // onLocationChanged.
        if (mLocationClient != null){
            LogUtils.i("-----开始定位1");
            mLocationClient.startLocation();
        }
    }
    @PermissionDenied(REQUEST_LOCATION)
    public void requestLocationFailed(){
        ToastUtils.showToast(mContext,"请打开您的定位，便于精准推荐商户");
        // Turns the header label into a retry control: error text in the theme colour, a retry
        // icon on its right, and a click that asks for the permission again. It needs
        // item_dingwei_name, which initDatas looks up.
        item_dingwei_name.setText("定位失败，点击重试");
        item_dingwei_name.setTextColor(getResources().getColor(R.color.theme_color));
        Drawable drawable=getResources().getDrawable(R.mipmap.position_again);
        item_dingwei_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        item_dingwei_name.setCompoundDrawablePadding(5);
        item_dingwei_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(CityActivity.this, REQUEST_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });
    }

    @Override
    public void loadFaild() {

    }

    @Override
    public void goLogin() {
        UiUtils.goLoginIntent(mContext);
    }

    private void getCity() {
        // Drops the element at index 47 of the merged list, when there is one, before building rows.
        if (dataListAll.size() > 47) dataListAll.remove(47);
        // Appends one PhoneBean per city, with its name, its id as a string and its adCode.
        for (int i = 0; i < dataListAll.size(); i++) {
            PhoneBean bean = new PhoneBean();
            bean.setName(dataListAll.get(i).getName());
            bean.setCity_id(""+dataListAll.get(i).getId());
            bean.setAdCode(dataListAll.get(i).getAdCode());
            list_all.add(bean);
        }
        MemberSortUtil sort = new MemberSortUtil();
        // MemberSortUtil orders by getName_en under the Chinese collator, so cities sharing a head
        // char end up next to each other before titles are inserted.
        Collections.sort(list_all, sort);
        // list_all 排序
        for (int i = 0; i < list_all.size(); i++) {
            PhoneBean phoneBean = list_all.get(i);
            // Same grouping as in afterTextChanged, but it adds to list_show and map_IsHead
            // without clearing them first, so it relies on both being empty as configViews leaves
            // them.
            if (!map_IsHead.containsKey(phoneBean.getHeadChar())) {
                PhoneBean bean = new PhoneBean();
                bean.setName(phoneBean.getName());
                bean.setType(TITLE);
                list_show.add(bean);// 加入联系人字母
                map_IsHead.put(bean.getHeadChar(), list_show.size() - 1);
            }
            list_show.add(phoneBean);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is taken as success: the label shows the city, the retry icon is
            // removed, lat and lon are stored as strings and the adCode goes to the location
            // presenter.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double latitude=amapLocation.getLatitude();
                double longitude=amapLocation.getLongitude();
                String city=amapLocation.getCity();
                String adCode=amapLocation.getAdCode();
                item_dingwei_name.setText(city);
                item_dingwei_name.setTextColor(getResources().getColor(R.color.grey));
                item_dingwei_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                SPUtils.put(mContext,"lat",""+latitude);
                SPUtils.put(mContext,"lon",""+longitude);
                persenterLocation.postLocationInfo(adCode);

            }else {
                //定位失败
                LogUtils.i("----------location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Any other code shows the same retry state as a denied permission; a click asks
                // for the permission again, and a grant starts location anew.
                item_dingwei_name.setText("定位失败，点击重试");
                item_dingwei_name.setTextColor(getResources().getColor(R.color.theme_color));
                Drawable drawable=getResources().getDrawable(R.mipmap.position_again);
                item_dingwei_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                item_dingwei_name.setCompoundDrawablePadding(5);
                item_dingwei_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MPermissions.requestPermissions(CityActivity.this, REQUEST_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                });
            }
            LogUtils.i("定位结束");
        }
    }
    @Override
    public void postLocationInfoSuccess(LocationInfo locationInfo) {
        String locationCityName=locationInfo.getLocationName();
        String adCode=""+locationInfo.getAdCode();
        SPUtils.put(this,"locationCityName",locationCityName);
        SPUtils.put(this,"locationCityCode",adCode);
        SPUtils.put(this,"isOpen","true");
        String cityName=(String) SPUtils.get(this,"cityName","");
        String adcode=(String) SPUtils.get(this,"adCode","");
        // cityName and adCode are filled only when empty, so a city picked earlier is kept; with
        // no saved city and a reply named X with code Y, they are saved as X and Y.
        if(cityName.equals("")){
            SPUtils.put(this,"cityName",locationCityName);
        }
        if(adcode.equals("")){
            SPUtils.put(this,"adCode",""+adCode);
        }

    }
    @Override
    public void postLocationInfoFail(String msg) {
        ToastUtils.showToast(mContext,msg);
        // On failure, the fixed coordinates and adCode 110000 with the name 北京 are stored as the
        // location, and isOpen becomes "false"; a city the user already chose is kept.
        SPUtils.put(this,"lat",""+lat);
        SPUtils.put(this,"lon",""+lon);
        SPUtils.put(this,"locationCityName","北京");
        SPUtils.put(this,"locationCityCode","110000");
        SPUtils.put(this,"isOpen","false");
        String cityName=(String) SPUtils.get(this,"cityName","");
        String adCode=(String) SPUtils.get(this,"adCode","");
        if(cityName.equals("")){
            SPUtils.put(this,"cityName","北京");
        }
        if(adCode.equals("")){
            SPUtils.put(this,"adCode","110000");
        }
    }
    @Override
    public void loadSuccessful(Map<String, List<NewCityBean>> cityBeans) {
        detailCityList(cityBeans);
    }

    private void detailCityList(Map<String, List<NewCityBean>> cityBeans) {
        List<CityListBean2.CityListBean> dataList=new ArrayList<>();
        ArrayList<CityListBean2.HotCityListBean> hotList = new ArrayList<>();
        //除热门分组外的全部城市
        List<NewCityBean> newCityBeans = new ArrayList<>();
        // Every group except the one keyed HOT is merged in the map's entry order, and that order
        // decides which city sits at index 47 when getCity drops it.
        for (Map.Entry<String, List<NewCityBean>> entry : cityBeans.entrySet()) {
            if (!entry.getKey().equals("HOT")) {
                List<NewCityBean> groupCities = entry.getValue();
                newCityBeans.addAll(groupCities);
            }
        }
        for (int i = 0; i < newCityBeans.size(); i++) {
            CityListBean2.CityListBean cityBean = new CityListBean2.CityListBean();
            // A city whose isHot is 1 is also copied into hotListAll, so it appears in the grid
            // and in the full list.
            if(newCityBeans.get(i).getIsHot()==1){
                CityListBean2.HotCityListBean bean=new CityListBean2.HotCityListBean();
                bean.setId(newCityBeans.get(i).getMtCityId());
                bean.setName(newCityBeans.get(i).getName());
                bean.setAdCode(""+newCityBeans.get(i).getAdCode());
                hotListAll.add(bean);
            }
            cityBean.setFirstLetter(newCityBeans.get(i).getFirstChar());
            cityBean.setId(newCityBeans.get(i).getMtCityId());
            cityBean.setName(newCityBeans.get(i).getName());
            cityBean.setAdCode(""+newCityBeans.get(i).getAdCode());
            dataListAll.add(cityBean);
        }
        if (hotList != null) {
            hotListAll.addAll(hotList);
            // Redraws the header grid now that hotListAll has been filled.
            cityAdapter.notifyDataSetChanged();
        }
        if (dataList != null) {
            dataListAll.addAll(dataList);
            Log.i("TAG", "detailCityList: "+dataList.size());
            // getCity builds list_all and list_show from dataListAll before the list adapter is
            // told to redraw.
            getCity();
            adapter.notifyDataSetChanged();

        }
    }
    /**
     * Orders rows by getName_en alone, creating a Collator for Locale.CHINA on each comparison.
     */
    public class MemberSortUtil implements Comparator<PhoneBean> {
        @Override
        public int compare(PhoneBean o1, PhoneBean o2) {
            Comparator cmp = Collator.getInstance(Locale.CHINA);
            return cmp.compare(o1.getName_en(), o2.getName_en());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initLocationDate, which configViews calls.
        mLocationClient.onDestroy();
    }
    /**
     * 点击任何视图软键盘自动关闭
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, the keyboard is hidden when an EditText has focus and the touch lands
        // outside it; the event is still passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The focused box's bounds are read in window coordinates and tested strictly, so a
            // touch exactly on an edge counts as outside; with left 20, top 100, width 300 and
            // height 50, a touch at (20, 120) hides the keyboard and one at (21, 120) keeps it.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is left
        // alone.
        return false;
    }
}
