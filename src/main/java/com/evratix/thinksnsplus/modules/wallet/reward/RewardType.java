package com.evratix.thinksnsplus.modules.wallet.reward;

/**
 * 打赏类型
 */
public enum RewardType {
    /**
     * The ids are not in declaration order: QA_ANSWER is 10004 and POST is 10005, so code must
     * read id and never ordinal().
     */
    INFO(10001),        // 资讯
    DYNAMIC(10002),     // 动态
    USER(10003),        // 用户
    POST(10005),        // 帖子
    QA_ANSWER(10004);   // 问答回答
    public final int id;

    RewardType(int id) {
        this.id = id;
    }
}
