/*
 * Builds a Retrofit VimeoService on the stub API's local port with Gson and fetches one video with
 * an authorization value, checking its name and duration. It then repeats the call with a null
 * authorization and expects an unsuccessful response. Plain JUnit without Robolectric, since only
 * Retrofit and the stub server are involved.
 */
package com.raldanix.app.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.raldanix.app.AppTestSupport;
import com.raldanix.app.models.VimeoResponse;
import com.raldanix.stubs.LecturesApi;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VimeoServiceTest {

    @Test
    public void videoDetailsAreFetchedWithTheAuthorizationHeaderAndParsed() throws Exception {
        LecturesApi api = LecturesApi.start(AppTestSupport.catalogue());
        try {
            // Retrofit requires the base url to end with "/".
            VimeoService service = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + api.port() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(VimeoService.class);
            // Gson maps the reply into VimeoResponse: name "On Speech (video)", duration 95.
            VimeoResponse video = service.getVideoDetails("bearer x", "76979871").execute().body();
            assertEquals("On Speech (video)", video.getName());
            assertEquals(95, video.getDuration());

            Response<VimeoResponse> refused = service.getVideoDetails(null, "76979871").execute();
            assertFalse(refused.isSuccessful()); // 401 without the header
        } finally {
            // The server is stopped even when an assertion fails.
            api.stop();
        }
    }
}
