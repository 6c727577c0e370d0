/*
 * Declares the app's Retrofit endpoints, each returning an RxJava 1 Observable except uploadFiles,
 * which returns a Call that the caller must execute or enqueue itself. Most methods take their
 * address through @Url and send the same six headers: token, lat, lon, app, appVersion and
 * equipmentCode. GET methods add @Query filters and paging, and POST methods send a prebuilt
 * RequestBody. Typed replies are parsed into HttpResult wrapping a bean, and a raw HttpResult
 * carries no typed data. executePost, json, upLoadFile and uploadFiles instead fill a relative
 * path into {url} and hand back the unparsed ResponseBody.
 */
package com.example.imovielibrary.http;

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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface IMovieService {

    @GET
    Observable<HttpResult<List<Guide>>> getApiGuide(@Url String url,
                                                    @Header("token") String token,
                                                    @Header("lat") double lat,
                                                    @Header("lon") double lon,
                                                    @Header("app") String isMovie,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("equipmentCode") String equipmentCode);


    //json解析用
    @POST("{url}")
    Observable<ResponseBody> executePost(@Path("url") String url, @QueryMap Map<String, String> params);
    //通用json上传
    @POST("{url}")
    Observable<ResponseBody> json(@Path("url") String url, @Body RequestBody body);


    //获取城市列表
    @GET
    Observable<HttpResult<Map<String, List<NewCityBean>>>> getCityList(@Url String url,
                                                       @Header("token") String token,
                                                       @Header("lat") double lat,
                                                       @Header("lon") double lon,
                                                       @Header("app") String isMovie,
                                                       @Header("appVersion") String appVersion,
                                                       @Header("equipmentCode") String equipmentCode);
    //首页信息
    @GET
    Observable<HttpResult<Home>> getHome(@Url String url,
                                         @Header("token") String token,
                                         @Header("lat") double lat,
                                         @Header("lon") double lon,
                                         @Header("app") String app,
                                         @Header("appVersion") String appVersion,
                                         @Header("equipmentCode") String equipmentCode,
                                         @Query("adCode") String adCode);
    //提交验证码
    @POST
    Observable<HttpResult> postCode(@Url String url,
                                    @Header("token") String token,
                                    @Header("lat") double lat,
                                    @Header("lon") double lon,
                                    @Header("app") String app,
                                    @Header("appVersion") String appVersion,
                                    @Header("equipmentCode") String equipmentCode,
                                    @Body RequestBody body);

    //获取店铺数据
    @GET
    Observable<HttpResult<List<ShopAll>>> getShopAll(@Url String url,
                                                     @Header("token") String token,
                                                     @Header("lat") double lat,
                                                     @Header("lon") double lon,
                                                     @Header("app") String app,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("equipmentCode") String equipmentCode,
                                                     @Query("categoryId") String categoryId,
                                                     @Query("adCode") String adCode,
                                                     @Query("keywords") String keywords,
                                                     @Query("childCategoryIds") String childCategoryIds,
                                                     @Query("pageNum") String pageNum,
                                                     @Query("pageSize") String pageSize);

    //更新密码
    @POST
    Observable<HttpResult> postUpdatePsw(@Url String url,
                                             @Header("token") String token,
                                             @Header("lat") double lat,
                                             @Header("lon") double lon,
                                             @Header("app") String app,
                                             @Header("appVersion") String appVersion,
                                             @Header("equipmentCode") String equipmentCode,
                                             @Body RequestBody body);
    //忘记密码
    @POST
    Observable<HttpResult> PostForgetPassword(@Url String url,
                                         @Header("token") String token,
                                         @Header("lat") double lat,
                                         @Header("lon") double lon,
                                         @Header("app") String app,
                                         @Header("appVersion") String appVersion,
                                         @Header("equipmentCode") String equipmentCode,
                                         @Body RequestBody body);
    //登录接口
    @POST
    Observable<HttpResult<Login>> postLogin(@Url String url,
                                            @Header("token") String token,
                                            @Header("lat") double lat,
                                            @Header("lon") double lon,
                                            @Header("app") String app,
                                            @Header("appVersion") String appVersion,
                                            @Header("equipmentCode") String equipmentCode,
                                            @Body RequestBody body);

    //注册接口
    @POST
    Observable<HttpResult<Login>> postRegister(@Url String url,
                                    @Header("token") String token,
                                    @Header("lat") double lat,
                                    @Header("lon") double lon,
                                    @Header("app") String app,
                                    @Header("appVersion") String appVersion,
                                    @Header("equipmentCode") String equipmentCode,
                                    @Body RequestBody body);

    //获取店铺详情
    @GET
    Observable<HttpResult<ShopDetail>> getShopDetail(@Url String url,
                                                     @Header("token") String token,
                                                     @Header("lat") double lat,
                                                     @Header("lon") double lon,
                                                     @Header("app") String app,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("equipmentCode") String equipmentCode,
                                                     @Query("shopId") String shopId,
                                                     @Query("mtShopId") String mtShopId);

    //提交账单
    @POST
    Observable<HttpResult<BillAdd>> postBillAdd(@Url String url,
                                                @Header("token") String token,
                                                @Header("lat") double lat,
                                                @Header("lon") double lon,
                                                @Header("app") String app,
                                                @Header("appVersion") String appVersion,
                                                @Header("equipmentCode") String equipmentCode,
                                                @Body RequestBody body);

    //阿里支付宝线上支付
    @POST
    Observable<HttpResult<AilpayPayBean>> postAilPayOnline(@Url String url,
                                                   @Header("token") String token,
                                                   @Header("lat") double lat,
                                                   @Header("lon") double lon,
                                                   @Header("app") String app,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("equipmentCode") String equipmentCode,
                                                   @Body RequestBody body);

    //扫码
    @GET
    Observable<HttpResult<Scan>> getScanUrl(@Url String url,
                                               @Header("token") String token,
                                               @Header("lat") double lat,
                                               @Header("lon") double lon,
                                               @Header("app") String app,
                                               @Header("appVersion") String appVersion,
                                               @Header("equipmentCode") String equipmentCode,
                                               @Query("skipType") String skipType,
                                               @Query("shopId") String shopId,
                                               @Query("shopCode") String shopCode);
    //获取店铺分类
    @GET
    Observable<HttpResult<List<ShopCategoryList>>> getShopCategoryList(@Url String url,
                                          @Header("token") String token,
                                          @Header("lat") double lat,
                                          @Header("lon") double lon,
                                          @Header("app") String app,
                                          @Header("appVersion") String appVersion,
                                          @Header("equipmentCode") String equipmentCode,
                                          @Query("type") String type,
                                          @Query("parentCategoryId") String parentCategoryId);

    //核算账单
    @GET
    Observable<HttpResult<ShopCheck>> getBillCoinCoupon(@Url String url,
                                                        @Header("token") String token,
                                                        @Header("lat") double lat,
                                                        @Header("lon") double lon,
                                                        @Header("app") String app,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("equipmentCode") String equipmentCode,
                                                        @Query("shopId") String shopId,
                                                        @Query("totalAmount") String totalAmount,
                                                        @Query("hualoCoinPayAmount") String hualoCoinPayAmount);

    //申请签到
    @POST
    Observable<HttpResult<Integer>> postUserDailyMark(@Url String url,
                                                        @Header("token") String token,
                                                        @Header("lat") double lat,
                                                        @Header("lon") double lon,
                                                        @Header("app") String app,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("equipmentCode") String equipmentCode,
                                                        @Body RequestBody body);

    //获取用户流水日志
    @GET
    Observable<HttpResult<List<Blance>>> getUserWalletLogList(@Url String url,
                                                        @Header("token") String token,
                                                        @Header("lat") double lat,
                                                        @Header("lon") double lon,
                                                        @Header("app") String app,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("equipmentCode") String equipmentCode,
                                                        @Query("pageNum") String pageNum,
                                                        @Query("pageSize") String pageSize,
                                                        @Query("status") String status);
    //获取用户资料
    @GET
    Observable<HttpResult<UserInfo>> getUserInfo(@Url String url,
                                              @Header("token") String token,
                                              @Header("lat") double lat,
                                              @Header("lon") double lon,
                                              @Header("app") String app,
                                              @Header("appVersion") String appVersion,
                                              @Header("equipmentCode") String equipmentCode);

    //获取任务奖励
    @POST
    Observable<HttpResult<ReceiveMission>> postReceiveMissionAward(@Url String url,
                                                 @Header("token") String token,
                                                 @Header("lat") double lat,
                                                 @Header("lon") double lon,
                                                 @Header("app") String app,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("equipmentCode") String equipmentCode,
                                                 @Body RequestBody body);

    //提交定位信息
    @POST
    Observable<HttpResult<LocationInfo>> postLocationInfo(@Url String url,
                                                 @Header("token") String token,
                                                 @Header("lat") double lat,
                                                 @Header("lon") double lon,
                                                 @Header("app") String app,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("equipmentCode") String equipmentCode,
                                                 @Body RequestBody body);

    //获取任务失败列表
    @GET
    Observable<HttpResult<Missions>> getUserMissionsFail(@Url String url,
                                                          @Header("token") String token,
                                                          @Header("lat") double lat,
                                                          @Header("lon") double lon,
                                                          @Header("app") String app,
                                                          @Header("appVersion") String appVersion,
                                                          @Header("equipmentCode") String equipmentCode);

    //获取钱包接口数据
    @GET
    Observable<HttpResult<WalletDetail>> getWalletDetail(@Url String url,
                                                         @Header("token") String token,
                                                         @Header("lat") double lat,
                                                         @Header("lon") double lon,
                                                         @Header("app") String app,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("equipmentCode") String equipmentCode);

    //获取推广分享链接
    @POST
    Observable<HttpResult<Share>> postAddPullnewShare(@Url String url,
                                                         @Header("token") String token,
                                                         @Header("lat") double lat,
                                                         @Header("lon") double lon,
                                                         @Header("app") String app,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("equipmentCode") String equipmentCode,
                                                         @Body RequestBody body);

    //文件上传统一接口
    @POST
    Observable<HttpResult<String>> postUpload(@Url String url,
                                      @Header("token") String token,
                                      @Header("lat") double lat,
                                      @Header("lon") double lon,
                                      @Header("app") String app,
                                      @Header("appVersion") String appVersion,
                                      @Header("equipmentCode") String equipmentCode,
                                      @Body RequestBody body);

    //分享成功返回接口
    @POST
    Observable<HttpResult<ShareSuccess>> postPullnewShareSuccess(@Url String url,
                                                  @Header("token") String token,
                                                  @Header("lat") double lat,
                                                  @Header("lon") double lon,
                                                  @Header("app") String app,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("equipmentCode") String equipmentCode,
                                                  @Body RequestBody body);

    //用户更新用户信息接口
    @POST
    Observable<HttpResult> postUserUpdateUserInfo(@Url String url,
                                                         @Header("token") String token,
                                                         @Header("lat") double lat,
                                                         @Header("lon") double lon,
                                                         @Header("app") String app,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("equipmentCode") String equipmentCode,
                                                         @Body RequestBody body);

    //退出登录
    @POST
    Observable<HttpResult> postLogout(@Url String url,
                                                  @Header("token") String token,
                                                  @Header("lat") double lat,
                                                  @Header("lon") double lon,
                                                  @Header("app") String app,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("equipmentCode") String equipmentCode,
                                                  @Body RequestBody body);
    //获取用户信息
    @GET
    Observable<HttpResult<User>> getUser(@Url String url,
                                          @Header("token") String token,
                                          @Header("lat") double lat,
                                          @Header("lon") double lon,
                                          @Header("app") String app,
                                          @Header("appVersion") String appVersion,
                                          @Header("equipmentCode") String equipmentCode);

    //更新手机号码或者新增手机号码
    @POST
    Observable<HttpResult> postUpdateUserMobile(@Url String url,
                                     @Header("token") String token,
                                     @Header("lat") double lat,
                                     @Header("lon") double lon,
                                     @Header("app") String app,
                                     @Header("appVersion") String appVersion,
                                     @Header("equipmentCode") String equipmentCode,
                                     @Body RequestBody body);

    //用户足迹（历史记录列表）
    @GET
    Observable<HttpResult<List<Browse>>> getShopBrowseList(@Url String url,
                                                          @Header("token") String token,
                                                          @Header("lat") double lat,
                                                          @Header("lon") double lon,
                                                          @Header("app") String app,
                                                          @Header("appVersion") String appVersion,
                                                          @Header("equipmentCode") String equipmentCode,
                                                          @Query("pageNum") String pageNum,
                                                          @Query("pageSize") String pageSize);
    //消息列表
    @GET
    Observable<HttpResult<List<Message>>> getMessageList(@Url String url,
                                                         @Header("token") String token,
                                                         @Header("lat") double lat,
                                                         @Header("lon") double lon,
                                                         @Header("app") String app,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("equipmentCode") String equipmentCode,
                                                         @Query("pageNum") String pageNum,
                                                         @Query("pageSize") String pageSize);

    //通用文件上传
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upLoadFile(@Path("url") String url,@Part("image\"; filename=\"image.jpg") RequestBody file);


    //多文件上传
    @Multipart
    @POST("{url}")
    Call<ResponseBody> uploadFiles(@Path("url") String url,
                                                  @HeaderMap Map<String,String> headers,
                                                  @Part("filename") String description,
                                                  @PartMap() Map<String, RequestBody> maps);


    //==============接力工会===========
    //获取工会首页接口信息
    @GET
    Observable<HttpResult<Boss>> getMemberIndex(@Url String url,
                                                           @Header("token") String token,
                                                           @Header("lat") double lat,
                                                           @Header("lon") double lon,
                                                           @Header("app") String app,
                                                           @Header("appVersion") String appVersion,
                                                           @Header("equipmentCode") String equipmentCode);

    //会员徒弟列表
    @GET
    Observable<HttpResult<List<Apprentice>>> getMemberDiscipleList(@Url String url,
                                                   @Header("token") String token,
                                                   @Header("lat") double lat,
                                                   @Header("lon") double lon,
                                                   @Header("app") String app,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("equipmentCode") String equipmentCode,
                                                               @Query("pageNum") String pageNum,
                                                               @Query("pageSize") String pageSize);


    //获取会员消费列表
    @GET
    Observable<HttpResult<List<Consume>>> getMemberConsumeList(@Url String url,
                                                                           @Header("token") String token,
                                                                           @Header("lat") double lat,
                                                                           @Header("lon") double lon,
                                                                           @Header("app") String app,
                                                                           @Header("appVersion") String appVersion,
                                                                           @Header("equipmentCode") String equipmentCode,
                                                                           @Query("pageNum") String pageNum,
                                                                           @Query("pageSize") String pageSize);

    //获取会员金融明细列表
    @GET
    Observable<HttpResult<MoneyDetail>> getMemberIncomeList(@Url String url,
                                                                        @Header("token") String token,
                                                                        @Header("lat") double lat,
                                                                        @Header("lon") double lon,
                                                                        @Header("app") String app,
                                                                        @Header("appVersion") String appVersion,
                                                                        @Header("equipmentCode") String equipmentCode,
                                                                        @Query("pageNum") String pageNum,
                                                                        @Query("pageSize") String pageSize,
                                                                        @Query("incomeType") String incomeType,
                                                                        @Query("days") String days);
    //获取会员金融排行榜
    @GET
    Observable<HttpResult<List<ProfitAll>>> getMemberIncomeRankList(@Url String url,
                                                            @Header("token") String token,
                                                            @Header("lat") double lat,
                                                            @Header("lon") double lon,
                                                            @Header("app") String app,
                                                            @Header("appVersion") String appVersion,
                                                            @Header("equipmentCode") String equipmentCode,
                                                                    @Query("pageNum") String pageNum,
                                                                    @Query("pageSize") String pageSize);
    //获取会员显示是否能看见邀请徒弟
    @GET
    Observable<HttpResult<Bind>> getInviteApprentice(@Url String url,
                                                      @Header("token") String token,
                                                      @Header("lat") double lat,
                                                      @Header("lon") double lon,
                                                      @Header("app") String app,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("equipmentCode") String equipmentCode);
    //获取会员团长明细
    @GET
    Observable<HttpResult<BarmasterDetail>> getBarmasterDetail(@Url String url,
                                                                         @Header("token") String token,
                                                                         @Header("lat") double lat,
                                                                         @Header("lon") double lon,
                                                                         @Header("app") String app,
                                                                         @Header("appVersion") String appVersion,
                                                                         @Header("equipmentCode") String equipmentCode,
                                                                         @Query("pageNum") String pageNum,
                                                                         @Query("pageSize") String pageSize);
    //绑定设备推送令牌
    @POST
    Observable<HttpResult<BindDeviceToken>> postBindDeviceToken(@Url String url,
                                                      @Header("token") String token,
                                                      @Header("lat") double lat,
                                                      @Header("lon") double lon,
                                                      @Header("app") String app,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("equipmentCode") String equipmentCode,
                                                      @Body RequestBody body);

    //我的收藏
    @GET
    Observable<HttpResult<List<Collect>>> getShopCollectList(@Url String url,
                                                       @Header("token") String token,
                                                       @Header("lat") double lat,
                                                       @Header("lon") double lon,
                                                       @Header("app") String app,
                                                       @Header("appVersion") String appVersion,
                                                       @Header("equipmentCode") String equipmentCode,
                                                       @Query("pageNum") String pageNum,
                                                       @Query("pageSize") String pageSize);
    //添加收藏
    @POST
    Observable<HttpResult> postShopCollectAdd(@Url String url,
                                                       @Header("token") String token,
                                                       @Header("lat") double lat,
                                                       @Header("lon") double lon,
                                                       @Header("app") String app,
                                                       @Header("appVersion") String appVersion,
                                                       @Header("equipmentCode") String equipmentCode,
                                                       @Body RequestBody body);
    //删除收藏
    @POST
    Observable<HttpResult> postShopCollectDel(@Url String url,
                                              @Header("token") String token,
                                              @Header("lat") double lat,
                                              @Header("lon") double lon,
                                              @Header("app") String app,
                                              @Header("appVersion") String appVersion,
                                              @Header("equipmentCode") String equipmentCode,
                                              @Body RequestBody body);
    //删除历史浏览记录
    @POST
    Observable<HttpResult> postShopBrowseDel(@Url String url,
                                              @Header("token") String token,
                                              @Header("lat") double lat,
                                              @Header("lon") double lon,
                                              @Header("app") String app,
                                              @Header("appVersion") String appVersion,
                                              @Header("equipmentCode") String equipmentCode,
                                              @Body RequestBody body);

    //获取手机充值接口
    @GET
    Observable<HttpResult<Recharge>> getRechargeList(@Url String url,
                                                      @Header("token") String token,
                                                      @Header("lat") double lat,
                                                      @Header("lon") double lon,
                                                      @Header("app") String app,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("equipmentCode") String equipmentCode);

    //获取支付宝二维码接口
    @GET
    Observable<HttpResult<AilpayCode>> getUserAlipayCode(@Url String url,
                                                      @Header("token") String token,
                                                      @Header("lat") double lat,
                                                      @Header("lon") double lon,
                                                      @Header("app") String app,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("equipmentCode") String equipmentCode);

    //用户金币明细
    @GET
    Observable<HttpResult<CoinDetail>> getUserHualoCoinDetail(@Url String url,
                                                         @Header("token") String token,
                                                         @Header("lat") double lat,
                                                         @Header("lon") double lon,
                                                         @Header("app") String app,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("equipmentCode") String equipmentCode);

    //    账单列表
    @GET
    Observable<HttpResult<List<BillList>>> getBillList(@Url String url,
                                                            @Header("token") String token,
                                                            @Header("lat") double lat,
                                                            @Header("lon") double lon,
                                                            @Header("app") String app,
                                                            @Header("appVersion") String appVersion,
                                                            @Header("equipmentCode") String equipmentCode);
    //    会员优惠券
    @GET
    Observable<HttpResult<List<Coupon>>> getUserCoponList(@Url String url,
                                                       @Header("token") String token,
                                                       @Header("lat") double lat,
                                                       @Header("lon") double lon,
                                                       @Header("app") String app,
                                                       @Header("appVersion") String appVersion,
                                                       @Header("equipmentCode") String equipmentCode,
                                                          @Query("pageNum") String pageNum,
                                                          @Query("pageSize") String pageSize,
                                                          @Query("organType") String organType);
    //    公告列表
    @GET
    Observable<HttpResult<List<Notice>>> getNoticeList(@Url String url,
                                                                      @Header("token") String token,
                                                                      @Header("lat") double lat,
                                                                      @Header("lon") double lon,
                                                                      @Header("app") String app,
                                                                      @Header("appVersion") String appVersion,
                                                                      @Header("equipmentCode") String equipmentCode);

    //提交邀请码
    @POST
    Observable<HttpResult> postInviteCode(@Url String url,
                                            @Header("token") String token,
                                            @Header("lat") double lat,
                                            @Header("lon") double lon,
                                            @Header("app") String app,
                                            @Header("appVersion") String appVersion,
                                            @Header("equipmentCode") String equipmentCode,
                                            @Body RequestBody body);

    //獲取線上支付狀態
    @GET
    Observable<HttpResult<OnlineStutas>> getQueryOnlinePayStatus(@Url String url,
                                                          @Header("token") String token,
                                                          @Header("lat") double lat,
                                                          @Header("lon") double lon,
                                                          @Header("app") String app,
                                                          @Header("appVersion") String appVersion,
                                                          @Header("equipmentCode") String equipmentCode,
                                                          @Query("onlinePayId") String onlinePayId);

    //获取线上支付接口
    @POST
    Observable<HttpResult<Online>> postBillPayOnline(@Url String url,
                                                  @Header("token") String token,
                                                  @Header("lat") double lat,
                                                  @Header("lon") double lon,
                                                  @Header("app") String app,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("equipmentCode") String equipmentCode,
                                                  @Body RequestBody body);



}
