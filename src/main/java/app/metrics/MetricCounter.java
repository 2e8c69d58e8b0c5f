/*
 * A named long counter that can cross Android Parcel boundaries. Its value sits in an AtomicLong
 * so it can be read and updated atomically, and only the current number is written to a parcel.
 */
package app.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class MetricCounter implements Parcelable {

    public static final Parcelable.Creator<MetricCounter> CREATOR =
            new Parcelable.Creator() {
                @Override
                public MetricCounter createFromParcel(Parcel source) {
                    return new MetricCounter(source);
                }

                @Override
                public MetricCounter[] newArray(int size) {
                    return new MetricCounter[size];
                }
            };
    public final String name;
    public final AtomicLong value;

    public MetricCounter(String name) {
        this.name = name;
        this.value = new AtomicLong(0);
    }

    /**
     * Reads fields in the order writeToParcel writes them, name then value; changing one order
     * without the other misreads the parcel.
     */
    public MetricCounter(Parcel in) {
        this.name = in.readString();
        this.value = new AtomicLong(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Writes a snapshot taken by get(); later updates are not carried over.
        dest.writeLong(this.value.get());
    }
}
