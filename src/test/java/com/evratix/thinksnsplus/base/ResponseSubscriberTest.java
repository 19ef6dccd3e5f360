/*
 * Feeds an HTTP 422 error carrying a JSON message into a ResponseSubscriber and records which
 * callback it reaches.
 */
package com.evratix.thinksnsplus.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ResponseSubscriberTest {
    @Test
    public void anErrorAnswerReachesOnFailureWithTheServersMessage() {
        StringBuilder seen = new StringBuilder();
        // The body's message field is what the subscriber is expected to pass to onFailure.
        Response<Object> answer = Response.error(422,
                ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"Name is taken\"}"));
        // Observable.error with no scheduler emits on the subscribing thread, so every callback
        // has run before the assertion.
        Observable.error(new HttpException(answer)).subscribe(new ResponseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                seen.append("success");
            }

            @Override
            protected void onFailure(String message, int code) {
                seen.append(code).append(' ').append(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                seen.append("exception");
            }
        });
        // Only onFailure must have run, with the status code first and the server's message after
        // it. Any text from onSuccess or onException would break the match.
        assertEquals("422 Name is taken", seen.toString());
    }
}
