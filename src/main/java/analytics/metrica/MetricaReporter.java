/*
 * Reports the outcome of an event-send step to the wrapped reporter as one of two named events.
 * Every report carries the number of events still stored, and only a successful one also carries
 * how many were sent.
 */
package analytics.metrica;

import com.yandex.metrica.IReporter;

import java.util.HashMap;
import java.util.Objects;

public class MetricaReporter {
    public final IReporter reporter;

    public MetricaReporter(IReporter iReporter) {
        // Fails when the object is built, not at the first report, if no reporter is given.
        this.reporter = (IReporter) Objects.requireNonNull(iReporter);
    }

    public void reportSendResult(boolean success, int sentCount, int remainingCount) {
        HashMap hashMap = new HashMap();
        hashMap.put("Осталось в БД", Integer.valueOf(remainingCount));
        // The failure event leaves out the sent count, so sentCount is ignored when success is
        // false.
        if (success) {
            hashMap.put("Отправлено событий", Integer.valueOf(sentCount));
            this.reporter.reportEvent("FromClickstreamAnalyticsToAppMetrica: Событие отправлено успешно", hashMap);
        } else {
            this.reporter.reportEvent("FromClickstreamAnalyticsToAppMetrica: Событие не отправлено", hashMap);
        }
    }
}
