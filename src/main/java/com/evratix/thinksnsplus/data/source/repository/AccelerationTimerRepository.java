/*
 * Turns the acceleration-timer client held by RemoteServiceManager into repository calls. Each
 * method forwards its arguments to the matching client method and returns the client's Observable
 * after passing it through BaseDynamicRepository.onMain.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.beans.AccelerationTimerInfo;
import com.evratix.thinksnsplus.data.source.remote.AccelerationTimerClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public class AccelerationTimerRepository {

    /**
     * Read once from the manager in the constructor. Each call below reuses this same client.
     */
    private AccelerationTimerClient accelerationTimerClient;

    @Inject
    public AccelerationTimerRepository(RemoteServiceManager remoteServiceManager) {
        accelerationTimerClient = remoteServiceManager.getAccelerationTimerClient();
    }

    /**
     * All nine arguments, including token, go to the client unchanged and in the same order, so
     * any reordering of the client signature must be mirrored here.
     */
    public Observable<BaseResult<String>> postSpeedMileRecord(String vin, String testType, int zact, int stopDis, String bluetooth, String date, String gpsA, String gpsB, String token) {
        return BaseDynamicRepository.onMain(accelerationTimerClient.postSpeedMileRecord(vin, testType, zact, stopDis, bluetooth, date, gpsA, gpsB, token));
    }

    public Observable<BaseResult<List<AccelerationTimerInfo>>> getRankList(int testType) {
        return BaseDynamicRepository.onMain(accelerationTimerClient.getRankList(testType));
    }

    /**
     * The userId is a boxed Long and is passed through without a null check.
     */
    public Observable<BaseResult<List<AccelerationTimerInfo>>> getMyRecordList(int mineRecord, Long userId) {
        return BaseDynamicRepository.onMain(accelerationTimerClient.getMyRecordList(mineRecord, userId));
    }

}
