package com.belvoro.waterplatform.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read into its three entries: resultStatus ("9000" = paid),
 * result and memo. Absent keys read as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "PayResult{resultStatus=" + resultStatus + ", result=" + result + ", memo=" + memo
                + "}";
    }
}
