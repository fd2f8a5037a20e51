/*
 * Drives the download of the app's expansion (OBB) file through the ObbDownloadHelper singleton
 * and reports each state change to the game. Lifecycle calls keep the helper in step:
 * initApplication gives it the context, init resets it, onResume connects and onStop disconnects.
 * checkObb starts the download with mListener. Each listener callback fills a DownloadInfo of
 * strings and passes it to callGame, which sends it both as a doCheckObb event and as a direct
 * call on an engine-side class. Failures are also reported to the collection component.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.foundation.bean.AppInfoData;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import dratetor.google.android.vending.expansion.downloader.DownloadProgressInfo;
import dratetor.google.android.vending.expansion.downloader.Helpers;

import sdk.proxy.component.helper.ObbDownloadHelper;

public class ObbDownloaderComponent extends ExtendServiceComponent implements ObbProtocol {

    /**
     * Stays empty until setPublicKey is called. While stringTool() reports it empty, publicKey()
     * returns AppInfoData.getGooglePayKey() instead.
     */
    private String publicKey = "";
    private ObbDownloadHelper.ObbDownloadListener mListener = new ObbDownloadHelper.ObbDownloadListener() {
        @Override
        public void onDownloadProgress(DownloadProgressInfo progress) {
            DownloadInfo mInfo = new DownloadInfo(
                    String.valueOf(progress.mOverallTotal),
                    String.valueOf(progress.mOverallProgress),
                    Helpers.getSpeedString(progress.mCurrentSpeed),
                    Helpers.getDownloadProgressPercent(progress.mOverallProgress, progress.mOverallTotal).split("%")[0],
                    "0",
                    "50" ,
                    "");
            callGame(mInfo);
        }

        @Override
        public void onDownloadResume(int state) {
            String msg = "";
            switch (state) {
                case 2: // fetching url
                    msg = getString("fetch_url");
                    break;

                case 3: // connecting
                    msg = getString("connecting");
                    break;
                case 4: // downloading
                    msg = getString("downloading");
                    break;
            }
            // State reports carry no sizes. percent is "-100" and the state number becomes the
            // code. A state outside the three cases sends an empty msg.
            callGame(new DownloadInfo("0", "0", "0", "-100", "0", String.valueOf(state), msg));
        }

        @Override
        public void onDownloadPaused(int reason) {
            String msg = "";
            switch (reason) {
                case 7: // paused by request
                    // String.format puts reason into the resource text where that text has a
                    // format specifier. When it has none, the extra argument is ignored.
                    msg = String.format(getString("paused_by_request"), reason);
                    break;

                case 9: // need cellular permission
                    msg = String.format(getString("paused_need_cellular_permission"), reason);
                    break;

                case 8: // wifi disabled, need cellular permission
                    msg = String.format(getString("paused_wifi_disabled_need_cellular_permission"), reason);
                    break;

                case 12: // roaming
                    msg = String.format(getString("paused_roaming"), reason);
                    break;

                case 14: // sdcard unavailable
                    msg = String.format(getString("paused_sdcard_unavailable"), reason);
                    break;
            }
            // Same shape as a resume report, with the pause reason as the code.
            callGame(new DownloadInfo("0", "0", "0", "-100", "0", String.valueOf(reason), msg));
        }

        @Override
        public void onDownloadFailed(int reason) {
            String msg = "";
            switch (reason) {
                case 15: // unlicensed
                    msg = String.format(getString("failed_unlicensed"), reason);
                    break;

                case 18: // canceled
                    msg = String.format(getString("failed_cancel"), reason);
                    break;

                case 16: // fetching url failed
                    msg = String.format(getString("failed_fetching_url"), reason);
                    break;

                case 19: // failed
                    msg = String.format(getString("failed"), reason);
                    break;
            }
            // percent carries the negated reason, so reason 16 gives "-16". The reason is also
            // reported through collect.
            callGame(new DownloadInfo("0", "0", "0", "-" + reason, "0", String.valueOf(reason), msg));
            collect(String.valueOf(reason));
        }

        @Override
        public void onDownloadComplete() {
            // Completion is the only report with status "1", and its percent and code are both
            // "100".
            callGame(new DownloadInfo("0", "0", "0", "100", "1", "100", ""));
        }
    };

    @Override
    public void initApplication(Params extra) {
        super.initApplication(extra);
        ObbDownloadHelper.getInstance().init(getContext());
    }

    @Override
    public void init(Params extra) {
        super.init(extra);
        ObbDownloadHelper.getInstance().reset();
    }

    @Override
    public void checkObb() {
        // Nothing is returned here. Progress arrives later through mListener.
        ObbDownloadHelper.getInstance().downloadExpansionFiles(getActivity(), mListener);
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with disconnect in onStop, so the helper is connected between onResume and
        // onStop.
        ObbDownloadHelper.getInstance().connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        ObbDownloadHelper.getInstance().disconnect();
    }

    /**
     * obb 文件位置
     */
    public String ObbPath() {
        // Joins the app's OBB directory and the file name the helper reports with a slash. Whether
        // the file exists is not checked.
        return (getContext().getObbDir().getPath()
                + "/"
                + ObbDownloadHelper.getInstance().getExpansionAPKFileName());
    }

    /**
     * 谷歌key
     */
    public String publicKey() {
        return stringTool().isEmpty(publicKey) ? AppInfoData.getGooglePayKey() : publicKey;
    }

    /**
     * 是否需要Crc校验
     */
    public String crcValue() {
        return "1";
    }


    private void callGame(DownloadInfo info) {
        JSONObject event = new JSONObject();
        JSONObject obj = new JSONObject();
        // The game event nests all six fields under obj, puts msg at the top level and always sets
        // code "100", even for failures. The actual outcome is in obj.code and obj.status.
        obj.put("totalSize", info.getTotalSize());
        obj.put("currentSize", info.getCurrentSize());
        obj.put("speed", info.getSpeed());
        obj.put("percent", info.getPercent());
        obj.put("status", info.getStatus());
        obj.put("code", info.getCode());
        event.put("code", "100");
        event.put("msg", info.getMsg());
        event.put("obj", obj);
        JSONObject unityEvent = gameProxyTool().createEvent("doCheckObb", event);
        gameProxyTool().callUnity(unityEvent.toString());
        // The engine-side method gets only total, current, speed and percent, plus an empty fifth
        // string. The Class array must keep matching these five String arguments.
        gameProxyTool().onProxyToEngine(
                "org.zaltador.publish.BJMPublishOBBHelper",
                "onOBBDownloadProgress",
                new Class[]{
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class
                },
                info.getTotalSize(),
                info.getCurrentSize(),
                info.getSpeed(),
                info.getPercent(),
                ""
        );
    }

    private void collect(String code) {
        try {
            CollectInfo info = new CollectInfo();
            info.setErrorCode(code);
            // If no CollectionProtocol component is registered, the exception is printed and the
            // failure goes uncollected. The game report has already been sent by then.
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(info);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one report that is never changed after construction. Each value is kept as a string
     * and copied as is into the JSON event and the engine call.
     */
    class DownloadInfo {
        private String totalSize;
        private String currentSize;
        private String speed;
        private String percent;
        private String status;
        private String code;
        private String msg;

        public DownloadInfo(String totalSize, String currentSize, String speed, String percent, String status, String code, String msg) {
            this.totalSize = totalSize;
            this.currentSize = currentSize;
            this.speed = speed;
            this.percent = percent;
            this.status = status;
            this.code = code;
            this.msg = msg;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public String getCurrentSize() {
            return currentSize;
        }

        public String getSpeed() {
            return speed;
        }

        public String getPercent() {
            return percent;
        }

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
