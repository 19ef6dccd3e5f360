package com.evratix.thinksnsplus.modules.home.acceleration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class AccelerationTimerFragmentTest {

    /** The timer starts when the vehicle speed (PID 13) leaves 0: the timer shows and the start button goes. */
    @Test
    public void timerStartsWhenTheCarMovesOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AccelerationTimerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View timer = activity.findViewById(com.us.evtavo.R.id.ll_timer);
        assertEquals(View.GONE, timer.getVisibility());

        EventBus.getDefault().post(speed("0"));
        EventBus.getDefault().post(speed("12"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.us.evtavo.R.id.tv_start).getVisibility());
    }

    private static CommonEvent<Bundle> speed(String kmh) {
        CarConsInfomationBean bean = new CarConsInfomationBean();
        bean.setPid(13);
        bean.setCarData(kmh);
        ArrayList<CarConsInfomationBean> list = new ArrayList<>();
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("carconsList", list);
        CommonEvent<Bundle> event = new CommonEvent<>();
        event.setEventType(57);
        event.setSuccessful(true);
        event.setData(bundle);
        return event;
    }
}
