/*
 * List adapter built on CommonAdapter that shows each QATopicBean as a row with its name,
 * description and avatar image. convert delegates to the overridable bindTopic, which by default
 * calls the private fillTopicViews to fill the row's views.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.add_topic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenmeno.core.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.qa.QATopicBean;

import java.util.List;

public class QATopicAdapter extends CommonAdapter<QATopicBean> {
    public QATopicAdapter(Context context, int layoutId, List<QATopicBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QATopicBean qaTopicBean, int position) {
        bindTopic(holder, qaTopicBean, position);
    }

    protected void bindTopic(ViewHolder holder, QATopicBean data, int position) {
        fillTopicViews(holder, data, position);
    }

    private void fillTopicViews(ViewHolder holder, QATopicBean data, int position) {
        holder.setText(R.id.tv_title, data.getName());
        holder.setText(R.id.tv_content, data.getDescription());
        ImageView imageView = holder.getView(com.fenrerix.video.R.id.iv_cover);
        // A null avatar passes an empty string instead of a URL. The same default shape is used
        // both as the placeholder while loading and as the error image, so a failed load looks the
        // same as one still in progress.
        Glide.with(mContext).load(data.getAvatar() != null ? data.getAvatar().getUrl() : "")
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .into(imageView);
    }
}
