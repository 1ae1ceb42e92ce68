/*
 * Parcelable implementation of PostLoginAction that writes its three int properties, itemType, id
 * and name, to a Parcel and rebuilds an instance from one through CREATOR; the property values
 * themselves are held by the superclass.
 */
package com.norsavia.android.data.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AutoValue implementation of the {@link PostLoginAction} model.
 *
 * @see PostLoginAction
 */
@SuppressWarnings("all")
final class AutoValue_PostLoginAction extends $AutoValue_PostLoginAction {

    public static final Parcelable.Creator<AutoValue_PostLoginAction> CREATOR = new Parcelable.Creator<AutoValue_PostLoginAction>() {
        @Override
        public AutoValue_PostLoginAction createFromParcel(Parcel in) {
            // Reads the ints in the same order writeToParcel writes them (itemType, id, name);
            // changing only one of the two orders would swap fields on restore.
            return new AutoValue_PostLoginAction(
                    in.readInt(),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_PostLoginAction[] newArray(int size) {
            return new AutoValue_PostLoginAction[size];
        }
    };

    AutoValue_PostLoginAction(int itemType, int id, int name) {
        super(itemType, id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType());
        dest.writeInt(id());
        dest.writeInt(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
