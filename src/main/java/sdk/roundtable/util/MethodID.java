/*
 * Int method ids grouped by feature. Each id is unique across the groups, which suits
 * BaseFunction's lookup, where a single int is compared with MethodAnnotation.method().
 */
package sdk.roundtable.util;

public class MethodID {
    public class NETWORK {
        public static final int CHECK_DOMAIN = 1;
    }

    public class REC {
        public static final int START_RECORD = 2;
        public static final int STOP_RECORD = 3;
        public static final int GET_RECORD_STATE = 4;
        public static final int GET_LAST_VIDEO_DURATION = 5;
        public static final int GET_LAST_VIDEO_FILE_SIZE = 6;
        public static final int CANCEL_RECORD = 7;
        public static final int UPLOAD_RECORD = 8;
        public static final int GET_UPLOAD_PROGRESS = 9;
    }

    /**
     * FOREIGN ids start at 100, apart from REC's range of 2 to 9.
     */
    public class FOREIGN {
        public static final int GET_AWARD_OFFLINE_ROLE_LIST = 100;
        public static final int BJM_INVITE_RESULT = 101;
        public static final int FB_REGISTER = 102;
    }
}
