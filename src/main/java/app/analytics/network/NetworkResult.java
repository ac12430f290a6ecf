/*
 * Pairs a sent batch with whether delivery succeeded; wasSent starts false. equals and hashCode
 * use both fields, so the same batch with different outcomes compares unequal.
 */
package app.analytics.network;

import analytics.model.AnalyticsRequestBean;

import java.util.Arrays;

public class NetworkResult {
    public final AnalyticsRequestBean request;
    public boolean wasSent;

    public NetworkResult(AnalyticsRequestBean batchRequest) {
        wasSent = false;
        request = batchRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && NetworkResult.class == other.getClass()) {
            NetworkResult result = (NetworkResult) other;
            // request is used without a null check, so a result built with a null bean throws
            // NullPointerException from equals.
            if (!request.equals(result.request) || wasSent != result.wasSent) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{request, Boolean.valueOf(wasSent)});
    }

    @Override
    public String toString() {
        return new StringBuilder("SberbankAnalyticsNetworkResult{mRequestBean=")
                .append(request)
                .append(", mWasSuccessfulSent=")
                .append(wasSent)
                .append('}')
                .toString();
    }
}
