/*
 * Static wrappers that turn each recording call into an inherited event call, so callers never
 * deal with event codes. Actions with no result go through doEventOnMain with codes 2, 3, 7 and 8.
 * Queries go through returnEvent with codes 4, 5, 6 and 9, and the result is converted to a
 * String.
 */
package sdk.roundtable.command;

import sdk.roundtable.function.BaseFunction;

public class RecCommand extends BaseFunction {

    private RecCommand() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void startRecRecord(String recId, String fileName) {
        doEventOnMain(2, recId, fileName);
    }

    public static void stopRecRecord() {
        doEventOnMain(3, new Object[]{});
    }

    public static String getRecRecordState() {
        // toString() is called on the returned object directly, so a null result from returnEvent
        // throws NullPointerException here; the same holds for the other getters.
        return returnEvent(4).toString();
    }

    public static String getRecLastVideoDuration() {
        return returnEvent(5).toString();
    }

    public static String getRecLastVideoFileSize() {
        return returnEvent(6).toString();
    }

    public static void uploadRecRecord(String recId, String ssoid) {
        doEventOnMain(8, recId, ssoid);
    }

    public static void cancelRecUpload(String recId) {
        doEventOnMain(7, recId);
    }

    public static String getRecUploadProgress(String recId) {
        return returnEvent(9, recId).toString();
    }
}
