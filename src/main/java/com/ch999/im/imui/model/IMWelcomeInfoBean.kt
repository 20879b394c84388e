/*
 * Holds the chat's welcome config; each list may be null when the server leaves it out. The chat
 * screen reads its lists one by one from the welcome JSON. It draws function configs as a grid,
 * and each question group as a title followed by its question rows.
 */
package com.ch999.im.imui.model

/** The chat's welcome config: self-service functions, menus and suggested questions. */
class IMWelcomeInfoBean {
    var functionConfigs: List<FunctionConfigsBean>? = null
    var mainMenus: List<MainMenusBean>? = null
    var questions: List<QuestionsBean>? = null

    class FunctionConfigsBean {
        var title: String? = null
        var image: String? = null
        var link: String? = null
    }

    class MainMenusBean {
        var title: String? = null
        var link: String? = null
    }

    class QuestionsBean {
        var title: String? = null
        var questionItems: List<QuestionItemsBean>? = null

        /**
         * One suggested question; tapping it sends its text as the user's message.
         */
        class QuestionItemsBean {
            var question: String? = null
        }
    }
}
