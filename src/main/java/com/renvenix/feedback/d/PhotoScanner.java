/*
 * Builds the folder list for the photo picker from the device's image media store. Index 0 always
 * holds an all-photos folder with id 0, followed by one folder per media bucket in order of first
 * appearance; each existing non-empty file goes into both the all-photos folder and its bucket.
 * While scanning, it also adds to the caller's list each scanned photo that PhotoSelectHolder
 * currently holds as selected, so an earlier selection can be restored.
 */
package com.renvenix.feedback.d;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renvenix.feedback.model.PhotoFolderInfo;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoScanner {

    public static List<PhotoFolderInfo> loadPhotoFolders(Context context, List<PhotoInfo> selected) {
        List<PhotoFolderInfo> photoFolderList = new ArrayList<PhotoFolderInfo>();
        String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        // Keyed by bucket id, so rows from the same bucket join one folder however far apart they
        // appear in the cursor.
        HashMap<Integer, PhotoFolderInfo> folderMap = new HashMap<Integer, PhotoFolderInfo>();
        PhotoFolderInfo allPhotoFolder = new PhotoFolderInfo();
        allPhotoFolder.setFolderId(0);
        allPhotoFolder.setFolderName(context.getResources().getString(R.string.all_photo));
        allPhotoFolder.setPhotoList(new ArrayList<PhotoInfo>());
        photoFolderList.add(0, allPhotoFolder);
        // Reads the static selection set by PhotoSelectHolder.startPhotoSelect; it is null until a
        // selection has been started.
        List<PhotoInfo> selectedPhotoList = PhotoSelectHolder.selectedPhotos;
        Cursor cursor = null;
        try {
            // Rows whose path matches the exclusion pattern are skipped, and the newest photos
            // come first, so the first kept photo becomes the cover of the all-photos folder and
            // of its bucket.
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, "_data not like ?", new String[]{"%cnlaunch%"},"datetaken DESC");
            if (cursor != null) {
                int folderNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int folderIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                while (cursor.moveToNext()) {
                    int folderId = cursor.getInt(folderIdIndex);
                    String folderName = cursor.getString(folderNameIndex);
                    //查询照片
                    int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int photoId = cursor.getInt(idIndex);
                    String photoPath = cursor.getString(pathIndex);
                    File file = new File(photoPath);
                    // Rows pointing at deleted or zero-byte files are dropped, so they appear in
                    // no folder and cannot be restored as selected.
                    if (file.exists() && file.length() > 0) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoId(photoId);
                        photoInfo.setPhotoPath(photoPath);
                        if (allPhotoFolder.getCoverPhoto() == null) {
                            allPhotoFolder.setCoverPhoto(photoInfo);
                        }
                        allPhotoFolder.getPhotoList().add(photoInfo);

                        PhotoFolderInfo photoFolderInfo = folderMap.get(folderId);
                        if (photoFolderInfo == null) {
                            photoFolderInfo = new PhotoFolderInfo();
                            photoFolderInfo.setPhotoList(new ArrayList<PhotoInfo>());
                            photoFolderInfo.setFolderId(folderId);
                            photoFolderInfo.setFolderName(folderName);
                            photoFolderInfo.setCoverPhoto(photoInfo);
                            folderMap.put(folderId, photoFolderInfo);
                            photoFolderList.add(photoFolderInfo);
                        }
                        photoFolderInfo.getPhotoList().add(photoInfo);
                        if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                            // Matching relies on PhotoInfo's equals, and the entry added is the
                            // newly built object, not the one in the stored selection.
                            if (selectedPhotoList.contains(photoInfo)) {
                                selected.add(photoInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only printed; the caller still receives the all-photos folder and
            // whatever was collected before the error.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return photoFolderList;
    }
}
