/*
 * Gson target whose public "data" field holds the unseen count.
 */
package com.norsavia.android.data.models.response;

public class UnseenResponse {

    public final int data;

    public UnseenResponse(int data) {
        this.data = data;
    }

}
