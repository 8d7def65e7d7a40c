package com.belvoro.waterplatform.activity.mine;

import com.belvoro.waterplatform.activity.QrActivity2;

/**
 * Capture screen for the scans of WorkerCentralActivity and ThreeFragment: the same zxing scanner as QrActivity2.
 * The result goes back to the screen that started the scan.
 */
public class ScanActivity extends QrActivity2 {
}
