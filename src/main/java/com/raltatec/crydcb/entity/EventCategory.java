package com.raltatec.crydcb.entity;

/**
 * @Description: 事件分类
 */
public class EventCategory {
}
