/*
 * A Dagger factory for ReportInfoProvider: each get() takes a Context from the held provider and
 * builds a new instance, create wraps a provider, and newInstance builds one directly from a
 * Context. The Singleton scope and ApplicationContext qualifier appear only as metadata; get()
 * itself caches nothing.
 */
package com.norsavia.android.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportInfoProvider_Factory implements Factory<ReportInfoProvider> {
  public final Provider<Context> contextProvider;

  public ReportInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportInfoProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ReportInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new ReportInfoProvider_Factory(contextProvider);
  }

  public static ReportInfoProvider newInstance(Context context) {
    return new ReportInfoProvider(context);
  }
}
