/*
 * Two tests against a JDK HttpServer on loopback. The first points the app at it through the
 * hualo.server system property and asks HttpMethods for the guide through a ProgressSubscriber. It
 * then checks the single path requested and the parsed guide entry. The second builds its own
 * Retrofit client for IMovieService and checks that uploadFiles sends the token header and a
 * multipart body carrying the file's name and bytes.
 */
package com.example.imovielibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.imovielibrary.bean.Guide;
import com.example.imovielibrary.bean.HttpResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    @Test
    public void guideComesFromTheServerThatTheSettingNames() throws Exception {
        final List<String> paths = new ArrayList<>();
        // Port 0 lets the system pick a free port, and the backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Runs on a server thread and records every path, so the test can require exactly one
            // request.
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":0,\"message\":\"\",\"data\":[{\"name\":\"userCenter\",\"url\":\"http://h/api/userCenter\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the call and cleared in finally, so that later tests do not inherit it.
        System.setProperty("hualo.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        final List<HttpResult<List<Guide>>> results = new ArrayList<>();
        try {
            HttpMethods.getInstance(RuntimeEnvironment.getApplication()).getApiGuide(new ProgressSubscriber<>(
                    new ISubscriberOnNextListener<HttpResult<List<Guide>>>() {
                        @Override
                        public void onNext(HttpResult<List<Guide>> r) {
                            results.add(r);
                        }

                        @Override
                        public void onError(String msg) {
                            // An error must not pass silently, so this throws instead of recording
                            // a result.
                            throw new AssertionError(msg);
                        }
                    }, RuntimeEnvironment.getApplication(), false));
            // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so
            // callbacks posted there run. It stops once a result arrives.
            for (int i = 0; i < 500 && results.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
            System.clearProperty("hualo.server");
        }
        // Exactly one request is expected, to the guide path.
        assertEquals("[/common/api-guide-links]", paths.toString());
        // If no result came, get(0) throws and the test fails.
        assertEquals("userCenter", results.get(0).getResult().get(0).getName());
        assertEquals("http://h/api/userCenter", results.get(0).getResult().get(0).getUrl());
    }

    @Test
    public void multiFileUploadSendsItsPartsAndHeaders() throws Exception {
        final List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Path, token header and full body are joined into one string so a single assertion
            // can show them all.
            seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("token")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of 0 tells HttpServer that a body of unknown length follows; none is
            // written, and close ends the response.
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        try {
            IMovieService service = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IMovieService.class);
            // The map key carries a filename parameter inside the part name, and the body is
            // expected to show it as filename="a.jpg".
            assertEquals(200, service.uploadFiles("upload", Collections.singletonMap("token", "t1"), "photos",
                    Collections.singletonMap("image\"; filename=\"a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), "JPG")))
                    .execute().code());
        } finally {
            server.stop(0);
        }
        // After the path and token, the body must start with the multipart boundary's leading
        // dashes.
        assertTrue(seen.get(0), seen.get(0).startsWith("/upload t1 --"));
        assertTrue(seen.get(0), seen.get(0).contains("filename=\"a.jpg\"") && seen.get(0).contains("JPG"));
    }
}
