/*
 * Sets the single reportRepository field of a ReportProblemActivity. injectMembers takes one value
 * from the stored provider on each call and hands it to injectReportRepository, which can also be
 * called directly to set the field.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.data.repository.ReportRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/** @noinspection ALL*/
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportProblemActivity_MembersInjector implements MembersInjector<ReportProblemActivity> {
  public final Provider<ReportRepository> reportRepositoryProvider;

  public ReportProblemActivity_MembersInjector(
      Provider<ReportRepository> reportRepositoryProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  public static MembersInjector<ReportProblemActivity> create(
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportProblemActivity_MembersInjector(reportRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportProblemActivity instance) {
    // get() is called every time, so injecting twice may replace the repository with a different
    // instance, depending on the binding's scope.
    injectReportRepository(instance, reportRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ReportProblemActivity.reportRepository")
  public static void injectReportRepository(ReportProblemActivity instance,
      ReportRepository reportRepository) {
    // No null check; a null argument leaves the field null.
    instance.reportRepository = reportRepository;
  }
}
