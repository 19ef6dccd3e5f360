/*
 * Chat-message list adapter that registers every header and footer node twice. The first copy is
 * marked "RECEIVER" and the passed node is marked "SEND", and each one that is a
 * BaseChatRowFactory gets the adapter's current item click listener. Nodes take the listener only
 * at the moment they are added, so createViewHolder hands the current listener to the node again
 * each time a holder is built. That way, calling setItemClickListener after nodes are added still
 * reaches newly built holders. The first and last message accessors return null, rather than
 * failing, when the list is null or empty.
 */
package app.adapter;

import android.view.ViewGroup;

import com.evtavo.thinkim.R;

import app.adapter.base.BaseAdapterHelper.ItemViewHolder;
import app.adapter.base.BaseChatRowFactory;
import app.adapter.base.BaseItemAdapter;
import app.adapter.base.ItemNode;
import app.im.ui.data.model.message.ChatMessage;
import chat.ui.listener.OnItemClickListener2;

public class ItemListAdapter extends BaseItemAdapter<ChatMessage> {

    public OnItemClickListener2 itemClickListener;

    /**
     * Returns null for a null or empty list; otherwise calls get(i), so an out-of-range index on a
     * non-empty list still throws.
     */
    private ChatMessage itemAt(int i) {
        return items != null && !items.isEmpty() ? items.get(i) : null;
    }

    @Override
    public BaseItemAdapter addHeader(ItemNode itemNode) {
        try {
            // The copy is added before the original, so the receiver variant precedes the send
            // variant; if cloning fails, only the send variant is added.
            ItemNode clone = (ItemNode) itemNode.clone();
            clone.setDirection("RECEIVER");
            if (clone instanceof BaseChatRowFactory) {
                ((BaseChatRowFactory) clone).setItemClickListener(itemClickListener);
            }
            super.addHeader(clone);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        itemNode.setDirection("SEND");
        if (itemNode instanceof BaseChatRowFactory) {
            ((BaseChatRowFactory) itemNode).setItemClickListener(itemClickListener);
        }

        return super.addHeader(itemNode);
    }

    @Override
    public BaseItemAdapter addFooter(ItemNode itemNode) {
        try {
            // Same clone-then-original order as addHeader, with the same fallback to only the send
            // variant when cloning fails.
            ItemNode clone = (ItemNode) itemNode.clone();
            clone.setDirection("RECEIVER");
            if (clone instanceof BaseChatRowFactory) {
                ((BaseChatRowFactory) clone).setItemClickListener(itemClickListener);
            }
            super.addFooter(clone);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        itemNode.setDirection("SEND");
        if (itemNode instanceof BaseChatRowFactory) {
            ((BaseChatRowFactory) itemNode).setItemClickListener(itemClickListener);
        }
        return super.addFooter(itemNode);
    }

    public ChatMessage getFirstItem() {
        if (items == null) {
            return null;
        }
        return items.size() > 0 ? items.get(0) : null;
    }

    public ChatMessage getLastItem() {
        if (items == null) {
            return null;
        }
        return items.size() > 0 ? items.get(items.size() - 1) : null;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.im_layout_empty_list_invisible;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        ItemNode itemNode = getItemNode(i);
        if(itemNode instanceof BaseChatRowFactory){
            ((BaseChatRowFactory) itemNode).setItemClickListener(itemClickListener);
        }
        return super.createViewHolder(viewGroup, i);
    }
}
