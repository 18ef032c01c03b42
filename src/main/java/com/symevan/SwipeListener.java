/*
 * Callbacks a card reader client implements: connection, start, stop, permission and data events
 * carry a SwipeEvent, while card, print and EMV changes carry enum states.
 */
package com.symevan;

import com.symevan.enums.CardDetected;
import com.symevan.enums.EmvStatus;
import com.symevan.enums.PrintStatus;

/**
 * 读卡事件监听器
 *
 */
public interface SwipeListener {

    void onConnected(SwipeEvent event);

    void onDisconnected(SwipeEvent event);

    void onReadData(SwipeEvent event);

    void onParseData(SwipeEvent event);

    void onStarted(SwipeEvent event);

    void onStopped(SwipeEvent event);

    void onPermission(SwipeEvent event);

    void onCardDetect(CardDetected status);

    void onPrintStatus(PrintStatus status);

    void onEmvStatus(EmvStatus status);
}
