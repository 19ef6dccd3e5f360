/*
 * Adapts a video dynamic send to an RxJava map step. It hands the captured VideoInfo and bean,
 * plus the emitted bean, to the handler's static applyVideoResult.
 */
package app.task.callback;

import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.fenrerix.shortvideo.media.VideoInfo;

import io.reactivex.rxjava3.functions.Function;

public final class VideoTaskCallback implements Function {
  public final SendDynamicDataBeanV2 sendDynamicData;

  public final VideoInfo videoInfo;

  public VideoTaskCallback(VideoInfo videoInfo, SendDynamicDataBeanV2 sendDynamicData) {
    this.videoInfo = videoInfo;
    this.sendDynamicData = sendDynamicData;
  }

  @Override
  public final Object apply(Object value) throws Throwable {
    VideoInfo videoInfo = this.videoInfo;
    SendDynamicDataBeanV2 sendDynamicData = this.sendDynamicData;
    // The emitted value must be a SendDynamicDataBeanV2. The captured bean, not that value, is
    // returned.
    BackgroundTaskHandler.applyVideoResult(videoInfo,sendDynamicData, (SendDynamicDataBeanV2) value);
    return sendDynamicData;
  }
}
