package com.calvebex.yilai.bluetooth;

/**
 * Command sets a printer can speak: ESC/POS receipts, TSC labels, CPCL.
 */
public enum PrinterCommand {
    ESC,
    TSC,
    CPCL
}
