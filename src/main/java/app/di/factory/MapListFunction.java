/*
 * RxJava Function that passes its stored list and map, together with each incoming list, to
 * UserInfoRepository2.updateList, then emits the incoming list.
 */
package app.di.factory;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapListFunction implements Function {

    public final UserInfoRepository2 repository;

    public final List list;

    public final Map map;

    public MapListFunction(UserInfoRepository2 userInfoRepository2, List list, Map map) {
        this.repository = userInfoRepository2;
        this.list = list;
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        UserInfoRepository2 userInfoRepository2 = this.repository;
        List list = this.list;
        Map map = this.map;
        // Throws ClassCastException if upstream emits anything that is not a List.
        List list2 = (List) obj;
        userInfoRepository2.updateList(list, map, list2);
        return list2;
    }
}
