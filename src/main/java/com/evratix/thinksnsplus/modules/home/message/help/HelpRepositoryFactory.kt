package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.thinksnsplus.data.source.newRepository.HelpRepository

// Initializer for the view model's lazily created help repository.
internal object HelpRepositoryFactory : () -> HelpRepository {
    /**
     * Each call builds a new repository, so the lazy holder decides how many instances exist.
     */
    override fun invoke() = HelpRepository()
}
