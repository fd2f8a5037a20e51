/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so CREATOR rebuilds an empty RegisterInfo from any parcel.
 */
package sdk.roundtable.entity.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterInfo implements Parcelable {
    public static final Parcelable.Creator<RegisterInfo> CREATOR = new Parcelable.Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel source) {
            return new RegisterInfo(source);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };

    public RegisterInfo() {
    }

    /**
     * This must read exactly what writeToParcel writes, in the same order, or every later value
     * read from the parcel shifts.
     */
    protected RegisterInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
