/*
 * A Parcelable with no fields: CREATOR builds each TransactionInfo through a constructor that
 * reads nothing, which matches writeToParcel writing nothing.
 */
package sdk.roundtable.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionInfo implements Parcelable {
    public static final Parcelable.Creator<TransactionInfo> CREATOR = new Parcelable.Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel source) {
            return new TransactionInfo(source);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };

    public TransactionInfo() {
    }

    protected TransactionInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors; with no fields there is nothing to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
