/*
 * Orders dynamic comments by their creation time: newest first by default, or oldest first when
 * constructed with false.
 */
package app.dynamic.detail;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.Comparator;

public class CommentCreatedComparator implements Comparator<DynamicCommentBean> {

    // true sorts by creation time descending, false ascending
    private boolean reversed = true;

    public CommentCreatedComparator(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * Leaves reversed at its default of true, so comments sort newest first.
     */
    public CommentCreatedComparator(){}

    @Override
    public int compare(DynamicCommentBean t1, DynamicCommentBean t2) {
        int i = 0;
        if (reversed){
            // The operands are swapped so later creation times come first; the receiver's
            // getCreated_at() must be non-null or the call throws NullPointerException.
            i = t2.getCreated_at().compareTo(t1.getCreated_at());
        }else {
            i = t1.getCreated_at().compareTo(t2.getCreated_at());
        }
        return i;
    }

}
