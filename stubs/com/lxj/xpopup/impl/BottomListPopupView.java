// Stand-in for XPopup (com.lxj.xpopup), not served by the registry: a bottom popup listing text entries (with an
// icon each); a tap dismisses it and tells the listener. The caller's bindLayoutId holds the RecyclerView, each
// row is bindItemLayoutId (its first TextView gets the text, its first ImageView the icon). No drag to dismiss.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId, String[] data, int[] iconIds,
                               OnSelectListener selectListener) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        // The list is the first RecyclerView found anywhere in the layout, not one looked up by id
        // as the library does. A layout without a RecyclerView makes list null, so the next line
        // throws a NullPointerException.
        RecyclerView list = find(this, RecyclerView.class);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                find(holder.itemView, TextView.class).setText(data[position]);
                ImageView icon = find(holder.itemView, ImageView.class);
                if (icon != null && iconIds != null && position < iconIds.length) icon.setImageResource(iconIds[position]);
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    int at = holder.getAdapterPosition();
                    if (selectListener != null) selectListener.onSelect(at, data[at]);
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
