/*
 * Turns three results into one call on a MembersPresenter: apply casts its arguments to a
 * member-count bean and two lists, passes them to updateMemberData, and returns the first list
 * unchanged.
 */
package app.circle.members;

import com.evratix.thinksnsplus.data.beans.CircleMemberCountBean;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersPresenter;

import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

public final class MemberListCombiner implements Function3 {
    public final MembersPresenter presenter;

    public MemberListCombiner(MembersPresenter membersPresenter) {
        this.presenter = membersPresenter;
    }

    @Override
    public final Object apply(Object countBean, Object list, Object otherList) {
        // The parameters are declared as Object, so a value of another type fails at these casts
        // with ClassCastException; a null passes the casts.
        this.presenter.updateMemberData((CircleMemberCountBean) countBean, (List) list, (List) otherList);
        return list;
    }
}
