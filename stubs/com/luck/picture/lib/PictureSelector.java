// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by the registry: picks pictures through the system picker
// (ACTION_GET_CONTENT) and hands back each one copied to a file in the app cache (that copy is also the
// "compressed" file: nothing is re-encoded). Preview, camera, crop and zoom options have no effect here.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
        appContext = fragment.requireContext().getApplicationContext();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public Model openGallery(int mimeType) {
        return new Model();
    }

    /** The picked media of a CHOOSE_REQUEST result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        // This reads appContext, which only the constructor sets. So create() must have run in
        // this process before a result can be read. The library instead reads the picked list from
        // the intent's extras.
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            String type = appContext.getContentResolver().getType(uri);
            File copy = new File(dir, System.currentTimeMillis() + "_" + result.size() + (type != null && type.startsWith("video") ? ".mp4" : ".jpg"));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            } catch (Exception e) {
                Log.e("PictureSelector", "cannot read " + uri, e);
                continue;
            }
            LocalMedia media = new LocalMedia(copy.getAbsolutePath(), type == null ? "image/jpeg" : type);
            media.setCompressPath(copy.getAbsolutePath());
            media.setCompressed(true);
            result.add(media);
        }
        return result;
    }

    public class Model {
        private int selectionMode = PictureConfig.MULTIPLE;
        private int maxSelectNum = 9;

        public Model loadImageEngine(Object engine) {
            return this;
        }

        public Model selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public Model maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public Model isSingleDirectReturn(boolean value) {
            return this;
        }

        public Model previewImage(boolean value) {
            return this;
        }

        public Model previewVideo(boolean value) {
            return this;
        }

        public Model isCamera(boolean value) {
            return this;
        }

        public Model isZoomAnim(boolean value) {
            return this;
        }

        public Model compress(boolean value) {
            return this;
        }

        public Model enableCrop(boolean value) {
            return this;
        }

        public Model minimumCompressSize(int kb) {
            return this;
        }

        public Model synOrAsy(boolean value) {
            return this;
        }

        /**
         * maxSelectNum only decides whether multiple selection is allowed at all. The system
         * picker does not cap how many items are picked, unlike the library's own selector.
         */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
            fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        }
    }
}
