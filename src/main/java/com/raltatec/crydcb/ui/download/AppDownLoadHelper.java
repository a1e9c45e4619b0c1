/*
 * Downloads one URL to a file through Retrofit and OkHttp and reports start, progress, completion
 * or failure to an AppProgressListener. execute splits the URL into a base address and a file name
 * for AppDownloadService. It then builds a client whose network interceptor restores the query and
 * wraps the body in ProgressResponseBody, and streams the body to path on an IO thread. Progress
 * is posted to the main looper, and the final callbacks reach the main thread through observeOn. A
 * static map from tag to running subscription is shared by all instances, so a new download with
 * the same tag disposes the older one first.
 */
package com.raltatec.crydcb.ui.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载：经 AppDownloadService（@Streaming）边下边写入 path，进度和结果在主线程回调 AppProgressListener。
 * 同一 tag 再次下载时取消上一次未完成的下载。
 */
public class AppDownLoadHelper {

    /**
     * Keyed by tag and locked on the map itself, because the calling thread and main-thread
     * callbacks both touch it.
     */
    private static final Map<String, Disposable> RUNNING = new HashMap<>();

    private final String url;
    private final String path;
    private final String tag;
    private final AppProgressListener listener;
    /**
     * Moves progress updates off the IO thread that reads the body.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppDownLoadHelper(Builder builder) {
        this.url = builder.url;
        this.path = builder.path;
        // Without a tag the path is the key, so two downloads to the same file cancel each other.
        this.tag = builder.tag == null ? builder.path : builder.tag;
        this.listener = builder.listener;
    }

    /**
     * 开始下载
     */
    public void execute() {
        // HttpUrl.parse returns null for text it cannot parse; that case ends here with onError
        // and no onStart.
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || path == null) {
            if (listener != null) listener.onError("下载地址无效");
            return;
        }
        // 基地址取到最后一级目录，文件名作为接口的路径参数；查询参数由拦截器补回
        List<String> segments = httpUrl.pathSegments();
        final String fileName = segments.get(segments.size() - 1);
        HttpUrl.Builder base = httpUrl.newBuilder().query(null).fragment(null);
        // Adding an empty segment leaves the trailing slash that Retrofit requires on a base URL.
        base.removePathSegment(segments.size() - 1).addPathSegment("");
        // Kept in encoded form so it is restored exactly, v=2 in the example.
        final String query = httpUrl.encodedQuery();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The request Retrofit builds from the base and file name has no query, so
                        // the original one is written back before the request goes out.
                        if (query != null) {
                            request = request.newBuilder().url(request.url().newBuilder().encodedQuery(query).build()).build();
                        }
                        Response response = chain.proceed(request);
                        // Wrapping the body here means every byte writeFile reads later passes
                        // through the progress counter.
                        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
                    }
                }).build();
        AppDownloadService service = new Retrofit.Builder()
                .baseUrl(base.build())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppDownloadService.class);

        // Any earlier download under this tag is disposed before the new one starts.
        synchronized (RUNNING) {
            Disposable old = RUNNING.remove(tag);
            if (old != null) old.dispose();
        }
        // onStart runs on the caller's thread, before any network work.
        if (listener != null) listener.onStart();
        Disposable disposable = service.download(fileName)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        return writeFile(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Clears this tag's entry, deletes whatever part of the file was written,
                        // and reports the message; String.valueOf turns a null message into
                        // "null".
                        finish();
                        new File(path).delete();
                        if (listener != null) listener.onError(String.valueOf(throwable.getMessage()));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Runs on the main thread after writeFile has closed the file.
                        finish();
                        if (listener != null) listener.onCompleted();
                    }
                });
        synchronized (RUNNING) {
            // A download that already ended counts as disposed, so it is not put back after finish
            // removed it.
            if (!disposable.isDisposed()) RUNNING.put(tag, disposable);
        }
    }

    /**
     * Removes whatever subscription is stored under this tag.
     */
    private void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(tag);
        }
    }

    /**
     * Creates missing parent directories, then copies the body in 8 KB blocks, replacing any
     * existing file at path.
     */
    private File writeFile(ResponseBody body) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            // Each read pulls through ProgressResponseBody, so progress advances as this loop
            // runs.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Closing in finally releases the file and the HTTP body even when a write throws; the
            // exception still reaches the error callback.
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * 读取响应体时统计已读字节，在主线程回调进度
     */
    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        /**
         * Built on the first call and reused, so all reads share one counter.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(progressSource(body.source()));
            }
            return source;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                long totalRead = 0L;
                long lastPercent = -1L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    final long read = super.read(sink, byteCount);
                    // End of stream returns -1, which adds nothing to the total.
                    totalRead += read != -1 ? read : 0;
                    final long current = totalRead;
                    final long total = contentLength();
                    final boolean done = read == -1;
                    // 进度百分比变化或结束时才回调，避免频繁刷新界面
                    long percent = total > 0 ? current * 100 / total : current / 8192;
                    if (listener != null && (done || percent != lastPercent)) {
                        // The final call, with done set, is always posted even if the percent is
                        // unchanged.
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // total is -1 here when the server sent no length.
                                listener.update(current, total, done);
                            }
                        });
                    }
                    return read;
                }
            };
        }
    }

    /**
     * Every setter is optional; execute reports an error when url or path is missing or the url
     * does not parse.
     */
    public static class Builder {
        private String url;
        private String path;
        private String tag;
        private AppProgressListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 保存的完整文件路径
         */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDownLoadListener(AppProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new helper; execute may run on it more than once, and each run
         * replaces the last under the same tag.
         */
        public AppDownLoadHelper create() {
            return new AppDownLoadHelper(this);
        }
    }
}
