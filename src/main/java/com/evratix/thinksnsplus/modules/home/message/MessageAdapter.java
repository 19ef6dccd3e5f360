package com.evratix.thinksnsplus.modules.home.message;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.jakewharton.rxbinding.view.RxView;
import com.zenmeno.core.R;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Binds conversation rows that have a swipe action. The list is held by reference, not copied, so
 * later changes made by the caller show up here.
 */
public class MessageAdapter extends RecyclerSwipeAdapter<MessageAdapter.ViewHolder2> {

	Context context;
	List<MessageItemBean> items;

	public MessageAdapter(Context context, List<MessageItemBean> items) {
		this.items = items;
		this.context = context;
		// Called once per adapter from the constructor.
		setMode(Attributes.Mode.Single);
	}

	private void bindItem(final ViewHolder2 holder, final MessageItemBean item, int position) {

		// Type 0 rows show the user's avatar and name, and both open the user's profile on tap.
		// Type 1 rows show a default image and the conversation name, or a default group label
		// when the name is empty. Any other type leaves the avatar and name from the recycled
		// view.
		switch (item.getConversation().getType()){
			case 0:
				ImageUtils.loadCircleUserHeadPic(item.getUserInfo(),holder.avatarView);
				holder.nameText.setText(item.getUserInfo().getName() );
				bindAvatarClick(holder.nameText, item.getUserInfo());
				bindAvatarClick(holder.avatarView,item.getUserInfo());
				break;
			case 1:
				holder.avatarView.getIvAvatar().setImageResource(R.drawable.shape_default_image_circle);

				holder.nameText.setText(TextUtils.isEmpty(item.getConversation().getName()) ?
						context.getString(com.fenrerix.video.R.string.default_message_group) : item.getConversation().getName());
				break;
		}
		// A last message with send status 2 shows the send-failure string instead of its text.
		if(item.getConversation().getLast_message().getSend_status() == 2){
			holder.contentText.setText(context.getResources().getString(com.fenrerix.video.R.string.send_fail));
		}else{
			holder.contentText.setText(item.getConversation().getLast_message().getTxt());
		}


		// A last-message time of 0 means there is no time to show, so the field is cleared rather
		// than formatted as the epoch.
		if (item.getConversation().getLast_message_time() == 0L) {
			holder.timeText.setText("");

		} else {
			holder.timeText.setText(TimeUtils.getTimeFriendlyNormal(TimeUtils.millis2String(item.getConversation().getLast_message_time())));
		}
		holder.badgeView.setBadgeCount(item.getUnReadMessageNums());
		holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
		holder.swipeLayout.addSwipeListener(new com.daimajia.swipe.SimpleSwipeListener() {
			@Override
			public void onOpen(SwipeLayout swipeLayout) {
			}
		});
		// throttleFirst passes the first tap and drops any further taps within one second.
		RxView.clicks(holder.rightText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				mItemManger.removeShownLayouts(holder.swipeLayout);
				notifyDataSetChanged();
				mItemManger.closeAllItems();
			}
		});

		mItemManger.bindView(holder.itemView, position);
	}

	private void bindAvatarClick(View view ,final UserInfoBean userInfo) {
		// The first tap opens the profile; further taps within one second are ignored, so the
		// profile screen is not started twice.
		RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				openUserCenter(userInfo);
			}
		});
	}

	private void openUserCenter(UserInfoBean userInfo) {
		PersonalCenterFragment.startToPersonalCenter(context,userInfo);
	}

	@Override
	public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(com.us.evtavo.R.layout.item_message_list, parent,false);
		return new ViewHolder2(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder2 viewHolder, int pos) {
		bindItem(viewHolder, items.get(pos), pos);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return com.us.evtavo.R.id.swipe;
	}

	/**
	 * view hodler
	 */
	public static class ViewHolder2 extends RecyclerView.ViewHolder{
		SwipeLayout swipeLayout;
		TextView rightText;
		TextView nameText;
		TextView contentText;
		TextView timeText;
		BadgeView badgeView;
		UserAvatarView avatarView;
		public ViewHolder2(View view) {
			super(view);
			swipeLayout = (SwipeLayout) view.findViewById(com.us.evtavo.R.id.swipe);
			rightText = (TextView) view.findViewById(com.us.evtavo.R.id.tv_right);
			nameText = (TextView) view.findViewById(R.id.tv_name);
			contentText = (TextView) view.findViewById(R.id.tv_content);
			timeText = (TextView) view.findViewById(R.id.tv_time);
			badgeView = (BadgeView) view.findViewById(com.us.evtavo.R.id.tv_tip);
			avatarView = (UserAvatarView) view.findViewById(com.us.evtavo.R.id.iv_headpic);
		}
	}
}
