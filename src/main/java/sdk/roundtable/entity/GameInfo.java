/*
 * Holds the SDK's player session state as one mutable set of values: role details reported by the
 * game, server identifiers, account credentials and tokens, and login, binding and review flags.
 * Setters for identifiers and credentials ignore blank input, so an earlier value survives a later
 * empty update. Most other setters store whatever they receive. Many getters log the value they
 * return, masking password and token fields, and a few return a default or a fallback field when
 * the stored value is empty. Instances can be written to and rebuilt from an Android Parcel. The
 * constructor that takes a Parcel must read fields in exactly the order writeToParcel writes them.
 */
package sdk.roundtable.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.SDKRzType;
import sdk.roundtable.util.StringUtil;

/**
 * Every string field starts empty except rolePartyId and isHaveShare, which start at "0".
 * floatType starts at -1, so a freshly built instance never holds null strings until a caller
 * stores one.
 */
public class GameInfo implements Parcelable {
    /**
     * Read only by getIsSelfUpdate and never parceled. The field initializer runs in both
     * constructors, so an instance rebuilt from a Parcel also points at the same singleton.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    /**
     * Written to the parcel as an int ahead of every string, so it must stay first in both the
     * read and the write sequence.
     */
    private int floatType = -1;
    private String useInner = "";
    private String isInReviewState = "";
    private String preStatus ="";
    private String roleId = "";
    private String roleName = "";
    private String serverName = "";
    private String roleLevel = "";
    private String roleBalance = "";
    private String roleVip = "";
    private String roleParty = "";
    private String vocation = "";
    /**
     * Starts at "0" rather than empty, so a role that never reports a party id still yields a
     * numeric-looking value from getRolePartyId.
     */
    private String rolePartyId = "0";
    private String totalPay = "";
    private String oprID = "";
    private String serverID = "";
    private String extServerID = "";
    private String roleCreateTime = "";
    private String roleLevelChangeTime = "";
    private String callBackInfo = "";
    private String roleProfession = "";
    private String passport = "";
    private String password = "";
    private String refreshToken = "";
    private String accessToken = "";
    private String uid = "";
    private String token = "";
    private String sdkToken = "";
    private String rzType = "";
    private String gameVersion = "";
    private String operator = "";
    private String uuid = "";
    private String serverIdFromHelper = "";
    private String loginType = "";
    private String pp = "";
    private String bindAction = "";
    private String repBindMsg = "";
    private String bindMsg = "";
    private String isFacebookLogin = "";
    private String isGoogleLogin = "";
    private String areaInfo = "";
    private String inviteResponse = "";
    private String gamHost = "";
    /**
     * Starts at "0" like rolePartyId, and setIsHaveShare replaces it without any check.
     */
    private String isHaveShare = "0";
    /**
     * Not included in writeToParcel or the Parcel constructor, so an instance rebuilt from a
     * Parcel has sdkUid back at its empty default.
     */
    private String sdkUid = "";

    /**
     * Kept only in memory and not parceled, so a rebuilt instance reverts to true.
     */
    private boolean isNeedSetAppsflyerImei = true;

    /**
     * Null until setListShareFlag is called. The setter stores the caller's list reference as is,
     * not a copy, and the list is not parceled.
     */
    private List<BJMShareFlag> listShareFlag = null;

    public String getIsHaveShare() {
        // The value is logged at info level on each read, so this getter has a logging side
        // effect.
        LogProxy.i("isHaveShare : " + isHaveShare);
        return isHaveShare;
    }

    public void setIsHaveShare(String isHaveShare) {
        this.isHaveShare = isHaveShare;
    }

    /**
     * @return 返回游戏角色ID
     */
	public String getRoleId() {
        LogProxy.i("roleId : " + roleId);
		return roleId;
	}

    /**
     * 设置游戏角色ID
     *
     * @param roleId 游戏角色ID，不能为空
     */
	public void setRoleID(String roleId) {
        // Blank input, meaning empty or only whitespace, is ignored so the previous role id stays.
        // roleId must not be null, because trim() is called on it directly and would throw
        // NullPointerException.
        if (roleId.trim().length() > 0) {
            this.roleId = roleId;
        }
	}

    /**
     * @return 返回游戏角色名称
     */
	public String getRoleName() {
        LogProxy.i("roleName : " + roleName);
		return roleName;
	}

    /**
     * 设置游戏角色名称
     *
     * @param roleName 游戏角色名称，不能为空
     */
	public void setRoleName(String roleName) {
        // Same blank-input rule as setRoleID: whitespace-only names are dropped and null throws at
        // trim().
        if (roleName.trim().length() > 0) {
            this.roleName = roleName;
        }
	}

    /**
     * @return 返回服务器名称
     */
	public String getServerName() {
        LogProxy.i("serverName : " + serverName);
		return serverName;
	}

    /**
     * 设置服务器名称
     *
     * @param serverName 服务器名称，不能为空
     */
	public void setServerName(String serverName) {
        // Same guard as setRoleID, so a blank server name cannot erase an earlier one.
        if (serverName.trim().length() > 0) {
            this.serverName = serverName;
        }
	}

    /**
     * @return 返回游戏角色等级
     */
	public String getRoleLevel() {
        LogProxy.i("roleLevel : " + roleLevel);
		return roleLevel;
	}

    /**
     * 设置游戏角色等级
     *
     * @param roleLevel 游戏角色等级，不能为空
     */
	public void setRoleLevel(String roleLevel) {
        // Same guard as setRoleID. The level is kept as a string, so no numeric range is checked
        // here.
        if (roleLevel.trim().length() > 0) {
            this.roleLevel = roleLevel;
        }
	}

    /**
     * @return 返回游戏角色平台币余额
     */
	public String getRoleBalance() {
        LogProxy.i("roleBalance : " + roleBalance);
		return roleBalance;
	}

    /**
     * 设置游戏角色平台币余额
     *
     * @param roleBalance 游戏角色平台币余额，可为空
     */
	public void setRoleBalance(String roleBalance) {
		// Unlike the role id and name setters, this has no blank check, so an empty or null value
		// overwrites the balance.
		this.roleBalance = roleBalance;
	}

    /**
     * @return 返回游戏角色VIP等级
     */
	public String getRoleVip() {
        LogProxy.i("roleVip : " + roleVip);
		return roleVip;
	}

    /**
     * 设置游戏角色VIP等级
     *
     * @param roleVip 游戏角色VIP等级，可为空
     */
	public void setRoleVip(String roleVip) {
		this.roleVip = roleVip;
	}

    /**
     * @return 返回游戏角色所在队伍
     */
	public String getRoleParty() {
        LogProxy.i("roleParty : " + roleParty);
		return roleParty;
	}

    /**
     * 设置游戏角色所在队伍
     *
     * @param roleParty 游戏角色所在队伍
     */
	public void setRoleParty(String roleParty) {
		this.roleParty = roleParty;
	}

    /**
     * @return 返回游戏角色职业
     */
	public String getVocation() {
        LogProxy.i("vocation : " + vocation);
		return vocation;
	}

    /**
     * 设置游戏角色职业
     *
     * @param vocation 游戏角色职业
     */
	public void setVocation(String vocation) {
		this.vocation = vocation;
	}

    /**
     * @return 角色所在帮派id
     */
	public String getRolePartyId() {
        LogProxy.i("rolePartyId : " + rolePartyId);
		return rolePartyId;
	}

    /**
     * 角色所在帮派id
     *
     * @param rolePartyId 角色所在帮派id
     */
	public void setRolePartyId(String rolePartyId) {
		// No blank check, so passing "" replaces the "0" default with an empty string.
		this.rolePartyId = rolePartyId;
	}

    /**
     * @return 累计充值
     */
	public String getTotalPay() {
        LogProxy.i("totalPay : " + totalPay);
		return totalPay;
	}

    /**
     * 设置累计充值
     *
     * @param totalPay 累计充值金额
     */
	public void setTotalPay(String totalPay) {
		this.totalPay = totalPay;
	}

    /**
     * @return 是否具备内部账号权限，未设置时返回"0"
     */
    public String getUseInner() {
        LogProxy.i("useInner : " + useInner);
        // The log line shows the raw stored value, which may be empty even though the caller
        // receives "0". The fallback applies whenever StringUtil.isEmpty reports the field as
        // empty.
        if (StringUtil.isEmpty(useInner)) {
            return "0";
		}
		return useInner;
	}

	public void setUseInner(String useInner) {
        this.useInner = useInner;
	}

    /**
     * @return 返回游戏是否处于审核模式，未设置时返回"0"
     */
    public String getIsInReviewState() {
        LogProxy.i("isInReviewState : " + isInReviewState);
        // Same fallback as getUseInner: an unset review flag reads as "0", while the log still
        // shows the raw stored value.
        if (StringUtil.isEmpty(isInReviewState)) {
            return "0";
        }
        return isInReviewState;
	}

	public void setIsInReviewState(String isInReviewState) {
        this.isInReviewState = isInReviewState;
	}

    /**
     * @return 返回是否开启了自动更新
     */
    public String getIsSelfUpdate() {
        // The value is not stored in this object. It is read from the RTGlobal singleton on each
        // call, once for the log and once for the return.
        LogProxy.i("isSelfUpdate : " + rtGlobal.isSelfUpdate());
        return rtGlobal.isSelfUpdate();
    }

    public String getOprID() {
        LogProxy.i("oprID : " + oprID);
        return oprID;
    }

    public void setOprID(String oprID) {
        this.oprID = oprID;
    }

    public String getServerID() {
        LogProxy.i("serverID : " + serverID);
        return serverID;
    }

    public void setServerID(String serverID) {
        // Same blank guard as setRoleID. getSid depends on serverID being either a real value or
        // empty, to decide whether to fall back to extServerID.
        if (serverID.trim().length() > 0) {
            this.serverID = serverID;
        }
    }

    public String getBindAction() {
        LogProxy.i("bindAction : " + bindAction);
        return bindAction;
    }

    public void setBindAction(String bindAction) {
        this.bindAction = bindAction;
    }

    public String getRepBindMsg() {
        LogProxy.i("repBindMsg : " + repBindMsg);
        return repBindMsg;
    }

    public void setRepBindMsg(String repBindMsg) {
        this.repBindMsg = repBindMsg;
    }

    public String getBindMsg() {
        LogProxy.i("bindMsg : " + bindMsg);
        return bindMsg;
    }

    public void setBindMsg(String bindMsg) {
        this.bindMsg = bindMsg;
    }

    /**
     * @return 返回角色创建时间
     */
	public String getRoleCreateTime() {
        LogProxy.i("roleCreateTime : " + roleCreateTime);
		return roleCreateTime;
	}

    /**
     * 设置角色创建时间
     *
     * @param roleCreateTime 角色创建时间
     */
	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

    /**
     * @return 返回角色等级变动时间
     */
	public String getRoleLevelChangeTime() {
        LogProxy.i("roleLevelChangeTime : " + roleLevelChangeTime);
		return roleLevelChangeTime;
	}

    /**
     * 设置角色等级变动时间
     *
     * @param roleLevelChangeTime 角色等级变动时间
     */
	public void setRoleLevelChangeTime(String roleLevelChangeTime) {
		this.roleLevelChangeTime = roleLevelChangeTime;
	}

    /**
     * @return 返回游戏订单的自定义信息
     */
	public String getCallBackInfo() {
        LogProxy.i("callBackInfo : " + callBackInfo);
		return callBackInfo;
	}

    /**
     * 设置游戏订单的自定义信息
     *
     * @param callBackInfo 游戏订单的自定义信息
     */
	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

    /**
     * @return 返回游戏角色职业id，未设置时返回游戏角色职业
     */
	public String getRoleProfession() {
        // Falls back to vocation when roleProfession is empty. For example, roleProfession "" and
        // vocation "mage" returns "mage". The log line reports whichever value is returned.
        if (StringUtil.isEmpty(roleProfession)) {
            LogProxy.i("roleProfession : " + vocation);
            return vocation;
        }
        LogProxy.i("roleProfession : " + roleProfession);
		return roleProfession;
	}

	public void setRoleProfession(String roleProfession) {
		this.roleProfession = roleProfession;
	}

    /**
     * @return 返回游戏用户的ID
     */
	public String getPassport() {
        LogProxy.i("passport : " + passport);
		return passport;
	}

    /**
     * 设置游戏用户的id，不能为空
     *
     * @param passport 游戏用户id
     */
	public void setPassport(String passport) {
		// Unlike setPassword, this does not trim first. Whether a whitespace-only passport is
		// accepted therefore depends on StringUtil.isEmpty alone.
		if (!StringUtil.isEmpty(passport)) {
            this.passport = passport;
        }
	}

    /**
     * Assigns directly, because setPassport refuses empty input and could not be used to reset the
     * field.
     */
    public void clearPassport() {
        this.passport = "";
    }

    public void clearPassword() {
        this.password = "";
    }

    public void clearToken() {
        this.token = "";
    }

    public void clearUid() {
        this.uid = "";
    }

    /**
     * Resets only password, passport, token and uid. refreshToken, accessToken, sdkToken, sdkUid
     * and all role data keep their values.
     */
    public void clearAll() {
        clearPassword();
        clearPassport();
        clearToken();
        clearUid();
    }

	public String getPassword() {
        // Sensitive values are logged as a fixed mask, never their content.
        LogProxy.i("password : ******");
		return password;
	}

    /**
     * 设置游戏用户的密码，不能为空
     *
     * @param password 游戏用户的密码
     */
	public void setPassword(String password) {
        // The password is trimmed only for the emptiness check, so the stored value keeps any
        // surrounding spaces. A null argument throws NullPointerException at trim().
        if (!StringUtil.isEmpty(password.trim())) {
            this.password = password;
        }
	}

	public String getRefreshToken() {
        LogProxy.i("refreshToken : ******");
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
        // Same rule as setPassword: a blank token is ignored, the untrimmed value is stored, and
        // null throws at trim().
        if (!StringUtil.isEmpty(refreshToken.trim())) {
            this.refreshToken = refreshToken;
        }
	}

	public String getAccessToken() {
        LogProxy.i("accessToken : ******");
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
        // Same trimmed-emptiness guard as setRefreshToken. clearAll does not reset this field.
        if (!StringUtil.isEmpty(accessToken.trim())) {
            this.accessToken = accessToken;
        }
	}

    /**
     * @return 返回游戏用户的sdkUid
     */
    public String getSdkUid() {
        // Unlike most getters here, this does not log.
        return sdkUid;
    }

    public void setSdkUid(String sdkUid) {
        // Logs the incoming value before the guard, so rejected empty values still appear in the
        // debug log.
        LogProxy.d("set sdkUid:" + sdkUid);
        if (!StringUtil.isEmpty(sdkUid)) {
            this.sdkUid = sdkUid;
        }
    }

    /**
     * @return 返回游戏用户的UID
     */
	public String getUid() {
        LogProxy.i("uid : " + uid);
		return uid;
	}

    /**
     * 设置游戏用户的UID，不能为空
     *
     * @param uid
     */
	public void setUid(String uid) {
        // A blank uid is ignored. clearUid is the only method here that empties the field
        // directly.
        if (!StringUtil.isEmpty(uid.trim())) {
            this.uid = uid;
        }
	}

	public String getToken() {
        LogProxy.i("token : ******");
		return token;
	}

    /**
     * 设置用户的token，不能为空
     *
     * @param token
     */
	public void setToken(String token) {
        // A blank token is ignored, so clearToken is needed to empty it.
        if (!StringUtil.isEmpty(token.trim())) {
            this.token = token;
        }
	}

    /**
     * 更新游戏用户的id和密码，空值不会覆盖原有值
     *
     * @param passport 游戏用户id
     * @param password 游戏用户的密码
     */
    public void updatePassportAndPassword(String passport, String password) {
        // Each argument is checked on its own. For example, ("", "newpw") keeps the old passport
        // but still stores the new password. Both arguments must be non-null because trim() runs
        // on each.
        if (!StringUtil.isEmpty(passport.trim())) {
            this.passport = passport;
        }
        if (!StringUtil.isEmpty(password.trim())) {
            this.password = password;
        }
	}

	public String getRzType() {
        LogProxy.i("rzType : " + rzType);
		return rzType;
	}

    /**
     * 是否实名注册
     */
	public void setRzType(String rzType) {
		// Stores the string unchecked, including empty or null. The overload below takes the
		// SDKRzType form instead.
		this.rzType = rzType;
	}

    /**
     * 是否实名注册
     */
    public void setRzType(SDKRzType rzType) {
        // Stores the string returned by getValue(), so both overloads leave rzType as a string. A
        // null rzType argument throws NullPointerException.
        this.rzType = rzType.getValue();
	}

    /**
     * @return 返回活动按钮的类型
     */
	public int getFloatType() {
        LogProxy.i("floatType : " + floatType);
		return floatType;
	}

    /**
     * 设置活动按钮的类型，默认为-1
     *
     * @param floatType
     */
	public void setFloatType(int floatType) {
		// Any int is accepted, including other negative values. -1 is only the initial value.
		this.floatType = floatType;
	}

    /**
     * @return 返回游戏的版本号
     */
	public String getGameVersion() {
        LogProxy.i("gameVersion : " + gameVersion);
		return gameVersion;
	}

    /**
     * 设置游戏的版本号
     *
     * @param gameVersion
     */
	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

    /**
     * @return 返回游戏方的服务器ID
     */
	public String getExtServerID() {
        LogProxy.i("extServerID : " + extServerID);
		return extServerID;
	}

	public String getSid() {
        // serverID takes priority, and extServerID is used only when StringUtil.isEmpty reports
        // serverID as empty. For example, serverID "" and extServerID "s12" gives "s12", while
        // serverID "7" gives "7" whatever extServerID holds. Nothing is logged here.
        if (StringUtil.isEmpty(serverID)) {
            return extServerID;
        } else {
            return serverID;
        }
	}

    /**
     * 设置游戏方的服务器ID，不能为空
     *
     * @param extServerID
     */
	public void setExtServerID(String extServerID) {
        // Same blank guard as setServerID, so getSid's fallback value cannot be erased with a
        // blank string.
        if (extServerID.trim().length() > 0) {
            this.extServerID = extServerID;
        }
	}
	
	public List<BJMShareFlag> getListShareFlag() {
		return listShareFlag;
	}

	public void setListShareFlag(List<BJMShareFlag> listShareFlag) {
		// The reference is stored, not copied, so later changes the caller makes to the list are
		// visible through getListShareFlag.
		this.listShareFlag = listShareFlag;
	}

    /**
     * 是否Facebook登录
     *
     * @param isFacebookLogin
     */
	public void setIsFacebookLogin(String isFacebookLogin) {
        this.isFacebookLogin = isFacebookLogin;
	}

    /**
     * 是否属于Facebook登录
     */
	public String getIsFacebookLogin() {
        LogProxy.i("isFacebookLogin : " + isFacebookLogin);
        return isFacebookLogin;
	}

	public String getAreaInfo() {
        LogProxy.i("areaInfo : " + areaInfo);
		return areaInfo;
	}

	public void setAreaInfo(String areaInfo) {
		this.areaInfo = areaInfo;
	}

    public String getGamHost() {
        // Returned without logging, unlike most getters above.
        return gamHost;
    }

    public void setGamHost(String gamHost) {
        this.gamHost = gamHost;
    }

    public String getPreStatus() {
        LogProxy.i("preStatus : " + preStatus);
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        this.preStatus = preStatus;
    }

    public String getIsGoogleLogin() {
        return isGoogleLogin;
    }

    public void setIsGoogleLogin(String isGoogleLogin) {
        this.isGoogleLogin = isGoogleLogin;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getInviteResponse() {
        return inviteResponse;
    }

    public void setInviteResponse(String inviteResponse) {
        this.inviteResponse = inviteResponse;
    }

    public String getServerIdFromHelper() {
        return serverIdFromHelper;
    }

    public void setServerIdFromHelper(String serverIdFromHelper) {
        this.serverIdFromHelper = serverIdFromHelper;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public boolean isNeedSetAppsflyerImei() {
        return isNeedSetAppsflyerImei;
    }

    public void setNeedSetAppsflyerImei(boolean needSetAppsflyerImei) {
        // Plain in-memory flag that is lost when the object is parceled.
        isNeedSetAppsflyerImei = needSetAppsflyerImei;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        // Stored without the blank guard used for token. clearAll does not reset it.
        this.sdkToken = sdkToken;
    }

    /*
     * *****************************************
     * **************下面是Parcelable实现
     */

    public GameInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with floatType as an
     * int. Adding, removing or reordering a field on one side without the other shifts every later
     * read and corrupts the rebuilt object. sdkUid, isNeedSetAppsflyerImei and listShareFlag are
     * not read and keep their field defaults.
     */
    protected GameInfo(Parcel in) {
        floatType = in.readInt();
        useInner = in.readString();
        isInReviewState = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        serverName = in.readString();
        roleLevel = in.readString();
        roleBalance = in.readString();
        roleVip = in.readString();
        roleParty = in.readString();
        vocation = in.readString();
        rolePartyId = in.readString();
        totalPay = in.readString();
        oprID = in.readString();
        serverID = in.readString();
        extServerID = in.readString();
        roleCreateTime = in.readString();
        roleLevelChangeTime = in.readString();
        callBackInfo = in.readString();
        roleProfession = in.readString();
        passport = in.readString();
        password = in.readString();
        refreshToken = in.readString();
        accessToken = in.readString();
        uid = in.readString();
        token = in.readString();
        rzType = in.readString();
        gameVersion = in.readString();
        bindAction = in.readString();
        repBindMsg = in.readString();
        bindMsg = in.readString();
        isFacebookLogin = in.readString();
        areaInfo = in.readString();
        gamHost = in.readString();
        preStatus = in.readString();
        isHaveShare = in.readString();
        isGoogleLogin = in.readString();
        operator = in.readString();
        uuid = in.readString();
        inviteResponse = in.readString();
        serverIdFromHelper = in.readString();
        loginType = in.readString();
        pp = in.readString();
        sdkToken = in.readString();
    }

    /**
     * Returns 0 because no field here is a file descriptor, which is what this Parcelable flag
     * would report.
     */
    public int describeContents() {
            return 0;
    }

    /**
     * Writes 44 values: floatType as an int, then 43 strings in the same sequence the Parcel
     * constructor reads. flags is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(floatType);
        dest.writeString(useInner);
        dest.writeString(isInReviewState);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(serverName);
        dest.writeString(roleLevel);
        dest.writeString(roleBalance);
        dest.writeString(roleVip);
        dest.writeString(roleParty);
        dest.writeString(vocation);
        dest.writeString(rolePartyId);
        dest.writeString(totalPay);
        dest.writeString(oprID);
        dest.writeString(serverID);
        dest.writeString(extServerID);
        dest.writeString(roleCreateTime);
        dest.writeString(roleLevelChangeTime);
        dest.writeString(callBackInfo);
        dest.writeString(roleProfession);
        dest.writeString(passport);
        dest.writeString(password);
        dest.writeString(refreshToken);
        dest.writeString(accessToken);
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(rzType);
        dest.writeString(gameVersion);
        dest.writeString(bindAction);
        dest.writeString(repBindMsg);
        dest.writeString(bindMsg);
        dest.writeString(isFacebookLogin);
        dest.writeString(areaInfo);
        dest.writeString(gamHost);
        dest.writeString(preStatus);
        dest.writeString(isHaveShare);
        dest.writeString(isGoogleLogin);
        dest.writeString(operator);
        dest.writeString(uuid);
        dest.writeString(inviteResponse);
        dest.writeString(serverIdFromHelper);
        dest.writeString(loginType);
        dest.writeString(pp);
        dest.writeString(sdkToken);
    }

    /**
     * Android looks up this static CREATOR field to rebuild GameInfo objects from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            // Allocates an array of nulls of the requested size, as the Parcelable contract
            // expects for typed arrays.
            return new GameInfo[size];
        }
    };
}
