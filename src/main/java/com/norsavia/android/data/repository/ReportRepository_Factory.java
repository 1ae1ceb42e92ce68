/*
 * Dagger factory for ReportRepository that holds providers for a ReportInfoProvider and a
 * FirebaseAnalytics instance. get() resolves both providers in that order and passes the results
 * to newInstance, which calls the two-argument constructor; create() is the static way to build
 * the factory.
 */
package com.norsavia.android.data.repository;

import com.norsavia.android.utils.ReportInfoProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReportRepository_Factory implements Factory<ReportRepository> {
  public final Provider<ReportInfoProvider> reportInfoProvider;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  public ReportRepository_Factory(Provider<ReportInfoProvider> reportInfoProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.reportInfoProvider = reportInfoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReportRepository get() {
    // Resolves both dependencies on every call, and the factory keeps no built repository.
    return newInstance(reportInfoProvider.get(), analyticsProvider.get());
  }

  public static ReportRepository_Factory create(
      Provider<ReportInfoProvider> reportInfoProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ReportRepository_Factory(reportInfoProvider, analyticsProvider);
  }

  /**
   * The argument order matches the ReportRepository constructor.
   */
  public static ReportRepository newInstance(ReportInfoProvider reportInfoProvider,
      FirebaseAnalytics analytics) {
    return new ReportRepository(reportInfoProvider, analytics);
  }
}
