package com.dormevik.happyselling.model;

/**
 * 置顶消息列表项（TopMesssageAdapter 不读取任何字段）
 */
public class TopMsg extends Entity {
}
