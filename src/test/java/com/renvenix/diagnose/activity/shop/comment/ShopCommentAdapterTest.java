/*
 * Checks that ShopCommentAdapter binds one comment, parsed from JSON, into its row: the user name
 * and comment text are shown, the avatar has an image and its verify badge is gone. The holder is
 * created and bound straight through the adapter, with no RecyclerView, so the row can be read
 * right after bindViewHolder.
 */
package com.renvenix.diagnose.activity.shop.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.widget.UserAvatarView;
import com.google.gson.Gson;
import com.renvenix.data.beans.SoftComment;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShopCommentAdapterTest {
    @Test
    public void rowShowsNameCommentAndRoundAvatar() {
        SoftComment.Comment c = new Gson().fromJson(
                "{\"user_id\":\"7\",\"user_name\":\"Ann\",\"point\":4,\"comment\":\"Works well\",\"create_time\":1700000000}",
                SoftComment.Comment.class);
        ShopCommentAdapter adapter = new ShopCommentAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(c));
        // A plain FrameLayout serves as parent, and the view type is taken from the adapter so the
        // layout it would choose for position 0 is inflated.
        ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        assertEquals("Ann", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Works well", ((TextView) row.findViewById(R.id.comment)).getText().toString());
        UserAvatarView avatar = row.findViewById(R.id.iv_user_avatar);
        // The JSON gives no avatar address, yet the avatar's image view must still hold a
        // drawable.
        assertNotNull(avatar.getIvAvatar().getDrawable());
        assertEquals(View.GONE, avatar.getIvVerify().getVisibility());
    }
}
