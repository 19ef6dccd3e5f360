/*
 * Shows the picked media as a grid. Positions 0 to size-1 are pictures, and while fewer than
 * selectMax are picked one extra trailing position is the add cell. The list given to setList is
 * used directly, so a delete here also removes the picture from the caller's list. setList and
 * setSelectMax do not notify, so the caller refreshes the adapter after calling them. Tapping the
 * add cell only calls the listener.
 */
package com.evratix.baseproject.utils.picturelib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures, each with a delete button, then an "add" cell until selectMax pictures are
 * picked; tapping it asks the listener to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 pictures gives 4 cells, the last being the add cell; with 9
        // pictures it gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.add_bg);
            holder.deleteButton.setVisibility(View.GONE);
            // The whole cell is clickable for the add cell, and that click is cleared for picture
            // cells below, because a recycled holder can switch between the two roles.
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Loads the compressed file when the picker made one, otherwise the original path.
        Glide.with(context).load(new File(media.getCompressPath() != null ? media.getCompressPath() : media.getPath())).centerCrop().into(holder.image);
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(null);
        holder.deleteButton.setOnClickListener(v -> {
            // The position is read at click time because rows shift after a delete. The check
            // ignores a tap on a row that is being removed or is already past the end of the list.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh, since removing a picture can also bring back the add cell.
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView deleteButton;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
