/*
 * Each test calls one helper straight, not through a screen. A CallBack gets hand-built Retrofit
 * replies, and its two overridable methods are recorded. Validator, MainDataManager and
 * FileSelectionUtils get edge-case inputs. Toast text is read back through Robolectric's
 * ShadowToast, which only gives the latest toast, so each toast assertion must come right after
 * the reply that raised it.
 */
package com.dalmenix.ashanak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.utils.FileSelectionUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Response;

/** The rules that the jobs rest on: reply outcomes, form checks, label lookup, permissions. */
public class RulesTest extends AppTest {

    /** Records what a CallBack hands on for one reply. */
    private static List<String> outcome(Response<BaseResponse<String>> reply) {
        // The anonymous CallBack turns each call of response or failure into a string in seen. The
        // returned list therefore shows which method ran and how many times; an empty list would
        // mean neither ran.
        List<String> seen = new ArrayList<>();
        CallBack<String> callBack = new CallBack<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void response(String model) {
                seen.add("response " + model);
            }

            @Override
            public void failure(Call<BaseResponse<String>> call, String msg) {
                seen.add("failure");
            }
        };
        callBack.onResponse(null, reply);
        return seen;
    }

    private static Response<BaseResponse<String>> body(String json) {
        // Gson parses the JSON into the generic BaseResponse<String> through a TypeToken, and
        // Response.success wraps it as an HTTP 200 reply. So for these bodies the status_code
        // inside the body, not the HTTP code, decides the outcome.
        return Response.success(new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType()));
    }

    @Test
    public void callBackSortsRepliesByTheirStatusCode() {
        // Both 200 and 204 in the body count as success, and the response field is handed on as
        // the model.
        assertEquals(List.of("response ok"), outcome(body("{\"status_code\":200,\"response\":\"ok\"}")));
        assertEquals(List.of("response done"), outcome(body("{\"status_code\":204,\"response\":\"done\"}")));

        // A 400 body carries its field errors as JSON text in message; the expected toast
        // TakenEmpty is the error values joined with no separator, email first, then name.
        assertEquals(List.of("failure"), outcome(body("{\"status_code\":400,\"message\":\"{\\\"email\\\":\\\"Taken\\\",\\\"name\\\":\\\"Empty\\\"}\"}")));
        assertEquals("TakenEmpty", ShadowToast.getTextOfLatestToast());

        // With 401 the message is shown as it stands, not read as JSON.
        assertEquals(List.of("failure"), outcome(body("{\"status_code\":401,\"message\":\"Please sign in\"}")));
        assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());

        // An HTTP-level 500 with a plain-text body also ends in failure, and the expected toast is
        // a fixed text, not the body.
        assertEquals(List.of("failure"), outcome(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "down"))));
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());

        // A transport error reaches the CallBack through onFailure and must call failure once,
        // never response.
        List<String> seen = new ArrayList<>();
        new CallBack<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void response(String model) {
                seen.add("response");
            }

            @Override
            public void failure(Call<BaseResponse<String>> call, String msg) {
                seen.add("failure");
            }
        }.onFailure(null, new IOException("no network"));
        assertEquals(List.of("failure"), seen);
    }

    @Test
    public void formChecksAcceptOnlyFilledValidValues() {
        // Blank means null or only whitespace; one real character between spaces is not empty.
        assertTrue(Validator.isEmptyString(null));
        assertTrue(Validator.isEmptyString("   "));
        assertFalse(Validator.isEmptyString(" a "));
        // invalidEmail is true for a bad address, so its asserts read the other way round from
        // validateImage.
        assertFalse(Validator.invalidEmail("buyer@example.com"));
        assertTrue(Validator.invalidEmail("buyer@"));
        // The extension check ignores case, while a space in the file name or a non-image
        // extension is rejected.
        assertTrue(Validator.validateImage("a.PNG"));
        assertFalse(Validator.validateImage("my a.png"));
        assertFalse(Validator.validateImage("a.pdf"));
    }

    @Test
    public void labelsAreEnglishOnlyForEnglishAndNoneBeforeTheyAreLoaded() {
        MainDataManager labels = MainDataManager.getInstance();
        // Before launch() nothing has loaded the labels, so even English gives null.
        assertNull(labels.getLabels("en"));
        launch();
        // Language codes match regardless of case: EN gives the English set.
        assertEquals("Home", labels.getLabels("EN").homeStr);
        // Any other code, including fr with no set of its own, gives the Arabic labels, while null
        // gives null.
        assertEquals("الرئيسية", labels.getLabels("ar").homeStr);
        assertEquals("الرئيسية", labels.getLabels("fr").homeStr);
        assertNull(labels.getLabels(null));
    }

    @Test
    public void permissionsCountAsGrantedOnlyWhenAllAre() {
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // Every entry must be PERMISSION_GRANTED. An empty result array, which Android passes when
        // a request is cancelled, counts as not granted.
        assertTrue(FileSelectionUtils.checkPermissionResponse(new int[]{granted, granted}));
        assertFalse(FileSelectionUtils.checkPermissionResponse(new int[]{granted, denied}));
        assertFalse(FileSelectionUtils.checkPermissionResponse(new int[0]));
    }
}
