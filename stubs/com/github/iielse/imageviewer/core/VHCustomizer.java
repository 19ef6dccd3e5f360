// Stand-in for VHCustomizer of com.github.iielse:imageviewer (not served): sets up and binds the viewer's page holders.
package com.github.iielse.imageviewer.core;

import androidx.recyclerview.widget.RecyclerView;

public interface VHCustomizer {
    void initialize(int type, RecyclerView.ViewHolder viewHolder);

    void bind(int type, Photo data, RecyclerView.ViewHolder viewHolder);
}
