/*
 * Singleton function object that builds a QuestionNormalAdapter whenever it is invoked.
 */
package com.evratix.thinksnsplus.modules.home.message.help

import com.evratix.thinksnsplus.modules.home.message.help.adapter.QuestionNormalAdapter

object MQuestionAdapterInitializer : () -> QuestionNormalAdapter {
    override fun invoke(): QuestionNormalAdapter {
        // Each call creates a new adapter rather than reusing one.
        return QuestionNormalAdapter()
    }
}
