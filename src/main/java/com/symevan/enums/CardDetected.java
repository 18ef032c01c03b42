package com.symevan.enums;

public enum CardDetected {

    /**
     * IC card inserted.
     */
    INSERTED,

    /**
     * IC card removed.
     */
    REMOVED,

    /**
     * Card swiped.
     */
    SWIPED,

    /**
     * Swipe error.
     */
    MAGERR,

    /**
     * Inserted ic card
     */
    ICCHIP,

    /**
     * Write ok.
     */
    ISWRITEOK,

    /**
     * Write failed.
     */
    ISWRITEFAILED,

    /**
     * Erase succeed , when erase command call
     */
    ISERASEOK,

    /**
     * Erase failure, when erase command call
     */
    ISERASEFAILED,

    /**
     * Read failure
     */
    ISREADFAILED,

    /**
     * Read success
     */
    ISREADOK
}
