/*
 * Gson target for an image upload response whose "data" key holds the ImageInfo.
 */
package com.norsavia.android.data.models.response;

import com.norsavia.android.data.models.ImageInfo;

public class UploadImageResponse {

    private final ImageInfo data;

    public UploadImageResponse(ImageInfo data) {
        this.data = data;
    }

    public ImageInfo getData() {
        return data;
    }

}
