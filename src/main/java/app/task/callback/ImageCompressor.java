/*
 * Extends the Luban image compressor so that a source can carry an ImageBean whose URL ends up
 * pointing at the output file. compress picks the output file, then decides by predicate and size
 * whether to run Luban's Engine or return the source file unchanged, and finally updates any
 * ImageBean source. The nested builder adds ImageBean loading and returns its own type from each
 * setter, so chains keep access to addImageBean. Its get builds a fresh ImageCompressor, which
 * walks and empties the provider list.
 */
package app.task.callback;

import android.content.Context;
import android.net.Uri;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.utils.FileUtils;
import top.zibin.luban.Checker;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageCompressor extends  Luban {


    /**
     * Entry point for a chain; it returns the subclass builder rather than Luban.Builder.
     */
    public static ImageCompressorBuilder builder(Context context) {
        return new ImageCompressorBuilder(context);
    }

    public ImageCompressor(Luban.Builder builder) {
        super(builder);
    }

    @Override
    public File compress(Context context, InputStreamProvider path) throws IOException {
        File result=null;
        // The default target is a cache file whose extension comes from the source path.
        File outFile = getImageCacheFile(context, Checker.SINGLE.extSuffix(path.getPath()));
        OnRenameListener renameListener = mRenameListener;
        // A rename listener replaces the cache target. If it returns a and the source suffix is
        // jpg, the output is a.jpg; a null suffix leaves the name bare.
        if (renameListener != null) {
            String filename = renameListener.rename(path.getPath());
            String s = FileUtils.getSuffix(new File(path.getPath()));
            outFile = getImageCustomFile(context, s == null ? filename : filename + "." + s);
        }
        CompressionPredicate compressionPredicate = mCompressionPredicate;
        ImageBeanSource imageBeanSource = path instanceof ImageBeanSource ? (ImageBeanSource) path : null;
        // When a predicate is set, compression happens only if every check listed below passes.
        // Otherwise the source file itself is returned, not a copy.
        if (compressionPredicate != null) {
            ImageCompressionPredicate imageBeanPredicate=null;
            if(compressionPredicate instanceof ImageCompressionPredicate) {
                imageBeanPredicate=(ImageCompressionPredicate)compressionPredicate;
            }
            if(path instanceof ImageBeanSource){
                imageBeanSource=(ImageBeanSource)path;
            }
            // The bean check applies only when the predicate and the source both have the
            // ImageBean types; then apply, accepts and the size check must all be true.
            // ImageCompressionPredicate's apply returns false unless overridden, so a subclass
            // that overrides only accepts never compresses.
            if(imageBeanPredicate!=null&&imageBeanSource!=null){
                if (imageBeanPredicate.apply(path.getPath())&&imageBeanPredicate.accepts(imageBeanSource.getImageBean())&&Checker.SINGLE.needCompress(mLeastCompressSize, path.getPath())) {
                    result = new top.zibin.luban.Engine(path, outFile).compress();
                }else {
                    result=new File(path.getPath());
                }
            }else {
                // Plain predicates, and an ImageCompressionPredicate paired with a non-bean
                // source, use apply and the size check only.
                if (compressionPredicate.apply(path.getPath())&& Checker.SINGLE.needCompress(mLeastCompressSize, path.getPath())) {
                    result = new top.zibin.luban.Engine(path, outFile).compress();
                }else {
                    result=new File(path.getPath());
                }
            }
        } else {
            // With no predicate, size alone decides, measured against mLeastCompressSize.
            result = Checker.SINGLE.needCompress(mLeastCompressSize, path.getPath()) ? new top.zibin.luban.Engine(path, outFile).compress() : new File(path.getPath());
        }

        // point the source ImageBean at the file actually produced
        if(imageBeanSource!=null){
            // Every ImageBean source gets updated, whether or not a predicate is set; other
            // sources leave imageBeanSource null.
            imageBeanSource.getImageBean().setImgUrl(result.getAbsolutePath());
        }


        return result;
    }

    @Override
    public File get(InputStreamProvider path, Context context) throws IOException {
        // The single-source form goes through the same compress logic.
        return compress(context, path);
    }

    @Override
    public List<File> get(Context context) throws IOException {
        List<File> results = new ArrayList<>();
        Iterator<InputStreamProvider> iterator = mStreamProviders.iterator();
        while (iterator.hasNext()) {
            File result = compress(context, iterator.next());
            results.add(result);
            iterator.remove();
        }
        return results;
    }

    /**
     * A predicate that can also judge the ImageBean behind a source; compress shows how apply and
     * accepts combine.
     */
    public static abstract class ImageCompressionPredicate implements CompressionPredicate {
        public abstract boolean accepts(ImageBean imageBean);

        @Override
        public boolean apply(String path) {
            return false;
        }
    }

    /**
     * A stream source that exposes its ImageBean, so compress can rewrite that bean's URL.
     */
    public static abstract class ImageBeanSource implements InputStreamProvider {
        public abstract ImageBean getImageBean();
    }

    public static class ImageCompressorBuilder extends Luban.Builder {

        public ImageCompressorBuilder(Context context) {
            super(context);
        }

        @Override
        public List<File> get() throws IOException {
            return build().get(context);
        }

        @Override
        public ImageCompressor build() {
            return new ImageCompressor(this);
        }

        @Override
        public <T> ImageCompressorBuilder load(List<T> list) {
            for (T src : list) {
                if (src instanceof String) {
                    load((String) src);
                } else if (src instanceof File) {
                    load((File) src);
                } else if (src instanceof Uri) {
                    load((Uri) src);
                } else if (src instanceof ImageBean) {
                    addImageBean((ImageBean) src);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            return this;
        }

        /**
         * getPath and open read imgUrl on each call rather than when the bean is added, so a URL
         * changed before compression is the one used. open throws FileNotFoundException if the URL
         * names no file.
         */
        public ImageCompressorBuilder addImageBean(final ImageBean imageBean) {
            mStreamProviders.add(new ImageBeanSource() {
                @Override
                public ImageBean getImageBean() {
                    return imageBean;
                }
                @Override
                public String getPath() {
                    return imageBean.getImgUrl();
                }

                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(imageBean.getImgUrl());
                }
            });
            return this;
        }

        @Override
        public File get(String path) throws IOException {
            return super.get(path);
        }

        /**
         * Overrides like this one only narrow the return type, so chained calls stay on
         * ImageCompressorBuilder.
         */
        @Override
        public ImageCompressorBuilder load(File file) {
            super.load(file);
            return this;
        }

        @Override
        public ImageCompressorBuilder setRenameListener(OnRenameListener listener) {
            super.setRenameListener(listener);
            return this;
        }

        @Override
        public ImageCompressorBuilder ignoreBy(int size) {
            super.ignoreBy(size);
            return this;
        }

        @Override
        public ImageCompressorBuilder load(Uri uri) {
            super.load(uri);
            return this;
        }

        @Override
        public ImageCompressorBuilder setTargetDir(String targetDir) {
            super.setTargetDir(targetDir);
            return this;
        }

        @Override
        public void launch() {
            super.launch();
        }

        @Override
        public ImageCompressorBuilder filter(CompressionPredicate compressionPredicate) {
            super.filter(compressionPredicate);
            return this;
        }

        @Override
        public ImageCompressorBuilder setCompressListener(OnCompressListener listener) {
            super.setCompressListener(listener);
            return this;
        }

        @Override
        public ImageCompressorBuilder load(String string) {
            super.load(string);
            return this;
        }

        @Override
        public ImageCompressorBuilder putGear(int gear) {
            super.putGear(gear);
            return this;
        }

        @Override
        public ImageCompressorBuilder load(InputStreamProvider inputStreamProvider) {
            super.load(inputStreamProvider);
            return this;
        }
    }
}
