package com.symevan;

/**
 * 读卡事件
 */
public class SwipeEvent {
}
