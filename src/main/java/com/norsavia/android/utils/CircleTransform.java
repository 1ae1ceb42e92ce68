package com.norsavia.android.utils;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/** Crops an image to a circle (avatars). */
public class CircleTransform extends CropCircleTransformation {

  public CircleTransform() {
  }

  public CircleTransform(Context context) {
  }
}
