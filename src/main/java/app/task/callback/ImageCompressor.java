package app.task.callback;

import android.content.Context;
import android.net.Uri;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.utils.FileUtils;
import com.fenrerix.luban.Checker;

import j.p0.a.a;
import j.p0.a.c_2;
import j.p0.a.d_2;
import j.p0.a.e_2;
import j.p0.a.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Compressor that, besides the base flow, can take ImageBean sources and rewrite each bean's image
 * URL to the output file.
 */
public class ImageCompressor extends  d_2 {


    public static ImageCompressorBuilder builder(Context context) {
        return new ImageCompressorBuilder(context);
    }

    public ImageCompressor(d_2.b_2 builder) {
        super(builder);
    }

    @Override
    public File a(Context context, c_2 path) throws IOException {
        File result=null;
        File outFile = f(context, Checker.SINGLE.extSuffix(path.getPath()));
        // With a rename listener, the output keeps the source suffix; a null suffix yields the
        // bare name.
        f_2 renameListener = h;
        if (renameListener != null) {
            String filename = renameListener.rename(path.getPath());
            String s = FileUtils.getSuffix(new File(path.getPath()));
            outFile = g(context, s == null ? filename : filename + "." + s);
        }
        a compressionPredicate = j;
        ImageBeanSource imageBeanSource=null;
        if (compressionPredicate != null) {
            ImageCompressionPredicate imageBeanPredicate=null;
            if(compressionPredicate instanceof ImageCompressionPredicate) {
                imageBeanPredicate=(ImageCompressionPredicate)compressionPredicate;
            }
            if(path instanceof ImageBeanSource){
                imageBeanSource=(ImageBeanSource)path;
            }
            // The ImageBean path requires all three checks: path predicate, bean acceptance and
            // the size check. The default apply returns false, so subclasses that do not override
            // it never compress.
            if(imageBeanPredicate!=null&&imageBeanSource!=null){
                if (imageBeanPredicate.apply(path.getPath())&&imageBeanPredicate.accepts(imageBeanSource.getImageBean())&&Checker.SINGLE.needCompress(g, path.getPath())) {
                    result = new j.p0.a.b_2(path, outFile).a();
                }else {
                    result=new File(path.getPath());
                }
            }else {
                // Plain predicates skip the bean check but still need the size check to pass.
                if (compressionPredicate.apply(path.getPath())&& Checker.SINGLE.needCompress(g, path.getPath())) {
                    result = new j.p0.a.b_2(path, outFile).a();
                }else {
                    result=new File(path.getPath());
                }
            }
        } else {
            // Without a predicate, compression depends only on the size check.
            result = Checker.SINGLE.needCompress(g, path.getPath()) ? new j.p0.a.b_2(path, outFile).a() : new File(path.getPath());
        }

        // point the source ImageBean at the file actually produced
        if(imageBeanSource!=null){
            // Only ImageBean sources that met an ImageCompressionPredicate get updated; otherwise
            // imageBeanSource stays null.
            imageBeanSource.getImageBean().setImgUrl(result.getAbsolutePath());
        }


        return result;
    }

    @Override
    public File b(c_2 path, Context context) throws IOException {
        return a(context, path);
    }

    @Override
    public List<File> c(Context context) throws IOException {
        List<File> results = new ArrayList<>();
        Iterator<c_2> iterator = k.iterator();
        while (iterator.hasNext()) {
            File result = a(context, iterator.next());
            results.add(result);
            iterator.remove();
        }
        return results;
    }

    /**
     * Predicate that can also judge the ImageBean; apply defaults to false.
     */
    public static abstract class ImageCompressionPredicate implements a {
        public abstract boolean accepts(ImageBean imageBean);

        @Override
        public boolean apply(String path) {
            return false;
        }
    }

    public static abstract class ImageBeanSource implements c_2 {
        public abstract ImageBean getImageBean();
    }

    public static class ImageCompressorBuilder extends d_2.b_2 {

        public ImageCompressorBuilder(Context context) {
            super(context);
        }

        @Override
        public List<File> d() throws IOException {
            return a().c(a);
        }

        @Override
        public ImageCompressor a() {
            return new ImageCompressor(this);
        }

        @Override
        public <T> ImageCompressorBuilder k(List<T> list) {
            for (T src : list) {
                if (src instanceof String) {
                    j((String) src);
                } else if (src instanceof File) {
                    i((File) src);
                } else if (src instanceof Uri) {
                    g((Uri) src);
                } else if (src instanceof ImageBean) {
                    addImageBean((ImageBean) src);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            return this;
        }

        /**
         * Wraps the bean so its current image URL is the path, and opening reads that file
         * directly.
         */
        public ImageCompressorBuilder addImageBean(final ImageBean imageBean) {
            g.add(new ImageBeanSource() {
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
        public File c(String path) throws IOException {
            return super.c(path);
        }

        @Override
        public ImageCompressorBuilder i(File file) {
            super.i(file);
            return this;
        }

        @Override
        public ImageCompressorBuilder n(f_2 listener) {
            super.n(listener);
            return this;
        }

        @Override
        public ImageCompressorBuilder e(int size) {
            super.e(size);
            return this;
        }

        @Override
        public ImageCompressorBuilder g(Uri uri) {
            super.g(uri);
            return this;
        }

        @Override
        public ImageCompressorBuilder o(String targetDir) {
            super.o(targetDir);
            return this;
        }

        @Override
        public void f() {
            super.f();
        }

        @Override
        public ImageCompressorBuilder b(a compressionPredicate) {
            super.b(compressionPredicate);
            return this;
        }

        @Override
        public ImageCompressorBuilder m(e_2 listener) {
            super.m(listener);
            return this;
        }

        @Override
        public ImageCompressorBuilder j(String string) {
            super.j(string);
            return this;
        }

        @Override
        public ImageCompressorBuilder l(int gear) {
            super.l(gear);
            return this;
        }

        @Override
        public ImageCompressorBuilder h(c_2 inputStreamProvider) {
            super.h(inputStreamProvider);
            return this;
        }
    }
}
