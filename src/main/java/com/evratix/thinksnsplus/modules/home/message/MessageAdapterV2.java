/*
 * Adapter for the conversation list that keeps the full list it is given and a separate shown list
 * rebuilt by setFilter; binding and counting read the shown list, and row clicks report positions
 * in it, which getDataPosition maps back to the full list. The shown list starts empty, so no rows
 * appear until setFilter is called at least once, for example with an empty filter.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.us.evtavo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list's rows: the user (cached name, else the conversation id) and the time of the last message.
 * Shows the rows of the held list whose name holds the filter text.
 */
public class MessageAdapterV2 extends RecyclerView.Adapter<MessageAdapterV2.ViewHolder> {

    public interface OnSwipeItemClickListener {
        void onSwipeItemClick(int position);
    }

    public interface OnConversationItemLongClickListener {
        void onConversationItemLongClick(int position);
    }

    private final Context mContext;
    private final List<MessageItemBeanV2> mDatas;
    /**
     * Filled only by setFilter; changes to mDatas are not seen until setFilter runs again.
     */
    private final List<MessageItemBeanV2> mShown = new ArrayList<>();
    private OnSwipeItemClickListener mOnSwipeItemClickListener;
    private OnUserInfoClickListener mOnUserInfoClickListener;
    private OnConversationItemLongClickListener mOnConversationItemLongClickListener;

    /**
     * The list is kept by reference, not copied, so the caller's later edits appear on the next
     * setFilter.
     */
    public MessageAdapterV2(Context context, List<MessageItemBeanV2> datas, MessageConversationContract.Presenter<MessageItemBeanV2> presenter) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        mOnSwipeItemClickListener = listener;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    public void setOnConversationItemLongClickListener(OnConversationItemLongClickListener listener) {
        mOnConversationItemLongClickListener = listener;
    }

    /** Shows the rows whose name holds filter (all for an empty one), from the held list as it is now. */
    public void setFilter(String filter) {
        // The match is a case-sensitive substring test: with names Ann, Bob and Anna, the filter
        // Ann shows Ann and Anna, while ann shows none.
        mShown.clear();
        for (MessageItemBeanV2 item : mDatas) {
            if (getName(item).contains(filter)) {
                mShown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** The position in the held list of the row shown at position. */
    public int getDataPosition(int position) {
        // Found by equals, so it gives the first equal item; in the example above, shown position
        // 1 (Anna) maps to 2. It is -1 when the item has since left mDatas.
        return mDatas.indexOf(mShown.get(position));
    }

    /** The name a row shows: the cached user's, else the conversation id. */
    public static String getName(MessageItemBeanV2 item) {
        return item.getUserInfo() != null ? item.getUserInfo().getName() : item.getConversation().conversationId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageItemBeanV2 item = mShown.get(position);
        holder.nameText.setText(getName(item));
        // A conversation with no last message shows an empty time rather than a formatted one.
        holder.timeText.setText(item.getConversation().getLastMessage() == null ? ""
                : TimeUtils.getTimeFriendlyNormal(item.getConversation().getLastMessage().getMsgTime()));
        // Tapping the name opens the user only when both the cached user and a listener exist;
        // otherwise it acts as a tap on the whole row.
        holder.nameText.setOnClickListener(v -> {
            if (item.getUserInfo() != null && mOnUserInfoClickListener != null) {
                mOnUserInfoClickListener.onUserInfoClick(item.getUserInfo());
            } else {
                holder.itemView.performClick();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnSwipeItemClickListener != null) {
                // The position is in the shown list and may be RecyclerView.NO_POSITION while the
                // row is being removed; map it with getDataPosition.
                mOnSwipeItemClickListener.onSwipeItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnConversationItemLongClickListener != null) {
                mOnConversationItemLongClickListener.onConversationItemLongClick(holder.getAdapterPosition());
            }
            // Returns true even without a listener, so a long press is always consumed and no
            // click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView timeText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
        }
    }
}
