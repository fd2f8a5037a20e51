/*
 * Carries one purchase request: the game's order number, product id, name and count, the amount,
 * currency and virtual-currency figures, exchange ratios, and callback details. Every setter
 * except setNotifyUrl stores its argument unchanged, and every getter logs the value before
 * returning it. The class is Parcelable, so the Parcel constructor and writeToParcel must agree on
 * a field order that mixes int and float values among the strings.
 */
package sdk.roundtable.entity;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.StringUtil;

/**
 * Numeric fields start at zero and strings start empty, so an unfilled PayInfo reports a count of
 * 0, ratios of 0 and 0.0, and an empty cash string.
 */
public class PayInfo implements Parcelable {
    private String gameOrderNo = "";
    private int gameCash = 0;                   // 游戏的兑换比例
    /**
     * Kept as a float, unlike the int gameCash, and parceled with writeFloat and readFloat at the
     * matching third position.
     */
    private float foreignGameCash = 0.0f;       // 国际版游戏兑换比例
    private String gameProductId = "";
    /**
     * Starts at 0, and setGameCount accepts any int without a range check.
     */
    private int gameCount = 0;
    private String gameCallbackInfo = "";
    private String gameCallbackUrl = "";
    private String gameShopImageName = "";
    private String notifyUrl = "";              // 异步通知CP服务器信息接口地址
    /**
     * Held as text rather than a number, so any parsing or formatting of the amount is left to the
     * code that reads it.
     */
    private String cash = "";                   // 充值金额
    private String currency = "";               // 货币类型
    private String virAmount = "";
    private String gameProductName = "";
    private String gameYuanbao = "";
    private String ext = "";

    /***************************BEGIN Getter and Setter***************************/

    public String getGameOrderNo() {
        // The log label is "orderNo", not the field name, which matters when searching logs for
        // this value.
        LogProxy.i("orderNo : " + gameOrderNo);
        return gameOrderNo;
    }

    /**
     * 设置游戏订单号
     *
     * @param gameOrderNo 游戏订单号
     */
    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public int getGameCash() {
        LogProxy.i("gameCash : " + gameCash);
        return gameCash;
    }

    /**
     * 设置游戏的兑换比例
     *
     * @param gameCash 游戏的兑换比例
     */
    public void setGameCash(int gameCash) {
        // No range check, so zero or negative ratios are stored as given.
        this.gameCash = gameCash;
    }

    public float getForeignGameCash() {
        LogProxy.i("foreignGameCash : " + foreignGameCash);
        return foreignGameCash;
    }

    /**
     * 设置国际版游戏兑换比例
     *
     * @param foreignGameCash 国际版游戏兑换比例
     */
    public void setForeignGameCash(float foreignGameCash) {
        this.foreignGameCash = foreignGameCash;
    }

    public String getGameProductId() {
        LogProxy.i("gameProductId : " + gameProductId);
        return gameProductId;
    }

    /**
     * 设置游戏商品id
     *
     * @param gameProductId 游戏商品id
     */
    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
    }

    public int getGameCount() {
        LogProxy.i("gameCount : " + gameCount);
        return gameCount;
    }

    /**
     * 设置对应游戏商品id的购买数量
     *
     * @param gameCount 对应游戏商品id的购买数量
     */
    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public String getGameCallbackInfo() {
        LogProxy.i("gameCallbackInfo : " + gameCallbackInfo);
        return gameCallbackInfo;
    }

    /**
     * 设置游戏订单自定义信息
     *
     * @param gameCallbackInfo 游戏订单自定义信息
     */
    public void setGameCallbackInfo(String gameCallbackInfo) {
        this.gameCallbackInfo = gameCallbackInfo;
    }

    public String getGameCallbackUrl() {
        LogProxy.i("gameCallbackUrl : " + gameCallbackUrl);
        return gameCallbackUrl;
    }

    /**
     * 设置游戏订单的异步通知地址
     *
     * @param gameCallbackUrl 游戏订单的异步通知地址
     */
    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public String getGameShopImageName() {
        LogProxy.i("gameShopImageName : " + gameShopImageName);
        return gameShopImageName;
    }

    /**
     * 设置游戏商品图片
     *
     * @param gameShopImageName 游戏商品图片
     */
    public void setGameShopImageName(String gameShopImageName) {
        this.gameShopImageName = gameShopImageName;
    }

    public String getNotifyUrl() {
        LogProxy.i("notifyUrl : " + notifyUrl);
        return notifyUrl;
    }

    /**
     * 设置异步通知CP服务器信息接口地址，空值不会覆盖原有值
     *
     * @param notifyUrl 异步通知CP服务器信息接口地址
     */
    public void setNotifyUrl(String notifyUrl) {
        // No trim is applied, so emptiness is decided by StringUtil.isEmpty alone. Because of this
        // guard, no setter in this class can reset notifyUrl back to empty once it holds a value.
        if (!StringUtil.isEmpty(notifyUrl)) {
            this.notifyUrl = notifyUrl;
        }
    }

    public String getCash() {
        LogProxy.i("cash : " + cash);
        return cash;
    }

    /**
     * 设置充值金额
     *
     * @param cash 充值金额
     */
    public void setCash(String cash) {
        // Stored unvalidated. The string is not checked as a number or against the currency.
        this.cash = cash;
    }

    public String getCurrency() {
        LogProxy.i("currency : " + currency);
        return currency;
    }

    /**
     * 设置货币类型
     *
     * @param currency 货币类型
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getVirAmount() {
        LogProxy.i("virAmount : " + virAmount);
        return virAmount;
    }

    /**
     * 设置游戏商品虚拟币数量
     *
     * @param virAmount 游戏商品虚拟币数量
     */
    public void setVirAmount(String virAmount) {
        this.virAmount = virAmount;
    }

    public String getGameProductName() {
        LogProxy.i("gameProductName : " + gameProductName);
        return gameProductName;
    }

    /**
     * 设置游戏商品名称
     *
     * @param gameProductName 游戏商品名称
     */
    public void setGameProductName(String gameProductName) {
        this.gameProductName = gameProductName;
    }

    public String getGameYuanbao() {
        LogProxy.i("gameYuanbao : " + gameYuanbao);
        return gameYuanbao;
    }

    /**
     * 设置游戏元宝数量
     *
     * @param gameYuanbao 元宝数量
     */
    public void setGameYuanbao(String gameYuanbao) {
        this.gameYuanbao = gameYuanbao;
    }

    public String getExt() {
        LogProxy.i("ext : " + ext);
        return ext;
    }

    /**
     * 设置拓展字段
     *
     * @param ext 拓展字段
     */
    public void setExt(String ext) {
        // Stored as given, including empty or null. The getter logs it at info level.
        this.ext = ext;
    }

    /***************************END Getter and Setter***************************/

    /*****************************************
     * **************下面是Parcelable实现****************************************
     */

    public PayInfo() {
    }

    /**
     * Reads in write order: a string, an int, a float, a string, an int, then ten strings. Reading
     * an int where a float was written, or the reverse, would misalign every later field.
     */
    protected PayInfo(Parcel in) {
        gameOrderNo = in.readString();
        gameCash = in.readInt();
        foreignGameCash = in.readFloat();
        gameProductId = in.readString();
        gameCount = in.readInt();
        gameCallbackInfo = in.readString();
        gameCallbackUrl = in.readString();
        gameShopImageName = in.readString();
        notifyUrl = in.readString();
        cash = in.readString();
        currency = in.readString();
        virAmount = in.readString();
        gameProductName = in.readString();
        gameYuanbao = in.readString();
        ext = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * All 15 fields are written, so a rebuilt PayInfo matches the original field for field. flags
     * is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameOrderNo);
        dest.writeInt(gameCash);
        dest.writeFloat(foreignGameCash);
        dest.writeString(gameProductId);
        dest.writeInt(gameCount);
        dest.writeString(gameCallbackInfo);
        dest.writeString(gameCallbackUrl);
        dest.writeString(gameShopImageName);
        dest.writeString(notifyUrl);
        dest.writeString(cash);
        dest.writeString(currency);
        dest.writeString(virAmount);
        dest.writeString(gameProductName);
        dest.writeString(gameYuanbao);
        dest.writeString(ext);
    }

    /**
     * Android uses this static CREATOR to rebuild PayInfo from a Parcel. createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
