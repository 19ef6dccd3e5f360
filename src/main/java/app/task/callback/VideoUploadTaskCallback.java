/*
 * Adapts a video upload to an RxJava map step. The emitted BaseJson goes to the handler's static
 * applyVideoUploadResult together with the captured VideoInfo, sizes, video entry and dynamic
 * bean, and the dynamic bean is emitted.
 */
package app.task.callback;

import com.evratix.common.base.BaseJson;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.fenrerix.shortvideo.media.VideoInfo;

import io.reactivex.rxjava3.functions.Function;

public final class VideoUploadTaskCallback implements Function {

    /**
     * Passed on as the same array reference, so the handler sees this array, not a copy.
     */
    public final int[] sizes;

    public final SendDynamicDataBeanV2.Video video;

    public final SendDynamicDataBeanV2 sendDynamicData;

    public final VideoInfo videoInfo;

    public VideoUploadTaskCallback(VideoInfo videoInfo, int[] sizes, SendDynamicDataBeanV2.Video video, SendDynamicDataBeanV2 sendDynamicData) {
        this.videoInfo = videoInfo;
        this.sizes = sizes;
        this.video = video;
        this.sendDynamicData = sendDynamicData;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        VideoInfo videoInfo = this.videoInfo;
        int[] sizes = this.sizes;
        SendDynamicDataBeanV2.Video video = this.video;
        SendDynamicDataBeanV2 sendDynamicData = this.sendDynamicData;
        // A value that is not a BaseJson throws ClassCastException.
        BackgroundTaskHandler.applyVideoUploadResult(videoInfo, sizes,video,sendDynamicData, (BaseJson) value);
        return sendDynamicData;
    }
}
