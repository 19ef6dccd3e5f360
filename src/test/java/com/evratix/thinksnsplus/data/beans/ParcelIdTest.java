package com.evratix.thinksnsplus.data.beans;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelIdTest {

    /** A certification request and a topic passed between screens keep their id. */
    @Test
    public void idSurvivesTheParcel() {
        UserCertificationInfo info = new UserCertificationInfo();
        info.setId(7L);
        info.setStatus(1);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserCertificationInfo read = UserCertificationInfo.CREATOR.createFromParcel(parcel);
        assertEquals(Long.valueOf(7), read.getId());
        assertEquals(1, read.getStatus());

        TopicListBean topic = new TopicListBean();
        topic.setId(9L);
        topic.setIsHotTopic(true);
        parcel = Parcel.obtain();
        topic.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TopicListBean readTopic = TopicListBean.CREATOR.createFromParcel(parcel);
        assertEquals(Long.valueOf(9), readTopic.getId());
        assertEquals(true, readTopic.getIsHotTopic());
    }
}
