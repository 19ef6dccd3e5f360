package app.feedback.photo;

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

/**
 * Builds the folder list shown in the photo picker from MediaStore images.
 */
public class PhotoScanner {

    /**
     * Groups the external images into folders, the 'All' folder first.
     * Photos that are in the current selection are added to selectPhotoMap.
     */
    public static List<PhotoFolderInfo> loadPhotoFolders(Context context, final List<PhotoInfo> selectPhotoMap) {

        List<PhotoFolderInfo> photoFolderList = new ArrayList<>();
        final String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};

        ArrayList<PhotoFolderInfo> tempFolderList = new ArrayList<>();

        // folders by bucket id
        HashMap<Integer, PhotoFolderInfo> folderHashMap = new HashMap<>();

        // initialize an special folder named 'All'
        PhotoFolderInfo allPhoto = new PhotoFolderInfo();
        allPhoto.setFolderId(0);// folder id = 0, reserved for all photos
        allPhoto.setFolderName(context.getResources().getString(R.string.all_photo));
        allPhoto.setPhotoList(new ArrayList<>());
        // The 'All' folder stays at index 0, ahead of every bucket folder.
        tempFolderList.add(0, allPhoto);
        // This is null until startPhotoSelect has run.
        List<PhotoInfo> selectedPhotoList = CurrentFragmentHolder.selectedPhotos;
        Cursor cursor = null;
        // Paths containing "renvenix" are excluded. Rows come newest first by DATE_TAKEN, so the
        // first kept photo of each folder is its newest and becomes its cover.
        try {
            // acquire a cursor to the database
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Images.Media.DATA + " not like ?", new String[]{"%cnlaunch%"}, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

            if (cursor != null && cursor.moveToFirst()) {
                // at least one image has been found
                // prepare to parse the cursor returned
                int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int folderIDColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                // now iterating all the images returned
                do {
                    // BUCKET_ID is the map key. Rows sharing it go to the same folder.
                    int folderID = cursor.getInt(folderIDColumn);
                    String folderName = cursor.getString(nameColumn);
                    String dataUri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    int photoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));

                    File file = new File(dataUri);
                    // Rows whose file is missing or empty are skipped, so a folder may hold fewer
                    // photos than the cursor returned.
                    if (file.exists() && file.length() > 0) {
                        // now create the structure
                        PhotoInfo aPhoto = new PhotoInfo();
                        aPhoto.setPhotoId(photoID);
                        aPhoto.setPhotoPath(dataUri);
                        if (allPhoto.getCoverPhoto() == null) {
                            // the first photo found is the cover
                            allPhoto.setCoverPhoto(aPhoto);
                        }
                        // add it to all photos folder
                        allPhoto.getPhotoList().add(aPhoto);
                        PhotoFolderInfo aFolder = folderHashMap.get(folderID);

                        // if the folder not yet be created, then create it
                        if (aFolder == null) {
                            // new folder
                            aFolder = new PhotoFolderInfo();
                            aFolder.setPhotoList(new ArrayList<>());
                            aFolder.setFolderId(folderID);
                            aFolder.setFolderName(folderName);
                            aFolder.setCoverPhoto(aPhoto);
                            folderHashMap.put(folderID, aFolder);// add it to the hash map for further use
                            tempFolderList.add(aFolder);// add it to list
                        }
                        aFolder.getPhotoList().add(aPhoto);// add the photo to the folder.
                        // Matching uses PhotoInfo.equals. Matches are appended to whatever
                        // selectPhotoMap already holds, so a caller passing a non-empty list can
                        // get duplicates.
                        if (selectedPhotoList != null && selectedPhotoList.size() > 0&&selectedPhotoList.contains(aPhoto)) {
                            selectPhotoMap.add(aPhoto);
                        }
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are only printed. Folders built up to that point are still returned, so a
            // failed query yields just the empty 'All' folder.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        // Folders keep the order of their newest photo, after 'All'.
        photoFolderList.addAll(tempFolderList);
        return photoFolderList;
    }
}
