// Stand-in for File-Loader (com.github.kk121:File-Loader), which no registry here serves: downloads the
// address with OkHttp 3 on a background thread into the folder the caller names (a copy already there is
// used unless the load is forced) and answers the listener on the main thread.
package com.krishna.fileloader.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileLoaderBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private String uri;
    private boolean forceLoadFromNetwork;
    private String directoryName;
    private int directoryType = FileLoader.DIR_INTERNAL;

    public FileLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public FileLoaderBuilder load(String uri) {
        return load(uri, false);
    }

    public FileLoaderBuilder load(String uri, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public FileLoaderBuilder fromDirectory(String directoryName, int directoryType) {
        // Only DIR_INTERNAL is accepted here. The library also offers cache and external folder
        // types.
        if (directoryType != FileLoader.DIR_INTERNAL) {
            throw new IllegalArgumentException("Unsupported directory type: " + directoryType);
        }
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, directoryName, directoryType, forceLoadFromNetwork);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = loadFile(request);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoad(request, new FileResponse<>(file));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(request, e);
                        }
                    });
                }
            }
        });
    }

    private File loadFile(FileLoadRequest request) throws IOException {
        File dir = context.getDir(request.directoryName, Context.MODE_PRIVATE);
        File file = new File(dir, Integer.toHexString(request.uri.hashCode()));
        if (file.exists() && !request.forceLoadFromNetwork) return file;
        Request httpRequest = new Request.Builder().url(request.uri).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + request.uri);
            }
            File part = new File(dir, file.getName() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            if (!part.renameTo(file) && !(file.delete() && part.renameTo(file))) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }
}
