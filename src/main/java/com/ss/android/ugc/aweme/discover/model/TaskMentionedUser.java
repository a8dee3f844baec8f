/*
 * Represents a user mentioned in a task, made up of uid, secUid and nickname. It can travel
 * between Android components as a Parcelable and can be read from JSON by Gson. Writing and
 * reading must follow the same field order for a parcel to round-trip.
 */
package com.ss.android.ugc.aweme.discover.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskMentionedUser implements Parcelable,Serializable
{

    /**
     * Without input, uid and secUid start as empty strings and nickname starts as null.
     */
    @SerializedName ("uid")
    private String uid = "";
    @SerializedName ("sec_uid")
    private String secUid = "";
    @SerializedName ("nickname")
    private String nickname = null;

    public TaskMentionedUser ()
    {

    }


    /**
     * Reads fields in the order uid, secUid, nickname, which must match writeToParcel, or the
     * values would land in the wrong fields.
     */
    protected TaskMentionedUser (Parcel parcel)
    {
        this.uid = parcel.readString ();
        this.secUid = parcel.readString ();
        this.nickname = parcel.readString ();
    }


    @Override
    public void writeToParcel (Parcel parcel, int i)
    {
        parcel.writeString (this.uid);
        parcel.writeString (this.secUid);
        parcel.writeString (this.nickname);
    }


    @Override
    public int describeContents ()
    {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Creator<TaskMentionedUser> CREATOR = new Creator<TaskMentionedUser> () {
        @Override // android.os.Parcelable.Creator
        public TaskMentionedUser createFromParcel (Parcel in)
        {
            return new TaskMentionedUser (in);
        }


        @Override // android.os.Parcelable.Creator
        public TaskMentionedUser[] newArray (int size)
        {
            return new TaskMentionedUser[size];
        }
    };
}
