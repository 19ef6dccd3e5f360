// Stand-in for ImageViewerActionViewModel of com.github.iielse:imageviewer (not served): actions sent to the open viewer;
// dismiss posts the close action its dialog observes.
package com.github.iielse.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    public final MutableLiveData<String> actionEvent = new MutableLiveData<>();

    public void dismiss() {
        actionEvent.setValue("dismiss");
    }
}
