/*
 * Builds a new HelpRepository on each call, for use wherever a () -> HelpRepository factory is
 * expected.
 */
package com.evratix.thinksnsplus.modules.feedback

import com.evratix.thinksnsplus.data.source.newRepository.HelpRepository

object HelpRepositoryInitializer : () -> HelpRepository {
    override fun invoke(): HelpRepository {
        return HelpRepository()
    }
}
