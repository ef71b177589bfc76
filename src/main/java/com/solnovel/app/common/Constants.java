/*
 * Keeps one constant: the fixed, ordered table of the seven listening question type names.
 */
package com.solnovel.app.common;

public class Constants {
    /**
     * Listening question types; a type's number in the records is its index + 1.
     */
    public static final String[] TOPICTYPE = {"主旨题", "细节题", "重听题", "态度题", "组织结构题", "内容连接题", "推断题"};
}
