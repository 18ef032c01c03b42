/*
 * Declares six callbacks without defaults; onSelectApp takes a raw List and returns an int.
 */
package com.symevan.emv;

import java.util.List;

public interface EMVListener {

    void onConfirmData();

    boolean onReadData();

    String onReadPin(int type, int count);

    void onReversalData();

    int onSelectApp(List appList);

    EMVResponse onSubmitData();
}
