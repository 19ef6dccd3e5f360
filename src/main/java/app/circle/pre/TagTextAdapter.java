/*
 * Renders each UserTagBean as a plain TextView inside a FlowLayout. The background is chosen by
 * the isCircleRadus flag inherited from TagAdapterBase, and the text is the tag name.
 */
package app.circle.pre;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeno.core.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.userinfo.edit.di.TagAdapterBase;

import java.util.List;

public class TagTextAdapter extends TagAdapterBase {

    public TagTextAdapter(List<UserTagBean> datas, Context context) {
        super(datas, context);
    }

    public TagTextAdapter(List<UserTagBean> datas, Context context, boolean isCircleRadus) {
        super(datas, context, isCircleRadus);
    }

    @Override
    public View getView(FlowLayout parent, int position, UserTagBean qaTopicBean) {
        TextView view = new TextView(context);
        // setPadding takes pixels, so this is 10px left and right and 5px top and bottom, whatever
        // the screen density.
        view.setPadding(10, 5, 10, 5);
        // When true, the rounded gray shape from the core resources is used; otherwise the gray
        // drawable from the other R class is used.
        if (isCircleRadus) {
            view.setBackgroundResource(R.drawable.shape_default_radus_circle_gray);
        } else {
            view.setBackgroundResource(com.us.evtavo.R.drawable.item_react_bg_gray);
        }
        view.setText(qaTopicBean.getTagName());
        return view;
    }
}
