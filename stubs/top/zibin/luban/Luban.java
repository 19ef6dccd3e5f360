// Stand-in for Luban (top.zibin.luban, not served by the registry): image compression with a builder; members
// the tree's subclass (app.task.callback.ImageCompressor) overrides or reads are protected instead of private.
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Luban {
    protected String mTargetDir;
    protected int mLeastCompressSize;
    protected OnRenameListener mRenameListener;
    protected OnCompressListener mCompressListener;
    protected CompressionPredicate mCompressionPredicate;
    protected List<InputStreamProvider> mStreamProviders;

    protected Luban(Builder builder) {
        mTargetDir = builder.mTargetDir;
        mLeastCompressSize = builder.mLeastCompressSize;
        mRenameListener = builder.mRenameListener;
        mCompressListener = builder.mCompressListener;
        mCompressionPredicate = builder.mCompressionPredicate;
        mStreamProviders = builder.mStreamProviders;
    }

    protected File getImageCacheFile(Context context, String suffix) {
        return new File(targetDir(context),
                System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (TextUtils.isEmpty(suffix) ? ".jpg" : suffix));
    }

    protected File getImageCustomFile(Context context, String filename) {
        return new File(targetDir(context), filename);
    }

    private File targetDir(Context context) {
        File dir = TextUtils.isEmpty(mTargetDir) ? new File(context.getCacheDir(), "luban_disk_cache") : new File(mTargetDir);
        dir.mkdirs();
        return dir;
    }

    protected File compress(Context context, InputStreamProvider path) throws IOException {
        File outFile = getImageCacheFile(context, Checker.SINGLE.extSuffix(path.getPath()));
        if (mRenameListener != null) {
            outFile = getImageCustomFile(context, mRenameListener.rename(path.getPath()));
        }
        boolean compress = (mCompressionPredicate == null || mCompressionPredicate.apply(path.getPath()))
                && Checker.SINGLE.needCompress(mLeastCompressSize, path.getPath());
        return compress ? new Engine(path, outFile).compress() : new File(path.getPath());
    }

    protected File get(InputStreamProvider input, Context context) throws IOException {
        return compress(context, input);
    }

    protected List<File> get(Context context) throws IOException {
        List<File> results = new ArrayList<>();
        Iterator<InputStreamProvider> iterator = mStreamProviders.iterator();
        while (iterator.hasNext()) {
            results.add(compress(context, iterator.next()));
            iterator.remove();
        }
        return results;
    }

    /** Compresses each image on a worker thread; the listener hears of each on the main thread. */
    protected void launch(final Context context) {
        // An empty provider list passes silently here. Luban calls onError with a
        // NullPointerException in that case when a listener is set.
        final Handler main = new Handler(Looper.getMainLooper());
        // Each image gets its own thread here, so compressions run at the same time and callbacks
        // for different images can interleave in any order. Luban runs them one after another on
        // AsyncTask's serial executor and removes each provider from the list as it queues it.
        // This stub leaves the providers in place.
        for (final InputStreamProvider path : mStreamProviders) {
            new Thread(() -> {
                if (mCompressListener != null) main.post(mCompressListener::onStart);
                try {
                    File result = compress(context, path);
                    if (mCompressListener != null) main.post(() -> mCompressListener.onSuccess(result));
                } catch (IOException e) {
                    if (mCompressListener != null) main.post(() -> mCompressListener.onError(e));
                }
            }).start();
        }
    }

    public static class Builder {
        protected Context context;
        protected String mTargetDir;
        protected int mLeastCompressSize = 100;
        protected OnRenameListener mRenameListener;
        protected OnCompressListener mCompressListener;
        protected CompressionPredicate mCompressionPredicate;
        protected List<InputStreamProvider> mStreamProviders = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        protected Luban build() {
            return new Luban(this);
        }

        public Builder load(InputStreamProvider inputStreamProvider) {
            mStreamProviders.add(inputStreamProvider);
            return this;
        }

        public Builder load(final File file) {
            return load(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    return file.getAbsolutePath();
                }
            });
        }

        public Builder load(final String string) {
            // The path reported here is the absolute one. Luban's own load(String) reports the
            // string as it was given.
            return load(new File(string));
        }

        public <T> Builder load(List<T> list) {
            for (T src : list) {
                if (src instanceof String) load((String) src);
                else if (src instanceof File) load((File) src);
                else if (src instanceof Uri) load((Uri) src);
                else throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
            return this;
        }

        public Builder load(final Uri uri) {
            return load(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return context.getContentResolver().openInputStream(uri);
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });
        }

        /** Deprecated in Luban: the gear no longer changes anything. */
        public Builder putGear(int gear) {
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /** Images up to this size (KB) are returned as they are. */
        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            mCompressionPredicate = compressionPredicate;
            return this;
        }

        public void launch() {
            build().launch(context);
        }

        public File get(final String path) throws IOException {
            return build().get(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public String getPath() {
                    return path;
                }
            }, context);
        }

        public List<File> get() throws IOException {
            return build().get(context);
        }
    }
}
