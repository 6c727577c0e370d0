/*
 * Tests of the JSON rules around the HTTP layer, with no server. convert runs a string through the
 * response converter from ResponseConvertFactory for a given type. The tests use it on a bean
 * payload, on a non-zero code, on a list payload and on the payload type of postUserDailyMark,
 * read by reflection. Two more tests check how ProgressSubscriber passes results and failures to
 * its listener, and which numbers CommonHttp.isMobile accepts.
 */
package com.example.imovielibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.imovielibrary.bean.HttpResult;
import com.example.imovielibrary.bean.home.Scan;
import com.example.imovielibrary.bean.mine.Coupon;
import com.example.imovielibrary.utils.CommonHttp;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;

public class HttpRulesTest {

    /**
     * Passes no annotations and no Retrofit instance, so these tests rely on the converter using
     * only the type.
     */
    private static Object convert(Type type, String json) throws IOException {
        return ResponseConvertFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successBodyBecomesTheDeclaredBean() throws IOException {
        // The anonymous TypeToken subclass keeps the generic arguments at run time, so the
        // converter sees HttpResult of Scan rather than a raw type.
        HttpResult<Scan> r = (HttpResult<Scan>) convert(new TypeToken<HttpResult<Scan>>() {}.getType(),
                "{\"code\":0,\"message\":\"成功\",\"data\":{\"skipType\":1,\"shopName\":\"花螺\",\"shopId\":7,\"totalPayAmount\":\"12.50\"}}");
        assertEquals(0, r.getCode());
        assertEquals("花螺", r.getData().getShopName());
        assertEquals(7, r.getData().getShopId());
        // The amount stays the string sent, not a number.
        assertEquals("12.50", r.getData().getTotalPayAmount());
    }

    @Test
    public void nonZeroCodeIsAResultNotAnError() throws IOException {
        // A non-zero code with data of the wrong shape is expected to convert without throwing.
        // The code and message are kept and getResult is null, so judging the code is left to the
        // caller.
        HttpResult<List<Coupon>> r = (HttpResult<List<Coupon>>) convert(new TypeToken<HttpResult<List<Coupon>>>() {}.getType(),
                "{\"code\":90006,\"message\":\"请先登录\",\"data\":\"\"}");
        assertEquals(90006, r.getCode());
        assertEquals("请先登录", r.getMessage());
        assertNull(r.getResult());
    }

    @Test
    public void listPayloadIsReadWithGetResult() throws IOException {
        HttpResult<List<Coupon>> r = (HttpResult<List<Coupon>>) convert(new TypeToken<HttpResult<List<Coupon>>>() {}.getType(),
                "{\"code\":0,\"message\":\"\",\"data\":[{\"couponName\":\"满减\",\"useScopeList\":[\"全场\"]},{\"couponName\":\"折扣\"}]}");
        // The second coupon has no useScopeList, and that must not break reading the list.
        assertEquals(2, r.getResult().size());
        assertEquals("满减", r.getResult().get(0).getCouponName());
        assertEquals("全场", r.getResult().get(0).getUseScopeList().get(0));
    }

    @Test
    public void dailyMarkPayloadArrivesAsAnInt() throws Exception {
        // getMethod needs the exact parameter types, so this test breaks if the method's signature
        // changes.
        Method m = IMovieService.class.getMethod("postUserDailyMark", String.class, String.class, double.class,
                double.class, String.class, String.class, String.class, RequestBody.class);
        // Takes the first type argument of the method's generic return type; the cast assumes that
        // type is parameterized.
        Type type = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
        HttpResult<?> r = (HttpResult<?>) convert(type, "{\"code\":0,\"message\":\"\",\"data\":5}");
        // The cast to Integer fails the test if the 5 is parsed as any other number type.
        assertEquals(5, (int) (Integer) r.getData());
    }

    @Test
    public void subscriberHandsResultsAndFailuresToItsListener() {
        final List<String> seen = new ArrayList<>();
        ISubscriberOnNextListener<String> listener = new ISubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                seen.add("next " + s);
            }

            @Override
            public void onError(String msg) {
                seen.add("error " + msg);
            }
        };
        // just and error emit during subscribe on this thread, so seen is filled before the
        // assertion runs.
        Observable.just("a").subscribe(new ProgressSubscriber<>(listener, null, true));
        Observable.<String>error(new ConnectException("refused")).subscribe(new ProgressSubscriber<>(listener, null, true));
        Observable.<String>error(new IllegalStateException("坏数据")).subscribe(new ProgressSubscriber<>(listener, null, true));
        // A ConnectException is expected to show as a fixed network text, while other exceptions
        // pass on their own message.
        assertEquals("[next a, error 网络异常, error 坏数据]", seen.toString());
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // Accepted numbers are 11 digits starting 13 to 19; 128 as a prefix is rejected, and so
        // are 10 and 12 digits.
        assertTrue(CommonHttp.isMobile("13812345678"));
        assertTrue(CommonHttp.isMobile("19912345678"));
        assertFalse(CommonHttp.isMobile("12812345678"));
        assertFalse(CommonHttp.isMobile("1381234567"));
        assertFalse(CommonHttp.isMobile("138123456789"));
    }
}
