/*
 * Holds three ints and implements Parcelable so instances can travel in an Android Parcel. The
 * empty constructor also lets a JSON mapper fill the fields.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class PriorityResponse implements Parcelable {
    public int change;
    public int current;
    public int start;

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; newArray only
     * allocates, leaving null slots.
     */
    public static final Parcelable.Creator<PriorityResponse> CREATOR = new Parcelable.Creator<PriorityResponse>() {
        @Override
        public PriorityResponse createFromParcel(Parcel in) {
            return new PriorityResponse(in);
        }
        @Override
        public PriorityResponse[] newArray(int size) {
            return new PriorityResponse[size];
        }
    };


    public PriorityResponse() {

    }
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order start, change, current must match the read order in the Parcel
        // constructor, not the field order, or the values come back swapped.
        out.writeInt(start);
        out.writeInt(change);
        out.writeInt(current);
    }

    PriorityResponse(Parcel in) {
        start = in.readInt();
        change = in.readInt();
        current = in.readInt();
    }

}
