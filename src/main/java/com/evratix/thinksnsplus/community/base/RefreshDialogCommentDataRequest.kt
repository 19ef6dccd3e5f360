package com.evratix.thinksnsplus.community.base

class RefreshDialogCommentDataRequest(
    private val block: RefreshDialogCommentDataBlock
) {
    /**
     * Zero as the last argument requests the first page.
     */
    suspend operator fun invoke() =
        block.viewModel.communityRepository.getComments(block.id, block.mType, 0)
}
