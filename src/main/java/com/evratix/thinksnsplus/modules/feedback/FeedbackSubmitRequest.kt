/*
 * Uploads the selected photos one after another, then sends the feedback type, description,
 * uploaded URLs and contact through the help repository; returns null without submitting when no
 * feedback type is set.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.renvenix.data.beans.BaseResult
import java.io.File

class FeedbackSubmitRequest(private val model: FeedBackViewModel, private val desc: String, private val contact: String) {
    suspend operator fun invoke(): BaseResult<*>? {
        val uploadUrls = ArrayList<String>()

        // Upload each photo and keep the URLs of the successful uploads
        model.photoPaths.forEach { path ->
            val uploadResult = model.uploadRepository.uploadFile(File(path), 5, 0)
            // A failed upload is skipped instead of stopping the loop, so the feedback can carry
            // fewer URLs than photos.
            if (uploadResult.code == 0 && uploadResult.data != null) {
                uploadResult.data?.url?.let {
                    uploadUrls.add(it)
                }
            }
        }

        return model.feedbackType?.let {
            model.helpRepository.submitFeedback2(it, desc, uploadUrls, contact)
        }
    }
}
