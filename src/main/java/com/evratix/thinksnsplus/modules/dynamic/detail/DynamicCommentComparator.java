/*
 * Sorts DynamicCommentBean items by getCreated_at(). With the default true flag the comparison is
 * reversed, so larger created_at values come first; false keeps the natural order.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.Comparator;

public class DynamicCommentComparator implements Comparator{
    private boolean ascending = true;
    public DynamicCommentComparator(){

    }

    public DynamicCommentComparator(boolean ascending){
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o, Object t1) {
        // The casts are unchecked, so sorting a list that holds anything other than
        // DynamicCommentBean throws ClassCastException.
        DynamicCommentBean p1 = (DynamicCommentBean)o;
        DynamicCommentBean p2 = (DynamicCommentBean)t1;
        return compareCreatedAt(p1,p2);
    }
    public int compareCreatedAt(DynamicCommentBean p1, DynamicCommentBean p2) {
        return ascending?p2.getCreated_at().compareTo(p1.getCreated_at()): p1.getCreated_at().compareTo(p2.getCreated_at());
    }
}
