/*
 * Acts as a no-argument function that builds a new HelpRepository on every invocation; no instance
 * is cached or shared.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

internal object NotificationViewModelHelpRepositoryProvider :
    () -> com.evratix.thinksnsplus.data.source.newRepository.HelpRepository {
    override fun invoke(): com.evratix.thinksnsplus.data.source.newRepository.HelpRepository {
        return com.evratix.thinksnsplus.data.source.newRepository.HelpRepository()
    }
}
