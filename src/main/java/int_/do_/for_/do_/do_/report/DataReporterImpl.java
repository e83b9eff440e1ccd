/*
 * Sends logs and data reports to remote services through two stubs, which the private constructor
 * obtains once from one mrpcFactory; getInstance hands out the single shared instance. submitLog
 * calls the bug-track stub directly and reads its JSON reply. submitReport starts a ReportRunnable
 * on a new thread and polls the static lastResult every 50 ms until it becomes non-null or the
 * ReportConstants wait budget runs out. Because lastResult is static and shared, submitReport is
 * synchronized so only one report is waited on at a time.
 */
package int_.do_.for_.do_.do_.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import welvinia.core.service.remote.rpc.report.constants.ReportConstants;
import app.util.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报(mrpc接口)
 */
public class DataReporterImpl implements DataReporter {

    /** Mobile Rpc Factory */
    private w mrpcFactory = null;
    /** bugTrack服务桩(用于上报日志) */
    private BugTrackMessageService bugTrackService = null;
    /** 数据上报服务桩 */
    DataReportService dataReportService = null;
    /** 单例模式 */
    private static DataReporterImpl instance;
    /** 最后一次调用的返回的结果 */
    static DataReportResult lastResult;

    /**
     * 构造方法私有
     *
     * @param context 应用上下文
     * @param appKey  授权key
     */
    private DataReporterImpl(Context context, String appKey) {
        // Both service stubs are obtained from one mrpcFactory with one serviceOptions object,
        // which receives appKey before either stub is requested.
        aa serviceOptions = new aa();
        serviceOptions.a(appKey);
        this.mrpcFactory = new h(context);
        bugTrackService = mrpcFactory.a(BugTrackMessageService.class, serviceOptions);
        dataReportService = mrpcFactory.a(DataReportService.class, serviceOptions);
    }

    /**
     * 获取实例化对象
     *
     * @param context 应用上下文
     * @param appKey  授权key
     * @return 单例对象
     */
    public synchronized static DataReporterImpl getInstance(Context context, String appKey) {
        // Only the first call builds the instance; context and appKey passed on later calls are
        // ignored, and synchronized keeps two threads from each building one.
        if (instance == null) {
            instance = new DataReporterImpl(context, appKey);
        }
        return instance;
    }

    @Override
    public boolean submitLog(String logData) throws JSONException {
        // Blank input returns false without any remote call.
        if (StringUtils.isBlank(logData)) {
            return false;
        }
        if (bugTrackService != null) {
            String result = null;
            try {
                // Any Throwable from the stub or from compressWithLengthPrefix is swallowed,
                // leaving result null so the method falls through to false.
                result = bugTrackService
                .logCollect(StringUtils.compressWithLengthPrefix(logData));
            } catch (Throwable e) {
            }
            if (!StringUtils.isBlank(result)) {
                JSONObject json = new JSONObject(result);
                // A reply that is not valid JSON or has no "success" key throws JSONException to
                // the caller; a non-boolean "success" value fails the cast.
                return (Boolean) json.get("success");
            }
        }
        return false;
    }

    @Override
    public synchronized DataReportResult submitReport(DataReportRequest request) throws InterruptedException {
        //若DataReportRequest为null，不进行Mrpc调用。
        if (null == request) {
            return null;
        }
        //发现dataReportService为null时，不执行Mrpc调用。
        if (null != dataReportService) {
            // Clearing the shared result first keeps a result left over from an earlier call from
            // ending this wait at once.
            lastResult = null;

            // 在子线程中请求，当前线程轮询等待结果
            new Thread(new ReportRunnable(this, request)).start();
            // 最长等待时间，300 * 1000ms = 5min
            int maxWait = ReportConstants.MAX_WAIT_MS;
            // With MAX_WAIT_MS of 300000 the loop sleeps at most 6001 times (maxWait goes 300000,
            // 299950, … 0, -50), about five minutes; if lastResult stays null throughout, null is
            // returned.
            while (lastResult == null && maxWait >= 0) {
                Thread.sleep(50);
                maxWait -= 50;
            }
        }
        return lastResult;
    }

}
