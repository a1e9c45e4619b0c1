/*
 * Retrofit endpoint that downloads a path relative to the base URL, unbuffered thanks to
 * @Streaming, as an RxJava Observable body.
 */
package com.raltatec.crydcb.ui.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface AppDownloadService {
    @Streaming
    @GET("{url}")
    Observable<ResponseBody> download(@Path("url") String url);
}
