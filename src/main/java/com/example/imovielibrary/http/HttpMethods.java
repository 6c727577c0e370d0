/*
 * Builds one shared Retrofit client over OkHttp, with a 10 MiB on-disk response cache and an
 * injected interceptor, and exposes one method per server operation. Each operation collects
 * request context and passes it to the matching IMovieService method, then hands the resulting
 * Observable to toSubscribe. The context is the login token, the stored latitude and longitude, an
 * equipment code (read from a file on external storage, otherwise from preferences), the app
 * version name and the fixed platform string "android". Write operations first turn their fields
 * into a JSON body, or into a multipart form for uploads. Requests run on the io scheduler, and
 * results reach the caller's ProgressSubscriber on the Android main thread.
 */
package com.example.imovielibrary.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.imovielibrary.bean.BindDeviceToken;
import com.example.imovielibrary.bean.Guide;
import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.LocationInfo;
import com.example.imovielibrary.bean.Share;
import com.example.imovielibrary.bean.boss.Apprentice;
import com.example.imovielibrary.bean.boss.BarmasterDetail;
import com.example.imovielibrary.bean.boss.Bind;
import com.example.imovielibrary.bean.boss.Boss;
import com.example.imovielibrary.bean.boss.Consume;
import com.example.imovielibrary.bean.boss.MoneyDetail;
import com.example.imovielibrary.bean.boss.ProfitAll;
import com.example.imovielibrary.bean.boss.ReceiveMission;
import com.example.imovielibrary.bean.home.AilpayPayBean;
import com.example.imovielibrary.bean.home.BillAdd;
import com.example.imovielibrary.bean.home.Home;
import com.example.imovielibrary.bean.home.Online;
import com.example.imovielibrary.bean.home.OnlineStutas;
import com.example.imovielibrary.bean.home.Scan;
import com.example.imovielibrary.bean.home.ShopAll;
import com.example.imovielibrary.bean.home.ShopCategoryList;
import com.example.imovielibrary.bean.home.ShopCheck;
import com.example.imovielibrary.bean.home.ShopDetail;
import com.example.imovielibrary.bean.login.Login;
import com.example.imovielibrary.bean.mine.AilpayCode;
import com.example.imovielibrary.bean.mine.BillList;
import com.example.imovielibrary.bean.mine.Blance;
import com.example.imovielibrary.bean.mine.Browse;
import com.example.imovielibrary.bean.mine.CoinDetail;
import com.example.imovielibrary.bean.mine.Collect;
import com.example.imovielibrary.bean.mine.Coupon;
import com.example.imovielibrary.bean.mine.Message;
import com.example.imovielibrary.bean.mine.Missions;
import com.example.imovielibrary.bean.mine.NewCityBean;
import com.example.imovielibrary.bean.mine.Notice;
import com.example.imovielibrary.bean.mine.Recharge;
import com.example.imovielibrary.bean.mine.ShareSuccess;
import com.example.imovielibrary.bean.mine.User;
import com.example.imovielibrary.bean.mine.UserInfo;
import com.example.imovielibrary.bean.mine.WalletDetail;
import com.example.imovielibrary.utils.FileIOUtils;
import com.example.imovielibrary.utils.LogUtils;
import com.example.imovielibrary.utils.SPUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Singleton holding the client setup, built once in the private constructor and shared by every
 * caller. All operation methods follow the same sequence: build the body (writes only), read the
 * stored context, resolve the equipment code, parse the coordinates, read the version, call
 * movieService and subscribe. None of them returns a value; results and errors arrive only through
 * the subscriber passed in.
 */
public class HttpMethods {

    /**
     * Unit is seconds, and it applies only to connect and write. The read timeout is never set
     * below, so responses that are slow to arrive fall back to OkHttp's own default.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * Kept after construction, but only its IMovieService proxy is used afterwards; base URL,
     * converter and call adapter are fixed for the life of the process.
     */
    private Retrofit retrofit;
    /**
     * Every operation calls through this proxy. The argument order in each call must match
     * IMovieService's declarations: most arguments are Strings, so a swap still compiles but sends
     * each value under another name.
     */
    private IMovieService movieService;
    //Https证书的ID，在RAW文件夹下
    private int certificates[] = new int[]{com.example.imovielibrary.R.raw.myserver};
    // 可被信任的域名
    private String[] hosts = new String[]{"192.168.2.225", "test.filmhub.example"};
    /**
     * Kept as a field after build(). OkHttpClient.Builder.build() copies the settings into a new
     * client, so changing this builder later does not affect the client already given to Retrofit.
     */
    private OkHttpClient.Builder builder;
    /**
     * Reassigned to a fresh HashMap at the start of every write operation, so fields from an
     * earlier request never carry over into the next body. getMultipartBody also writes into this
     * field, so it must be non-null before that method runs.
     */
    private HashMap<String, String> map;
    /**
     * Used only by postAddUserFeedback, whose body mixes plain Strings with a list, which a Map of
     * Strings cannot hold.
     */
    private HashMap<String, Object> objectMap;
    /**
     * Static so the private constructor can read it. getInstance stores the application context
     * here rather than the one passed in, so this long-lived static never keeps an Activity
     * reachable. Every preference read in the operations goes through this context.
     */
    private static Context mContext;
    /**
     * Content type for every JSON body built by getBody and getObjectBody; charset utf-8 tells the
     * server how the Gson output is encoded.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");


    /**
     * Holder idiom: the JVM initializes this nested class only on the first access to INSTANCE.
     * The constructor therefore runs lazily, and class initialization guarantees it runs at most
     * once even when several threads reach getInstance together.
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * The first call must pass a non-null context. The constructor runs on that first call and
     * dereferences mContext, so a null there ends in a NullPointerException and the holder's
     * initialization fails.
     */
    public static HttpMethods getInstance(Context context) {
        // Later calls may pass null and keep the context stored earlier. A later non-null context
        // replaces it for preference reads, but the cache directory and the interceptor keep the
        // context captured when the client was built.
        if (context != null) {
            // Taking getApplicationContext() means every Activity or Service that calls this ends
            // up storing the same process-wide context.
            mContext = context.getApplicationContext();
        }
        // Must come after the assignment above: touching INSTANCE is what triggers the
        // constructor, and the constructor needs mContext to be set already.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs once, from SingletonHolder, and wires cache, interceptor, timeouts, converter and call
     * adapter into a single client. All later requests share its connection pool and disk cache.
     */
    private HttpMethods() {
        //缓存
        File httpCacheDirectory = new File(mContext.getExternalCacheDir(), "responses");
        //设置缓存 10M
        int cacheSize = 10 * 1024 * 1024;
        // The cache and the CaheInterceptor below are bound to the context present at
        // construction, and both stay in the client for its whole lifetime.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        //使用builert对象初始化的时候进行配置
        //设置请求的缓存的大小跟位置
        builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new CaheInterceptor(mContext))//注入拦截器
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);


        // The base URL comes from the system property when it is set, otherwise from the default.
        // Retrofit rejects a base URL whose path does not end in "/", so an override must keep the
        // trailing slash. RxJavaCallAdapterFactory makes the service methods return rx
        // Observables, which toSubscribe relies on.
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("hualo.server", "https://api.filmhub.example/"))
                .build();

        // Retrofit builds the proxy from the interface's annotations. A malformed declaration
        // typically fails when that method is first called, not at this line.
        movieService = retrofit.create(IMovieService.class);

    }

    /**
     * Returns the installed package's versionName, or "" when the lookup throws or the name is
     * null or empty. For example, "2.3.1" comes back unchanged. Every operation calls this once
     * per request, so each request pays for one PackageManager lookup.
     */
    public String getAppVersionName(Context context) {
        String versionName = "";
        int code = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for no extra package data; only the versionName field is read
            // afterwards.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            code = packageInfo.versionCode;
        } catch (Exception e) {
            // The exception is only printed, and versionName keeps its initial "", so the method
            // still returns normally with an empty string.
            e.printStackTrace();
        }
        // Covers both a null name from the manifest and an empty one; either way the request sends
        // "" as its version.
        if (versionName == null || versionName.length() <= 0) {
            return "";
        }
        return versionName;
    }

    //Home
    //指南
    public void getApiGuide(ProgressSubscriber<HttpResult<List<Guide>>> subscriber) {
        // Preference defaults: the token falls back to "" when no login was stored, and both
        // coordinates fall back to the text "0". A device that never saved a location therefore
        // sends 0.0 and 0.0. The casts require the stored values to be Strings, otherwise a
        // ClassCastException is thrown in the caller's thread.
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        // The equipment code is read from a fixed file on external storage on every request, not
        // once. The checks below treat a null or empty read the same way.
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        // String concatenation turns a null read into the text "null", so a missing file logs
        // "null-------equipmentCode..." before the fallback replaces the value.
        LogUtils.i(equipmentCode + "-------equipmentCode-----------------");
        // Resolution order: a non-empty file content is used as it stands; an empty file or a null
        // read both fall through to the "equipmentCode" preference, which itself defaults to "".
        // So with no file and no preference, the server receives "".
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        // Parsing happens in the caller's thread before the request is built. A stored value such
        // as "39.9" gives 39.9, but a non-numeric value throws NumberFormatException here, and the
        // subscriber is never called.
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        // Read per call rather than cached, so the request always carries the installed version
        // name, or "" on failure.
        String version = getAppVersionName(mContext);
        // Unlike the other methods, which pass a stored preference value as the first argument,
        // this one passes an absolute address in that position.
        Observable observable = movieService.getApiGuide(System.getProperty("hualo.server", "https://api.filmhub.example/") + "common/api-guide-links", token, latDouble, lonDouble, "android",
                version, equipmentCode);
        // Nothing is sent until toSubscribe subscribes; Retrofit's Rx observables are cold.
        toSubscribe(observable, subscriber);

    }

    //城市
    public void getCityList(ProgressSubscriber<HttpResult<Map<String, List<NewCityBean>>>> subscriber) {
        // The value stored under "getCitys" is passed as the first argument, defaulting to "" when
        // it was never written. Each operation reads its own preference key for this argument, so
        // these keys are what separate one operation's stored value from another's.
        String getCitysCache = (String) SPUtils.get(mContext, "getCitys", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // The fixed string "android" goes in the platform position for every operation.
        Observable observable = movieService.getCityList(getCitysCache, token, latDouble, lonDouble, "android",
                version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //Mine
    //用户信息
    public void getUser(ProgressSubscriber<HttpResult<User>> subscriber) {
        // Reads "userCenter" for the first argument and sends only the shared context, with no
        // operation-specific parameters.
        String userCenterCache = (String) SPUtils.get(mContext, "userCenter", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // The subscriber expects HttpResult<User>; because the Observable is a raw type, the
        // compiler does not check that the service's element type matches.
        Observable observable = movieService.getUser(userCenterCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //用户资料页面
    public void getUserInfo(ProgressSubscriber<HttpResult<UserInfo>> subscriber) {
        // Same sequence as getUser, but the first argument comes from the "getUserInfo" preference
        // and the result type is UserInfo.
        String getUserInfoCache = (String) SPUtils.get(mContext, "getUserInfo", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getUserInfo(getUserInfoCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //超时任务
    public void getUserMissionsFail(ProgressSubscriber<HttpResult<Missions>> subscriber) {
        // Reads "userMissions" for the first argument. The method name and the preference key
        // differ, so a search by one will not find the other.
        String userMissionsCache = (String) SPUtils.get(mContext, "userMissions", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getUserMissionsFail(userMissionsCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //用户明细
    public void getUserHualoCoinDetail(ProgressSubscriber<HttpResult<CoinDetail>> subscriber) {
        // The first argument comes from the "userHualoCoinDetail" preference, and the result type
        // is CoinDetail.
        String userHualoCoinDetailCache = (String) SPUtils.get(mContext, "userHualoCoinDetail", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getUserHualoCoinDetail(userHualoCoinDetailCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //Home
    //首页
    public void getHome(ProgressSubscriber<HttpResult<Home>> subscriber, String cityCode) {
        // Like the other reads, but with one caller-supplied cityCode passed as the last argument;
        // the preference key is "indexPageInfo".
        String indexPageInfoCache = (String) SPUtils.get(mContext, "indexPageInfo", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        // Logs the raw file result before the fallback, in the same format as getApiGuide.
        LogUtils.i(equipmentCode + "-------equipmentCode-----------------");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // cityCode is passed through unchanged, so a null from the caller reaches the service call
        // as null.
        Observable observable = movieService.getHome(indexPageInfoCache, token, latDouble, lonDouble, "android", version, equipmentCode, cityCode);
        toSubscribe(observable, subscriber);
    }

    //金额数据
    public void getUserWalletLogList(ProgressSubscriber<HttpResult<List<Blance>>> subscriber, String pageNum, String pageSize, String status) {
        // Paging arguments and the status filter are Strings passed through as given. The class
        // does no validation, so "0" or an empty string for pageNum reaches the server as is.
        String userWalletLogListCache = (String) SPUtils.get(mContext, "userWalletLogList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // The order after equipmentCode is pageNum, pageSize, status, and it must match the
        // service declaration exactly.
        Observable observable = movieService.getUserWalletLogList(userWalletLogListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize, status);
        toSubscribe(observable, subscriber);
    }

    //店铺列表
    public void getShopList(ProgressSubscriber<HttpResult<List<ShopAll>>> subscriber, String categoryId, String adCode,
                            String keywords, String childCategoryIds, String pageNum, String pageSize) {
        // Takes six caller Strings. Any of them may be null, and they are forwarded unchanged.
        String shopListCache = (String) SPUtils.get(mContext, "shopList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // Calls movieService.getShopAll, whose name differs from this method's. The order of the
        // six trailing Strings (categoryId, adCode, keywords, childCategoryIds, pageNum, pageSize)
        // is unchecked by the compiler.
        Observable observable = movieService.getShopAll(shopListCache, token, latDouble, lonDouble, "android", version, equipmentCode, categoryId, adCode, keywords, childCategoryIds, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //店铺详情
    public void getShopDetail(ProgressSubscriber<HttpResult<ShopDetail>> subscriber, String shopId, String mtShopId) {
        // Two identifiers, shopId and mtShopId, are forwarded as separate trailing arguments; the
        // stored value comes from "appShopDetail".
        String appShopDetailCache = (String) SPUtils.get(mContext, "appShopDetail", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // shopId comes before mtShopId here, and swapping them would still compile.
        Observable observable = movieService.getShopDetail(appShopDetailCache, token, latDouble, lonDouble, "android", version, equipmentCode, shopId, mtShopId);
        toSubscribe(observable, subscriber);
    }

    //店铺类型列表
    public void getShopCategoryList(ProgressSubscriber<HttpResult<List<ShopCategoryList>>> subscriber, String type, String parentCategoryId) {
        // The type and parentCategoryId filters are forwarded unchanged after the shared context;
        // the preference key is "shopCategoryList".
        String shopCategoryListCache = (String) SPUtils.get(mContext, "shopCategoryList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // parentCategoryId is the last argument. Its meaning for a null or empty value is decided
        // by the server, not here.
        Observable observable = movieService.getShopCategoryList(shopCategoryListCache, token, latDouble, lonDouble, "android", version, equipmentCode, type, parentCategoryId);
        toSubscribe(observable, subscriber);
    }

    //消息列表
    public void getMessageList(ProgressSubscriber<HttpResult<List<Message>>> subscriber, String pageNum, String pageSize) {
        // Paged read with two String paging arguments and the stored value from "messageList".
        String messageListCache = (String) SPUtils.get(mContext, "messageList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getMessageList(messageListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //通知列表
    public void getNoticeList(ProgressSubscriber<HttpResult<List<Notice>>> subscriber) {
        // Unpaged read. Only the shared context is sent, and the stored value comes from
        // "noticeList".
        String noticeListCache = (String) SPUtils.get(mContext, "noticeList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getNoticeList(noticeListCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //券账单细节
    public void getBillCoinCoupon(ProgressSubscriber<HttpResult<ShopCheck>> subscriber, String shopId, String totalAmount, String hualoCoinPayAmount) {
        // The amounts are Strings and are not parsed here, so their format (for example "12.50")
        // reaches the server exactly as the caller formatted it.
        String billCoinCouponCache = (String) SPUtils.get(mContext, "billCoinCoupon", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // The order after equipmentCode is shopId, totalAmount, hualoCoinPayAmount; swapping the
        // two amounts would compile and change the result.
        Observable observable = movieService.getBillCoinCoupon(billCoinCouponCache, token, latDouble, lonDouble, "android", version, equipmentCode, shopId, totalAmount, hualoCoinPayAmount);
        toSubscribe(observable, subscriber);
    }

    //邀请徒弟
    public void getInviteApprentice(ProgressSubscriber<HttpResult<Bind>> subscriber) {
        // The result type is Bind and the preference key is "inviteApprentice"; no
        // operation-specific parameters are sent.
        String inviteApprenticeCache = (String) SPUtils.get(mContext, "inviteApprentice", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getInviteApprentice(inviteApprenticeCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //boss
    //会员
    public void getMemberIndex(ProgressSubscriber<HttpResult<Boss>> subscriber) {
        // The first argument comes from "memberIndex" and the result type is Boss.
        String memberIndexCache = (String) SPUtils.get(mContext, "memberIndex", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getMemberIndex(memberIndexCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //排行
    public void getMemberIncomeRankList(ProgressSubscriber<HttpResult<List<ProfitAll>>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "memberIncomeRankList"; the result is a list of ProfitAll.
        String memberIncomeRankListCache = (String) SPUtils.get(mContext, "memberIncomeRankList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getMemberIncomeRankList(memberIncomeRankListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //徒弟管理
    public void getMemberDiscipleList(ProgressSubscriber<HttpResult<List<Apprentice>>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "memberDiscipleList"; the result is a list of Apprentice.
        String memberDiscipleListCache = (String) SPUtils.get(mContext, "memberDiscipleList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getMemberDiscipleList(memberDiscipleListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //消费列表
    public void getMemberConsumeList(ProgressSubscriber<HttpResult<List<Consume>>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "memberConsumeList"; the result is a list of Consume.
        String memberConsumeListCache = (String) SPUtils.get(mContext, "memberConsumeList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getMemberConsumeList(memberConsumeListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //收藏列表
    public void getShopCollectList(ProgressSubscriber<HttpResult<List<Collect>>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "shopCollectList"; the result is a list of Collect.
        String shopCollectListCache = (String) SPUtils.get(mContext, "shopCollectList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getShopCollectList(shopCollectListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //分成
    public void getMemberIncomeList(ProgressSubscriber<HttpResult<MoneyDetail>> subscriber, String pageNum, String pageSize, String incomeType, String days) {
        // Besides the paging arguments, incomeType and days are forwarded as Strings; a days value
        // such as "7" is not checked for being numeric.
        String memberIncomeListCache = (String) SPUtils.get(mContext, "memberIncomeList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // Four trailing Strings, in the order pageNum, pageSize, incomeType, days; a misordered
        // edit still compiles.
        Observable observable = movieService.getMemberIncomeList(memberIncomeListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize, incomeType, days);
        toSubscribe(observable, subscriber);
    }

    //足迹
    public void getShopBrowseList(ProgressSubscriber<HttpResult<List<Browse>>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "shopBrowseList"; the result is a list of Browse.
        String shopBrowseListCache = (String) SPUtils.get(mContext, "shopBrowseList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getShopBrowseList(shopBrowseListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //账单列表
    public void getBillList(ProgressSubscriber<HttpResult<List<BillList>>> subscriber) {
        // Unpaged read with the key "billList"; the result is a list of BillList.
        String billListCache = (String) SPUtils.get(mContext, "billList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getBillList(billListCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //充值列表
    public void getRechargeList(ProgressSubscriber<HttpResult<Recharge>> subscriber) {
        // The preference key is "rechargeCondition", not derived from the method name; the result
        // type is Recharge.
        String rechargeConditionCache = (String) SPUtils.get(mContext, "rechargeCondition", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getRechargeList(rechargeConditionCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //金额明细
    public void getWalletDetail(ProgressSubscriber<HttpResult<WalletDetail>> subscriber) {
        // Reads "userWalletDetail"; the result type is WalletDetail.
        String userWalletDetailCache = (String) SPUtils.get(mContext, "userWalletDetail", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getWalletDetail(userWalletDetailCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //vouchers
    public void getUserCoponList(ProgressSubscriber<HttpResult<List<Coupon>>> subscriber, String pageNum, String pageSize, String organType) {
        // The key is spelled "userCouponList", while the method name is getUserCoponList.
        // organType is forwarded after the paging arguments.
        String userCouponListCache = (String) SPUtils.get(mContext, "userCouponList", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getUserCoponList(userCouponListCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize, organType);
        toSubscribe(observable, subscriber);
    }

    //扫描支付
    public void getScanUrl(ProgressSubscriber<HttpResult<Scan>> subscriber, String skipType, String shopId, String shopCode) {
        // skipType, shopId and shopCode are forwarded as given; the stored value comes from
        // "scanUrl".
        String scanUrlCache = (String) SPUtils.get(mContext, "scanUrl", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // The trailing order is skipType, shopId, shopCode.
        Observable observable = movieService.getScanUrl(scanUrlCache, token, latDouble, lonDouble, "android", version, equipmentCode, skipType, shopId, shopCode);
        toSubscribe(observable, subscriber);
    }

    //查询Online的支付状态
    public void getQueryOnlinePayStatus(ProgressSubscriber<HttpResult<OnlineStutas>> subscriber, String onlinePayId) {
        // Sends one onlinePayId with the shared context. Each call issues a new request; there is
        // no polling or retry in this class.
        String queryOnlinePayStatusCache = (String) SPUtils.get(mContext, "queryOnlinePayStatus", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getQueryOnlinePayStatus(queryOnlinePayStatusCache, token, latDouble, lonDouble, "android", version, equipmentCode, onlinePayId);
        toSubscribe(observable, subscriber);
    }

    //用户支付宝信息
    public void getUserAlipayCode(ProgressSubscriber<HttpResult<AilpayCode>> subscriber) {
        // Read with no extra parameters; the result type is AilpayCode and the preference key is
        // "userAlipayCode".
        String userAlipayCodeCache = (String) SPUtils.get(mContext, "userAlipayCode", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getUserAlipayCode(userAlipayCodeCache, token, latDouble, lonDouble, "android", version, equipmentCode);
        toSubscribe(observable, subscriber);
    }

    //用户下属明细
    public void getBarmasterDetail(ProgressSubscriber<HttpResult<BarmasterDetail>> subscriber, String pageNum, String pageSize) {
        // Paged read with the key "barmasterDetail"; the result is a single BarmasterDetail rather
        // than a list.
        String barmasterDetailCache = (String) SPUtils.get(mContext, "barmasterDetail", "");
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.getBarmasterDetail(barmasterDetailCache, token, latDouble, lonDouble, "android", version, equipmentCode, pageNum, pageSize);
        toSubscribe(observable, subscriber);
    }

    //post
    //图片
    public void postUpload(ProgressSubscriber<HttpResult<String>> subscriber, String folder, File imgFile) {
        // The map must be reset before getMultipartBody runs, because that method writes into this
        // field. Without this line the first upload in the process, when map is still null, would
        // throw a NullPointerException.
        map = new HashMap<>();
        // The body is built before any preference is read. If imgFile is null, the
        // NullPointerException from getName() happens here in the caller's thread.
        MultipartBody body = getMultipartBody(folder, imgFile);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // Read after the other context values, unlike most read operations; each read is
        // independent, so the order does not change the request.
        String uploadPhotoCache = (String) SPUtils.get(mContext, "uploadPhoto", "");
        // Unlike the other writes, the body is multipart rather than JSON, so the JSON media type
        // does not apply.
        Observable observable = movieService.postUpload(uploadPhotoCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //验证码
    public void postCode(ProgressSubscriber<HttpResult> subscriber, String mobile, String type) {
        // Body built from mobile and type. Gson omits null map values by default, so a null type
        // sends only {"mobile":...}.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        // getBody turns the map into a JSON object, for example {"mobile":"...","type":"1"}; the
        // key order follows the HashMap and is not fixed.
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String sendVerifyCodeCache = (String) SPUtils.get(mContext, "sendVerifyCode", "");
        Observable observable = movieService.postCode(sendVerifyCodeCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //注册
    public void postRegister(ProgressSubscriber<HttpResult<Login>> subscriber, String mobile, String verifyCode, String password, String inviteCode) {
        // Four fields. A null inviteCode leaves that key out of the JSON rather than sending null,
        // because Gson skips null map values by default.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("password", password);
        map.put("inviteCode", inviteCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String registerUserCache = (String) SPUtils.get(mContext, "registerUser", "");
        Observable observable = movieService.postRegister(registerUserCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //登录
    public void postLogin(ProgressSubscriber<HttpResult<Login>> subscriber, String mobile, String password, String verifyCode, String loginType, String loginPlagform, String wxCode) {
        // Six fields; the keys are the exact strings the server receives. Renaming a parameter is
        // harmless, but changing a key string such as "loginPlagform" changes the request.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("verifyCode", verifyCode);
        map.put("loginType", loginType);
        // Null values for fields that a login type does not use, such as wxCode in a password
        // login, are dropped from the body.
        map.put("loginPlagform", loginPlagform);
        map.put("wxCode", wxCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String loginCache = (String) SPUtils.get(mContext, "login", "");
        Observable observable = movieService.postLogin(loginCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //微信绑定
    public void postLoginWxBindMobile(ProgressSubscriber<HttpResult<Login>> subscriber, String wxBindId, String mobile, String verifyCode) {
        // Sends wxBindId together with mobile and verifyCode, and the result is a Login like
        // postLogin's.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("wxBindId", wxBindId);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String loginWxBindMobileCache = (String) SPUtils.get(mContext, "loginWxBindMobile", "");
        // Goes through movieService.postLogin; in this class it differs from postLogin only in the
        // preference key read for the first argument ("loginWxBindMobile") and in the body fields.
        Observable observable = movieService.postLogin(loginWxBindMobileCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //登出
    public void postLogout(ProgressSubscriber<HttpResult> subscriber) {
        // An empty map still produces a body: getBody serializes it as "{}".
        map = new HashMap<>();
        // The token read next is still sent, so the server can identify the session being ended.
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String logoutCache = (String) SPUtils.get(mContext, "logout", "");
        Observable observable = movieService.postLogout(logoutCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //忘记密码
    public void PostForgetPassword(ProgressSubscriber<HttpResult> subscriber, String mobile, String verifyCode, String password) {
        // Three fields: mobile, verifyCode and the new password. The method name starts with a
        // capital P, unlike its neighbours.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("password", password);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");

        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String forgetPasswordCache = (String) SPUtils.get(mContext, "forgetPassword", "");
        Observable observable = movieService.PostForgetPassword(forgetPasswordCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //修改密码
    public void postUpdatePsw(ProgressSubscriber<HttpResult> subscriber, String oldPwd, String newPwd, String confirmNewPwd, String operateType) {
        // All three password fields are sent as given; whether newPwd equals confirmNewPwd is not
        // checked here. operateType is forwarded unchanged.
        map = new HashMap<>();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("confirmNewPwd", confirmNewPwd);
        map.put("operateType", operateType);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String updateUserPasswordCache = (String) SPUtils.get(mContext, "updateUserPassword", "");
        Observable observable = movieService.postUpdatePsw(updateUserPasswordCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //更新用户信息
    public void postUserUpdateUserInfo(ProgressSubscriber<HttpResult> subscriber, String headimgurl, String nickname, String sex, String birthday, String homeCity) {
        // Five profile fields. A null value omits its key, so fields the caller leaves null do not
        // appear in the body.
        map = new HashMap<>();
        map.put("headimgurl", headimgurl);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("homeCity", homeCity);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String updateUserInfoCache = (String) SPUtils.get(mContext, "updateUserInfo", "");
        Observable observable = movieService.postUserUpdateUserInfo(updateUserInfoCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //用户的手机号更新
    public void postUpdateUserMobile(ProgressSubscriber<HttpResult> subscriber, String mobile, String verifyCode) {
        // mobile and verifyCode go into the JSON body, while the token for the current session
        // travels in the shared context.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String updateUserMobileCache = (String) SPUtils.get(mContext, "updateUserMobile", "");
        Observable observable = movieService.postUpdateUserMobile(updateUserMobileCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //每日签到
    public void postUserDailyMark(ProgressSubscriber<HttpResult<Integer>> subscriber) {
        // Empty JSON body "{}"; the subscriber expects an Integer result.
        map = new HashMap<>();
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String userDailyMarkCache = (String) SPUtils.get(mContext, "userDailyMark", "");
        Observable observable = movieService.postUserDailyMark(userDailyMarkCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //设置消息推送开关
    public void postPushConfigs(ProgressSubscriber<HttpResult> subscriber, String type, String status) {
        // type and status are both Strings, for example type "1" and status "0", and are forwarded
        // unchanged in the body.
        map = new HashMap<>();
        map.put("type", type);
        map.put("status", status);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String setUserPushConfigCache = (String) SPUtils.get(mContext, "setUserPushConfig", "");
        // Goes through movieService.postUserDailyMark, with the value stored under
        // "setUserPushConfig" as the first argument and this method's own body.
        Observable observable = movieService.postUserDailyMark(setUserPushConfigCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //邀请码添加
    public void postInviteCode(ProgressSubscriber<HttpResult> subscriber, String inviteCode) {
        // One field, inviteCode. The service method used here, postInviteCode, is also used by
        // postBindWX, postUnbindWx, postAddUserFeedback and postBindUserAlipay.
        map = new HashMap<>();
        map.put("inviteCode", inviteCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String userBelongAddCache = (String) SPUtils.get(mContext, "userBelongAdd", "");
        Observable observable = movieService.postInviteCode(userBelongAddCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //店铺加入收藏
    public void postShopCollectAdd(ProgressSubscriber<HttpResult> subscriber, String collectId) {
        map = new HashMap<>();
        // The collectId parameter is sent under the key "shopId".
        map.put("shopId", collectId);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String shopCollectAddCache = (String) SPUtils.get(mContext, "shopCollectAdd", "");
        Observable observable = movieService.postShopCollectAdd(shopCollectAddCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //分享地址
    public void postAddPullnewShare(ProgressSubscriber<HttpResult<Share>> subscriber) {
        // Empty body; the result type is Share and the preference key is "addPullnewShare".
        map = new HashMap<>();
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String addPullnewShareCache = (String) SPUtils.get(mContext, "addPullnewShare", "");
        Observable observable = movieService.postAddPullnewShare(addPullnewShareCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //分享成功
    public void postPullnewShareSuccess(ProgressSubscriber<HttpResult<ShareSuccess>> subscriber, String shareId) {
        // Sends a single shareId; the result type is ShareSuccess.
        map = new HashMap<>();
        map.put("shareId", shareId);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String pullnewShareSuccessCache = (String) SPUtils.get(mContext, "pullnewShareSuccess", "");
        Observable observable = movieService.postPullnewShareSuccess(pullnewShareSuccessCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //店铺收藏删除
    public void postShopCollectDel(ProgressSubscriber<HttpResult> subscriber, String idList) {
        // idList is a single String, so any list formatting, such as comma-separated ids, is the
        // caller's job.
        map = new HashMap<>();
        map.put("idList", idList);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        // Here the coordinates are parsed before the equipment code is resolved. Every read is
        // independent, so the request is the same as in the usual order.
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String shopCollectDelCache = (String) SPUtils.get(mContext, "shopCollectDel", "");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        Observable observable = movieService.postShopCollectDel(shopCollectDelCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //领取优惠劵
    public void postUserCouponReceive(ProgressSubscriber<HttpResult> subscriber, String couponCategoryId) {
        // One field, couponCategoryId; the preference key is "userCouponReceive".
        map = new HashMap<>();
        map.put("couponCategoryId", couponCategoryId);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String userCouponReceiveCache = (String) SPUtils.get(mContext, "userCouponReceive", "");
        // Goes through movieService.postShopCollectDel with this method's own stored value and
        // body.
        Observable observable = movieService.postShopCollectDel(userCouponReceiveCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //店铺足迹删除
    public void postShopBrowseDel(ProgressSubscriber<HttpResult> subscriber, String shopIds) {
        map = new HashMap<>();
        // The shopIds parameter is sent under the key "idList", as a single String.
        map.put("idList", shopIds);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String shopBrowseDelCache = (String) SPUtils.get(mContext, "shopBrowseDel", "");
        Observable observable = movieService.postShopBrowseDel(shopBrowseDelCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //钱包第三方（微信）
    public void postWXwalletRecharge(ProgressSubscriber<HttpResult<Online>> subscriber, String paymentTag, String id) {
        map = new HashMap<>();
        // The parameters cross over: id goes under "payCategoryId" and paymentTag under
        // "rechargeAmount". So postWXwalletRecharge(s, "100", "2") sends
        // {"payCategoryId":"2","rechargeAmount":"100"}.
        map.put("payCategoryId", id);
        map.put("rechargeAmount", paymentTag);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // Both recharge methods read the same "walletRecharge" preference, so they send the same
        // stored value as first argument.
        String walletRechargeCache = (String) SPUtils.get(mContext, "walletRecharge", "");
        // Goes through movieService.postBillPayOnline, and its result is typed Online.
        Observable observable = movieService.postBillPayOnline(walletRechargeCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //钱包第三方（ailpay）
    public void postAilpaywalletRecharge(ProgressSubscriber<HttpResult<AilpayPayBean>> subscriber, String paymentTag, String id) {
        // Same mapping as the other recharge: id goes under "payCategoryId" and paymentTag under
        // "rechargeAmount". Here paymentTag is an amount, while in postBillPayOnline the same
        // parameter name carries a bill id.
        map = new HashMap<>();
        map.put("payCategoryId", id);
        map.put("rechargeAmount", paymentTag);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String walletRechargeCache = (String) SPUtils.get(mContext, "walletRecharge", "");
        // Goes through movieService.postAilPayOnline, and its result is typed AilpayPayBean.
        Observable observable = movieService.postAilPayOnline(walletRechargeCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //钱包支付
    public void postBillPayBalance(ProgressSubscriber<HttpResult> subscriber, String billId, String password) {
        map = new HashMap<>();
        map.put("billId", billId);
        // The password parameter is sent under the key "payPwd", in the JSON body as given.
        map.put("payPwd", password);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String billPayBalanceCache = (String) SPUtils.get(mContext, "billPayBalance", "");
        // Goes through movieService.postShopBrowseDel with the "billPayBalance" stored value.
        Observable observable = movieService.postShopBrowseDel(billPayBalanceCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //修改钱包密码
    public void postUpdateWalletPsw(ProgressSubscriber<HttpResult> subscriber, String mobile, String verifyCode, String oldPwd, String newPwd, String confirmNewPwd, String operateType) {
        // Six fields. mobile and verifyCode travel alongside the old and new passwords, and
        // operateType is forwarded unchanged.
        map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("confirmNewPwd", confirmNewPwd);
        map.put("operateType", operateType);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String updateUserWalletPasswordCache = (String) SPUtils.get(mContext, "updateUserWalletPassword", "");
        // Goes through movieService.postShopBrowseDel, with the "updateUserWalletPassword" stored
        // value as first argument.
        Observable observable = movieService.postShopBrowseDel(updateUserWalletPasswordCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //支付（购物）
    public void postBillAdd(ProgressSubscriber<HttpResult<BillAdd>> subscriber, String shopId, String totalAmount, String cashAmount, String userCouponId, String hualoCoinPayAmount, String billType) {
        // Several keys differ from the parameter names: cashAmount goes under "payAmount",
        // userCouponId under "couponId" and billType under "payType". A null userCouponId drops
        // "couponId" from the body.
        map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("totalAmount", totalAmount);
        // All amounts stay Strings, so "12.50" is sent as "12.50" with no rounding or parsing
        // here.
        map.put("payAmount", cashAmount);
        map.put("couponId", userCouponId);
        map.put("hualoCoinPayAmount", hualoCoinPayAmount);
        map.put("payType", billType);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String billAddCache = (String) SPUtils.get(mContext, "billAdd", "");
        Observable observable = movieService.postBillAdd(billAddCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //绑定微信
    public void postBindWX(ProgressSubscriber<HttpResult> subscriber, String wxCode) {
        // One field, wxCode; the preference key is "bindWx".
        map = new HashMap<>();
        map.put("wxCode", wxCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String bindWxCache = (String) SPUtils.get(mContext, "bindWx", "");
        // Goes through movieService.postInviteCode with the "bindWx" stored value.
        Observable observable = movieService.postInviteCode(bindWxCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //解绑微信
    public void postUnbindWx(ProgressSubscriber<HttpResult> subscriber) {
        // Empty body "{}", with the key "unbindWx" and the same service method as postBindWX.
        map = new HashMap<>();

        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String unbindWxCache = (String) SPUtils.get(mContext, "unbindWx", "");
        Observable observable = movieService.postInviteCode(unbindWxCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //用户反馈
    public void postAddUserFeedback(ProgressSubscriber<HttpResult> subscriber, String content, String mobile, String email, ArrayList<String> imageList) {
        // Uses objectMap, because imageList is a list and must serialize as a JSON array.
        objectMap = new HashMap<>();
        objectMap.put("content", content);
        objectMap.put("mobile", mobile);
        objectMap.put("email", email);
        // An ArrayList ["a.png","b.png"] serializes as "imageList":["a.png","b.png"]; a null list
        // omits the key.
        objectMap.put("imageList", imageList);
        // getObjectBody is needed because getBody only accepts String values.
        RequestBody body = getObjectBody(objectMap);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String addUserFeedbackCache = (String) SPUtils.get(mContext, "addUserFeedback", "");
        Observable observable = movieService.postInviteCode(addUserFeedbackCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //绑定支付宝
    public void postBindUserAlipay(ProgressSubscriber<HttpResult> subscriber, String alipayCode) {
        // One field, alipayCode, sent through postInviteCode with the "bindUserAlipay" stored
        // value.
        map = new HashMap<>();
        map.put("alipayCode", alipayCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String bindUserAlipayCache = (String) SPUtils.get(mContext, "bindUserAlipay", "");
        Observable observable = movieService.postInviteCode(bindUserAlipayCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Unlike the recharge methods, paymentTag goes under "billId" and id under "payCategoryId".
     * For example, ("B1", "3") sends {"billId":"B1","payCategoryId":"3"}.
     */
    public void postBillPayOnline(ProgressSubscriber<HttpResult<Online>> subscriber, String paymentTag, String id) {
        map = new HashMap<>();
        // In this method paymentTag carries a bill identifier, not an amount.
        map.put("billId", paymentTag);
        map.put("payCategoryId", id);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String billPayOnlineCache = (String) SPUtils.get(mContext, "billPayOnline", "");
        Observable observable = movieService.postBillPayOnline(billPayOnlineCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Same body mapping as postBillPayOnline, billId and payCategoryId, but through
     * postAilPayOnline with an AilpayPayBean result.
     */
    public void postAilPayOnline(ProgressSubscriber<HttpResult<AilpayPayBean>> subscriber, String paymentTag, String id) {
        map = new HashMap<>();
        map.put("billId", paymentTag);
        map.put("payCategoryId", id);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        // Reads the same "billPayOnline" preference as postBillPayOnline, so both send the same
        // stored value as first argument.
        String billPayOnlineCache = (String) SPUtils.get(mContext, "billPayOnline", "");
        Observable observable = movieService.postAilPayOnline(billPayOnlineCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //提现
    public void postUserWalletTX(ProgressSubscriber<HttpResult> subscriber, String txAmount, String txType, String password) {
        // txAmount, txType and password are sent as given, and the amount is not parsed.
        map = new HashMap<>();
        map.put("txAmount", txAmount);
        map.put("txType", txType);
        map.put("password", password);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String userWalletTXCache = (String) SPUtils.get(mContext, "userWalletTX", "");
        // Goes through movieService.postShopBrowseDel, with the "userWalletTX" stored value as
        // first argument.
        Observable observable = movieService.postShopBrowseDel(userWalletTXCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    /**
     * The parameter equipmentCode holds the new token and goes into the body as "deviceToken". The
     * shared-context position gets the code resolved from file or preference.
     */
    public void postBindDeviceToken(ProgressSubscriber<HttpResult<BindDeviceToken>> subscriber, String equipmentCode, String equipmentType, String equipmentName) {
        map = new HashMap<>();
        // The body key is "deviceToken", whatever the parameter is called.
        map.put("deviceToken", equipmentCode);
        map.put("equipmentType", equipmentType);
        map.put("equipmentName", equipmentName);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        // Named oldEquipmentCode because Java forbids a local that redeclares the method's
        // parameter equipmentCode. Its resolution follows the same file-then-preference order as
        // elsewhere.
        String oldEquipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (oldEquipmentCode != null) {
            if (oldEquipmentCode.equals("")) {//如果deviceCode为空
                oldEquipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            oldEquipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String bindDeviceTokenCache = (String) SPUtils.get(mContext, "bindDeviceToken", "");
        Observable observable = movieService.postBindDeviceToken(bindDeviceTokenCache, token, latDouble, lonDouble, "android", version, oldEquipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Empty body, through postBindDeviceToken, with the "createEquipmentCode" stored value; the
     * result is a BindDeviceToken.
     */
    public void postCreateEquipmentCode(ProgressSubscriber<HttpResult<BindDeviceToken>> subscriber) {
        map = new HashMap<>();
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String createEquipmentCodeCache = (String) SPUtils.get(mContext, "createEquipmentCode", "");
        Observable observable = movieService.postBindDeviceToken(createEquipmentCodeCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //领取任务奖励
    public void postReceiveMissionAward(ProgressSubscriber<HttpResult<ReceiveMission>> subscriber, String missionId) {
        // One field, missionId; the result type is ReceiveMission.
        map = new HashMap<>();
        map.put("missionId", missionId);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String receiveMissionAwardCache = (String) SPUtils.get(mContext, "receiveMissionAward", "");
        Observable observable = movieService.postReceiveMissionAward(receiveMissionAwardCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //删除所有消息
    public void postUserMessageClear(ProgressSubscriber<HttpResult> subscriber) {
        // Empty body through postShopCollectDel, with the "userMessageClear" stored value.
        map = new HashMap<>();
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        String userMessageClearCache = (String) SPUtils.get(mContext, "userMessageClear", "");
        Observable observable = movieService.postShopCollectDel(userMessageClearCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    //反向地址信息
    public void postLocationInfo(ProgressSubscriber<HttpResult<LocationInfo>> subscriber, String adCode) {
        // One field, adCode, in the body. The current coordinates still travel in the shared
        // context.
        map = new HashMap<>();
        map.put("adCode", adCode);
        RequestBody body = getBody(map);
        String token = (String) SPUtils.get(mContext, "token", "");
        String lat = (String) SPUtils.get(mContext, "lat", "0");
        String lon = (String) SPUtils.get(mContext, "lon", "0");
        // The stored value is read before the equipment code here; each read is independent, so
        // the order does not matter.
        String getLocationInfoCache = (String) SPUtils.get(mContext, "getLocationInfo", "");
        String equipmentCode = FileIOUtils.readFile2String("/storage/emulated/0/hualo/hualo.txt");
        if (equipmentCode != null) {
            if (equipmentCode.equals("")) {//如果deviceCode为空
                equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
            }
        } else {
            equipmentCode = (String) SPUtils.get(mContext, "equipmentCode", "");
        }
        double latDouble = Double.valueOf(lat);
        double lonDouble = Double.valueOf(lon);
        String version = getAppVersionName(mContext);
        Observable observable = movieService.postLocationInfo(getLocationInfoCache, token, latDouble, lonDouble, "android", version, equipmentCode, body);
        toSubscribe(observable, subscriber);
    }

    /**
     * Serializes a String-to-String map into a JSON object body. By default Gson skips null
     * values, so {"a":"1","b":null} becomes {"a":"1"}, and an empty map gives "{}".
     */
    private RequestBody getBody(Map<String, String> map) {
        Gson gson = new Gson();
        String json = null;
        // A new Gson is created per call and uses default settings: no null serialization and
        // default HTML escaping.
        json = gson.toJson(map);

        // The body is fully in memory, so the same bytes can be retried by OkHttp without calling
        // this method again.
        return RequestBody.create(JSON, json.toString());

    }

    /**
     * Same as getBody, but values may be any object Gson can serialize, for example lists, which
     * become JSON arrays.
     */
    private RequestBody getObjectBody(Map<String, Object> map) {

        Gson gson = new Gson();
        String json = null;
        json = gson.toJson(map);
        return RequestBody.create(JSON, json);
    }

    /**
     * Every file part made by getMultipartBody is labelled with this type, whatever the file's
     * actual bytes are.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Builds a multipart/form-data body with two parts: "file", carrying the file under its own
     * name, and "folder", carrying module.
     */
    public MultipartBody getMultipartBody(String module, File imgFile) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //添加文件，服务器读取文件使用的key是 file , 如果修改请对应修改
        builder.addFormDataPart("file", imgFile.getName(), RequestBody.create
                (MEDIA_TYPE_PNG, imgFile));
        // module is sent as a plain form field; a null module makes addFormDataPart throw in the
        // caller's thread.
        builder.addFormDataPart("folder", module);
        // This entry goes into the shared map field, not into the returned body, so the map must
        // already exist when this runs.
        map.put("deviceType", Build.BRAND);
        return builder.build();

    }

    /**
     * Subscribes on the io scheduler, so the HTTP call runs off the main thread; observeOn moves
     * onNext, onError and onCompleted to the main thread for UI code. The Subscription returned by
     * subscribe is not kept, so only the subscriber itself can stop the request.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // unsubscribeOn(io) keeps the unsubscribe work, which cancels the HTTP call, off the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Maps an HttpResult to its payload. A non-zero code becomes an ApiException, which RxJava
     * routes to onError instead of onNext. It is a non-static inner class, so each instance holds
     * a reference to the singleton.
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> httpResult) {
            // Only code 0 counts as success; any other code, for example 401, throws with that
            // code.
            if (httpResult.getCode() != 0) {
                throw new ApiException(httpResult.getCode());
            }
            // On success the result is returned even when it is null, so downstream code must
            // allow a null payload.
            return httpResult.getResult();
        }
    }


}
