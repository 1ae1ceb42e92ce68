/*
 * Entry point installed in Hilt's fragment component; calling injectGalleryImageFragment fills the
 * fragment's @Inject fields.
 */
package com.norsavia.android.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GalleryImageFragment.class
)
public interface GalleryImageFragment_GeneratedInjector {
  void injectGalleryImageFragment(GalleryImageFragment galleryImageFragment);
}
