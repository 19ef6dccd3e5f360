package com.evratix.thinksnsplus.community.base

import com.evratix.thinksnsplus.data.source.newRepository.UploadRepository

/**
 * Every call builds a new UploadRepository, so callers never share one instance.
 */
internal object BaseCommentViewModelUploadRepository2 : () -> UploadRepository {
    override fun invoke(): UploadRepository = UploadRepository()
}
