/*
 * Reports the start and end of an item drag with its bean, parent, item view and position, and the
 * new bounds when a layout changes.
 */
package com.renvenix.android.widget;

import android.view.View;
import android.view.ViewGroup;

/** 
 * @ClassName: DragListener 
 * @Description: 数据拖动监听
 */
public interface DragListener {
    void onItemDragStart(MusicCommentActivityMembersInjector bean, ViewGroup parent,View itemView, int position);
    void onItemDragEnd(MusicCommentActivityMembersInjector bean, ViewGroup parent,View itemView, int position);
	void onLayoutChanged(int left, int top, int right, int bottom);
    
}
