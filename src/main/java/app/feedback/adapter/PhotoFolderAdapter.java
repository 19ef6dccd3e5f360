/*
 * Lists photo folders, each row showing the folder's name and its photo count in parentheses. One
 * row is marked activated: the folder passed to setSelectedFolder, or the first row while none is
 * set.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.feedback.model.PhotoFolderInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

/** The picker's folder list: each folder's name and number of photos; the folder shown is marked. */
public class PhotoFolderAdapter extends BaseHolderAdapter<PhotoFolderAdapter.Holder, PhotoFolderInfo> {
    /**
     * Compared by identity in onBindViewHolder, so it must be the same object as an item of the
     * list, not an equal copy. Setting it does not rebind the rows.
     */
    private PhotoFolderInfo selectedFolder;

    public PhotoFolderAdapter(Context context, List<PhotoFolderInfo> folders) {
        super(context, folders);
    }

    public void setSelectedFolder(PhotoFolderInfo selectedFolder) {
        this.selectedFolder = selectedFolder;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflateView(R.layout.item_photo_folder, parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoFolderInfo folder = getItem(position);
        // A null photo list counts as 0; a folder "DCIM" with 12 photos reads "DCIM (12)".
        int count = folder.getPhotoList() == null ? 0 : folder.getPhotoList().size();
        holder.nameView.setText(folder.getFolderName() + " (" + count + ")");
        // The activated state is set on every bind, so a recycled row loses the mark of the folder
        // it showed before.
        holder.itemView.setActivated(folder == selectedFolder || (selectedFolder == null && position == 0));
    }

    static class Holder extends BaseHolderAdapter.BaseHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_folder_name);
        }
    }
}
